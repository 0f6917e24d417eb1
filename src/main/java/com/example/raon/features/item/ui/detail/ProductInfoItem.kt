/*
 * Lazy-list entry that passes the item's fields to ProductInfo, combining the favorite and view
 * counts into one label.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.raon.features.item.ui.detail.model.ItemDetailModel

internal class ProductInfoItem(private val item: ItemDetailModel) {
    @Composable
    fun LazyItemScope.Content() {
        // With 3 favorites and 10 views the counts label reads "관심 3 · 조회 10".
        ProductInfo(
            productName = item.title,
            price = item.price,
            status = item.condition,
            category = item.category,
            postedDime = item.createdAt,
            description = item.description,
            interestAndViews = "관심 ${item.favoriteCount} · 조회 ${item.viewCount}"
        )
    }
}
