/*
 * Lazy-list entry showing the seller's nickname and address from the item, with the profile image
 * URL taken from the screen state.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.example.raon.features.item.ui.detail.model.ItemDetailModel

internal class SellerProfileItem(
    private val item: ItemDetailModel,
    private val uiState: State<ItemDetailUiState>
) {
    @Composable
    fun LazyItemScope.Content() {
        // uiState is read during composition, so a change to the image URL recomposes this entry.
        SellerProfile(
            nickname = item.sellerNickname,
            profileImageUrl = uiState.value.viewableSellerProfileImageUrl,
            location = item.sellerAddress
        )
    }
}
