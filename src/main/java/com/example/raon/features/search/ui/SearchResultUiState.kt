package com.example.raon.features.search.ui

import com.example.raon.core.ui.model.ItemListUiModel

// 검색 결과와 필터 (sort는 서버의 정렬 코드, myAreaOnly면 내 동네에서만 찾는다)
data class SearchResultUiState(
    val searchQuery: String = "",
    val items: List<ItemListUiModel> = emptyList(),
    val sort: String = "LATEST",
    val myAreaOnly: Boolean = true,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null
)

// 정렬 코드와 화면에 보이는 이름
val searchSortNames = linkedMapOf("LATEST" to "최신순", "PRICE_ASC" to "낮은 가격순", "PRICE_DESC" to "높은 가격순", "POPULAR" to "인기순")
