/*
 * Private suspending extension that hides the sheet; hide() suspends while its animation runs.
 */
package com.example.raon.features.profile.ui

import androidx.compose.material3.SheetState

private suspend fun SheetState.hideSheet() {
    hide()
}
