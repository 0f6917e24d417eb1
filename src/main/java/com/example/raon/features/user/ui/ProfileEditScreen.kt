/*
 * Edits the profile picture and nickname. Everything shown comes from ProfileEditViewModel's
 * uiState. The screen sends user actions back to it (picked photo, typed nickname, save) and
 * leaves once the state reports that saving is done.
 */
package com.example.raon.features.user.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.ui.theme.BrandGray

// 프로필 수정: 사진 고르기, 닉네임 바꾸기, 저장
@Composable
fun ProfileEditScreen(navController: NavController, viewModel: ProfileEditViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The photo picker returns null when the user backs out; that case is ignored, so the current
    // photo stays.
    val photoPicker = rememberLauncherForActivityResult(PickVisualMedia()) { uri -> uri?.let(viewModel::onPhotoPicked) }
    // 저장이 끝나면 나의 라온으로 돌아간다
    LaunchedEffect(uiState.isSaved) {
        // Pops once when isSaved turns true; the effect does not run again while it stays true.
        if (uiState.isSaved) navController.popBackStack()
    }

    Scaffold(topBar = { BackTopBar("프로필 수정", onBack = { navController.popBackStack() }) }, containerColor = Color.White) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // photo is either the picked Uri or a viewable URL for the current image, and stays
            // null until one of them is set.
            ProfilePhoto(uiState.photo, 100.dp)
            // ImageOnly limits the picker to images.
            TextButton(onClick = { photoPicker.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) }) {
                Text("사진 변경", color = BrandGray)
            }
            OutlinedTextField(
                value = uiState.nickname,
                onValueChange = viewModel::onNicknameChange,
                label = { Text("닉네임") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            uiState.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Disabled while saving; save() also returns early in that state.
            MyPageButton("저장", viewModel::save, enabled = !uiState.isSaving)
        }
    }
}
