package com.example.raon.features.user.data.dto

/**
 * 사용자 정보 DTO.
 */
data class UserData(
    val userId: Int,
    val nickname: String,
    val email: String,
    val profileImage: String?,
    val location: LocationData
)
