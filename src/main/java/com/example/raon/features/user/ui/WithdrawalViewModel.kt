/*
 * Deletes the account on the server and, only on success, runs LogoutUseCase to wipe local
 * records. A failure is exposed as a message for the screen.
 */
package com.example.raon.features.user.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.user.domain.repository.UserRepository
import com.example.raon.features.user.domain.usecase.LogoutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class WithdrawalViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {
    /**
     * Set only when withdrawal fails.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // 서버에서 계정을 지운 뒤 로그아웃처럼 기기의 기록을 모두 지운다
    fun withdraw() {
        viewModelScope.launch {
            // NonCancellable lets the logout finish even if leaving the screen cancels
            // viewModelScope partway through.
            userRepository.withdraw()
                .onSuccess { withContext(NonCancellable) { logoutUseCase() } }
                .onFailure { _errorMessage.value = it.message }
        }
    }
}
