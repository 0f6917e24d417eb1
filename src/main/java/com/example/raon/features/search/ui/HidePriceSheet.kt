/*
 * Hides the price sheet, suspending through its animation, so it must run in a coroutine.
 */
package com.example.raon.features.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// 가격 시트 닫기
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hidePriceSheet(priceBottomSheetState: SheetState) {
    priceBottomSheetState.hide()
}
