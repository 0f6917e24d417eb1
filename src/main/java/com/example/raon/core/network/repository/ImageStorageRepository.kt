/*
 * Wraps the image storage calls in Result through apiCall and combines them into a photo upload:
 * read the picked content, ask for an upload URL, PUT the bytes to it, and return that URL without
 * its query. A stored URL becomes viewable again by stripping the storage base and requesting a
 * viewing URL for the remaining key.
 */
package com.example.raon.core.network.repository

import android.content.ContentResolver
import android.net.Uri
import com.example.raon.core.network.api.ImageStorageService
import com.example.raon.core.network.apiCall
import com.example.raon.features.item.data.repository.S3_BASE_URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException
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
        // Retrofit's Response does not throw on an error status, so a non-2xx reply is turned into
        // an HttpException that apiCall maps to a failure.
        val response = imageStorageService.uploadFile(presignedUrl, body)
        if (!response.isSuccessful) throw HttpException(response)
    }

    // 조회용(GET) presigned URL
    suspend fun getPresignedImageUrl(key: String): Result<String> =
        apiCall { imageStorageService.getPresignedImageUrl(key).data!!.presignedUrl }

    // 저장된 이미지 주소(S3_BASE_URL + 키)의 조회용 주소 (없거나 실패하면 null)
    suspend fun viewableUrl(stored: String?): String? =
        stored?.let { getPresignedImageUrl(it.removePrefix(S3_BASE_URL)).getOrNull() }

    // 고른 사진을 읽어 올리고 저장할 이미지 URL(쿼리 없는 주소)을 돌려준다 (파일 이름: 접두어-시각-Uri 끝부분)
    suspend fun uploadPhoto(folder: String, fileNamePrefix: String, uri: Uri, resolver: ContentResolver): Result<String> {
        // Read on the IO dispatcher; a null stream from the resolver becomes the failure below
        // instead of an exception.
        val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)?.use { it.readBytes() } }
            ?: return Result.failure(IOException("사진을 읽을 수 없습니다."))
        // An unknown MIME type gives a null media type, so the body is sent without a content
        // type.
        val body = bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull())
        // The millisecond time keeps repeated uploads of the same picture apart; for example,
        // prefix item, time 123 and last segment 7 give item-123-7.
        return getPresignedUrl(folder, "$fileNamePrefix-${System.currentTimeMillis()}-${uri.lastPathSegment}").mapCatching { url ->
            uploadFile(url, body).getOrThrow()
            // The query carries the presigned parameters; dropping it leaves the plain object URL
            // that viewableUrl later reduces to a key.
            url.substringBefore("?")
        }
    }
}
