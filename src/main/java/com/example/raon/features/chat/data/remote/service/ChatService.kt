/*
 * A started service that, from its first start until it is destroyed, collects the repository's
 * stream of incoming messages for all of the user's rooms. Each STOMP body is parsed into
 * ChatMessageDto and saved with a flag telling whether that room is open on screen. A notification
 * is shown only when the room is not open. The open room is read from CurrentScreenManager, which
 * the chat room's ViewModel sets and clears.
 */
package com.example.raon.features.chat.data.remote.service

import android.content.Intent
import android.os.IBinder
import com.example.raon.core.common.CurrentScreenManager
import com.example.raon.core.notification.ChatNotificationHelper
import com.example.raon.features.chat.data.remote.dto.ChatMessageDto
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

// 앱이 도는 동안 내 채팅방의 새 메시지를 받아 저장하고, 보고 있지 않은 방이면 알림을 띄운다
@AndroidEntryPoint
class ChatService : Hilt_ChatService() {
    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var chatNotificationHelper: ChatNotificationHelper

    @Inject
    lateinit var currentScreenManager: CurrentScreenManager

    @Inject
    lateinit var gson: Gson

    /**
     * SupervisorJob keeps the scope usable if its child fails. onDestroy cancels the scope, which
     * ends the collection.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var receiveJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onStartCommand runs on every start request. The null check stops a second start from
        // opening a second subscription, which would save and notify each message twice.
        if (receiveJob == null) {
            receiveJob = scope.launch {
                chatRepository.subscribeMyMessages().collect { body ->
                    val message = gson.fromJson(body, ChatMessageDto::class.java)
                    val isRoomOnScreen = currentScreenManager.currentChatRoomId == message.chatId
                    chatRepository.saveIncomingMessage(message, isRoomOnScreen)
                    if (!isRoomOnScreen) {
                        // A photo-only message has blank content, so the notification falls back
                        // to the text "Sent a photo."
                        val text = message.content.ifBlank { "사진을 보냈습니다." }
                        chatNotificationHelper.showMessageNotification(message.chatId, message.sender.nickname, text)
                    }
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // then be null, and this method does not read it.
        return START_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
