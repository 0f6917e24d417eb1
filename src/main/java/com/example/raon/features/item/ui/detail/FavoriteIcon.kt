/*
 * Draws a 28dp heart icon whose shape and color are fixed by the Boolean given at construction: a
 * filled red heart when true, or an outlined heart in the surrounding content color when false.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// 하단 바의 관심(하트) 아이콘
internal class FavoriteIcon(
    private val isFavorited: Boolean
) {
        /**
         * Calling the instance like a function emits the icon; because isFavorited is read-only,
         * showing the other state needs a new instance.
         */
        @Composable
        operator fun invoke() {
            val icon = if (isFavorited) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder
            Icon(
                imageVector = icon,
                // 관심 상품이면 빨간색, 아니면 기본 색상
                tint = if (isFavorited) Color.Red else LocalContentColor.current,
                contentDescription = "관심",
                modifier = Modifier.size(28.dp)
            )
        }
    }
