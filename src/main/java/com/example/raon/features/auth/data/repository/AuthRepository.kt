/*
 * Wraps the auth API in Result-returning calls and keeps the device session in step. Login stores
 * the access token from the response body plus the refresh token taken from the shared cookie
 * store. Logout clears both the token storage and the cookies.
 */
package com.example.raon.features.auth.data.repository

import com.example.raon.core.network.apiCall
import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.auth.data.remote.api.AuthApiService
import com.example.raon.features.auth.data.remote.dto.LoginRequest
import com.example.raon.features.auth.data.remote.dto.SignUpRequest
import java.net.CookieManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepository @Inject constructor(
    private val apiService: AuthApiService,
    private val tokenManager: TokenManager,
    private val cookieManager: CookieManager
) {
    /**
     * The success value is the server's message text.
     */
    suspend fun signUp(email: String, password: String, nickname: String): Result<String> =
        apiCall { apiService.signUp(SignUpRequest(email, password, nickname)).message }

    // 로그인 성공 시 서버가 쿠키로 준 리프레시 토큰도 함께 보관한다
    suspend fun login(email: String, password: String): Result<Unit> = apiCall {
        // A response without data throws a NullPointerException inside the apiCall block.
        val accessToken = apiService.login(LoginRequest(email, password)).data!!.accessToken
        // Takes the last matching cookie in the store's list if several exist, or null when the
        // server set none.
        val refreshToken = cookieManager.cookieStore.cookies.lastOrNull { it.name == REFRESH_TOKEN_COOKIE }?.value
        tokenManager.saveTokens(accessToken, refreshToken)
    }

    // 서버 로그아웃이 실패해도 기기의 세션은 끝낸다
    suspend fun logout() {
        // The logout result is discarded; with no stored access token, no request is sent at all.
        tokenManager.getAccessToken()?.let { token -> apiCall { apiService.logout("Bearer $token") } }
        tokenManager.clearTokens()
        // Removing all cookies also drops the refresh-token cookie, so the next login reads only a
        // freshly set one.
        cookieManager.cookieStore.removeAll()
    }

    companion object {
        const val REFRESH_TOKEN_COOKIE = "refreshToken"
    }
}
