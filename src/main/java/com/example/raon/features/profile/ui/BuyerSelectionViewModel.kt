/*
 * Loads the people who could have bought the item, taking the item id from the navigation
 * argument, and records the one chosen. A failed load sets buyers to an empty list plus a message,
 * so the screen leaves its loading state. A successful selectBuyer sets isDone, which the screen
 * uses to close.
 */
package com.example.raon.features.profile.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.item.data.remote.dto.detail.BuyerDto
import com.example.raon.features.item.data.repository.ItemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

// 구매자 선택 화면 상태 (buyers가 null이면 불러오는 중)
data class BuyerSelectionUiState(
    val buyers: List<BuyerDto>? = null,
    val errorMessage: String? = null,
    val isDone: Boolean = false
)

@HiltViewModel
class BuyerSelectionViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction. checkNotNull throws IllegalStateException if the itemId argument
     * is missing.
     */
    private val itemId: Int = checkNotNull(savedStateHandle["itemId"])
    /**
     * Starts with buyers null, which the screen shows as loading.
     */
    private val _uiState = MutableStateFlow(BuyerSelectionUiState())
    val uiState: StateFlow<BuyerSelectionUiState> = _uiState.asStateFlow()

    init {
        // 이 상품으로 나와 대화한 사람들
        viewModelScope.launch {
            val result = itemRepository.getBuyers(itemId)
            // On failure this gives buyers = [] and the exception's message. On success it gives
            // the list and clears errorMessage to null.
            _uiState.update { it.copy(buyers = result.getOrDefault(emptyList()), errorMessage = result.exceptionOrNull()?.message) }
        }
    }

    // 고른 사람을 구매자로 기록한다 (상품은 판매완료가 된다)
    fun selectBuyer(buyerId: Int) {
        // Each tap launches a separate request. isDone is set only on success, and a failure keeps
        // the rows in place for another try.
        viewModelScope.launch {
            itemRepository.selectBuyer(itemId, buyerId)
                .onSuccess { _uiState.update { it.copy(isDone = true) } }
                .onFailure { e -> _uiState.update { it.copy(errorMessage = e.message) } }
        }
    }
}
