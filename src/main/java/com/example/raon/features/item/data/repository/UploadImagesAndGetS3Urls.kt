package com.example.raon.features.item.data.repository

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

/**
 * 이미지 URI 리스트를 받아서 비동기로 S3에 업로드하고,
 * 업로드에 성공한 이미지의 URL 리스트를 반환한다.
 */
suspend fun CoroutineScope.uploadImagesAndGetS3Urls(
    imageUris: List<Uri>,
    impl: ItemRepositoryImpl
): List<String> {
    if (imageUris.isEmpty()) return emptyList()

    // All uploads start at once; awaitAll keeps the input order, and an upload that throws fails
    // the whole call rather than being dropped.
    val jobs = imageUris.map { uri ->
        async {
            with(impl) { uploadImageAndGetS3Url(uri) }  // uri -> imageUrl 매핑
        }
    }

    // 실패한 업로드(null)는 결과에서 제외
    return jobs.awaitAll().filterNotNull()
}
