/*
 * Shows the seller's items filtered by a status tab, lets them change one item's status from a
 * bottom sheet, and reacts to one-off events from SalesHistoryViewModel. Tab taps call
 * selectStatus. The row button stores the item id in sheetItemId, and a sheet option clears it
 * before calling changeStatus. Events arrive through a single collector that starts right after
 * the first load.
 */
package com.example.raon.features.profile.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.example.raon.core.ui.model.itemStatusLabels
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.brandDarkText

// 판매내역: 상태별 내 상품, 시트에서 상태 바꾸기, 오류는 스낵바로
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalesHistoryScreen(navController: NavController, viewModel: SalesHistoryViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Non-null while the status sheet is open; it holds the id of the item whose button was
    // tapped.
    var sheetItemId by remember { mutableStateOf<Int?>(null) }
    // 화면에 돌아올 때마다 다시 불러온다 (구매자 선택 뒤 등)
    LaunchedEffect(Unit) {
        viewModel.load()
        // collect does not return while the screen is shown, so load() must come before it. Events
        // sent while no one collects wait in the view model's buffered channel.
        viewModel.events.collect { event ->
            handleSalesHistoryEvent(event, { navController.navigate(Routes.buyerSelection(it)) }, snackbarHostState)
        }
    }

    Scaffold(
        topBar = { BackTopBar("판매내역", onBack = { navController.popBackStack() }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The selected tab is the position of the current status among the itemStatusLabels
            // keys, so tab order follows that map's iteration order.
            TabRow(selectedTabIndex = itemStatusLabels.keys.indexOf(uiState.status), containerColor = Color.White) {
                itemStatusLabels.forEach { (status, label) ->
                    Tab(
                        selected = status == uiState.status,
                        onClick = { viewModel.selectStatus(status) },
                        text = { Text(label) },
                        selectedContentColor = brandDarkText,
                        unselectedContentColor = BrandGray
                    )
                }
            }
            // Item taps open the item's detail screen; the action slot is a button that opens the
            // status sheet for that item.
            MyItemList(uiState.items, "판매내역이 없습니다.", { navController.navigate(Routes.itemDetail(it)) }) { item ->
                TextButton(onClick = { sheetItemId = item.id }) { Text("상태 변경", color = BrandGray) }
            }
        }
    }
    sheetItemId?.let { itemId ->
        ModalBottomSheet(onDismissRequest = { sheetItemId = null }, containerColor = Color.White) {
            itemStatusLabels.forEach { (status, label) ->
                Text(
                    "$label 상태로 변경",
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Clearing the id first closes the sheet right away, before the status
                        // request is sent.
                        sheetItemId = null
                        viewModel.changeStatus(itemId, status)
                    }.padding(20.dp)
                )
            }
        }
    }
}
