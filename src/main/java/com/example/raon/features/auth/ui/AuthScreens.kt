/*
 * Compose screens for the signed-out part of the app: a landing screen with an animated logo and
 * title, and login and sign-up screens that share one form. The form reads its state from an
 * AuthFormViewModel and sends input back through its change handlers and submit. When the state
 * reports isDone, it navigates to the main route. Sign-up shows an extra nickname field, chosen by
 * checking the view model's runtime type.
 */
package com.example.raon.features.auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.features.auth.ui.viewmodel.AuthFormViewModel
import com.example.raon.features.auth.ui.viewmodel.LoginViewModel
import com.example.raon.features.auth.ui.viewmodel.SignUpViewModel
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 첫 화면: 로고와 제목이 나타나고 로그인 / 회원가입으로 간다
@Composable
fun AuthScreen(navController: NavController) {
    // Starts hidden and becomes visible after the first composition, so AnimatedVisibility plays
    // its enter animation; starting at true would show the content with no animation.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo and title animate separately but from the same flag, so they enter together.
        AnimatedVisibility(visible = visible, content = AuthScreenComposableSingletons.appLogo)
        AnimatedVisibility(visible = visible, content = AuthScreenComposableSingletons.appTitle)
        Spacer(Modifier.height(48.dp))
        // Navigates without popping, so back from login returns to this screen.
        Button(
            onClick = { navController.navigate(Routes.LOGIN) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = BrandYellow, contentColor = brandDarkText),
            content = AuthScreenComposableSingletons.loginButtonText
        )
        Spacer(Modifier.height(12.dp))
        // Like login, this keeps the landing screen under sign-up on the back stack.
        OutlinedButton(
            onClick = { navController.navigate(Routes.SIGN_UP) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            content = AuthScreenComposableSingletons.signUpButtonText
        )
    }
}

// 로그인: 성공하면 인증 화면들을 지우고 메인으로 간다
@Composable
fun LoginScreen(navController: NavController, viewModel: LoginViewModel = hiltViewModel()) {
    // Reuses the landing screen's login text as the submit button content, so both buttons read
    // the same.
    AuthForm(navController, viewModel, "로그인", LoginScreenComposableSingletons.lockIcon, AuthScreenComposableSingletons.loginButtonText) {
        // popUpTo(Routes.AUTH) removes everything above the landing screen, so login does not stay
        // under sign-up; back from sign-up returns to the landing screen.
        TextButton(
            onClick = { navController.navigate(Routes.SIGN_UP) { popUpTo(Routes.AUTH) } },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = LoginScreenComposableSingletons.signUpLinkText
        )
    }
}

// 회원가입: 가입과 동시에 로그인되어 메인으로 간다
@Composable
fun SignUpScreen(navController: NavController, viewModel: SignUpViewModel = hiltViewModel()) {
    // No footer is passed, so the sign-up form has no link to login.
    AuthForm(navController, viewModel, "회원가입", SignUpScreenComposableSingletons.lockIcon, SignUpScreenComposableSingletons.signUpButtonText)
}

// 로그인/회원가입 공통 폼: 입력칸, 서버가 보낸 오류, 제출 버튼 (회원가입이면 닉네임도 받는다)
@Composable
private fun AuthForm(
    navController: NavController,
    viewModel: AuthFormViewModel,
    title: String,
    lockIcon: @Composable () -> Unit,
    buttonContent: @Composable RowScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {}
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on isDone, so the effect reruns when it flips and navigation happens outside
    // composition.
    LaunchedEffect(uiState.isDone) {
        if (uiState.isDone) navController.navigate(Routes.MAIN) { popUpTo(0) }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        Text(text = title, color = brandDarkText, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        AuthTextField(uiState.email, viewModel::onEmailChange, "이메일", KeyboardType.Email)
        // Only a SignUpViewModel gets the nickname field; for login, nickname stays at its empty
        // default.
        if (viewModel is SignUpViewModel) AuthTextField(uiState.nickname, viewModel::onNicknameChange, "닉네임")
        // The Password keyboard type also makes AuthTextField mask the input.
        AuthTextField(uiState.password, viewModel::onPasswordChange, "비밀번호", KeyboardType.Password, lockIcon)
        // error holds the exception message from the last failed submit; submit clears it when it
        // starts again.
        uiState.error?.let { Text(text = it, color = Color.Red) }
        // Disabled while isLoading is set, so repeat taps during a running request are ignored.
        Button(
            onClick = viewModel::submit,
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = BrandYellow, contentColor = brandDarkText),
            content = buttonContent
        )
        // The footer sits below the button; login uses it for the sign-up link.
        footer()
    }
}

/**
 * Single-line outlined field whose masking follows the keyboard type: Password masks the input,
 * and any other type shows it plain.
 */
@Composable
private fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = leadingIcon,
        singleLine = true,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    )
}
