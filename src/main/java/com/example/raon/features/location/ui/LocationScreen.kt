package com.example.raon.features.location.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun LocationScreen(navController: NavController) {
}
