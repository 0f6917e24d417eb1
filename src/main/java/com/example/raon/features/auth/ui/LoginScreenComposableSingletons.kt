/*
 * Holds two fixed login-screen pieces as composable lambdas that are built once on first access
 * and reused: a RowScope link label and a lock icon with no receiver.
 */
package com.example.raon.features.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Shared composable lambdas used by the login screen.
object LoginScreenComposableSingletons {
  /**
   * The label color is a fully opaque ARGB value set directly, not read from the theme.
   */
  internal val signUpLinkText: @Composable RowScope.() -> Unit = {
        Text(
                text = "계정이 없으신가요? 회원가입",
                color = Color(0xFF666666),
                fontWeight = FontWeight.Normal,
            )
    }

  /**
   * A null contentDescription leaves the icon out of accessibility announcements.
   */
  internal val lockIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Lock, contentDescription = null, tint = Color(0xFFFDCC31))
    }
}
