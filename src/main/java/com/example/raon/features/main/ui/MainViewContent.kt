/*
 * Shows the main screen's bottom-tab content: a NavHost driven by bottomNavController maps three
 * route strings to tab builders, while the outer navController is passed down for navigation
 * beyond the tabs. Shared state reaches the tabs as State holders, so tabs read current values
 * without the graph being rebuilt.
 */
package com.example.raon.features.main.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import com.example.raon.features.user.domain.model.User
import com.example.raon.navigation.NavItem

@Composable
fun MainViewContent(
    bottomNavController: NavHostController,
    innerPadding: PaddingValues,
    navItemList: List<NavItem>,
    navController: NavController,
    userProfile: State<User?>,
    mainUiState: State<MainUiState>,
    isLocationMenuOpen: MutableState<Boolean>
){
    // startDestination takes the first item's route, so navItemList must be non-empty and that
    // route should match one registered below.
    NavHost(
        navController = bottomNavController,
        startDestination = navItemList[0].route,
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        builder = remember<NavGraphBuilder.() -> Unit>(navController, userProfile, mainUiState) {
            {
                composable("home") {
                    // The trailing () invokes the returned value at once to emit the tab's
                    // content.
                    MainViewHomeContent(
                        navController = navController,
                        isLocationMenuOpen = isLocationMenuOpen
                    )()
                }
                composable("chatRoomList") {
                    MainViewChatRoomListContent(
                        navController = navController,
                        userProfile = userProfile,
                        mainUiState = mainUiState
                    )()
                }
                composable("profile") {
                    MainViewProfileContent(navController = navController)()
                }
            }
        }
    )
}
