/*
 * Feeds the item list. It fetches page 0 when the user's location id changes or refresh is called,
 * and it appends later pages through loadMore while the server reports more. page and hasNext are
 * plain fields updated only on success. isRefreshing and isLoadingMore block a new page load while
 * another load is running.
 */
package com.example.raon.features.item.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.ui.model.ItemListUiModel
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.user.domain.model.User
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

data class ItemListUiState(
    val items: List<ItemListUiModel> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null
)

@HiltViewModel
class ItemListViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(ItemListUiState())
    val uiState: StateFlow<ItemListUiState> = _uiState.asStateFlow()
    val user: StateFlow<User?> = userRepository.userFlow
    private var page = 0
    /**
     * Starts false, so loadMore does nothing until a first fetch succeeds.
     */
    private var hasNext = false

    init {
        // 내 동네가 바뀔 때마다 첫 페이지부터 다시 부른다
        viewModelScope.launch {
            // Mapping to locationId with distinctUntilChanged ignores other user changes.
            // collectLatest cancels an unfinished fetch when the location changes again. The first
            // emission loads the first page.
            userRepository.userFlow.map { it?.locationId }.distinctUntilChanged().collectLatest { fetch(0) }
        }
    }

    fun refresh() {
        viewModelScope.launch { fetch(0) }
    }

    fun loadMore() {
        val state = _uiState.value
        // Fetches the page after the last successful one, and only when more exist and no load is
        // running.
        if (hasNext && !state.isLoadingMore && !state.isRefreshing) viewModelScope.launch { fetch(page + 1) }
    }

    private suspend fun fetch(nextPage: Int) {
        // Page 0 shows the refresh indicator. Later pages show the loading-more indicator.
        _uiState.update { if (nextPage == 0) it.copy(isRefreshing = true) else it.copy(isLoadingMore = true) }
        itemRepository.getItems(nextPage)
            .onSuccess { result ->
                page = nextPage
                hasNext = result.hasNext
                // 페이지 사이에 새 글이 올라와 겹친 상품은 한 번만 보여준다
                _uiState.update { state ->
                    val items = if (nextPage == 0) result.items else (state.items + result.items).distinctBy { it.id }
                    state.copy(items = items, error = null)
                }
            }
            .onFailure { e -> _uiState.update { it.copy(error = e.message) } }
        // Both indicators are cleared after either outcome.
        _uiState.update { it.copy(isRefreshing = false, isLoadingMore = false) }
    }
}
