package com.example.raon.features.item.ui.list

import androidx.lifecycle.ViewModel
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ItemListViewModel @Inject constructor(
    private val itemRepository: ItemRepository,
    private val userRepository: UserRepository
) : ViewModel()
