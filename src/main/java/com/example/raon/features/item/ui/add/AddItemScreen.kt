/*
 * Hosts the add and edit item form and connects it to AddItemViewModel. It collects the view
 * model's state, turns picked photos and a category result from the back stack into events, and
 * pops back with a refresh once the state reports that saving finished. The form body is drawn by
 * AddItemScreenContent. The bottom bar shows the latest error and a submit button that is disabled
 * while a submission is running.
 */
package com.example.raon.features.item.ui.add

import com.example.raon.core.ui.component.BackTopBar
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.features.category.ui.CATEGORY_RESULT_KEY
import com.example.raon.navigation.Routes
import com.example.raon.navigation.popBackWithRefresh

// 내 물건 팔기 / 수정: 저장하면 이전 화면을 새로고침하며 돌아간다
@Composable
fun AddItemScreen(navController: NavController, viewModel: AddItemViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle pauses collection while the screen is below STARTED. The State
    // holder, not its value, is passed to the child items so each reads the newest value when it
    // recomposes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The multiple-photo picker returns a list of Uris. A cancelled pick returns an empty list,
    // which still reaches AddImages, and appending nothing leaves the list unchanged.
    val pickMediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        viewModel.onEvent(AddItemEvent.AddImages(uris))
    }
    // 카테고리 화면이 넘겨준 (id, 이름)
    val handle = remember { navController.currentBackStackEntry?.savedStateHandle }
    // Keyed on the handle, so the collector restarts only if the back stack entry's handle
    // changes.
    LaunchedEffect(handle) {
        // The category screen writes a (categoryId, categoryName) pair under this key.
        // getStateFlow emits the current value first, so a result written before this screen
        // resumed is still seen.
        handle?.getStateFlow<Pair<Int, String>?>(CATEGORY_RESULT_KEY, null)?.collect { category ->
            if (category != null) {
                viewModel.onEvent(AddItemEvent.CategorySelected(category.first, category.second))
                // Resetting the key to null consumes the result. Without this, the same pair would
                // be delivered again whenever the collector restarts. The null that follows is
                // ignored by the check above.
                handle[CATEGORY_RESULT_KEY] = null
            }
        }
    }
    // The effect reruns whenever isDone changes. The inner check skips the first run, where it is
    // still false.
    LaunchedEffect(uiState.value.isDone) { if (uiState.value.isDone) navController.popBackWithRefresh() }
    val isEditMode = uiState.value.isEditMode
    Scaffold(
        topBar = { BackTopBar(if (isEditMode) "내 물건 수정" else "내 물건 팔기", { navController.popBackStack() }) },
        bottomBar = {
            Column(modifier = Modifier.padding(16.dp)) {
                // Shows validation and request failures from the view model. The message
                // disappears when the error is cleared on the next submit.
                uiState.value.error?.let { Text(it, color = Color.Red, modifier = Modifier.padding(bottom = 8.dp)) }
                // Disabled while isSubmitting is true. submit() also returns early in that case,
                // so a tap that slips through does nothing.
                Button(
                    onClick = { viewModel.onEvent(AddItemEvent.Submit) },
                    enabled = !uiState.value.isSubmitting,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(if (isEditMode) "수정 완료" else "작성 완료") }
            }
        }
    ) { innerPadding ->
        AddItemScreenContent(Modifier, uiState, pickMediaLauncher, viewModel) { navController.navigate(Routes.category()) }(innerPadding)
    }
}
