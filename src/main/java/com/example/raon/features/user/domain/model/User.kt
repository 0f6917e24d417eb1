package com.example.raon.features.user.domain.model

// 로그인한 사용자 (profileImage는 저장된 이미지 주소)
data class User(
    val userId: Int,
    val nickname: String,
    val email: String,
    val profileImage: String?,
    val locationId: Int,
    val address: String
)
