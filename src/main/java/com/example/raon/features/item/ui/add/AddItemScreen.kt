package com.example.raon.features.item.ui.add

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun AddItemScreen(navController: NavController) {
}
