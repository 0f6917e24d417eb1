/*
 * Shows the neighborhood picker. On first composition it asks for coarse location permission. The
 * launcher callback ignores whether permission was granted and always calls loadLocations, so the
 * list is requested only after the permission dialog closes. The screen renders LocationUiState.
 * An empty list shows either the error or a loading message; otherwise it shows a list of
 * addresses, and tapping a row calls selectLocation. When isSaved turns true, an effect pops this
 * screen off the back stack.
 */
package com.example.raon.features.location.ui

import com.example.raon.core.ui.component.BackTopBar
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.ui.theme.BrandGray

// 내 동네 설정: 가까운 동네부터 보여주고, 고르면 저장하고 돌아간다
@Composable
fun LocationScreen(navController: NavController, viewModel: LocationViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, and every
    // emission recomposes the parts that read uiState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // 위치 권한을 물은 뒤 (허락하면 가까운 순으로) 동네 목록을 받는다
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.loadLocations() }
    // Keyed on Unit, so the request is made once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION) }
    // Keyed on isSaved, so it reruns whenever the flag changes. The if stops the first run, where
    // isSaved is false, from popping.
    LaunchedEffect(uiState.isSaved) { if (uiState.isSaved) navController.popBackStack() }
    // The back arrow pops without saving, leaving the user's location unchanged.
    Scaffold(topBar = { BackTopBar("내 동네 설정", { navController.popBackStack() }) }) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // An empty list covers both states: with error null the loading text shows, and with
            // error set the error text replaces it.
            if (uiState.locations.isEmpty()) {
                Text(uiState.error ?: "동네를 불러오는 중이에요.", color = BrandGray, modifier = Modifier.align(Alignment.Center))
            } else {
                // Rows are composed lazily as they scroll into view.
                LazyColumn {
                    // locationId is the row key, so every id in the list must be distinct, because
                    // LazyColumn rejects duplicate keys.
                    items(uiState.locations, key = { it.locationId }) { location ->
                        ListItem(
                            headlineContent = { Text(location.address) },
                            leadingContent = { Icon(Icons.Default.LocationOn, contentDescription = null) },
                            modifier = Modifier.clickable { viewModel.selectLocation(location.locationId) }
                        )
                        // A divider follows every row, the last one included.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
