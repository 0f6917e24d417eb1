/*
 * Builds the app's navigation graph and watches the session. The SplashViewModel and
 * SettingsViewModel taken here are scoped to the graph's host, not to a destination, so they
 * outlive screen changes; the splash route reuses the same SplashViewModel. When the access token
 * becomes null on a signed-in route, local records are cleared and the back stack is replaced by
 * the auth screen.
 */
package com.example.raon.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.example.raon.features.auth.ui.AuthScreen
import com.example.raon.features.auth.ui.LoginScreen
import com.example.raon.features.auth.ui.SignUpScreen
import com.example.raon.features.category.ui.CategoryScreen
import com.example.raon.features.chat.ui.ChatRoomScreen
import com.example.raon.features.item.ui.add.AddItemScreen
import com.example.raon.features.item.ui.detail.ItemDetailScreen
import com.example.raon.features.location.ui.LocationScreen
import com.example.raon.features.main.ui.MainScreen
import com.example.raon.features.profile.ui.BuyerSelectionScreen
import com.example.raon.features.profile.ui.FavoritesScreen
import com.example.raon.features.profile.ui.SalesHistoryScreen
import com.example.raon.features.search.ui.SearchInputScreen
import com.example.raon.features.search.ui.SearchResultScreen
import com.example.raon.features.splash.SplashScreen
import com.example.raon.features.splash.SplashViewModel
import com.example.raon.features.user.ui.ProfileEditScreen
import com.example.raon.features.user.ui.SettingsScreen
import com.example.raon.features.user.ui.SettingsViewModel
import com.example.raon.features.user.ui.WithdrawalScreen

@Composable
fun AppNavGraph(navController: NavHostController = rememberNavController()) {
    // 토큰이 사라지면 (로그아웃, 탈퇴, 재발급 실패) 기기의 기록을 지우고 인증 화면으로 돌아간다
    val sessionViewModel: SplashViewModel = hiltViewModel()
    // Comes from the shared SplashViewModel created once here, so the token is watched for as long
    // as the graph is shown.
    val accessToken by sessionViewModel.accessToken.collectAsStateWithLifecycle()
    // A graph-level SettingsViewModel is used because its scope is not tied to a screen, so
    // clearing still finishes after the navigation below removes the current one.
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    LaunchedEffect(accessToken) {
        // A null route, before any destination is shown, skips the check, and so does any route in
        // Routes.signedOutRoutes, so a null token there causes no redirect.
        val route = navController.currentDestination?.route
        if (accessToken == null && route != null && route !in Routes.signedOutRoutes) {
            settingsViewModel.clearLocalData()
            // popUpTo(0) pops every existing entry, so Back from AUTH cannot return to a signed-in
            // screen.
            navController.navigate(Routes.AUTH) { popUpTo(0) }
        }
    }

    NavHost(navController = navController, startDestination = Routes.SPLASH) {
        composable(Routes.SPLASH) { SplashScreen(navController, sessionViewModel) }
        composable(Routes.AUTH) { AuthScreen(navController) }
        composable(Routes.LOGIN) { LoginScreen(navController) }
        composable(Routes.SIGN_UP) { SignUpScreen(navController) }
        composable(Routes.MAIN) { MainScreen(navController) }
        // itemId is required and parsed as an Int.
        composable(Routes.ITEM_DETAIL, listOf(navArgument("itemId") { type = NavType.IntType })) {
            ItemDetailScreen(navController)
        }
        // With this default, opening ADD_ITEM without an itemId gives -1.
        composable(Routes.ADD_ITEM, listOf(navArgument("itemId") { type = NavType.IntType; defaultValue = -1 })) {
            AddItemScreen(navController)
        }
        composable(Routes.CATEGORY, listOf(navArgument("parentId") { type = NavType.IntType; defaultValue = -1 })) {
            CategoryScreen(navController)
        }
        composable(Routes.SEARCH_INPUT) { SearchInputScreen(navController) }
        // query has no declared argument, so it is read as a string, and a missing value becomes
        // an empty query.
        composable(Routes.SEARCH_RESULT) { entry ->
            SearchResultScreen(navController, entry.arguments?.getString("query").orEmpty())
        }
        // chatId is a Long, unlike the Int item ids.
        composable(Routes.CHAT_ROOM, listOf(navArgument("chatId") { type = NavType.LongType })) {
            ChatRoomScreen(navController)
        }
        composable(Routes.LOCATION) { LocationScreen(navController) }
        composable(Routes.PROFILE_EDIT) { ProfileEditScreen(navController) }
        composable(Routes.SETTINGS) { SettingsScreen(navController) }
        composable(Routes.WITHDRAWAL) { WithdrawalScreen(navController) }
        composable(Routes.SALES_HISTORY) { SalesHistoryScreen(navController) }
        composable(Routes.BUYER_SELECTION, listOf(navArgument("itemId") { type = NavType.IntType })) {
            BuyerSelectionScreen(navController)
        }
        composable(Routes.FAVORITES) { FavoritesScreen(navController) }
    }
}
