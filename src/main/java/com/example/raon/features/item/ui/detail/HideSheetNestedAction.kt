/*
 * Wraps a Material 3 sheet state so a coroutine caller can hide that sheet.
 */
package com.example.raon.features.item.ui.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetNestedAction(private val sheetState: SheetState) {
    suspend fun hideSheet() {
        sheetState.hide()
    }
}
