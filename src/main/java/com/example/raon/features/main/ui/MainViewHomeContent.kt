/*
 * Draws the home tab. Its top bar shows the user's address as a title that opens a dropdown
 * leading to the location screen, plus a search action. A floating button opens the write screen,
 * and below sits a pull-to-refresh item list backed by ItemListViewModel. The menu's open flag
 * belongs to MainScreen and is shared through MutableState. The list refreshes on a pull and when
 * OnRefreshRequest fires. LoadMoreEffect watches the same list state to request further pages, and
 * after each refresh the list jumps to its first item.
 */
package com.example.raon.features.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.core.ui.component.ItemListComponoents
import com.example.raon.core.ui.component.LoadMoreEffect
import com.example.raon.features.item.ui.list.ItemListViewModel
import com.example.raon.navigation.OnRefreshRequest
import com.example.raon.navigation.Routes
import com.example.raon.ui.theme.BrandGray
import com.example.raon.ui.theme.BrandYellow
import com.example.raon.ui.theme.brandDarkText

// 홈 탭: 내 동네 메뉴, 상품 목록, 글쓰기
class MainViewHomeContent(
    private val navController: NavController,
    private val isLocationMenuOpen: MutableState<Boolean>
) {
    /**
     * Called as content(), which keeps the constructor's controller and menu flag in scope.
     */
    @Composable
    operator fun invoke() {
        // Resolved in this composable, so it belongs to whichever ViewModelStoreOwner is current
        // where the home tab is composed.
        val viewModel: ItemListViewModel = hiltViewModel()
        // It supplies the items, the refresh and load-more flags, and the error.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The user is read only for its address in the title.
        val user by viewModel.user.collectAsStateWithLifecycle()
        // Remembered here and shared by LoadMoreEffect, the scroll-to-top effect and the list, so
        // all three see the same scroll position.
        val listState = rememberLazyListState()
        // 상세, 글쓰기에서 돌아오면 목록을 다시 부른다 (관심 수, 새 글, 삭제)
        navController.OnRefreshRequest(viewModel::refresh)
        // Gets the same listState as the list and loadMore as its callback.
        LoadMoreEffect(listState, viewModel::loadMore)
        // 새로고침이 끝나면 맨 위의 새 글부터 보여준다
        LaunchedEffect(uiState.isRefreshing) { if (!uiState.isRefreshing) listState.scrollToItem(0) }
        // The Scaffold's innerPadding goes to PullToRefreshBox so the list starts below the top
        // bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Box {
                            // Opens the dropdown by setting the shared flag.
                            TextButton(onClick = { isLocationMenuOpen.value = true }) {
                                // Falls back to "내 동네" while the user or its address is null.
                                Text(user?.address ?: "내 동네", color = brandDarkText, fontSize = 20.sp)
                                // The arrow hints that the title opens a menu.
                                Icon(Icons.Default.ArrowDropDown, contentDescription = "동네 메뉴", tint = brandDarkText)
                            }
                            // The menu follows the shared flag, and tapping outside closes it.
                            DropdownMenu(expanded = isLocationMenuOpen.value, onDismissRequest = { isLocationMenuOpen.value = false }) {
                                // The menu is closed before navigating, so it is not still open
                                // when the user comes back.
                                DropdownMenuItem(text = { Text("내 동네 설정하기") }, onClick = {
                                    isLocationMenuOpen.value = false
                                    navController.navigate(Routes.LOCATION)
                                })
                            }
                        }
                    },
                    actions = {
                        IconButton(onClick = { navController.navigate(Routes.SEARCH_INPUT) }) {
                            // Opens the search input screen on the outer navController.
                            Icon(Icons.Default.Search, contentDescription = "검색")
                        }
                    }
                )
            },
            floatingActionButton = {
                FloatingActionButton(onClick = { navController.navigate(Routes.addItem()) }, containerColor = BrandYellow) {
                    // Horizontal padding widens the button around its text.
                    Text("+ 글쓰기", modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        ) { innerPadding ->
            PullToRefreshBox(
                isRefreshing = uiState.isRefreshing,
                onRefresh = viewModel::refresh,
                modifier = Modifier.padding(innerPadding)
            ) {
                // Taps navigate to the detail route built from the value the list passes back.
                // isLoadingMore lets the list show its paging state.
                ItemListComponoents(
                    items = uiState.items,
                    onItemClick = { navController.navigate(Routes.itemDetail(it)) },
                    state = listState,
                    isLoadingMore = uiState.isLoadingMore
                )
                // The message shows only when there are no items and no refresh is running, so it
                // never overlaps the refresh indicator. An error takes priority over the empty
                // text.
                if (uiState.items.isEmpty() && !uiState.isRefreshing) {
                    // align works here because PullToRefreshBox gives its content a box scope.
                    Text(uiState.error ?: "우리 동네에 올라온 상품이 없어요.", color = BrandGray, modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
