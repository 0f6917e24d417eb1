/*
 * Room entries from the chat list call, with the product, both participants, the last message if
 * there is one and an unread count. The thumbnail field is a var, so it can be set after parsing.
 */
package com.example.raon.features.chat.data.remote.dto

// 채팅방 목록의 방 하나
data class ChatRoomInfo(
    val chatId: Long,
    val product: ChatProductDto,
    val seller: ChatParticipantDto,
    val buyer: ChatParticipantDto,
    val lastMessage: LastMessageDto?,
    val createdAt: String,
    val unreadCount: Int,
    // 상품 대표 사진의 조회용 주소
    var viewableThumbnailUrl: String?
)

data class ChatProductDto(val productId: Long, val title: String)

data class ChatParticipantDto(val userId: Int, val nickname: String)

data class LastMessageDto(val content: String, val sentAt: String)
