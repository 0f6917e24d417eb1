package com.example.raon.core.common

// 지금 화면에 열려 있는 채팅방 (앱, 채팅 서비스, 채팅방 화면이 함께 본다)
class CurrentScreenManager {
    /**
     * Volatile so a write from one thread is seen by the others. Null means no chat room is open.
     */
    @Volatile
    var currentChatRoomId: Long? = null
}
