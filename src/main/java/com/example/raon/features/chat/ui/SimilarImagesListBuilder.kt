/*
 * Adds one lazy-list entry per URL in result.similarImages, each drawn by one shared
 * SimilarImageItem.
 */
package com.example.raon.features.chat.ui

import androidx.compose.foundation.lazy.LazyListScope

class SimilarImagesListBuilder(private val result: ImageAnalysisResult) :
    Function1<LazyListScope, Unit> {
  override fun invoke(lazyListScope: LazyListScope) {
    val similarImages = result.similarImages
    val similarImageItem = SimilarImageItem(similarImages)
    // A null key keeps position-based keys, and the content type resolves to null for every image.
    lazyListScope.items(
        count = similarImages.size,
        key = null,
        contentType = SimilarImageContentType(SimilarImageNullKey, similarImages),
        itemContent = { index -> similarImageItem(index) }
    )
  }
}
