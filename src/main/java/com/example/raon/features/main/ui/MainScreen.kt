/*
 * Builds the main shell, a bottom navigation bar over the content of the selected tab. Tab
 * switching uses its own nested NavController, while the outer navController is passed on for
 * full-screen routes. MainViewModel supplies the user profile and the chat state, and the chat tab
 * shows a badge with the total unread count. The profile, the chat state and the location-menu
 * flag are passed to MainViewContent as State objects, so the content reads their values itself.
 */
package com.example.raon.features.main.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.example.raon.navigation.NavItem
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 메인 화면: 하단 탭 (홈, 채팅, 나의 라온) 아래에 각 탭의 내용
@Composable
fun MainScreen(navController: NavController, viewModel: MainViewModel = hiltViewModel()) {
    // Remembered, so the list is built once and not on every recomposition. Each route is compared
    // with the current destination route to mark the selected item, so it must match the route
    // string of the tab graph.
    val navItemList = remember {
        listOf(
            NavItem("홈", Icons.Default.Home, "home"),
            NavItem("채팅", Icons.Default.Email, "chatRoomList"),
            NavItem("나의 라온", Icons.Default.Person, "profile")
        )
    }
    // A separate controller keeps the tab back stack apart from the outer app navigation.
    val bottomNavController = rememberNavController()
    // Kept as State and not read here, so a new value recomposes only the code that reads .value.
    val userProfile = viewModel.userProfile.collectAsStateWithLifecycle()
    val mainUiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The menu flag is remembered here rather than inside the home tab and is shared with it
    // through MutableState.
    val isLocationMenuOpen = remember { mutableStateOf(false) }
    // Updates on every tab navigation. The selected flag of each item is derived from it.
    val backStackEntry by bottomNavController.currentBackStackEntryAsState()

    // The Scaffold's innerPadding is passed to the content so it is not hidden behind the bar.
    Scaffold(
        bottomBar = {
            NavigationBar(containerColor = Color.White) {
                // One bar item per entry, in list order: 홈, 채팅, 나의 라온.
                navItemList.forEach { item ->
                    NavigationBarItem(
                        selected = backStackEntry?.destination?.route == item.route,
                        onClick = {
                            bottomNavController.navigate(item.route) {
                                // Pops back to the tab graph's start destination and saves the
                                // state of the popped tabs. For example, going 홈 → 채팅 → 나의 라온
                                // leaves only the start and 나의 라온 on the stack, so Back returns to
                                // the start tab.
                                popUpTo(bottomNavController.graph.findStartDestination().id) { saveState = true }
                                // Tapping the tab that is already selected does not push a second
                                // copy of it.
                                launchSingleTop = true
                                // Brings back the saved state of a tab that was popped earlier
                                // with saveState.
                                restoreState = true
                            }
                        },
                        icon = {
                            val unread = mainUiState.value.totalUnreadCount
                            BadgedBox(badge = { if (item.route == "chatRoomList" && unread > 0) Badge { Text("$unread") } }) {
                                // The label doubles as the icon's content description. The badge
                                // appears only on the chatRoomList item, and only when unread is
                                // above 0, for example 3 unread gives "3".
                                Icon(item.icon, contentDescription = item.label)
                            }
                        },
                        label = { Text(item.label) },
                        colors = NavigationBarItemDefaults.colors(indicatorColor = BrandYellow, selectedIconColor = brandDarkText)
                    )
                }
            }
        }
    ) { innerPadding ->
        MainViewContent(
            bottomNavController = bottomNavController,
            innerPadding = innerPadding,
            navItemList = navItemList,
            navController = navController,
            userProfile = userProfile,
            mainUiState = mainUiState,
            isLocationMenuOpen = isLocationMenuOpen
        )
    }
}
