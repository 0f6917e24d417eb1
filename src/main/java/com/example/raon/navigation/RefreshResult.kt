/*
 * Sends a one-shot refresh request back down the back stack. popBackWithRefresh flags the previous
 * entry's saved state before popping it, and OnRefreshRequest on that screen consumes the flag.
 */
package com.example.raon.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController

private const val REFRESH_KEY = "refresh"

// 이전 화면에 새로고침을 부탁하고 돌아간다
fun NavController.popBackWithRefresh() {
    previousBackStackEntry?.savedStateHandle?.set(REFRESH_KEY, true)
    popBackStack()
}

// 이 화면으로 돌아왔을 때 새로고침 부탁이 있으면 onRefresh를 부른다
@Composable
fun NavController.OnRefreshRequest(onRefresh: () -> Unit) {
    val handle = remember { currentBackStackEntry?.savedStateHandle } ?: return
    LaunchedEffect(handle) {
        handle.getStateFlow(REFRESH_KEY, false).collect {
            if (it) {
                // Clearing the flag first keeps a later collector from acting on the same request.
                handle[REFRESH_KEY] = false
                onRefresh()
            }
        }
    }
}
