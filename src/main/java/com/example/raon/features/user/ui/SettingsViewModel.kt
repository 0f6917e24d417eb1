package com.example.raon.features.user.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.user.domain.model.User
import com.example.raon.features.user.domain.repository.UserRepository
import com.example.raon.features.user.domain.usecase.LogoutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * AppNavGraph gets its own instance outside the NavHost. It is not the one this screen gets from
 * its back stack entry.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * This is the repository's StateFlow itself, not mapped.
     */
    val user: StateFlow<User?> = userRepository.userFlow

    // 토큰이 지워지면 인증 화면으로 바뀌며 이 화면의 scope가 끝나므로, 나머지 기록도 끝까지 지우게 한다
    fun logout() {
        viewModelScope.launch { withContext(NonCancellable) { logoutUseCase() } }
    }

    // 재발급이 거절되어 토큰이 사라졌을 때: 서버 호출 없이 이 기기의 기록만 지운다
    fun clearLocalData() {
        viewModelScope.launch { logoutUseCase.clearLocalData() }
    }
}
