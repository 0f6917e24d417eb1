/*
 * Callable click handler that forwards each invocation to onFavoriteButtonClicked.
 */
package com.example.raon.features.item.ui.detail

internal class FavoriteButtonClick(private val viewModel: ItemDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onFavoriteButtonClicked()
    }
}
