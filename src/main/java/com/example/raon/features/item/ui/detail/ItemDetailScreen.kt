package com.example.raon.features.item.ui.detail

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun ItemDetailScreen(navController: NavController) {
}
