/*
 * Shows the user's favorite items through MyItemList. Tapping an item opens its detail, and the
 * red heart calls removeFavorite. The list comes from FavoritesViewModel.items, and load runs each
 * time the screen enters composition.
 */
package com.example.raon.features.profile.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.navigation.Routes

// 관심목록: 상품을 열거나 하트로 관심을 푼다
@Composable
fun FavoritesScreen(navController: NavController, viewModel: FavoritesViewModel = hiltViewModel()) {
    // The screen reads only items from the view model.
    val items by viewModel.items.collectAsStateWithLifecycle()
    // 상세 화면에서 관심을 바꾸고 돌아와도 맞도록 보일 때마다 불러온다
    LaunchedEffect(Unit) { viewModel.load() }

    // Back pops without touching the list.
    Scaffold(topBar = { BackTopBar("관심목록", onBack = { navController.popBackStack() }) }, containerColor = Color.White) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // MyItemList takes the items, the empty text and the click handler, and its trailing
            // lambda draws the per-item action, here a remove button.
            MyItemList(items, "관심 상품이 없습니다.", { navController.navigate(Routes.itemDetail(it)) }) { item ->
                IconButton(onClick = { viewModel.removeFavorite(item.id) }) {
                    // A filled red heart marks the item as a favorite, and tapping it passes the
                    // item's id to removeFavorite.
                    Icon(Icons.Default.Favorite, contentDescription = "관심 해제", tint = Color.Red)
                }
            }
        }
    }
}
