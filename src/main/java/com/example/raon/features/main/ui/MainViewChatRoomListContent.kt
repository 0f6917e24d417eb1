package com.example.raon.features.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.example.raon.features.user.domain.model.User

class MainViewChatRoomListContent(
    private val navController: NavController,
    private val userProfile: State<User?>,
    private val mainUiState: State<MainUiState>
) {
    @Composable
    operator fun invoke() {
    }
}
