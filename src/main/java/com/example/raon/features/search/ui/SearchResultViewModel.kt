/*
 * Runs paged item searches for the current query and filters. search() and every filter setter go
 * through applyFilter, which updates the state and reloads page 0. loadMore asks for the next
 * page, and refresh reloads page 0 with isRefreshing set instead of isLoading. A single loadJob is
 * kept, and each new load cancels the previous one.
 */
package com.example.raon.features.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.search.domain.repository.SearchRepository
import com.example.raon.features.user.domain.model.User
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(SearchResultUiState())
    val uiState: StateFlow<SearchResultUiState> = _uiState.asStateFlow()

    // 지역 필터에 보이는 내 동네
    val user: StateFlow<User?> = userRepository.userFlow

    /**
     * page is the last page that loaded successfully, and hasNext is the server's flag for it;
     * both change only on success.
     */
    private var page = 0
    private var hasNext = false
    private var loadJob: Job? = null

    // 화면이 검색어를 넘겨준다 (같은 검색어면 다시 찾지 않는다)
    fun search(query: String) {
        // An empty query equals the initial searchQuery, so it starts no load.
        if (query != _uiState.value.searchQuery) applyFilter { it.copy(searchQuery = query) }
    }

    fun refresh() = load(pageToLoad = 0, refreshing = true)

    fun loadMore() {
        // With page 2 loaded and hasNext true, this asks for page 3; it does nothing while a load
        // is running.
        if (hasNext && loadJob?.isActive != true) load(pageToLoad = page + 1)
    }

    fun setSort(sort: String) = applyFilter { it.copy(sort = sort) }

    fun setMyAreaOnly(myAreaOnly: Boolean) = applyFilter { it.copy(myAreaOnly = myAreaOnly) }

    fun setPriceRange(minPrice: Int?, maxPrice: Int?) = applyFilter { it.copy(minPrice = minPrice, maxPrice = maxPrice) }

    fun setCategory(categoryId: Int?, categoryName: String?) =
        applyFilter { it.copy(categoryId = categoryId, categoryName = categoryName) }

    // 조건이 바뀌면 첫 페이지부터 다시 찾는다
    private fun applyFilter(transform: (SearchResultUiState) -> SearchResultUiState) {
        _uiState.update(transform)
        load(pageToLoad = 0)
    }

    private fun load(pageToLoad: Int, refreshing: Boolean = false) {
        loadJob?.cancel()
        // The snapshot taken here fixes the query and filters for this request, even if the state
        // changes while it runs.
        val state = _uiState.updateAndGet { it.copy(isLoading = !refreshing, isRefreshing = refreshing, error = null) }
        loadJob = viewModelScope.launch {
            // The area filter uses the user's stored locationId; with no user, or with the area
            // filter off, it is null and not sent.
            val locationId = if (state.myAreaOnly) userRepository.getUser()?.locationId else null
            searchRepository.searchItems(
                state.searchQuery, state.sort, locationId, state.minPrice, state.maxPrice, state.categoryId, pageToLoad
            ).onSuccess { result ->
                page = pageToLoad
                hasNext = result.hasNext
                _uiState.update {
                    // Page 0 replaces the list and later pages append to it, so two pages of 10
                    // give 20 items. A failure keeps the current items and only sets error.
                    it.copy(items = if (pageToLoad == 0) result.items else it.items + result.items, isLoading = false, isRefreshing = false)
                }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, isRefreshing = false, error = e.message) }
            }
        }
    }
}
