/*
 * Renders the similar image at an index as a cropped 60 dp thumbnail, loading its URL string with
 * Coil.
 */
package com.example.raon.features.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

class SimilarImageItem(private val items: List<String>) {
  @Composable
  operator fun invoke(index: Int) {
    val url = items[index]
    // Size, then clip, then padding: the 4 dp top inset sits inside the rounded 60 dp box and
    // shrinks the cropped image.
    AsyncImage(
        model = url,
        contentDescription = "유사 이미지",
        modifier =
            Modifier.size(60.dp)
                .clip(RoundedCornerShape(4.dp))
                .padding(top = 4.dp),
        contentScale = ContentScale.Crop
    )
  }
}
