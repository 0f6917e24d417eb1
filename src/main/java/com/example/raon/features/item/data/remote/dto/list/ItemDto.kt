package com.example.raon.features.item.data.remote.dto.list

// 목록의 상품 한 개 (thumbnail은 저장된 이미지 주소)
data class ItemDto(
    val itemId: Int,
    val title: String,
    val price: Int,
    val thumbnail: String?,
    val address: String,
    val createdAt: String,
    val favoriteCount: Int,
    val chatCount: Int,
    val status: String
)

/**
 * hasNext false means this was the last page.
 */
data class ItemPageResponse(
    val items: List<ItemDto>,
    val hasNext: Boolean
)
