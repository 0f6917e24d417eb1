/*
 * Retrofit endpoints for chat: list the user's rooms, fetch and post a room's messages, mark a
 * room as read, and ask the server for photos similar to a sent one. Most calls wrap their payload
 * in ApiResponse, while markAsRead returns only a SimpleApiResponse.
 */
package com.example.raon.features.chat.data.remote.api

import com.example.raon.core.network.ApiResponse
import com.example.raon.features.chat.data.remote.dto.ChatRoomInfo
import com.example.raon.features.chat.data.remote.dto.ImageAnalysisRequest
import com.example.raon.features.chat.data.remote.dto.MessageDto
import com.example.raon.features.chat.data.remote.dto.SendMessageRequest
import com.example.raon.features.chat.data.remote.dto.SendMessageResponseDto
import com.example.raon.features.chat.ui.ImageAnalysisResult
import com.example.raon.features.user.data.dto.SimpleApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApiService {
    @GET("api/chats")
    suspend fun getChatRooms(): ApiResponse<List<ChatRoomInfo>>

    /**
     * chatId fills the {chatId} path segment, and the send and read calls below take it the same
     * way.
     */
    @GET("api/chats/{chatId}/messages")
    suspend fun getMessages(@Path("chatId") chatId: Long): ApiResponse<List<MessageDto>>

    @POST("api/chats/{chatId}/messages")
    suspend fun sendMessage(@Path("chatId") chatId: Long, @Body request: SendMessageRequest): ApiResponse<SendMessageResponseDto>

    /**
     * The PATCH carries no body, so the room id in the path is all the server gets.
     */
    @PATCH("api/chats/{chatId}/read")
    suspend fun markAsRead(@Path("chatId") chatId: Long): SimpleApiResponse

    // 보낸 사진과 같은 사진들을 찾는다
    @POST("api/images/analysis")
    suspend fun analyzeImage(@Body request: ImageAnalysisRequest): ApiResponse<ImageAnalysisResult>
}
