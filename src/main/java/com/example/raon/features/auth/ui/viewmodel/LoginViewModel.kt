package com.example.raon.features.auth.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.example.raon.features.auth.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel()
