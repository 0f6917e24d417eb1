/*
 * Retrofit definition of the item search call. Retrofit leaves out any query parameter whose value
 * is null, so null filters are not sent, while page and size always are.
 */
package com.example.raon.features.search.data.remote.api

import com.example.raon.core.network.ApiResponse
import com.example.raon.features.item.data.remote.dto.list.ItemPageResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApiService {
    // 검색 결과의 thumbnail은 바로 볼 수 있는 주소로 온다
    @GET("api/items/search")
    suspend fun searchItems(
        @Query("keyword") keyword: String,
        @Query("sort") sort: String,
        @Query("locationId") locationId: Int?,
        @Query("minPrice") minPrice: Int?,
        @Query("maxPrice") maxPrice: Int?,
        @Query("categoryId") categoryId: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<ItemPageResponse>
}
