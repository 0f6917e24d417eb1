package com.example.raon.features.location.domain.repository

import com.example.raon.features.user.data.dto.LocationData

/**
 * Both calls report failure in the returned Result instead of throwing.
 */
interface LocationRepository {
    // 서버의 동네 목록 (좌표가 있으면 가까운 순)
    suspend fun getLocations(latitude: Double?, longitude: Double?): Result<List<LocationData>>

    // 내 거래 지역으로 저장한다
    suspend fun updateUserLocation(locationId: Int): Result<Unit>
}
