/*
 * Holds one chat message as screens use it, with sender details, text, an optional image and the
 * send time.
 */
package com.example.raon.features.chat.domain.model

data class ChatMessage(
    val messageId: Long,
    val chatRoomId: Long,
    val senderId: Int,
    val senderNickname: String,
    val senderProfileUrl: String?,
    val content: String,
    val imageUrl: String?,
    val timestamp: String,
    val isFromMe: Boolean,
    val originalTimestamp: String
)
