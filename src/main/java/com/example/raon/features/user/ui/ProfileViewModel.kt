/*
 * Feeds the My Page screen from the cached user and turns its stored image reference into a
 * viewable URL each time the user changes. Creating the ViewModel also refreshes the user from the
 * server. A successful refresh updates the cache and so updates this state.
 */
package com.example.raon.features.user.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.user.domain.model.User
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

// 나의 라온 화면 상태 (photoUrl은 바로 볼 수 있는 사진 주소)
data class ProfileUiState(val user: User? = null, val photoUrl: String? = null)

/**
 * mapLatest drops an unfinished URL lookup when a newer user arrives. Eagerly starts collecting at
 * once, and the first state is the cached user with no photo.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val imageStorageRepository: ImageStorageRepository
) : ViewModel() {
    // 캐시된 사용자가 바뀔 때마다 (프로필 수정 후에도) 화면이 따라간다
    val uiState: StateFlow<ProfileUiState> = userRepository.userFlow
        .mapLatest { user -> ProfileUiState(user, imageStorageRepository.viewableUrl(user?.profileImage)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProfileUiState(userRepository.userFlow.value))

    init {
        // 서버의 최신 정보로 캐시를 갱신한다
        viewModelScope.launch { userRepository.refreshUser() }
    }
}
