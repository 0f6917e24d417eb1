package com.example.raon.features.user.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 위치 ID 업데이트 DTO
@JsonClass(generateAdapter = true)
data class UpdateUserLocation(
    @Json(name = "locationId") val locationId: Int
)
