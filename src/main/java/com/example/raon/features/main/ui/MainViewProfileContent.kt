/*
 * Draws the 나의 라온 tab from ProfileViewModel state. A header row holds the photo, nickname, address
 * and an edit button, followed by a divider and three menu rows. Every action navigates the outer
 * navController to its own route: profile edit, sales history, favorites or settings. Nothing here
 * changes state, since the view model supplies all the data shown.
 */
package com.example.raon.features.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.features.user.ui.MyPageMenuRow
import com.example.raon.features.user.ui.ProfilePhoto
import com.example.raon.features.user.ui.ProfileViewModel
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.brandDarkText

// 나의 라온 탭: 내 사진, 닉네임, 동네와 하위 메뉴
class MainViewProfileContent(private val navController: NavController) {
    /**
     * Called as content(), like the other tab contents.
     */
    @Composable
    operator fun invoke() {
        // Resolved inside the composable, so it belongs to the ViewModelStoreOwner that is current
        // for this tab.
        val viewModel: ProfileViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // A white background fills the whole tab behind the header and the menu rows.
        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            // The photo, the text and the button share one row, centered vertically.
            Row(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                // The photo uses uiState.photoUrl, not a field of user, and is drawn at 64dp.
                ProfilePhoto(uiState.photoUrl, 64.dp)
                // weight(1f) lets the text take the leftover width, which keeps the button at the
                // right edge.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
                    // Blank while user is null, because orEmpty turns null into an empty string.
                    Text(uiState.user?.nickname.orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = brandDarkText)
                    // The address also falls back to blank until the user loads.
                    Text(uiState.user?.address.orEmpty(), fontSize = 14.sp, color = BrandGray)
                }
                // Opens the profile edit route.
                OutlinedButton(onClick = { navController.navigate(Routes.PROFILE_EDIT) }) {
                    Text("프로필 수정", color = brandDarkText)
                }
            }
            // A faint divider separates the header from the menu.
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
            // Sales history opens without a status in the route.
            MyPageMenuRow(Icons.AutoMirrored.Filled.List, "판매내역") { navController.navigate(Routes.SALES_HISTORY) }
            // Opens the favorites list.
            MyPageMenuRow(Icons.Default.Favorite, "관심목록") { navController.navigate(Routes.FAVORITES) }
            // Opens the settings route.
            MyPageMenuRow(Icons.Default.Settings, "설정") { navController.navigate(Routes.SETTINGS) }
        }
    }
}
