/*
 * Loads the seller's items for one status at a time and changes an item's status. The list is
 * exposed as state, and errors or navigation go out as one-time events. selectStatus and
 * changeStatus both end in load(), which reads the status from the current state.
 */
package com.example.raon.features.profile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.ui.model.ItemListUiModel
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.profile.domain.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

// 판매내역 화면 상태: 고른 판매 상태와 그 상태의 내 상품 (null이면 불러오는 중)
data class SalesHistoryUiState(val status: String = "ON_SALE", val items: List<ItemListUiModel>? = null)

@HiltViewModel
class SalesHistoryViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val itemRepository: ItemRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(SalesHistoryUiState())
    val uiState: StateFlow<SalesHistoryUiState> = _uiState.asStateFlow()

    /**
     * Buffered so events sent before the screen collects are kept; receiveAsFlow hands each event
     * to a single collector.
     */
    private val _events = Channel<SalesHistoryEvent>(Channel.BUFFERED)
    val events: Flow<SalesHistoryEvent> = _events.receiveAsFlow()

    fun selectStatus(status: String) {
        // Resetting items to null shows the spinner until the list for the new status arrives.
        _uiState.update { it.copy(status = status, items = null) }
        load()
    }

    fun load() {
        val status = _uiState.value.status
        viewModelScope.launch {
            val result = profileRepository.getSalesHistory(status)
            // A result is dropped if the status changed meanwhile: switching from ON_SALE to SOLD
            // before the ON_SALE reply returns leaves the SOLD state untouched. A failure for the
            // current status still sets an empty list before the error event is sent.
            _uiState.update { if (it.status == status) it.copy(items = result.getOrDefault(emptyList())) else it }
            result.onFailure { _events.send(SalesHistoryEvent.ShowError(it.message.orEmpty())) }
        }
    }

    // 판매완료로 바꾸면 구매자를 고르러 간다
    fun changeStatus(itemId: Int, status: String) {
        viewModelScope.launch {
            itemRepository.updateItemStatus(itemId, status)
                .onSuccess {
                    load()
                    // The reload and the buyer-selection event both happen only after the server
                    // accepts the new status.
                    if (status == "SOLD") _events.send(SalesHistoryEvent.NavigateToBuyerSelection(itemId))
                }
                .onFailure { _events.send(SalesHistoryEvent.ShowError(it.message.orEmpty())) }
        }
    }
}
