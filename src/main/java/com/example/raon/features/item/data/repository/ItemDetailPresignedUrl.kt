package com.example.raon.features.item.data.repository

// 상세 이미지 키 로부터 presignedUrl을 발급 받는다
internal suspend fun ItemRepositoryImpl.presignItemDetailImageUrl(key: String): String? {
    // A key without this prefix passes through unchanged and is presigned as given.
    val relativeKey = key.removePrefix(S3_BASE_URL) // 상대 경로 변환
    val presignedResult = imageStorageRepository.getPresignedImageUrl(relativeKey)

    // A failed presign yields null, so the caller can drop this image.
    return presignedResult.getOrNull()
}
