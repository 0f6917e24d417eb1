/*
 * Brand colours that RaonTheme builds its colour scheme from.
 */
package com.example.raon.ui.theme

import androidx.compose.ui.graphics.Color

val BrandYellow = Color(0xFFFDCC31)
val brandDarkText = Color(0xFF333333)
val BrandGray = Color(0xFF666666)
