/*
 * Shared state handling for the login and sign-up forms. Edits copy fields into one state flow.
 * Submit snapshots the form, marks it loading, runs the subclass's request, then records either
 * done or the error message. Subclasses supply request and can observe every edit through
 * onFormChange.
 */
package com.example.raon.features.auth.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

// 로그인/회원가입 입력 상태 (isDone이면 다음 화면으로 간다)
data class AuthUiState(
    val email: String = "",
    val password: String = "",
    val nickname: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isDone: Boolean = false
)

// 로그인/회원가입 폼 공통: 입력을 받고, 요청 결과나 서버의 오류 메시지를 남긴다
abstract class AuthFormViewModel(initial: AuthUiState) : ViewModel() {
    private val _uiState = MutableStateFlow(initial)
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    fun onEmailChange(email: String) = edit { it.copy(email = email) }
    fun onPasswordChange(password: String) = edit { it.copy(password = password) }
    fun onNicknameChange(nickname: String) = edit { it.copy(nickname = nickname) }

    fun submit() {
        // updateAndGet returns the state after the change, so request receives the form exactly as
        // it was at the tap, even if the user keeps typing.
        val form = _uiState.updateAndGet { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // On success, isDone is set, which the screen turns into navigation. On failure, the
            // inputs are kept and e.message is shown, which may be null.
            request(form)
                .onSuccess { _uiState.update { it.copy(isLoading = false, isDone = true) } }
                .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    /**
     * Any success value counts; only success versus failure is used.
     */
    protected abstract suspend fun request(form: AuthUiState): Result<*>

    /**
     * Called after every edit with the new state; the default does nothing.
     */
    protected open fun onFormChange(form: AuthUiState) {}

    private fun edit(transform: (AuthUiState) -> AuthUiState) = onFormChange(_uiState.updateAndGet(transform))
}
