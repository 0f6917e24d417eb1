package com.example.raon.features.profile.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun SalesHistoryScreen(navController: NavController) {
}
