package com.example.raon.features.user.domain.repository

import com.example.raon.features.user.domain.model.User
import kotlinx.coroutines.flow.StateFlow

/**
 * The update methods succeed only once the cache has been refreshed from the server. clearUser
 * touches only this device.
 */
interface UserRepository {
    // 기기에 캐시된 사용자 (로그아웃 상태면 null)
    val userFlow: StateFlow<User?>

    // 서버에서 내 정보를 받아 캐시한다
    suspend fun refreshUser(): Result<User>

    // 캐시가 없을 때만 서버에서 받는다
    suspend fun getUser(): User?

    suspend fun updateNickname(nickname: String): Result<Unit>

    suspend fun updateProfileImage(imageUrl: String): Result<Unit>

    suspend fun updateLocation(locationId: Int): Result<Unit>

    suspend fun withdraw(): Result<Unit>

    fun clearUser()
}
