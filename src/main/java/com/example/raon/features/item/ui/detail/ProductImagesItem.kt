/*
 * Lazy-list entry that shows the item's image pager. On a tap, it stores the tapped index and
 * turns on full-screen display through two shared mutable states.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.raon.features.item.ui.detail.model.ItemDetailModel

internal class ProductImagesItem(
    private val item: ItemDetailModel,
    private val selectedImageIndex: MutableState<Int>,
    private val showFullScreenImage: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        ProductImagePager(
            imageUrls = item.imageUrls,
            onImageClick = {
                selectedImageIndex.value = it
                showFullScreenImage.value = true
            }
        )
    }
}
