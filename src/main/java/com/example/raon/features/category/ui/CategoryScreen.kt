package com.example.raon.features.category.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun CategoryScreen(navController: NavController) {
}
