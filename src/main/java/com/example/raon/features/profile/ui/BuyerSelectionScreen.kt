/*
 * Lets the seller pick who bought an item. It renders BuyerSelectionUiState: a spinner while
 * buyers is null, then a prompt or an empty message, any error below that, and one row per buyer.
 * Tapping a row calls selectBuyer. When isDone turns true, the effect pops back to the previous
 * screen.
 */
package com.example.raon.features.profile.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.features.user.ui.MyPageMenuRow
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow

// 구매자 선택: 이 상품으로 대화한 사람 중 산 사람을 고른다
@Composable
fun BuyerSelectionScreen(navController: NavController, viewModel: BuyerSelectionViewModel = hiltViewModel()) {
    // The lifecycle-aware collection pauses while the screen is not started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // 기록이 끝나면 판매내역으로 돌아간다
    LaunchedEffect(uiState.isDone) {
        if (uiState.isDone) navController.popBackStack()
    }

    // Back pops without recording a buyer.
    Scaffold(topBar = { BackTopBar("구매자 선택", onBack = { navController.popBackStack() }) }, containerColor = Color.White) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            val buyers = uiState.buyers
            // A null message also serves as the loading flag. For example, buyers = [] gives the
            // empty message and no rows, and two buyers give the prompt and two rows.
            val message = when {
                buyers == null -> null
                buyers.isEmpty() -> "이 상품으로 대화한 사람이 없습니다."
                else -> "어떤 분과 거래하셨나요?"
            }
            // The spinner replaces the message only while buyers is still null.
            if (message == null) CircularProgressIndicator(color = BrandYellow, modifier = Modifier.padding(20.dp))
            else Text(message, color = BrandGray, modifier = Modifier.padding(20.dp))
            // The error shows next to the list, so after a failed selection the rows stay tappable
            // for another try.
            uiState.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 20.dp)) }
            // orEmpty draws no rows while buyers is null.
            buyers.orEmpty().forEach { buyer ->
                MyPageMenuRow(Icons.Default.Person, buyer.nickname) { viewModel.selectBuyer(buyer.userId) }
            }
        }
    }
}
