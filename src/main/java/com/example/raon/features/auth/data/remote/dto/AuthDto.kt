/*
 * Request and response bodies exchanged with the auth endpoints.
 */
package com.example.raon.features.auth.data.remote.dto

data class LoginRequest(val email: String, val password: String)

data class SignUpRequest(val email: String, val password: String, val nickname: String)

data class TokenResponse(val accessToken: String)
