/*
 * Declares the Retrofit calls for sign-up, login, refresh-token reissue and logout. All of them
 * are suspend calls except reissue, which returns a Call so it can run synchronously.
 */
package com.example.raon.features.auth.data.remote.api

import com.example.raon.core.network.ApiResponse
import com.example.raon.features.auth.data.remote.dto.LoginRequest
import com.example.raon.features.auth.data.remote.dto.SignUpRequest
import com.example.raon.features.auth.data.remote.dto.TokenResponse
import com.example.raon.features.user.data.dto.SimpleApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

// 인증 API: 토큰 재발급에 쓰이므로 토큰 갱신을 하지 않는 클라이언트로 호출된다
interface AuthApiService {
    @POST("api/auth/signup")
    suspend fun signUp(@Body request: SignUpRequest): SimpleApiResponse

    /**
     * The refresh token is not in this body; AuthRepository.login reads it from the cookie store
     * afterwards.
     */
    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<TokenResponse>

    // 리프레시 토큰은 쿠키로 보낸다 (Authenticator 안에서 동기로 실행)
    @POST("api/auth/reissue")
    fun reissue(@Header("Cookie") refreshTokenCookie: String): Call<ApiResponse<TokenResponse>>

    /**
     * The caller passes the whole header value, including the Bearer prefix.
     */
    @POST("api/auth/logout")
    suspend fun logout(@Header("Authorization") authorization: String): SimpleApiResponse
}
