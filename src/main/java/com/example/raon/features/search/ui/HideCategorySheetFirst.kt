/*
 * Suspends while the first category sheet animates closed, so it must run in a coroutine.
 */
package com.example.raon.features.search.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// 카테고리 1차 시트 닫기
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideCategorySheetFirst(categoryBottomSheetState: SheetState) {
    categoryBottomSheetState.hide()
}
