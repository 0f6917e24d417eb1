package com.example.raon.features.search.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun SearchResultScreen(navController: NavController, query: String) {
}

@Composable
fun FilterControls(
    minPrice: Int?,
    maxPrice: Int?,
    selectedCategory: String?,
    currentSortName: String,
    onSortClick: () -> Unit,
    onLocationClick: () -> Unit,
    onPriceClick: () -> Unit,
    onCategoryClick: () -> Unit
) {
}
