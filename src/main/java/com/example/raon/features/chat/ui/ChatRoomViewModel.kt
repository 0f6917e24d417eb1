/*
 * State holder for one chat room, whose id comes from the navigation arguments. On creation it
 * connects STOMP and fetches the room's history, and the room list too when the room is not stored
 * yet. It merges stored messages, stored rooms and the signed-in user into the UI state,
 * re-deciding which messages are the user's own. It marks the room read when shown and when
 * others' messages arrive while it is shown, sends text and photos, and loads each image's
 * viewable address and analysis once.
 */
package com.example.raon.features.chat.ui

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.common.CurrentScreenManager
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.chat.data.remote.StompService
import com.example.raon.features.chat.domain.model.ChatMessage
import com.example.raon.features.chat.domain.model.opponentNickname
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

data class ChatRoomUiState(
    val opponentNickname: String = "",
    // isFromMe는 내 id로 다시 정한 값
    val messages: List<ChatMessage> = emptyList(),
    // 저장된 사진 주소 → 조회용 주소
    val imageUrls: Map<String, String> = emptyMap(),
    // 저장된 사진 주소 → 비슷한 사진 분석 결과
    val analyses: Map<String, ImageAnalysisResult> = emptyMap(),
    val errorMessage: String? = null
)

@HiltViewModel
class ChatRoomViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val imageStorageRepository: ImageStorageRepository,
    private val stompService: StompService,
    private val currentScreenManager: CurrentScreenManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException when chatId is missing from the arguments.
     */
    private val chatId: Long = checkNotNull(savedStateHandle["chatId"])
    private val _uiState = MutableStateFlow(ChatRoomUiState())
    val uiState: StateFlow<ChatRoomUiState> = _uiState.asStateFlow()
    /**
     * Holds the stored image addresses already passed to loadImage. Set.add returns false for a
     * repeat, so each image is fetched at most once per ViewModel, even though the combine below
     * reruns on every change.
     */
    private val requestedImages = mutableSetOf<String>()

    // 서버의 대화 기록을 기기에 받아 둔다 (처음 여는 방이면 방 목록도)
    private val loadJob = viewModelScope.launch {
        // first() takes the rooms stored right now. When this room is not among them, the list is
        // refreshed so the opponent's nickname can be resolved, and a failure of that refresh is
        // not shown.
        if (chatRepository.getChatRooms().first().none { it.chatroomId == chatId }) chatRepository.refreshChatRooms()
        chatRepository.refreshMessages(chatId).onFailure(::showError)
    }

    init {
        stompService.connect()
        viewModelScope.launch {
            // combine waits until all three flows have emitted, so nothing is shown until a
            // non-null user is known. After that, a change in any one of them rebuilds the
            // messages and nickname.
            combine(chatRepository.getMessages(chatId), chatRepository.getChatRooms(), userRepository.userFlow.filterNotNull()) { messages, rooms, me ->
                _uiState.update { state ->
                    state.copy(
                        opponentNickname = rooms.find { it.chatroomId == chatId }?.opponentNickname(me.userId).orEmpty(),
                        messages = messages.map { it.copy(isFromMe = it.senderId == me.userId) }
                    )
                }
                messages.mapNotNull { it.imageUrl }.filter(requestedImages::add).forEach(::loadImage)
            }.collect()
        }
        // 상대가 보낸 새 메시지는 저장되고, 방을 보고 있으면 바로 읽음으로 한다
        viewModelScope.launch {
            // This collects for the ViewModel's lifetime. markAsRead runs only for messages from
            // someone else while this room is the one on screen, so the user's own echoes and
            // messages that arrive in the background do not trigger it.
            chatRepository.subscribeRoom(chatId).collect { message ->
                if (message.senderId != userRepository.userFlow.value?.userId && currentScreenManager.currentChatRoomId == chatId) {
                    chatRepository.markAsRead(chatId)
                }
            }
        }
    }

    // 화면에 보이는 동안 이 방의 알림을 띄우지 않고, 받은 메시지를 읽음으로 한다
    fun onScreenShown() {
        currentScreenManager.currentChatRoomId = chatId
        viewModelScope.launch {
            // Waits for the initial history fetch, so the read mark follows the messages it
            // stored. Later calls find loadJob already complete and go straight on.
            loadJob.join()
            chatRepository.markAsRead(chatId)
        }
    }

    fun onScreenHidden() {
        // The marker is cleared only if it still points at this room, so another room that has
        // already set it keeps it.
        if (currentScreenManager.currentChatRoomId == chatId) currentScreenManager.currentChatRoomId = null
    }

    fun sendMessage(content: String) {
        if (content.isBlank()) return
        viewModelScope.launch { chatRepository.sendMessage(chatId, content.trim(), null).onFailure(::showError) }
    }

    // 고른 사진을 저장소에 올리고 사진 메시지로 보낸다
    fun sendPhoto(uri: Uri, contentResolver: ContentResolver) {
        viewModelScope.launch {
            runCatching {
                // getOrThrow turns a failure in either step into an exception that runCatching
                // passes to showError. If the upload fails, no message is sent. The message
                // carries empty content and only the stored address.
                val imageUrl = imageStorageRepository.uploadPhoto("chat", "chat-image", uri, contentResolver).getOrThrow()
                chatRepository.sendMessage(chatId, "", imageUrl).getOrThrow()
            }.onFailure(::showError)
        }
    }

    fun errorShown() = _uiState.update { it.copy(errorMessage = null) }

    // 사진의 조회용 주소와 비슷한 사진들을 받는다
    private fun loadImage(imageUrl: String) {
        viewModelScope.launch {
            // Both steps run in order in one coroutine. A null viewable address adds no entry, and
            // a failed analysis is dropped without an error.
            imageStorageRepository.viewableUrl(imageUrl)
                ?.let { url -> _uiState.update { it.copy(imageUrls = it.imageUrls + (imageUrl to url)) } }
            chatRepository.analyzeImage(imageUrl)
                .onSuccess { result -> _uiState.update { it.copy(analyses = it.analyses + (imageUrl to result)) } }
        }
    }

    /**
     * The fallback text means "The request failed." and is used when the exception has no message.
     */
    private fun showError(e: Throwable) = _uiState.update { it.copy(errorMessage = e.message ?: "요청에 실패했습니다.") }
}
