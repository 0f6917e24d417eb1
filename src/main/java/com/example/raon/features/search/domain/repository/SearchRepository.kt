package com.example.raon.features.search.domain.repository

import com.example.raon.core.ui.model.ItemListPage
import kotlinx.coroutines.flow.Flow

/**
 * Item search on the server, plus the recent keywords kept on the device.
 */
interface SearchRepository {
    // sort: LATEST, PRICE_ASC, PRICE_DESC, POPULAR / 나머지 조건은 null이면 적용하지 않는다
    suspend fun searchItems(
        keyword: String, sort: String, locationId: Int?, minPrice: Int?, maxPrice: Int?, categoryId: Int?, page: Int
    ): Result<ItemListPage>

    // 최근 검색어 (최근 것부터)
    fun getRecentSearches(): Flow<List<String>>

    suspend fun addRecentSearch(keyword: String)

    suspend fun deleteRecentSearch(keyword: String)

    suspend fun clearRecentSearches()
}
