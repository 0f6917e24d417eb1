package com.example.raon.features.item.data.repository

import android.util.Log
import com.example.raon.features.item.data.remote.dto.list.ItemDto

// 썸네일의 Key 값 으로부터 presignedUrl을 발급받는다
internal suspend fun ItemRepositoryImpl.presignItemThumbnail(item: ItemDto): String? {
    Log.d("itemRepository_url", "이미지 URL 확인 : ${item.thumbnail}")

    // No thumbnail means no presign request at all.
    val key = item.thumbnail ?: return null

    // 이미지 key 값에서 상대 경로 추출
    val relativeKey = key.removePrefix(S3_BASE_URL)
    Log.d("itemRepository_url", "이미지 URL 파싱 확인 : ${relativeKey}")

    // Failure returns null instead of throwing, so one bad thumbnail does not fail the whole list.
    val presignedResult = imageStorageRepository.getPresignedImageUrl(relativeKey)
    return presignedResult.getOrNull()
}
