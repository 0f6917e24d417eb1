/*
 * Shows one level of the category tree and routes taps. A top-level category opens this same
 * screen for its children. A child category hands its id and name back to the add-item screen
 * through that entry's saved state, then pops back to it.
 */
package com.example.raon.features.category.ui

import com.example.raon.core.ui.component.BackTopBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.navigation.Routes

// 카테고리 고르기: 1차를 누르면 2차 화면으로, 2차를 누르면 글쓰기 화면으로 돌아간다
@Composable
fun CategoryScreen(navController: NavController, viewModel: CategoryViewModel = hiltViewModel()) {
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    // The view model's parentId decides the level: null means top level, which gets arrows and
    // drill-down.
    val isFirstLevel = viewModel.parentId == null
    Scaffold(
        topBar = { BackTopBar("카테고리 선택", { navController.popBackStack() }) }
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            // Keyed by categoryId, so rows keep their identity when the list updates.
            items(categories, key = { it.categoryId }) { category ->
                ListItem(
                    headlineContent = { Text(category.name) },
                    trailingContent = { if (isFirstLevel) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                    modifier = Modifier.clickable {
                        if (isFirstLevel) {
                            navController.navigate(Routes.category(category.categoryId))
                        } else {
                            // Writing into the add-item entry's SavedStateHandle lets that screen
                            // read the (id, name) pair after the pop; getBackStackEntry throws if
                            // add-item is not on the stack.
                            navController.getBackStackEntry(Routes.ADD_ITEM).savedStateHandle[CATEGORY_RESULT_KEY] = category.categoryId to category.name
                            // inclusive = false pops every category level above add-item but keeps
                            // add-item itself.
                            navController.popBackStack(Routes.ADD_ITEM, inclusive = false)
                        }
                    }
                )
                // Each row gets a divider below it, including the last one.
                HorizontalDivider()
            }
        }
    }
}
