package com.example.raon.navigation

import androidx.compose.ui.graphics.vector.ImageVector

// 하단 탭 하나
data class NavItem(
    val label: String,
    val icon: ImageVector,
    val route: String
)
