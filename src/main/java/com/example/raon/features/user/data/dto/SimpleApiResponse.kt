package com.example.raon.features.user.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 성공/실패만 반환하는 API 응답용 DTO.
 */
@JsonClass(generateAdapter = true)
data class SimpleApiResponse(
    @Json(name = "code")    val code: String,
    @Json(name = "message") val message: String
)
