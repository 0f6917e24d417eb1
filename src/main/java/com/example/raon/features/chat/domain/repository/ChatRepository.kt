package com.example.raon.features.chat.domain.repository

import com.example.raon.features.chat.data.remote.dto.ChatMessageDto
import com.example.raon.features.chat.domain.model.ChatMessage
import com.example.raon.features.chat.domain.model.ChatRoom
import com.example.raon.features.chat.ui.ImageAnalysisResult
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    // 기기에 저장된 채팅방 목록 (최근 대화순)
    fun getChatRooms(): Flow<List<ChatRoom>>

    /**
     * Pulls the room list from the server. Failure comes back in the Result rather than as an
     * exception.
     */
    suspend fun refreshChatRooms(): Result<Unit>

    // 기기에 저장된 방의 메시지 (isFromMe는 호출한 쪽이 정한다)
    fun getMessages(chatId: Long): Flow<List<ChatMessage>>

    /**
     * Same for one room's messages. Failure is returned in the Result.
     */
    suspend fun refreshMessages(chatId: Long): Result<Unit>

    // 보낸 메시지의 id를 돌려준다
    suspend fun sendMessage(chatId: Long, content: String, imageUrl: String?): Result<Long>

    /**
     * Suspends until the read mark has been sent.
     */
    suspend fun markAsRead(chatId: Long)

    // 방을 구독해 새 메시지를 저장하고 내보낸다 (수집하는 동안만 구독)
    fun subscribeRoom(chatId: Long): Flow<ChatMessage>

    // 내 모든 방에 상대가 보낸 새 메시지 (STOMP 본문 그대로)
    fun subscribeMyMessages(): Flow<String>

    // 화면에 열려 있지 않은 방이면 안 읽은 수를 늘린다
    suspend fun saveIncomingMessage(message: ChatMessageDto, isRoomOnScreen: Boolean)

    /**
     * imageUrl is the stored address taken from a message, not a viewable one.
     */
    suspend fun analyzeImage(imageUrl: String): Result<ImageAnalysisResult>

    // 로그아웃 시 채팅 기록을 지운다
    suspend fun clearLocalChats()
}
