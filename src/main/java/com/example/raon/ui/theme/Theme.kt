/*
 * Wraps content in MaterialTheme with one fixed light scheme: yellow primary, gray secondary, and
 * white surfaces with the dark text colour on them.
 */
package com.example.raon.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val RaonColorScheme = lightColorScheme(
    primary = BrandYellow,
    onPrimary = brandDarkText,
    secondary = BrandGray,
    background = Color.White,
    surface = Color.White,
    onBackground = brandDarkText,
    onSurface = brandDarkText
)

@Composable
fun RaonTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = RaonColorScheme, content = content)
}
