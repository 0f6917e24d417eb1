/*
 * Shows the logo and app name while SplashViewModel gets things ready, then navigates once to the
 * route it picks. The composable only reacts to the ViewModel's destination. Null means the app is
 * still preparing. The first non-null value starts a single navigation that also takes the splash
 * entry off the back stack.
 */
package com.example.raon.features.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.R
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.brandDarkText

// 시작 화면: 카테고리를 준비하고 저장된 토큰에 따라 메인 또는 인증 화면으로 간다
@Composable
fun SplashScreen(navController: NavController, viewModel: SplashViewModel = hiltViewModel()) {
    val destination by viewModel.destination.collectAsStateWithLifecycle()
    // Keyed on destination, so the effect runs again only when that value changes; the first null
    // does nothing.
    LaunchedEffect(destination) {
        // popUpTo(Routes.SPLASH) with inclusive drops the splash entry, so Back from MAIN or AUTH
        // does not return here.
        destination?.let { route ->
            navController.navigate(route) { popUpTo(Routes.SPLASH) { inclusive = true } }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(R.drawable.raon_icon), contentDescription = "App Logo", modifier = Modifier.size(150.dp))
        Text(text = "Raon", color = brandDarkText, fontSize = 48.sp, fontWeight = FontWeight.ExtraBold)
    }
}
