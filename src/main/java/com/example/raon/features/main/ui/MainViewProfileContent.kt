package com.example.raon.features.main.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class MainViewProfileContent(private val navController: NavController) {
    @Composable
    operator fun invoke() {
    }
}
