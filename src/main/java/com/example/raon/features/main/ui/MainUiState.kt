package com.example.raon.features.main.ui

data class MainUiState(
    val totalUnreadCount: Int = 0
)
