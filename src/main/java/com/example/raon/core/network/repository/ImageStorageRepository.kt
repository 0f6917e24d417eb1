package com.example.raon.core.network.repository

import com.example.raon.core.network.api.ImageStorageService
import com.example.raon.core.network.apiCall
import com.example.raon.features.item.data.repository.S3_BASE_URL
import okhttp3.RequestBody
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageStorageRepository @Inject constructor(
    private val imageStorageService: ImageStorageService
) {
    // 업로드용(PUT) presigned URL
    suspend fun getPresignedUrl(folder: String, fileName: String): Result<String> =
        apiCall { imageStorageService.getPresignedUrl(folder, fileName).data!!.presignedUrl }

    suspend fun uploadFile(presignedUrl: String, body: RequestBody): Result<Unit> = apiCall {
        val response = imageStorageService.uploadFile(presignedUrl, body)
        if (!response.isSuccessful) throw HttpException(response)
    }

    // 조회용(GET) presigned URL
    suspend fun getPresignedImageUrl(key: String): Result<String> =
        apiCall { imageStorageService.getPresignedImageUrl(key).data!!.presignedUrl }

    // 저장된 이미지 주소(S3_BASE_URL + 키)의 조회용 주소 (없거나 실패하면 null)
    suspend fun viewableUrl(stored: String?): String? =
        stored?.let { getPresignedImageUrl(it.removePrefix(S3_BASE_URL)).getOrNull() }

    // 업로드하고 저장할 이미지 URL(쿼리 없는 주소)을 돌려준다
    suspend fun uploadImage(folder: String, fileName: String, body: RequestBody): Result<String> =
        getPresignedUrl(folder, fileName).mapCatching { url ->
            uploadFile(url, body).getOrThrow()
            url.substringBefore("?")
        }
}
