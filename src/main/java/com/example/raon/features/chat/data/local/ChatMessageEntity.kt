/*
 * Room row for one cached chat message, keyed by messageId and grouped by roomId, which ChatDao
 * filters on and sorts by sendTime.
 */
package com.example.raon.features.chat.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_messages")
data class ChatMessageEntity(
    @PrimaryKey val messageId: Long,
    val roomId: Long,
    val senderId: Long,
    val senderName: String,
    val senderProfileUrl: String?,
    val content: String,
    val sendTime: String,
    val messageType: String, // "MESSAGE" 또는 "IMAGE"
    val isRead: Boolean,
    val imageUrl: String?
)
