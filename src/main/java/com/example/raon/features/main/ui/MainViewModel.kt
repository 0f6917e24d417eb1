/*
 * Drives the session work of the main shell. On creation it starts ChatService, then refreshes the
 * user, connects STOMP and refreshes the chat rooms, in that order. onCleared stops the service
 * and disconnects. uiState maps the stored room flow into the list plus the sum of the unread
 * counts, for example rooms with 2, 0 and 5 unread give a badge of 7. It is shared eagerly, so the
 * value is already kept up to date before anyone collects it.
 */
package com.example.raon.features.main.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.chat.data.remote.StompService
import com.example.raon.features.chat.data.remote.service.ChatService
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.example.raon.features.user.domain.model.User
import com.example.raon.features.user.domain.repository.UserRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
    private val imageStorageRepository: ImageStorageRepository,
    private val stompService: StompService
) : ViewModel() {
    /**
     * Exposes the repository's flow directly, without copying it into this view model.
     */
    val userProfile: StateFlow<User?> = userRepository.userFlow

    // 기기에 저장된 내 채팅방 (채팅 서비스가 새 메시지마다 고친다)과 안 읽은 메시지 수
    val uiState: StateFlow<MainUiState> = chatRepository.getChatRooms()
        .map { rooms -> MainUiState(totalUnreadCount = rooms.sumOf { it.unreadCount }, chatRooms = rooms) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainUiState())

    /**
     * The same Intent is used for start and stop, so both target ChatService.
     */
    private val chatServiceIntent = Intent(context, ChatService::class.java)

    init {
        // 로그인한 동안 채팅 서비스가 새 메시지를 받는다
        context.startService(chatServiceIntent)
        // The steps run one after another in one coroutine. If one of them throws, the steps after
        // it are skipped.
        viewModelScope.launch {
            // Refreshes the user before the chat connection is opened.
            userRepository.refreshUser()
            // Room refresh starts only after connect returns.
            stompService.connect()
            chatRepository.refreshChatRooms()
        }
    }

    // 메인 화면을 떠나면 (로그아웃, 앱 종료) 연결과 서비스를 멈춘다
    override fun onCleared() {
        // The stop mirrors the startService call made in init.
        context.stopService(chatServiceIntent)
        // Disconnects the STOMP connection opened in init.
        stompService.disconnect()
    }
}
