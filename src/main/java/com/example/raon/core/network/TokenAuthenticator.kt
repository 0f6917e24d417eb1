package com.example.raon.core.network

import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.auth.data.remote.api.AuthApiService
import com.example.raon.features.auth.data.repository.AuthRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject
import javax.inject.Singleton

// 401을 받으면 리프레시 토큰으로 액세스 토큰을 재발급받아 한 번 다시 요청한다
@Singleton
class TokenAuthenticator @Inject constructor(
    private val authApiService: AuthApiService,
    private val tokenManager: TokenManager
) : Authenticator {
    /**
     * A non-null priorResponse means the request was already retried once after a 401.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // 재발급한 토큰으로 보낸 요청이 또 401이면 포기한다
        if (response.priorResponse != null) return null
        // Locking on this makes concurrent 401s refresh one at a time. The ones that wait then see
        // the new token and skip their own refresh.
        synchronized(this) {
            val sentToken = response.request.header("Authorization")?.removePrefix("Bearer ")
            // With no stored token the user is logged out, so there is no retry.
            val currentToken = tokenManager.getAccessToken() ?: return null
            // 다른 요청이 이미 재발급했다면 그 토큰으로 다시 보낸다
            if (currentToken != sentToken) return response.request.withToken(currentToken)

            val refreshToken = tokenManager.getRefreshToken()
            val reissue = refreshToken?.let {
                // Blocking execute() is used because OkHttp calls the authenticator synchronously
                // on the request's thread.
                runCatching { authApiService.reissue("${AuthRepository.REFRESH_TOKEN_COOKIE}=$it").execute() }
                    .getOrElse { return null } // 네트워크 오류는 세션을 끝내지 않는다
            }
            // An unsuccessful response, or a missing body, data or token, counts as a rejected
            // reissue.
            val newToken = reissue?.takeIf { it.isSuccessful }?.body()?.data?.accessToken
            if (newToken == null) {
                // 재발급이 거절되면 세션을 끝낸다
                tokenManager.clearTokens()
                return null
            }
            // The refresh token is kept as it was; only the access token is replaced.
            tokenManager.saveTokens(newToken, refreshToken)
            return response.request.withToken(newToken)
        }
    }

    private fun Request.withToken(token: String): Request =
        newBuilder().header("Authorization", "Bearer $token").build()
}
