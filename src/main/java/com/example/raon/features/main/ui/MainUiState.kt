/*
 * Main-screen chat state: the room list and its summed unread count.
 */
package com.example.raon.features.main.ui

import com.example.raon.features.chat.domain.model.ChatRoom

data class MainUiState(
    val totalUnreadCount: Int = 0,
    val chatRooms: List<ChatRoom> = emptyList()
)
