/*
 * Fetches the user's sales history and favorites and turns each ItemDto into an ItemListUiModel
 * that carries a viewable thumbnail URL. Each request runs inside apiCall and returns its Result.
 * A null data list becomes an empty list, so no thumbnail calls are made for it.
 */
package com.example.raon.features.profile.data.repository

import com.example.raon.core.network.apiCall
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.core.ui.model.ItemListUiModel
import com.example.raon.core.ui.model.toItemListUiModel
import com.example.raon.features.item.data.remote.dto.list.ItemDto
import com.example.raon.features.profile.data.remote.ProfileApiService
import com.example.raon.features.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val profileApiService: ProfileApiService,
    private val imageStorageRepository: ImageStorageRepository
) : ProfileRepository {
    /**
     * A null status is sent on to getMyItems as is.
     */
    override suspend fun getSalesHistory(status: String?): Result<List<ItemListUiModel>> =
        apiCall { profileApiService.getMyItems(status).data.orEmpty().withViewableThumbnails() }

    override suspend fun getFavorites(): Result<List<ItemListUiModel>> =
        apiCall { profileApiService.getMyFavorites().data.orEmpty().withViewableThumbnails() }

    // 썸네일마다 조회용 주소를 받는다 (실패한 썸네일은 비워 둔다)
    private suspend fun List<ItemDto>.withViewableThumbnails(): List<ItemListUiModel> = coroutineScope {
        // Starts one async per item inside coroutineScope, so the thumbnails resolve at the same
        // time. awaitAll keeps input order: three items give three concurrent viewableUrl calls
        // and three models in the original order. If one call throws, the scope cancels the rest
        // and the exception reaches apiCall.
        map { dto ->
            async {
                val url = imageStorageRepository.viewableUrl(dto.thumbnail)
                // The model is built from the DTO plus the URL returned above.
                dto.toItemListUiModel(url)
            }
        }.awaitAll()
    }
}
