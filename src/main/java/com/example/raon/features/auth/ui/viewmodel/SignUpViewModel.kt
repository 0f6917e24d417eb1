/*
 * Sign-up form view model. It chains sign-up, login and a user refresh into one request. It also
 * mirrors email and nickname into saved state, so they survive recreation.
 */
package com.example.raon.features.auth.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.example.raon.features.auth.data.repository.AuthRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : AuthFormViewModel(AuthUiState(email = savedStateHandle[EMAIL] ?: "", nickname = savedStateHandle[NICKNAME] ?: "")) {
    // 가입하면 바로 로그인하고 내 정보를 받아 둔다
    override suspend fun request(form: AuthUiState) = authRepository.signUp(form.email, form.password, form.nickname)
        .mapCatching {
            // getOrThrow turns a failed login into a failure of the whole request, so the screen
            // shows that message even though the account was already created.
            authRepository.login(form.email, form.password).getOrThrow()
            // Runs only after login has stored the tokens.
            userRepository.refreshUser()
        }

    // 입력한 이메일과 닉네임은 화면이 다시 만들어져도 남긴다
    override fun onFormChange(form: AuthUiState) {
        // The password is left out of saved state, so it comes back empty after recreation.
        savedStateHandle[EMAIL] = form.email
        savedStateHandle[NICKNAME] = form.nickname
    }

    private companion object {
        const val EMAIL = "email"
        const val NICKNAME = "nickname"
    }
}
