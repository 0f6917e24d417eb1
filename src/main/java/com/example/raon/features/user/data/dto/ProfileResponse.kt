package com.example.raon.features.user.data.dto

/**
 * 사용자 프로필 및 위치 정보 응답 (최상위 응답).
 */
data class ProfileResponse(
    val code: String,
    val message: String,
    val data: UserData
)
