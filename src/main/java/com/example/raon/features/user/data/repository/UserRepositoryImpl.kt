/*
 * Joins the remote user API with UserDataStore. The cache is the only source for userFlow, and
 * each successful profile fetch writes to it. Updates go to the server first; when they succeed,
 * the profile is fetched again so the cache holds what the server stored.
 */
package com.example.raon.features.user.data.repository

import com.example.raon.core.network.apiCall
import com.example.raon.features.user.data.dto.UpdateNicknameRequest
import com.example.raon.features.user.data.dto.UpdateProfileImageRequest
import com.example.raon.features.user.data.dto.UpdateUserLocation
import com.example.raon.features.user.data.local.UserDataStore
import com.example.raon.features.user.data.remote.UserApiService
import com.example.raon.features.user.domain.model.User
import com.example.raon.features.user.domain.repository.UserRepository
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val userApiService: UserApiService,
    private val userDataStore: UserDataStore
) : UserRepository {
    override val userFlow: StateFlow<User?> = userDataStore.userFlow

    override suspend fun refreshUser(): Result<User> = apiCall {
        val data = userApiService.getMyProfile().data
        // Flattens the nested location into locationId and address, and saves the user before
        // returning it.
        User(data.userId, data.nickname, data.email, data.profileImage, data.location.locationId, data.location.address)
            .also { userDataStore.saveUser(it) }
    }

    /**
     * The cached user wins. The server is asked only when the cache is empty, and a failed fetch
     * gives null.
     */
    override suspend fun getUser(): User? = userFlow.value ?: refreshUser().getOrNull()

    // 변경에 성공하면 서버의 최신 정보로 캐시를 갱신한다
    override suspend fun updateNickname(nickname: String): Result<Unit> =
        apiCall { userApiService.updateNickname(UpdateNicknameRequest(nickname)) }.andRefresh()

    override suspend fun updateProfileImage(imageUrl: String): Result<Unit> =
        apiCall { userApiService.updateProfileImage(UpdateProfileImageRequest(imageUrl)) }.andRefresh()

    override suspend fun updateLocation(locationId: Int): Result<Unit> =
        apiCall { userApiService.updateLocation(UpdateUserLocation(locationId)) }.andRefresh()

    override suspend fun withdraw(): Result<Unit> = apiCall { userApiService.withdraw() }.map { }

    override fun clearUser() = userDataStore.clear()

    /**
     * A failed update passes through as is. After a successful update, a failed refresh makes the
     * whole result a failure, even though the server has already applied the change.
     */
    private suspend fun Result<*>.andRefresh(): Result<Unit> = mapCatching { refreshUser().getOrThrow() }.map { }
}
