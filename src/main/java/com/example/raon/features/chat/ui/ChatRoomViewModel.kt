package com.example.raon.features.chat.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.raon.core.common.CurrentScreenManager
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.chat.data.remote.StompService
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChatRoomViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val imageStorageRepository: ImageStorageRepository,
    private val stompService: StompService,
    private val currentScreenManager: CurrentScreenManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
