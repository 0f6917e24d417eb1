/*
 * Settings page with the account email, a logout row and a link to the withdrawal screen. Logout
 * only calls the ViewModel; this screen never navigates to auth itself, which leaves that to the
 * token watch in AppNavGraph.
 */
package com.example.raon.features.user.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandGray

// 설정: 계정, 로그아웃, 회원 탈퇴
@Composable
fun SettingsScreen(navController: NavController, viewModel: SettingsViewModel = hiltViewModel()) {
    val user by viewModel.user.collectAsStateWithLifecycle()
    Scaffold(topBar = { BackTopBar("설정", onBack = { navController.popBackStack() }) }, containerColor = Color.White) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // While no user is cached, the label shows without an email.
            Text("계정  ${user?.email.orEmpty()}", color = BrandGray, modifier = Modifier.padding(20.dp))
            // SettingsViewModel.logout runs the logout use case to the end, even if this screen is
            // removed during it.
            MyPageMenuRow(Icons.AutoMirrored.Filled.ExitToApp, "로그아웃", viewModel::logout)
            // Withdrawal asks for confirmation on its own screen.
            MyPageMenuRow(Icons.Default.Delete, "회원 탈퇴") { navController.navigate(Routes.WITHDRAWAL) }
        }
    }
}
