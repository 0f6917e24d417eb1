/*
 * Retrofit endpoints for marketplace items: a paged listing by location, detail, create, update,
 * delete, a favorite toggle, opening a chat with the seller, a status change, listing buyer
 * candidates and choosing a buyer. Return types differ. Some wrap a payload in ApiResponse, some
 * return only a SimpleApiResponse, and update returns a raw Response.
 */
package com.example.raon.features.item.data.remote.api

import com.example.raon.core.network.ApiResponse
import com.example.raon.features.item.data.remote.dto.add.BuyerRequest
import com.example.raon.features.item.data.remote.dto.add.ItemIdResponse
import com.example.raon.features.item.data.remote.dto.add.ItemStatusRequest
import com.example.raon.features.item.data.remote.dto.add.ItemUpdateRequest
import com.example.raon.features.item.data.remote.dto.detail.BuyerDto
import com.example.raon.features.item.data.remote.dto.detail.ChatRoomIdResponse
import com.example.raon.features.item.data.remote.dto.detail.FavoriteResponse
import com.example.raon.features.item.data.remote.dto.detail.ItemDetailData
import com.example.raon.features.item.data.remote.dto.list.ItemPageResponse
import com.example.raon.features.user.data.dto.SimpleApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ItemApiService {
    // 동네의 상품 목록 (최신순)
    @GET("api/items")
    suspend fun getItems(
        @Query("locationId") locationId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiResponse<ItemPageResponse>

    /**
     * itemId fills the {itemId} path segment, and every endpoint below except addItem takes it the
     * same way.
     */
    @GET("api/items/{itemId}")
    suspend fun getItemDetail(@Path("itemId") itemId: Int): ApiResponse<ItemDetailData>

    /**
     * Create and update share ItemUpdateRequest. Creation returns the new item's id.
     */
    @POST("api/items")
    suspend fun addItem(@Body request: ItemUpdateRequest): ApiResponse<ItemIdResponse>

    /**
     * This returns Response<Unit> instead of a wrapped body, so Retrofit does not throw on an
     * error status and the caller must check isSuccessful itself.
     */
    @PUT("api/items/{itemId}")
    suspend fun updateItem(@Path("itemId") itemId: Int, @Body request: ItemUpdateRequest): Response<Unit>

    @DELETE("api/items/{itemId}")
    suspend fun deleteItem(@Path("itemId") itemId: Int): SimpleApiResponse

    /**
     * One POST flips the state. FavoriteResponse reports the resulting flag and count.
     */
    @POST("api/items/{itemId}/favorite")
    suspend fun toggleFavorite(@Path("itemId") itemId: Int): ApiResponse<FavoriteResponse>

    // 판매자와의 채팅방 (없으면 만든다)
    @POST("api/items/{itemId}/chat")
    suspend fun getOrCreateChatRoom(@Path("itemId") itemId: Int): ApiResponse<ChatRoomIdResponse>

    @PATCH("api/items/{itemId}/status")
    suspend fun updateItemStatus(@Path("itemId") itemId: Int, @Body request: ItemStatusRequest): SimpleApiResponse

    @GET("api/items/{itemId}/buyers")
    suspend fun getBuyers(@Path("itemId") itemId: Int): ApiResponse<List<BuyerDto>>

    @POST("api/items/{itemId}/buyer")
    suspend fun selectBuyer(@Path("itemId") itemId: Int, @Body request: BuyerRequest): SimpleApiResponse
}
