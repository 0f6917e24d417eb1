/*
 * Turns a server item record into ready-to-show list rows. Price gets thousands separators and a 원
 * suffix. Creation time becomes a relative age. The image address comes from the caller rather
 * than from the record. A separate ordered map pairs sale status codes with their display names.
 */
package com.example.raon.core.ui.model

import com.example.raon.features.item.data.remote.dto.list.ItemDto
import java.time.Duration
import java.time.LocalDateTime

// 상품 목록 한 줄 (imageUrl은 바로 볼 수 있는 주소)
data class ItemListUiModel(
    val id: Int,
    val title: String,
    val price: String,
    val imageUrl: String?,
    val address: String,
    val timeAgo: String,
    val favoriteCount: Int,
    val chatCount: Int,
    val status: String
)

/**
 * One loaded page of rows; hasNext tells whether another page can be requested.
 */
data class ItemListPage(
    val items: List<ItemListUiModel>,
    val hasNext: Boolean
)

fun ItemDto.toItemListUiModel(imageUrl: String?) = ItemListUiModel(
    id = itemId,
    title = title,
    price = formatPrice(price),
    imageUrl = imageUrl,
    address = address,
    timeAgo = formatTimeAgo(createdAt),
    favoriteCount = favoriteCount,
    chatCount = chatCount,
    status = status
)

/**
 * Grouping follows the default locale, so 15000 becomes 15,000원.
 */
fun formatPrice(price: Int): String = "%,d원".format(price)

// 서버 시각(yyyy-MM-ddTHH:mm:ss.SSS)을 "3분 전" 꼴로 바꾼다
fun formatTimeAgo(time: String): String {
    /**
     * A time string that LocalDateTime.parse rejects is returned unchanged instead of throwing.
     */
    val minutes = runCatching { Duration.between(LocalDateTime.parse(time), LocalDateTime.now()).toMinutes() }
        .getOrElse { return time }
    return when {
        // A creation time in the future gives negative minutes and also lands here.
        minutes < 1 -> "방금 전"
        minutes < 60 -> "${minutes}분 전"
        // Division truncates: 150 minutes shows as 2시간 전, while 1500 minutes falls through to 1500
        // / 1440 = 1일 전.
        minutes < 60 * 24 -> "${minutes / 60}시간 전"
        else -> "${minutes / (60 * 24)}일 전"
    }
}

// 판매 상태 코드와 화면에 보이는 이름
val itemStatusLabels = linkedMapOf("ON_SALE" to "판매중", "RESERVED" to "예약중", "SOLD" to "판매완료")
