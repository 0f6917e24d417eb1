package com.example.raon.features.user.domain.usecase

import com.example.raon.features.auth.data.repository.AuthRepository
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.example.raon.features.search.domain.repository.SearchRepository
import com.example.raon.features.user.domain.repository.UserRepository
import javax.inject.Inject

// 로그아웃: 토큰, 캐시된 사용자, 최근 검색어, 채팅 기록을 모두 지운다
class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val searchRepository: SearchRepository,
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke() {
        // The server call goes first, and local stores are cleared after it returns.
        authRepository.logout()
        clearLocalData()
    }

    // 서버가 이미 세션을 끝냈을 때 (재발급 거절) 이 기기의 기록만 지운다
    suspend fun clearLocalData() {
        // Clearing the cached user makes userFlow null for every screen watching it.
        userRepository.clearUser()
        searchRepository.clearRecentSearches()
        chatRepository.clearLocalChats()
    }
}
