package com.example.raon.features.user.ui

import androidx.lifecycle.ViewModel
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val imageStorageRepository: ImageStorageRepository
) : ViewModel()
