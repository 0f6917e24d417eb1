/*
 * Decides where the app goes after the splash screen. It also exposes the stored access token for
 * the session watch in AppNavGraph, which passes this same instance to SplashScreen.
 */
package com.example.raon.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.category.domain.repository.CategoryRepository
import com.example.raon.navigation.Routes
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    // 로그인 상태 (null이면 로그아웃)
    val accessToken: StateFlow<String?> = tokenManager.accessTokenFlow

    // 시작 화면 다음에 갈 곳 (준비 중이면 null)
    private val _destination = MutableStateFlow<String?>(null)
    val destination: StateFlow<String?> = _destination.asStateFlow()

    init {
        viewModelScope.launch {
            // Categories are set up before a route is chosen, so destination stays null, and the
            // splash stays on screen, until this call returns.
            categoryRepository.setupCategoriesIfNeeded()
            // A stored token leads to MAIN; no token leads to AUTH.
            _destination.value = if (tokenManager.getAccessToken() != null) Routes.MAIN else Routes.AUTH
        }
    }
}
