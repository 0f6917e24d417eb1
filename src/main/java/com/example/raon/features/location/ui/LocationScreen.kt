package com.example.raon.features.location.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow

// 내 동네 설정: 가까운 동네부터 보여주고, 고르면 저장하고 돌아간다
@Composable
fun LocationScreen(navController: NavController, viewModel: LocationViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.loadLocations()
    }
    val context = LocalContext.current
    // 권한이 없을 때만 묻고, 허락되면 가까운 순으로 다시 받는다
    LaunchedEffect(Unit) {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) permissionLauncher.launch(permission)
    }
    LaunchedEffect(uiState.isSaved) { if (uiState.isSaved) navController.popBackStack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("내 동네 설정") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "뒤로") }
                }
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            when {
                uiState.isLoading -> CircularProgressIndicator(color = BrandYellow, modifier = Modifier.align(Alignment.Center))
                uiState.locations.isEmpty() -> Text(uiState.error ?: "동네가 없습니다.", color = BrandGray, modifier = Modifier.align(Alignment.Center))
                else -> LazyColumn {
                    items(uiState.locations, key = { it.locationId }) { location ->
                        ListItem(
                            headlineContent = { Text(location.address) },
                            leadingContent = { Icon(Icons.Default.LocationOn, contentDescription = null) },
                            modifier = Modifier.clickable { viewModel.selectLocation(location.locationId) }
                        )
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
