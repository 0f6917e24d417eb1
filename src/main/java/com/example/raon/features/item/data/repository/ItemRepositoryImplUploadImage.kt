/*
 * Uploads a content URI's bytes through a presigned URL and returns the stored object's URL, or
 * null if any step fails. It first requests a presigned URL under the item folder. It then reads
 * the whole file into memory with its content type and uploads it.
 */
package com.example.raon.features.item.data.repository

import android.net.Uri
import android.util.Log
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// 이미지를 Uri를 통해 S3에 업로드 한다
internal suspend fun ItemRepositoryImpl.uploadImageAndGetS3Url(uri: Uri): String? {
    return try {
        // The timestamp prefix keeps names distinct when two URIs share a last path segment. A
        // null segment appears as the text null.
        val fileName = "item-image-${System.currentTimeMillis()}-${uri.lastPathSegment}"
        Log.d("imageUpload", "fileName : ${fileName}")

        val presignedUrl = imageStorageRepository.getPresignedUrl("item", fileName).getOrNull()
        Log.d("imageUpload", "presignedUrl : ${presignedUrl}")
        if (presignedUrl != null) {
            // URI -> OkHttp RequestBody로 변환
            val requestBody = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val bytes = inputStream.readBytes()
                val mediaType = context.contentResolver.getType(uri)?.toMediaTypeOrNull()
                bytes.toRequestBody(mediaType)
            }

            // S3 업로드
            if (requestBody != null) {
                Log.d("imageUpload", "presignedUrl : ${presignedUrl}")
                val uploadResult = imageStorageRepository.uploadFile(presignedUrl, requestBody)
                Log.d("imageUpload", "이미지 업로드 결과 : ${uploadResult.toString()}")
                if (uploadResult.isSuccess) {
                    // Cutting at the first '?' drops the signing query parameters, which leaves
                    // the plain object URL to store.
                    return presignedUrl.substringBefore("?") // 실제 저장할 S3 URL 반환
                }
            }
        }
        null
    } catch (e: Exception) {
        Log.d("imageUpload", "에러 : ${e.message}")
        null
    }
}
