package com.example.raon.features.item.ui.detail

import com.example.raon.features.item.ui.detail.model.ItemDetailModel

// UI 상태 정의
data class ItemDetailUiState(
    val item: ItemDetailModel? = null,
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val viewableSellerProfileImageUrl: String? = null
)
