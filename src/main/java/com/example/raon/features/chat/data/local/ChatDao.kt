/*
 * Room queries for cached chat: messages per room ordered by send time, rooms newest first,
 * summary updates after each message, read marking, and full wipes. Inserts replace rows with the
 * same key, so re-inserting server data overwrites local copies, unread counts included.
 */
package com.example.raon.features.chat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<ChatMessageEntity>)

    /**
     * sendTime is a string, so ordering is lexical; it matches time order only while all values
     * share one fixed format.
     */
    @Query("SELECT * FROM chat_messages WHERE roomId = :roomId ORDER BY sendTime ASC")
    fun getMessages(roomId: Long): Flow<List<ChatMessageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatRooms(rooms: List<ChatRoomEntity>)

    /**
     * lastMessageTime is also sorted as text, under the same fixed-format condition.
     */
    @Query("SELECT * FROM chat_rooms ORDER BY lastMessageTime DESC")
    fun getChatRooms(): Flow<List<ChatRoomEntity>>

    // 상대방이 보낸 메시지: 안 읽은 수를 하나 늘린다
    @Query("""
        UPDATE chat_rooms 
        SET 
            lastMessage = :lastMessage, 
            lastMessageTime = :lastMessageTime, 
            unreadCount = unreadCount + 1 
        WHERE 
            chatroomId = :roomId
    """)
    /**
     * Returns the number of rows changed; 0 means the room is not cached yet.
     */
    suspend fun updateChatRoomSummary(roomId: Long, lastMessage: String, lastMessageTime: String): Int

    // 내가 보낸 메시지: 안 읽은 수는 그대로
    @Query("""
        UPDATE chat_rooms 
        SET 
            lastMessage = :lastMessage, 
            lastMessageTime = :lastMessageTime, 
            unreadCount = unreadCount  
        WHERE 
            chatroomId = :roomId
    """)
    /**
     * Also returns the changed row count, so 0 again signals an uncached room.
     */
    suspend fun updateMyChatRoomSummary(roomId: Long, lastMessage: String, lastMessageTime: String): Int

    /**
     * Resets only the room counter; the message isRead flags are set separately by
     * markMessagesAsReadInDb.
     */
    @Query("UPDATE chat_rooms SET unreadCount = 0 WHERE chatroomId = :chatId")
    suspend fun markRoomAsRead(chatId: Long)

    @Query("UPDATE chat_messages SET isRead = 1 WHERE roomId = :chatId")
    suspend fun markMessagesAsReadInDb(chatId: Long)

    @Query("DELETE FROM chat_rooms")
    suspend fun deleteAllChatRooms()

    @Query("DELETE FROM chat_messages")
    suspend fun deleteAllChatMessages()
}
