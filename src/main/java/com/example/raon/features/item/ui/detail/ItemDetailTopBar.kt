/*
 * Builds the item detail top app bar. The back action reports the current favorite state, and the
 * profile action opens a bottom sheet. SheetState.show suspends, so it is launched in the given
 * scope.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ItemDetailTopBar(
    private val uiState: State<ItemDetailUiState>,
    private val onBackClick: (isFavorited: Boolean) -> Unit,
    private val isMine: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    @Composable
    fun Content() {
        // The state is read at click time, so the latest favorite flag is sent; a missing item
        // counts as not favorited.
        val onBackClickWithFavorite = {
            val isFavorited = uiState.value.item?.isFavorite ?: false
            onBackClick(isFavorited)
        }

        val onShowSheet: () -> Unit = {
            scope.launch {
                sheetState.show()
            }
        }

        ProductDetailTopAppBar(
            onBackClick = onBackClickWithFavorite,
            isMine = isMine,
            onProfileClick = onShowSheet
        )
    }
}
