/*
 * Keeps the auth screen's fixed visuals as composable lambdas in one object, so each is built once
 * on first access and then reused wherever it is passed. The logo, title and empty lambdas need an
 * AnimatedVisibilityScope receiver, so they can only run as animated-visibility content. The two
 * button labels take a RowScope receiver, matching a row-based content slot.
 */
package com.example.raon.features.auth.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.raon.R
import com.example.raon.ui.theme.brandDarkText

// Shared composable lambdas used by the auth screen.
object AuthScreenComposableSingletons {
  /**
   * The icon sits in a fixed 150dp box, and ContentScale.Fit scales it to fit inside without
   * cropping.
   */
  internal val appLogo: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
                painter = painterResource(R.drawable.raon_icon),
                contentDescription = "App Logo",
                modifier = Modifier.size(150.dp),
                contentScale = ContentScale.Fit,
            )
    }

  /**
   * The 8dp top padding spaces the title below whatever is placed above it.
   */
  internal val appTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
                text = "Raon",
                modifier = Modifier.padding(top = 8.dp),
                color = brandDarkText,
                fontSize = 48.sp,
                fontWeight = FontWeight.ExtraBold,
            )
    }

  internal val loginButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "로그인", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }

  internal val signUpButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "회원가입", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }

  /**
   * Draws nothing, for places that require AnimatedVisibility content but should show nothing.
   */
  internal val emptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    }
}
