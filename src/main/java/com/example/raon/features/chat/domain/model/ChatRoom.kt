/*
 * Domain room used by the list and the chat screen. opponentNickname picks the other side by
 * comparing the caller's id with sellerId, so a null id always yields the seller's nickname.
 */
package com.example.raon.features.chat.domain.model

data class ChatRoom(
    val chatroomId: Long,
    val opponentProfileUrl: String?,
    val lastMessage: String,
    val lastMessageTime: String,
    val unreadCount: Int,
    val productId: Int,
    val sellerId: Int,
    val buyerId: Int,
    val sellerNickname: String,
    val buyerNickname: String
)

// 내가 판매자면 구매자가 상대
fun ChatRoom.opponentNickname(myUserId: Int?): String = if (sellerId == myUserId) buyerNickname else sellerNickname
