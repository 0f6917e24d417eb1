package com.example.raon.features.auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 첫 화면: 로고와 제목이 나타나고 로그인 / 회원가입으로 간다
@Composable
fun AuthScreen(navController: NavController) {
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(visible = visible, content = `ComposableSingletons$AuthScreenKt`.lambda_1)
        AnimatedVisibility(visible = visible, content = `ComposableSingletons$AuthScreenKt`.lambda_2)
        Spacer(Modifier.height(48.dp))
        Button(
            onClick = { navController.navigate(Routes.LOGIN) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = BrandYellow, contentColor = brandDarkText),
            content = `ComposableSingletons$AuthScreenKt`.lambda_3
        )
        Spacer(Modifier.height(12.dp))
        OutlinedButton(
            onClick = { navController.navigate(Routes.SIGN_UP) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            content = `ComposableSingletons$AuthScreenKt`.lambda_4
        )
    }
}

@Composable
fun LoginScreen(navController: NavController) {
}

@Composable
fun SignUpScreen(navController: NavController) {
}
