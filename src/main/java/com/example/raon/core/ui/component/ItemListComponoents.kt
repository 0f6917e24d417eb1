/*
 * Compose pieces for a paged product list. The list is a lazy column of rows, each showing a
 * thumbnail, title, place and age, a status badge, the price and the chat and favorite counts,
 * with a spinner footer while the next page loads. LoadMoreEffect watches the same list state and
 * calls its callback once the last visible row is within the final three positions. A screen
 * passes one LazyListState to both and sets isLoadingMore while it fetches.
 */
package com.example.raon.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.example.raon.core.ui.model.ItemListUiModel
import com.example.raon.core.ui.model.itemStatusLabels
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow

// 상품 목록 (홈, 검색 결과, 관심 목록, 판매 내역이 함께 쓴다)
@Composable
fun ItemListComponoents(
    items: List<ItemListUiModel>,
    onItemClick: (Int) -> Unit,
    state: LazyListState,
    isLoadingMore: Boolean
) {
    // The caller owns the state, which keeps the scroll position and lets LoadMoreEffect read the
    // same layout.
    LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
        // Keys by item id so rows keep their state when pages are appended; two items with the
        // same id make the lazy list throw.
        items(items, key = { it.id }) { item ->
            ItemListRow(item = item, onClick = { onItemClick(item.id) })
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
        }
        // The footer is an extra item, so it is included in the totalItemsCount that
        // LoadMoreEffect reads.
        if (isLoadingMore) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = BrandYellow)
                }
            }
        }
    }
}

@Composable
fun ItemListRow(item: ItemListUiModel, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        // Shared so the image and the placeholder get the same 100dp rounded box.
        val thumbnailModifier = Modifier.size(100.dp).clip(RoundedCornerShape(8.dp))
        if (item.imageUrl != null) {
            AsyncImage(
                model = item.imageUrl,
                contentDescription = item.title,
                modifier = thumbnailModifier.background(Color.LightGray),
                contentScale = ContentScale.Crop
            )
        } else {
            // Without an image URL, a gray box of the same size keeps the text column aligned.
            Box(modifier = thumbnailModifier.background(Color.LightGray))
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the thumbnail and the spacer.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = item.title, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(text = "${item.address} · ${item.timeAgo}", fontSize = 13.sp, color = BrandGray)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 판매중이 아닐 때만 상태를 붙인다
                if (item.status != "ON_SALE") {
                    // An unknown status code is shown as the raw code text.
                    Text(
                        text = itemStatusLabels[item.status] ?: item.status,
                        fontSize = 12.sp,
                        color = Color.White,
                        modifier = Modifier.background(BrandGray, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
                Text(text = item.price, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            // Aligned to the end of the column, below the price row.
            Text(
                text = "채팅 ${item.chatCount} · 관심 ${item.favoriteCount}",
                fontSize = 12.sp,
                color = BrandGray,
                modifier = Modifier.align(Alignment.End)
            )
        }
    }
}

// 목록 끝 근처까지 내리면 다음 페이지를 부른다
@Composable
fun LoadMoreEffect(state: LazyListState, onLoadMore: () -> Unit) {
    // Keyed on state, so a different list state gets its own derived value.
    val reachedEnd by remember(state) {
        derivedStateOf {
            val info = state.layoutInfo
            // For example, 20 items with a last visible index of 17 gives 17 >= 17, which is true;
            // an empty list never counts as the end, and with no visible rows the index falls back
            // to 0.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
        }
    }
    // Keyed on the boolean, so onLoadMore fires when reachedEnd turns true rather than on every
    // scroll frame; if a loaded page still leaves the end in view, reachedEnd stays true and no
    // further call is made.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) onLoadMore()
    }
}
