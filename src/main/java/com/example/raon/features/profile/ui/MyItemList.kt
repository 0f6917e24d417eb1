/*
 * Renders a nullable item list in one of three ways: null shows a centered spinner, an empty list
 * shows the given empty text, and otherwise each item gets a row, a caller-supplied action slot
 * under it and a divider. Row taps report only the item id, while the action slot receives the
 * whole item.
 */
package com.example.raon.features.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.raon.core.ui.component.ItemListRow
import com.example.raon.core.ui.model.ItemListUiModel
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow

// 판매내역과 관심목록의 상품 목록: 줄마다 오른쪽 아래에 버튼 하나 (items가 null이면 불러오는 중)
@Composable
internal fun MyItemList(
    items: List<ItemListUiModel>?,
    emptyText: String,
    onItemClick: (Int) -> Unit,
    action: @Composable (ItemListUiModel) -> Unit
) {
    when {
        items == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = BrandYellow)
        }
        items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(emptyText, color = BrandGray)
        }
        else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Keys are item ids, so rows keep their identity across reloads; LazyColumn requires
            // these keys to be unique within the list.
            items(items, key = { it.id }) { item ->
                ItemListRow(item = item, onClick = { onItemClick(item.id) })
                // The action sits on its own line below the row, pushed to the right edge with 8
                // dp of end padding.
                Box(modifier = Modifier.fillMaxWidth().padding(end = 8.dp), contentAlignment = Alignment.CenterEnd) {
                    action(item)
                }
                HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
            }
        }
    }
}
