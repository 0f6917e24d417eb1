package com.example.raon.features.search.ui

data class SearchResultUiState(
    val searchQuery: String = "",
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val categoryName: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null
)
