/*
 * Dispatches a sales history event either to the buyer-selection callback with its item id or to a
 * snackbar.
 */
package com.example.raon.features.profile.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun handleSalesHistoryEvent(
    event: SalesHistoryEvent,
    onNavigateToBuyerSelection: (Int) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    // showSnackbar suspends until the snackbar is dismissed, so this must run in a coroutine.
    when (event) {
        is SalesHistoryEvent.NavigateToBuyerSelection -> onNavigateToBuyerSelection(event.itemId)
        is SalesHistoryEvent.ShowError -> snackbarHostState.showSnackbar(event.message)
    }
}
