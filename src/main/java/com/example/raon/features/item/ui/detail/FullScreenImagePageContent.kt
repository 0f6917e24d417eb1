/*
 * Renders one pager page as a full-size Coil image from the URL list, fitted without cropping.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

internal class FullScreenImagePageContent(private val imageUrls: List<String>) {
    @Composable
    fun PagerScope.Content(page: Int) {
        // page must be below imageUrls.size, since it indexes the list directly; the label counts
        // from one, so page 0 reads as image 1.
        AsyncImage(
            model = imageUrls[page],
            contentDescription = "전체 화면 이미지 ${page + 1}",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
