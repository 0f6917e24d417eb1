/*
 * Retrofit endpoints for the user's own account: read the profile, change the nickname, profile
 * image or neighbourhood, delete the account, and list locations. Each one is a suspend function
 * that returns the parsed body. Retrofit leaves a null latitude or longitude out of the query
 * string.
 */
package com.example.raon.features.user.data.remote

import com.example.raon.core.network.ApiResponse
import com.example.raon.features.user.data.dto.LocationData
import com.example.raon.features.user.data.dto.ProfileResponse
import com.example.raon.features.user.data.dto.SimpleApiResponse
import com.example.raon.features.user.data.dto.UpdateNicknameRequest
import com.example.raon.features.user.data.dto.UpdateProfileImageRequest
import com.example.raon.features.user.data.dto.UpdateUserLocation
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface UserApiService {
    @GET("api/users/me")
    suspend fun getMyProfile(): ProfileResponse

    @PATCH("api/users/me/nickname")
    suspend fun updateNickname(@Body request: UpdateNicknameRequest): SimpleApiResponse

    @PATCH("api/users/me/profile-image")
    suspend fun updateProfileImage(@Body request: UpdateProfileImageRequest): SimpleApiResponse

    @PATCH("api/users/me/location")
    suspend fun updateLocation(@Body request: UpdateUserLocation): SimpleApiResponse

    /**
     * WithdrawalViewModel clears local data only after this call succeeds.
     */
    @DELETE("api/users/me")
    suspend fun withdraw(): SimpleApiResponse

    // 좌표가 있으면 가까운 동네부터
    @GET("api/locations")
    suspend fun getLocations(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): ApiResponse<List<LocationData>>
}
