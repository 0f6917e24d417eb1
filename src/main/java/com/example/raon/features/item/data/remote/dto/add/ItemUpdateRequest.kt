/*
 * Request bodies for item writes. The status and buyer requests each carry a single field.
 */
package com.example.raon.features.item.data.remote.dto.add

// 상품 등록과 수정에 같이 쓰는 요청 본문
data class ItemUpdateRequest(
    val title: String,
    val description: String,
    val price: Int,
    val categoryId: Int,
    val condition: String,
    val imageUrls: List<String>
)

data class ItemIdResponse(val itemId: Int)

data class ItemStatusRequest(val status: String)

data class BuyerRequest(val buyerId: Int)
