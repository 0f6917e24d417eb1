/*
 * Presigns every image key in an item's detail data at once, within one coroutine scope, and
 * returns the URLs that succeeded.
 */
package com.example.raon.features.item.data.repository

import com.example.raon.features.item.data.remote.dto.detail.ItemDetailData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// S3 Key 리스트 > Presigned URL 리스트를 발급한다
internal suspend fun ItemRepositoryImpl.itemDetailViewableImageUrls(
    itemData: ItemDetailData
): List<String> = coroutineScope{
    val urlJobs = itemData.imageUrls.map {
        async { presignItemDetailImageUrl(it) }
    }

    // Keys that fail to presign are dropped, and the rest keep their input order.
    urlJobs.awaitAll().filterNotNull()

}
