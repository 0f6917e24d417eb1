/*
 * Holds the sign-up screen's submit label and lock icon as composable lambdas that are created
 * once on first access and reused.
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
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the sign-up screen.
object SignUpScreenComposableSingletons {
  internal val signUpButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "가입하기", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }

  /**
   * Same icon, tint and null contentDescription as the login screen's lockIcon, but a separate
   * instance owned by this object.
   */
  internal val lockIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Lock, contentDescription = null, tint = Color(0xFFFDCC31))
    }
}
