/*
 * Login form view model: starts from an empty form and submits email and password to the
 * repository's login.
 */
package com.example.raon.features.auth.ui.viewmodel

import com.example.raon.features.auth.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : AuthFormViewModel(AuthUiState()) {
    // 성공하면 토큰이 TokenManager에 저장된다
    override suspend fun request(form: AuthUiState) = authRepository.login(form.email, form.password)
}
