/*
 * Gson-shaped chat payloads: history messages from REST, live messages pushed over STOMP, the
 * server's echo of a sent message, and the request bodies for sending and image analysis. Only
 * history messages carry a read flag, and only their content is declared nullable.
 */
package com.example.raon.features.chat.data.remote.dto

// 메시지를 보낸 사람
data class SenderDto(val userId: Long, val nickname: String, val profileImage: String?)

// 대화 기록의 메시지
data class MessageDto(
    val messageId: Long,
    val chatId: Long,
    val sender: SenderDto,
    val content: String?,
    val imageUrl: String?,
    val sentAt: String,
    val isRead: Boolean
)

// STOMP로 받은 새 메시지
data class ChatMessageDto(
    val messageId: Long,
    val chatId: Long,
    val sender: SenderDto,
    val content: String,
    val imageUrl: String?,
    val sentAt: String
)

// 내가 보낸 메시지에 대한 응답
data class SendMessageResponseDto(
    val messageId: Long,
    val chatId: Long,
    val sender: SenderDto,
    val content: String,
    val imageUrl: String?,
    val sentAt: String
)

data class SendMessageRequest(val content: String, val imageUrl: String?)

data class ImageAnalysisRequest(val imageUrl: String)
