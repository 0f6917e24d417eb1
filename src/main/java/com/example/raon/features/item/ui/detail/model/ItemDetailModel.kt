/*
 * A display-ready item for the detail screen. price, condition and createdAt hold formatted text
 * rather than raw server values, and isMine and isFavorite decide which controls the screen shows.
 */
package com.example.raon.features.item.ui.detail.model

data class ItemDetailModel(
    val id: Int,
    val isFavorite: Boolean,
    val imageUrls: List<String>,
    val title: String,
    val price: String,
    val condition: String,
    val category: String,
    val createdAt: String,
    val description: String,
    val favoriteCount: Int,
    val viewCount: Int,
    val sellerNickname: String,
    val sellerAddress: String,
    val isMine: Boolean
)
