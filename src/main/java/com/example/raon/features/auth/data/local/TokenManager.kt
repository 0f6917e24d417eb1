/*
 * Keeps the access and refresh tokens in private shared preferences. It also mirrors the access
 * token in a state flow, so observers see logins and logouts at once. Access-token reads come from
 * the flow; refresh-token reads go to storage.
 */
package com.example.raon.features.auth.data.local

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// 액세스/리프레시 토큰을 기기에 보관한다
class TokenManager(context: Context) {
    private val prefs = context.getSharedPreferences("auth_tokens", Context.MODE_PRIVATE)
    /**
     * Seeded from storage, so a token saved in an earlier run is visible at once.
     */
    private val _accessToken = MutableStateFlow(prefs.getString(KEY_ACCESS_TOKEN, null))

    // 토큰이 지워지면 null이 되어 세션 종료를 알린다
    val accessTokenFlow: StateFlow<String?> = _accessToken.asStateFlow()

    fun getAccessToken(): String? = _accessToken.value

    fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    fun saveTokens(accessToken: String, refreshToken: String?) {
        // apply() writes to disk asynchronously, and a null refresh token removes that key.
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).putString(KEY_REFRESH_TOKEN, refreshToken).apply()
        _accessToken.value = accessToken
    }

    fun clearTokens() {
        // clear() removes every key in this preferences file, not only the two tokens.
        prefs.edit().clear().apply()
        _accessToken.value = null
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
