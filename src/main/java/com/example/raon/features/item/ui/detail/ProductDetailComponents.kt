package com.example.raon.features.item.ui.detail

import androidx.compose.runtime.Composable

@Composable
fun ProductDetailTopAppBar(onBackClick: () -> Unit, isMine: Boolean, onProfileClick: () -> Unit) {
}

@Composable
fun ProductImagePager(imageUrls: List<String>, onImageClick: (Int) -> Unit) {
}

@Composable
fun ProductInfo(
    productName: String,
    price: String,
    status: String,
    category: String,
    postedDime: String,
    description: String,
    interestAndViews: String
) {
}

@Composable
fun SellerProfile(nickname: String, profileImageUrl: String?, location: String) {
}
