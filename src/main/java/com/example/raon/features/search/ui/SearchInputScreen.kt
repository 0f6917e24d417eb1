package com.example.raon.features.search.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun SearchInputScreen(navController: NavController) {
}
