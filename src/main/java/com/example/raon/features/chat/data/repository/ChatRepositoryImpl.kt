/*
 * Keeps chat rooms and messages in the local database and serves them as flows, while server calls
 * and the STOMP socket write into that database. Extension mappers turn each server DTO into a
 * database entity and each entity into a domain model. Screens read stored rows, and the refresh
 * methods reload them from the server. Sending, reading and receiving each update both the message
 * rows and the room summary that the room list shows.
 */
package com.example.raon.features.chat.data.repository

import com.example.raon.features.chat.data.local.ChatMessageEntity
import com.example.raon.features.chat.data.local.ChatRoomEntity
import com.example.raon.features.chat.data.remote.dto.ChatMessageDto
import com.example.raon.features.chat.data.remote.dto.ChatRoomInfo
import com.example.raon.features.chat.data.remote.dto.MessageDto
import com.example.raon.features.chat.data.remote.dto.SendMessageResponseDto
import com.example.raon.features.chat.domain.model.ChatMessage
import com.example.raon.features.chat.domain.model.ChatRoom
import com.example.raon.core.network.apiCall
import com.example.raon.features.chat.data.local.ChatDao
import com.example.raon.features.chat.data.remote.StompService
import com.example.raon.features.chat.data.remote.api.ChatApiService
import com.example.raon.features.chat.data.remote.dto.ImageAnalysisRequest
import com.example.raon.features.chat.data.remote.dto.SendMessageRequest
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.example.raon.features.chat.ui.ImageAnalysisResult
import com.google.gson.Gson
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps a message from the history list. A null content becomes an empty string, the type is fixed
 * to "MESSAGE" whatever imageUrl holds, and the read flag comes from the server.
 */
fun MessageDto.toEntity(): ChatMessageEntity{
    return ChatMessageEntity(
        messageId = this.messageId,
        roomId = this.chatId,
        senderId = this.sender.userId,
        senderName = this.sender.nickname,
        senderProfileUrl = this.sender.profileImage,
        content = this.content ?: "",
        sendTime = this.sentAt,
        messageType = "MESSAGE",
        isRead = this.isRead,
        imageUrl = this.imageUrl
    )
}

/**
 * Maps a message pushed over the socket: it is typed "IMAGE" when imageUrl is non-null and is
 * always stored as unread.
 */
fun ChatMessageDto.toEntity(): ChatMessageEntity{
    return ChatMessageEntity(
        messageId = this.messageId,
        roomId = this.chatId,
        senderId = this.sender.userId,
        senderName = this.sender.nickname,
        senderProfileUrl = this.sender.profileImage,
        content = this.content,
        sendTime = this.sentAt,
        messageType = if (this.imageUrl != null) "IMAGE" else "MESSAGE",
        isRead = false,
        imageUrl = this.imageUrl
    )
}

/**
 * Maps the server's reply to a message this device sent, so the message is stored as already read.
 */
fun SendMessageResponseDto.toEntity(): ChatMessageEntity{
    return ChatMessageEntity(
        messageId = this.messageId,
        roomId = this.chatId,
        senderId = this.sender.userId,
        senderName = this.sender.nickname,
        senderProfileUrl = this.sender.profileImage,
        content = this.content,
        sendTime = this.sentAt,
        messageType = if (this.imageUrl != null) "IMAGE" else "MESSAGE",
        isRead = true,
        imageUrl = this.imageUrl
    )
}

fun ChatRoomInfo.toEntity(): ChatRoomEntity{
    // A room with no messages yet gets the fixed placeholder text and its createdAt as the list
    // time.
    val displayContent = lastMessage?.content ?: "대화 내용이 없습니다."
    val displayTime = lastMessage?.sentAt ?: createdAt
    return ChatRoomEntity(
        chatroomId = this.chatId,
        opponentProfileUrl = this.viewableThumbnailUrl,
        lastMessage = displayContent,
        lastMessageTime = displayTime,
        unreadCount = this.unreadCount,
        productId = this.product.productId.toInt(),
        sellerId = this.seller.userId,
        buyerId = this.buyer.userId,
        sellerNickname = this.seller.nickname,
        buyerNickname = this.buyer.nickname
    )
}

/**
 * Sets isFromMe to false for every row and copies sendTime into both timestamp fields.
 */
fun ChatMessageEntity.toDomainModel() : ChatMessage{
    return ChatMessage(
        messageId = this.messageId,
        chatRoomId = this.roomId,
        senderId = this.senderId.toInt(),
        senderNickname = this.senderName,
        senderProfileUrl = this.senderProfileUrl,
        content = this.content,
        imageUrl = this.imageUrl,
        timestamp = this.sendTime,
        isFromMe = false,
        originalTimestamp = this.sendTime
    )
}

fun ChatRoomEntity.toDomainModel() : ChatRoom{
    return ChatRoom(
        chatroomId = this.chatroomId,
        opponentProfileUrl = this.opponentProfileUrl,
        lastMessage = this.lastMessage,
        lastMessageTime = this.lastMessageTime,
        unreadCount = this.unreadCount,
        productId = this.productId,
        sellerId = this.sellerId,
        buyerId = this.buyerId,
        sellerNickname = this.sellerNickname,
        buyerNickname = this.buyerNickname
    )
}

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatApiService: ChatApiService,
    private val stompService: StompService,
    private val chatDao: ChatDao,
    private val gson: Gson
) : ChatRepository {
    override fun getChatRooms(): Flow<List<ChatRoom>> =
        chatDao.getChatRooms().map { rooms -> rooms.map { it.toDomainModel() } }

    /**
     * A null data list inserts an empty list, and the Result from apiCall goes back to the caller.
     */
    override suspend fun refreshChatRooms(): Result<Unit> =
        apiCall { chatDao.insertChatRooms(chatApiService.getChatRooms().data.orEmpty().map { it.toEntity() }) }

    /**
     * Each list the DAO emits is converted to domain models through MappedMessagesFlow.
     */
    override fun getMessages(chatId: Long): Flow<List<ChatMessage>> = MappedMessagesFlow(chatDao.getMessages(chatId))

    override suspend fun refreshMessages(chatId: Long): Result<Unit> =
        apiCall { chatDao.insertMessages(chatApiService.getMessages(chatId).data.orEmpty().map { it.toEntity() }) }

    // 방을 바로 나가도 (화면의 작업이 취소되어도) 보낸 메시지와 방 요약은 끝까지 저장한다
    override suspend fun sendMessage(chatId: Long, content: String, imageUrl: String?): Result<Long> = withContext(NonCancellable) { apiCall {
        // The !! throws inside apiCall when the response carries no data, so nothing is written
        // locally.
        val entity = chatApiService.sendMessage(chatId, SendMessageRequest(content, imageUrl)).data!!.toEntity()
        // The room summary is written before the message row, and the server-assigned messageId
        // becomes the success value.
        chatDao.updateMyChatRoomSummary(chatId, entity.summary(), entity.sendTime)
        chatDao.insertMessage(entity)
        entity.messageId
    } }

    override suspend fun markAsRead(chatId: Long) {
        // The Result of the server call is not checked, so the two local updates below run
        // whatever outcome it returns.
        apiCall { chatApiService.markAsRead(chatId) }
        chatDao.markRoomAsRead(chatId)
        chatDao.markMessagesAsReadInDb(chatId)
    }

    /**
     * Each socket body is parsed with Gson into ChatMessageDto, stored, and then emitted as a
     * domain model. The insert happens inside map, so rows are saved only while the flow is
     * collected.
     */
    override fun subscribeRoom(chatId: Long): Flow<ChatMessage> =
        stompService.subscribe("/sub/chat/room/$chatId").map { body ->
            val entity = gson.fromJson(body, ChatMessageDto::class.java).toEntity()
            chatDao.insertMessage(entity)
            entity.toDomainModel()
        }

    /**
     * Returns the raw body strings from the user queue without parsing or storing them.
     */
    override fun subscribeMyMessages(): Flow<String> = stompService.subscribe("/user/queue/messages")

    override suspend fun saveIncomingMessage(message: ChatMessageDto, isRoomOnScreen: Boolean) {
        val entity = message.toEntity()
        chatDao.insertMessage(entity)
        // The DAO update is chosen by whether the room is on screen. Both return a count of
        // changed rows, which is checked below.
        val changed = if (isRoomOnScreen) {
            chatDao.updateMyChatRoomSummary(entity.roomId, entity.summary(), entity.sendTime)
        } else {
            chatDao.updateChatRoomSummary(entity.roomId, entity.summary(), entity.sendTime)
        }
        // 기기에 없는 새 방이면 서버에서 목록을 다시 받는다
        if (changed == 0) refreshChatRooms()
    }

    /**
     * As in sendMessage, a response with null data throws at the !! inside apiCall.
     */
    override suspend fun analyzeImage(imageUrl: String): Result<ImageAnalysisResult> =
        apiCall { chatApiService.analyzeImage(ImageAnalysisRequest(imageUrl)).data!! }

    /**
     * Empties both chat tables, rooms first and then messages.
     */
    override suspend fun clearLocalChats() {
        chatDao.deleteAllChatRooms()
        chatDao.deleteAllChatMessages()
    }

    // 방 목록에 보이는 마지막 메시지 (사진이면 "사진")
    private fun ChatMessageEntity.summary(): String = if (imageUrl != null && content.isBlank()) "사진" else content
}
