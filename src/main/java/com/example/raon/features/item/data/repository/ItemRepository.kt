package com.example.raon.features.item.data.repository

import android.net.Uri
import com.example.raon.core.ui.model.ItemListPage
import com.example.raon.features.item.data.remote.dto.detail.BuyerDto
import com.example.raon.features.item.data.remote.dto.detail.FavoriteResponse
import com.example.raon.features.item.data.remote.dto.detail.ItemDetailData

interface ItemRepository {
    // 내 동네의 상품 목록 (최신순, page는 0부터)
    suspend fun getItems(page: Int): Result<ItemListPage>

    // 이미지 주소는 바로 볼 수 있는 주소로 바뀌고, isMine이 채워진다
    suspend fun getItemDetail(itemId: Int): Result<ItemDetailData>

    // 새 사진을 올리고 상품을 등록한다. 새 상품의 id를 돌려준다
    suspend fun addItem(
        imageUris: List<Uri>, title: String, description: String, price: Int, categoryId: Int, condition: String
    ): Result<Int>

    // 남겨 둔 기존 사진 주소와 새로 올린 사진으로 상품을 고친다
    suspend fun updateItem(
        itemId: Int, existingImageUrls: List<String>, newImageUris: List<Uri>,
        title: String, description: String, price: Int, categoryId: Int, condition: String
    ): Result<Unit>

    /**
     * Success carries no value.
     */
    suspend fun deleteItem(itemId: Int): Result<Unit>

    /**
     * Holds the state after the toggle, not before.
     */
    suspend fun toggleFavorite(itemId: Int): Result<FavoriteResponse>

    // 판매자와의 채팅방 id (없으면 만들어진다)
    suspend fun getOrCreateChatRoom(itemId: Int): Result<Long>

    suspend fun updateItemStatus(itemId: Int, status: String): Result<Unit>

    /**
     * An empty list when the server sends no data.
     */
    suspend fun getBuyers(itemId: Int): Result<List<BuyerDto>>

    /**
     * buyerId is a user id as in BuyerDto.
     */
    suspend fun selectBuyer(itemId: Int, buyerId: Int): Result<Unit>
}
