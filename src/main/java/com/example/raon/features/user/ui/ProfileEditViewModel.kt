package com.example.raon.features.user.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.raon.core.network.repository.ImageStorageRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val imageStorageRepository: ImageStorageRepository,
    @ApplicationContext private val context: Context
) : ViewModel()
