package com.example.raon.features.user.ui

import androidx.lifecycle.ViewModel
import com.example.raon.features.user.domain.repository.UserRepository
import com.example.raon.features.user.domain.usecase.LogoutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val userRepository: UserRepository
) : ViewModel()
