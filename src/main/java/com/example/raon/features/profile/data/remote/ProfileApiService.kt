/*
 * Retrofit endpoints for the signed-in user's own listings and favorites, each returning
 * ApiResponse with a list of ItemDto.
 */
package com.example.raon.features.profile.data.remote

import com.example.raon.core.network.ApiResponse
import com.example.raon.features.item.data.remote.dto.list.ItemDto
import retrofit2.http.GET
import retrofit2.http.Query

interface ProfileApiService {
    // 내 판매 상품 (status가 없으면 전체)
    @GET("api/users/me/items")
    suspend fun getMyItems(@Query("status") status: String?): ApiResponse<List<ItemDto>>

    @GET("api/users/me/favorites")
    suspend fun getMyFavorites(): ApiResponse<List<ItemDto>>
}
