package com.example.raon.features.chat.data.repository

import com.example.raon.features.chat.data.local.ChatMessageEntity
import com.example.raon.features.chat.data.local.ChatRoomEntity
import com.example.raon.features.chat.data.remote.dto.ChatMessageDto
import com.example.raon.features.chat.data.remote.dto.ChatRoomInfo
import com.example.raon.features.chat.data.remote.dto.MessageDto
import com.example.raon.features.chat.data.remote.dto.SendMessageResponseDto
import com.example.raon.features.chat.domain.model.ChatMessage
import com.example.raon.features.chat.domain.model.ChatRoom

/**
 * MessageDto entries are always typed "MESSAGE" even when imageUrl is set, and a null content
 * becomes an empty string.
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
        type = "MESSAGE",
        isRead = this.isRead,
        imageUrl = this.imageUrl
    )
}

/**
 * Incoming messages start unread; the presence of imageUrl alone decides the "IMAGE" type.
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
        type = if (this.imageUrl != null) "IMAGE" else "MESSAGE",
        isRead = false,
        imageUrl = this.imageUrl
    )
}

/**
 * A response to our own send is stored as already read.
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
        type = if (this.imageUrl != null) "IMAGE" else "MESSAGE",
        isRead = true,
        imageUrl = this.imageUrl
    )
}

fun ChatRoomInfo.toEntity(): ChatRoomEntity{
    // With no last message, the room shows a placeholder text and falls back to the room's
    // creation time.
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
 * isFromMe is always false here; both timestamp fields get the same sendTime.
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
