/*
 * Loads one item by the required itemId navigation argument and exposes it as ItemDetailUiState,
 * with the server data converted into display strings. Chat, favorite and delete each run one
 * repository call in viewModelScope. Their results either patch the state or are sent as one-shot
 * ItemDetailEvent values over a buffered channel that the screen collects. loadItem is public so
 * the screen can call it again after an edit.
 */
package com.example.raon.features.item.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.core.ui.model.formatPrice
import com.example.raon.core.ui.model.formatTimeAgo
import com.example.raon.features.item.data.remote.dto.detail.ItemDetailData
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.item.ui.add.ProductCondition
import com.example.raon.features.item.ui.detail.model.ItemDetailModel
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

@HiltViewModel
class ItemDetailViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val imageStorageRepository: ImageStorageRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException if the route did not supply itemId, so every route
     * to this screen must include it.
     */
    private val itemId: Int = checkNotNull(savedStateHandle["itemId"])
    private val _uiState = MutableStateFlow(ItemDetailUiState())
    val uiState: StateFlow<ItemDetailUiState> = _uiState.asStateFlow()
    /**
     * With a BUFFERED channel, send suspends only when the buffer is full. Unlike a StateFlow,
     * receiveAsFlow hands each event to one collector and never replays it.
     */
    private val _events = Channel<ItemDetailEvent>(Channel.BUFFERED)
    val events: Flow<ItemDetailEvent> = _events.receiveAsFlow()

    init {
        loadItem()
    }

    // 불러오지 못하면 (지워졌거나 없는 상품) 찾을 수 없다는 대화상자를 띄운다
    fun loadItem() {
        viewModelScope.launch {
            itemRepository.getItemDetail(itemId)
                .onSuccess { data ->
                    _uiState.update { it.copy(item = data.toModel(), isLoading = false, errorMessage = null) }
                    // The seller photo URL is resolved in a second suspend call and applied in its
                    // own update, so the photo can appear after the rest of the detail.
                    val profileUrl = imageStorageRepository.viewableUrl(data.seller.profileImage)
                    _uiState.update { it.copy(viewableSellerProfileImageUrl = profileUrl) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isLoading = false, errorMessage = e.message) }
                    // Sent after the state update, so the dialog already has errorMessage when it
                    // reads it.
                    _events.send(ItemDetailEvent.ShowProductNotFoundError)
                }
        }
    }

    fun onChatButtonClicked() {
        viewModelScope.launch {
            itemRepository.getOrCreateChatRoom(itemId)
                .onSuccess { _events.send(ItemDetailEvent.NavigateToChatRoom(it)) }
                .onFailure { showError(it) }
        }
    }

    fun onFavoriteButtonClicked() {
        viewModelScope.launch {
            // The server's isFavorite and favoriteCount replace the local values, and nothing
            // changes before the reply. If the item is still null, the copy is skipped.
            itemRepository.toggleFavorite(itemId)
                .onSuccess { result ->
                    _uiState.update { state ->
                        state.copy(item = state.item?.copy(isFavorite = result.isFavorite, favoriteCount = result.favoriteCount))
                    }
                }
                .onFailure { showError(it) }
        }
    }

    fun deleteItem() {
        viewModelScope.launch {
            // On success, the screen handles ProductDeleted. On failure, an error event is sent
            // and the item stays shown.
            itemRepository.deleteItem(itemId)
                .onSuccess { _events.send(ItemDetailEvent.ProductDeleted) }
                .onFailure { showError(it) }
        }
    }

    /**
     * Falls back to a fixed message when the exception has none.
     */
    private suspend fun showError(e: Throwable) = _events.send(ItemDetailEvent.ShowError(e.message ?: "요청에 실패했습니다."))

    /**
     * id comes from the view model's itemId, not from the DTO. Price and time are formatted for
     * display. Condition names are mapped to labels, so "USED" becomes "중고", and any unknown name
     * is shown as is.
     */
    private fun ItemDetailData.toModel() = ItemDetailModel(
        id = itemId,
        isFavorite = isFavorite,
        imageUrls = imageUrls,
        title = title,
        price = formatPrice(price),
        condition = ProductCondition.entries.find { it.name == condition }?.label ?: condition,
        category = categoryName,
        createdAt = formatTimeAgo(createdAt),
        description = description,
        favoriteCount = favoriteCount,
        viewCount = viewCount,
        sellerNickname = seller.nickname,
        sellerAddress = seller.address,
        isMine = isMine
    )
}
