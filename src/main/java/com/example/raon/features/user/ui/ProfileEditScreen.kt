package com.example.raon.features.user.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun ProfileEditScreen(navController: NavController) {
}
