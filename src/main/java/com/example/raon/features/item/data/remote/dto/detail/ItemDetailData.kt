/*
 * Item detail payload and its companions: seller, favorite toggle result, chat room id and buyer
 * candidates. isMine stays false after parsing and is set by the repository through copy.
 */
package com.example.raon.features.item.data.remote.dto.detail

data class ItemDetailData(
    val itemId: Int,
    val title: String,
    val description: String,
    val price: Int,
    val categoryId: Int,
    val categoryName: String,
    val condition: String,
    val status: String,
    val createdAt: String,
    val favoriteCount: Int,
    val viewCount: Int,
    val isFavorite: Boolean,
    val imageUrls: List<String>,
    val seller: SellerDto,
    // 서버가 보내지 않는 값: 내 상품인지 앱에서 채운다
    val isMine: Boolean = false
)

data class SellerDto(
    val userId: Int,
    val nickname: String,
    val profileImage: String?,
    val address: String
)

data class FavoriteResponse(val isFavorite: Boolean, val favoriteCount: Int)

data class ChatRoomIdResponse(val chatId: Long)

// 상품에 대해 채팅한 사람 (구매자 후보)
data class BuyerDto(val userId: Int, val nickname: String, val profileImage: String?)
