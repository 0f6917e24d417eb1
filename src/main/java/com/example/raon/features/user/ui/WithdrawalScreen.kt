/*
 * Explains what withdrawal deletes, asks for confirmation in a dialog, and only then calls
 * WithdrawalViewModel.withdraw. A failure message from the ViewModel appears under the notice.
 * Nothing here navigates after success.
 */
package com.example.raon.features.user.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

// 회원 탈퇴: 안내, 확인 창, 탈퇴
@Composable
fun WithdrawalScreen(navController: NavController, viewModel: WithdrawalViewModel = hiltViewModel()) {
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    // Dialog visibility lives only in this composable; the ViewModel is not involved until the
    // user confirms.
    var isConfirming by remember { mutableStateOf(false) }
    Scaffold(topBar = { BackTopBar("회원 탈퇴", onBack = { navController.popBackStack() }) }, containerColor = Color.White) { padding ->
        Column(modifier = Modifier.padding(padding).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("탈퇴하면 계정과 판매 상품, 관심목록, 채팅 기록이 모두 삭제되며 되돌릴 수 없습니다.")
            errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The button only opens the dialog.
            MyPageButton("탈퇴하기", { isConfirming = true })
        }
    }
    // Placed outside the Scaffold, so the dialog draws above the page whenever isConfirming is
    // true.
    if (isConfirming) {
        // Tapping outside, pressing Back or choosing Cancel only closes the dialog. Confirm closes
        // it first and then starts the withdrawal.
        AlertDialog(
            onDismissRequest = { isConfirming = false },
            title = { Text("정말 탈퇴하시겠어요?") },
            confirmButton = {
                TextButton(onClick = { isConfirming = false; viewModel.withdraw() }) { Text("탈퇴", color = Color.Red) }
            },
            dismissButton = { TextButton(onClick = { isConfirming = false }) { Text("취소") } },
            containerColor = Color.White
        )
    }
}
