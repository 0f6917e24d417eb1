/*
 * Suspends the caller until the sort sheet's hide animation completes.
 */
package com.example.raon.features.search.ui

import androidx.compose.material3.SheetState

internal suspend inline fun hideSortBottomSheet(sortBottomSheetState: SheetState) {
    sortBottomSheetState.hide()
}
