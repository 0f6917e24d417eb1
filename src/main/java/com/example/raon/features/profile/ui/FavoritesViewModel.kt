package com.example.raon.features.profile.ui

import androidx.lifecycle.ViewModel
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.profile.domain.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val itemRepository: ItemRepository
) : ViewModel()
