package com.example.raon.features.item.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.item.data.repository.ItemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ItemDetailViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val imageStorageRepository: ImageStorageRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    fun onChatButtonClicked() {}

    fun onFavoriteButtonClicked() {}
}
