package com.example.raon.features.user.data.dto

/**
 * 위치 정보 DTO.
 */
data class LocationData(
    val locationId: Int,
    val address: String
)
