/*
 * Backs SearchRepository with the search API for results and the recent-search DAO for history
 * kept on the device. Search pages use a fixed size of 10 and are mapped to UI models. Recent
 * searches are exposed as plain keywords, newest first.
 */
package com.example.raon.features.search.data.repository

import com.example.raon.core.network.apiCall
import com.example.raon.core.ui.model.ItemListPage
import com.example.raon.core.ui.model.toItemListUiModel
import com.example.raon.features.search.data.local.RecentSearchDao
import com.example.raon.features.search.data.local.RecentSearchEntity
import com.example.raon.features.search.data.remote.api.SearchApiService
import com.example.raon.features.search.domain.repository.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepositoryImpl @Inject constructor(
    private val apiService: SearchApiService,
    private val recentSearchDao: RecentSearchDao
) : SearchRepository {
    override suspend fun searchItems(
        keyword: String, sort: String, locationId: Int?, minPrice: Int?, maxPrice: Int?, categoryId: Int?, page: Int
    ): Result<ItemListPage> = apiCall {
        // The !! throws inside the apiCall block when the response carries no data.
        val response = apiService.searchItems(keyword, sort, locationId, minPrice, maxPrice, categoryId, page, PAGE_SIZE).data!!
        // Each thumbnail is passed through exactly as the server sent it.
        ItemListPage(response.items.map { it.toItemListUiModel(it.thumbnail) }, response.hasNext)
    }

    override fun getRecentSearches(): Flow<List<String>> =
        recentSearchDao.getRecentSearches().map { list -> list.map { it.keyword } }

    /**
     * Stamping the current time on insert means that re-adding a keyword replaces its row and
     * moves it to the top of the newest-first list.
     */
    override suspend fun addRecentSearch(keyword: String) =
        recentSearchDao.insertSearch(RecentSearchEntity(keyword, System.currentTimeMillis()))

    override suspend fun deleteRecentSearch(keyword: String) = recentSearchDao.deleteSearch(keyword)

    override suspend fun clearRecentSearches() = recentSearchDao.deleteAll()

    private companion object {
        const val PAGE_SIZE = 10
    }
}
