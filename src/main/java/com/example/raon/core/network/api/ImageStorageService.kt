/*
 * Retrofit interface for image storage: two calls ask the server for a presigned upload URL or
 * viewing URL, and a third PUTs raw bytes to a full URL given at call time.
 */
package com.example.raon.core.network.api

import com.example.raon.core.network.ApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

// 이미지 저장소: presigned URL 발급과 업로드
interface ImageStorageService {
    @GET("api/images/presigned-url")
    suspend fun getPresignedUrl(@Query("folder") folder: String, @Query("fileName") fileName: String): ApiResponse<PresignedUrlResponse>

    @GET("api/images/presigned-url/view")
    suspend fun getPresignedImageUrl(@Query("key") key: String): ApiResponse<PresignedUrlResponse>

    @PUT
    suspend fun uploadFile(@Url presignedUrl: String, @Body body: RequestBody): Response<Unit>
}

data class PresignedUrlResponse(val presignedUrl: String)
