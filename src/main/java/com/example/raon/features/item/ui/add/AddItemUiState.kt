package com.example.raon.features.item.ui.add

data class AddItemUiState(
    val description: String = ""
)

enum class ProductCondition { NEW, USED }
