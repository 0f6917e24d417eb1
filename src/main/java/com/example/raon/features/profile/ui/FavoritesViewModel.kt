/*
 * Holds the user's favorite items and reloads them after one is un-favorited. Items start as null,
 * which MyItemList shows as a spinner, and become a list once load() finishes.
 */
package com.example.raon.features.profile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.core.ui.model.ItemListUiModel
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.profile.domain.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val itemRepository: ItemRepository
) : ViewModel() {
    // 내가 관심 표시한 상품 (null이면 불러오는 중)
    private val _items = MutableStateFlow<List<ItemListUiModel>?>(null)
    val items: StateFlow<List<ItemListUiModel>?> = _items.asStateFlow()

    fun load() {
        // A failed fetch becomes an empty list, so the screen shows its empty text rather than an
        // error or an endless spinner.
        viewModelScope.launch { _items.value = profileRepository.getFavorites().getOrDefault(emptyList()) }
    }

    // 하트를 다시 눌러 관심을 풀고 목록을 새로 받는다
    fun removeFavorite(itemId: Int) {
        // Only a successful toggle reloads. The old list stays visible meanwhile, because load()
        // never resets items to null, and a failure changes nothing.
        viewModelScope.launch { itemRepository.toggleFavorite(itemId).onSuccess { load() } }
    }
}
