package com.example.raon.features.chat.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun ChatRoomScreen(navController: NavController) {
}
