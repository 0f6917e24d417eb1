package com.example.raon.core.network

// 서버 공통 응답 형식
data class ApiResponse<T>(
    val code: String,
    val message: String,
    val data: T?
)
