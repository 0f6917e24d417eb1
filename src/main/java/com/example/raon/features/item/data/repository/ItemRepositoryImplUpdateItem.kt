/*
 * Forwards an item update to the API service and returns the raw Retrofit response unchanged.
 */
package com.example.raon.features.item.data.repository

import com.example.raon.features.item.data.remote.dto.add.ItemUpdateRequest
import retrofit2.Response

internal suspend fun ItemRepositoryImpl.updateItemCall(
    itemId: Int,
    request: ItemUpdateRequest
): Response<Unit> {
    return itemApiService.updateItem(itemId, request = request)
}
