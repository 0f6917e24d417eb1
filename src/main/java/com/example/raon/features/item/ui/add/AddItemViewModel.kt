/*
 * Owns the add and edit form. It reads an optional itemId from the navigation arguments and
 * preloads the item when editing. It folds each AddItemEvent into the state, and on submit it
 * validates the form and sends either an update or a create request through ItemRepository. Both
 * calls return Kotlin Result values: success sets isDone, which the screen watches in order to
 * leave, and failure puts the message into error.
 */
package com.example.raon.features.item.ui.add

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.item.data.repository.ItemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AddItemViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    // -1이면 새 글, 아니면 그 상품을 고친다
    private val itemId: Int = savedStateHandle["itemId"] ?: -1
    /**
     * isEditMode is fixed when the view model is created and never changes afterward.
     */
    private val _uiState = MutableStateFlow(AddItemUiState(isEditMode = itemId != -1))
    val uiState: StateFlow<AddItemUiState> = _uiState.asStateFlow()

    init {
        // Only edit mode preloads data. A new item starts from the defaults in AddItemUiState.
        if (itemId != -1) loadItem()
    }

    /**
     * The single entry point for form input. Each branch uses update, which applies its copy
     * atomically on the current value. AddImages drops duplicate Uris with distinct. The remove
     * events take out the first matching entry. PriceChanged keeps only digits and at most 9 of
     * them, so "12345678901" becomes "123456789", which still fits in an Int.
     */
    fun onEvent(event: AddItemEvent) {
        when (event) {
            is AddItemEvent.AddImages -> _uiState.update { it.copy(imageUris = (it.imageUris + event.uris).distinct()) }
            is AddItemEvent.RemoveImage -> _uiState.update { it.copy(imageUris = it.imageUris - event.uri) }
            is AddItemEvent.RemoveExistingImage -> _uiState.update { it.copy(existingImageUrls = it.existingImageUrls - event.url) }
            is AddItemEvent.TitleChanged -> _uiState.update { it.copy(title = event.title) }
            is AddItemEvent.DescriptionChanged -> _uiState.update { it.copy(description = event.description) }
            // 숫자가 아닌 글자는 버린다 (비워 두면 0원으로 올린다)
            is AddItemEvent.PriceChanged -> _uiState.update { it.copy(price = event.price.filter(Char::isDigit).take(9)) }
            is AddItemEvent.CategorySelected -> _uiState.update { it.copy(categoryId = event.id, categoryName = event.name) }
            is AddItemEvent.ProductConditionChanged -> _uiState.update { it.copy(condition = event.condition) }
            // Submit is the only event that can start network work.
            AddItemEvent.Submit -> submit()
        }
    }

    // 수정이면 기존 내용을 채운다 (기존 사진은 볼 수 있는 주소로 온다)
    private fun loadItem() {
        viewModelScope.launch {
            // The fetch runs asynchronously, so the form shows its defaults until the result
            // arrives.
            itemRepository.getItemDetail(itemId)
                .onSuccess { data ->
                    _uiState.update {
                        // The server price arrives as a number and is stored as text for the
                        // field. valueOf needs the exact name NEW or USED and throws
                        // IllegalArgumentException for any other string. Saved photos go into
                        // existingImageUrls, so imageUris holds only photos added in this session.
                        it.copy(
                            existingImageUrls = data.imageUrls, title = data.title, price = data.price.toString(),
                            categoryId = data.categoryId, categoryName = data.categoryName,
                            condition = ProductCondition.valueOf(data.condition), description = data.description
                        )
                    }
                }
                .onFailure { showError(it.message) }
        }
    }

    private fun submit() {
        // A single snapshot is used for validation and for the request, so edits made after this
        // point are not sent.
        val state = _uiState.value
        // Repeated taps while a request is running are ignored.
        if (state.isSubmitting) return
        // showError returns Unit, so return showError(...) both records the message and stops
        // submit().
        if (state.title.isBlank()) return showError("제목을 입력해 주세요.")
        // The elvis operator both unwraps the category and leaves early when none is chosen.
        val categoryId = state.categoryId ?: return showError("카테고리를 선택해 주세요.")
        // isSubmitting is set before the coroutine starts, so a second call in between already
        // sees it. Any old error is cleared at the same time.
        _uiState.update { it.copy(isSubmitting = true, error = null) }
        viewModelScope.launch {
            // The 9-digit cap keeps the text below Int.MAX_VALUE (2147483647), so toIntOrNull
            // fails only on an empty price, which is sent as 0.
            val price = state.price.toIntOrNull() ?: 0
            // The enum name, for example USED, is what is sent, not the Korean label.
            val condition = state.condition.name
            // Edit mode sends the remaining saved URLs and the new Uris separately. Create mode
            // has only new Uris.
            val result = if (state.isEditMode) {
                itemRepository.updateItem(
                    itemId, state.existingImageUrls, state.imageUris, state.title, state.description, price, categoryId, condition
                )
            } else {
                // map { } replaces the success value with Unit, so both branches give a Result
                // that is handled the same way below.
                itemRepository.addItem(state.imageUris, state.title, state.description, price, categoryId, condition).map { }
            }
            // isDone makes the screen pop back with a refresh. Either outcome clears isSubmitting,
            // so a failed request can be retried.
            result.onSuccess { _uiState.update { it.copy(isSubmitting = false, isDone = true) } }
                .onFailure { e -> _uiState.update { it.copy(isSubmitting = false, error = e.message) } }
        }
    }

    /**
     * Replaces the error shown above the button. A null message clears it.
     */
    private fun showError(message: String?) = _uiState.update { it.copy(error = message) }
}
