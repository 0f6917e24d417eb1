package com.example.raon.features.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class MainViewHomeContent(
    private val navController: NavController,
    private val isLocationMenuOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
    }
}
