package com.example.raon.features.item.data.repository

import android.util.Log
import com.example.raon.features.item.data.remote.dto.list.ItemDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// 상품 리스트로 받아온 썸네일 이미지의 key 값들을 변환하여 각 item에 맞는 썸네일 이미지 presignedURL 들을 만든다
internal suspend fun ItemRepositoryImpl.itemsWithViewableUrl(
    itemsDto: List<ItemDto>
): List<Pair<ItemDto, String?>> = coroutineScope {
    // One coroutine per item; if one throws, coroutineScope cancels the rest.
    val urlJobs = itemsDto.map { dto ->
        async { presignItemThumbnail(dto) }
    }

    val presignedUrls = urlJobs.awaitAll()

    Log.d("itemRepository_url", "이미지 presignedUrls 확인 : ${presignedUrls}")

    // Every item stays paired with its own URL, which may be null, because awaitAll keeps order
    // and both lists have the same length.
    itemsDto.zip(presignedUrls)
    }
