/*
 * Item repository over ItemApiService, where each method runs its calls inside apiCall and returns
 * a Result. Listing needs the stored user's location, and detail marks whether the signed-in user
 * is the seller. Create and update first hand new photos to upload helpers that receive this
 * repository and reach its internal fields. Write calls whose reply body is not used are mapped to
 * Result<Unit>.
 */
package com.example.raon.features.item.data.repository

import android.content.Context
import android.net.Uri
import com.example.raon.core.network.apiCall
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.core.ui.model.ItemListPage
import com.example.raon.core.ui.model.toItemListUiModel
import com.example.raon.features.item.data.remote.api.ItemApiService
import com.example.raon.features.item.data.remote.dto.add.BuyerRequest
import com.example.raon.features.item.data.remote.dto.add.ItemStatusRequest
import com.example.raon.features.item.data.remote.dto.add.ItemUpdateRequest
import com.example.raon.features.item.data.remote.dto.detail.BuyerDto
import com.example.raon.features.item.data.remote.dto.detail.FavoriteResponse
import com.example.raon.features.item.data.remote.dto.detail.ItemDetailData
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

// 저장된 이미지 주소의 공통 앞부분 (떼어 내면 저장소의 key)
const val S3_BASE_URL = "https://images.example/"

@Singleton
class ItemRepositoryImpl @Inject constructor(
    internal val itemApiService: ItemApiService,
    internal val imageStorageRepository: ImageStorageRepository,
    private val userRepository: UserRepository,
    @ApplicationContext internal val context: Context
) : ItemRepository {

    override suspend fun getItems(page: Int): Result<ItemListPage> = apiCall {
        // Without a stored user there is no location to query, so an IOException is thrown inside
        // apiCall before any request is made.
        val locationId = userRepository.getUser()?.locationId ?: throw IOException("사용자 정보를 불러올 수 없습니다.")
        // data!! throws NullPointerException inside the apiCall block when the server returns no
        // payload. The other !! calls below behave the same way.
        val response = itemApiService.getItems(locationId, page, PAGE_SIZE).data!!
        // Each DTO comes paired with a viewable thumbnail address, and both go into the list UI
        // model.
        val items = itemsWithViewableUrl(response.items).map { (dto, url) -> dto.toItemListUiModel(url) }
        ItemListPage(items, response.hasNext)
    }

    override suspend fun getItemDetail(itemId: Int): Result<ItemDetailData> = apiCall {
        val data = itemApiService.getItemDetail(itemId).data!!
        // A null user id never equals the seller's id, so isMine stays false when no user is
        // stored.
        val myId = userRepository.getUser()?.userId
        data.copy(imageUrls = itemDetailViewableImageUrls(data), isMine = data.seller.userId == myId)
    }

    override suspend fun addItem(
        imageUris: List<Uri>, title: String, description: String, price: Int, categoryId: Int, condition: String
    ): Result<Int> = apiCall {
        // coroutineScope returns only after every child coroutine started by the upload helper has
        // finished, so the request is built from the complete address list.
        val imageUrls = coroutineScope { uploadImagesAndGetS3Urls(imageUris, this@ItemRepositoryImpl) }
        itemApiService.addItem(ItemUpdateRequest(title, description, price, categoryId, condition, imageUrls)).data!!.itemId
    }

    override suspend fun updateItem(
        itemId: Int, existingImageUrls: List<String>, newImageUris: List<Uri>,
        title: String, description: String, price: Int, categoryId: Int, condition: String
    ): Result<Unit> = apiCall {
        // 기존 사진은 조회용 주소의 쿼리를 떼어 저장된 주소로 보낸다
        val newUrls = coroutineScope { uploadImagesAndGetS3Urls(newImageUris, this@ItemRepositoryImpl) }
        // For example, "a.jpg?sig=x" becomes "a.jpg", while an address with no "?" is kept whole.
        // Kept photos are listed before new uploads.
        val imageUrls = existingImageUrls.map { it.substringBefore("?") } + newUrls
        val response = updateItemCall(itemId, ItemUpdateRequest(title, description, price, categoryId, condition, imageUrls))
        // The raw Response does not throw on an error status, so a non-success code is turned into
        // an HttpException here.
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * map { } drops the SimpleApiResponse and keeps only success or failure.
     */
    override suspend fun deleteItem(itemId: Int): Result<Unit> =
        apiCall { itemApiService.deleteItem(itemId) }.map { }

    override suspend fun toggleFavorite(itemId: Int): Result<FavoriteResponse> =
        apiCall { itemApiService.toggleFavorite(itemId).data!! }

    override suspend fun getOrCreateChatRoom(itemId: Int): Result<Long> =
        apiCall { itemApiService.getOrCreateChatRoom(itemId).data!!.chatId }

    override suspend fun updateItemStatus(itemId: Int, status: String): Result<Unit> =
        apiCall { itemApiService.updateItemStatus(itemId, ItemStatusRequest(status)) }.map { }

    /**
     * A missing payload yields an empty list instead of throwing.
     */
    override suspend fun getBuyers(itemId: Int): Result<List<BuyerDto>> =
        apiCall { itemApiService.getBuyers(itemId).data.orEmpty() }

    override suspend fun selectBuyer(itemId: Int, buyerId: Int): Result<Unit> =
        apiCall { itemApiService.selectBuyer(itemId, BuyerRequest(buyerId)) }.map { }

    private companion object {
        /**
         * This is the number of items requested per page, and the caller supplies the page number.
         */
        const val PAGE_SIZE = 10
    }
}
