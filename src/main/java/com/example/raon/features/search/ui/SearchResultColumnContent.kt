/*
 * Renders the body of the search result screen: a filter bar above a pull-to-refresh item list,
 * with loading, error and empty-result overlays stacked in the same Box. Data comes in through
 * delegates. uiState is only read. The four MutableState flags are written here when a filter
 * control is tapped, so whoever owns them can open the matching bottom sheet. Refresh requests go
 * to the view model, while item clicks and the list scroll state are passed straight to the shared
 * item list component.
 */
package com.example.raon.features.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.example.raon.core.ui.component.ItemListComponoents
import com.example.raon.core.ui.model.ItemListUiModel

@Composable
internal fun SearchResultColumnContent(
    paddingValues: PaddingValues,
    currentSortDisplayName: String,
    searchViewModel: SearchResultViewModel,
    pullToRefreshState: PullToRefreshState,
    uiStateDelegate: State<SearchResultUiState>,
    showSortBottomSheetDelegate: MutableState<Boolean>,
    showLocationBottomSheetDelegate: MutableState<Boolean>,
    showPriceBottomSheetDelegate: MutableState<Boolean>,
    showCategoryBottomSheetDelegate: MutableState<Boolean>,
    coreItems: List<ItemListUiModel>,
    onItemClick: (Int) -> Unit,
    listState: LazyListState,
) {
    // The `by` delegates read and write the caller's State objects directly, so setting a flag in
    // a click lambda below changes state the caller observes.
    val uiState by uiStateDelegate
    var showSortBottomSheet by showSortBottomSheetDelegate
    var showLocationBottomSheet by showLocationBottomSheetDelegate
    var showPriceBottomSheet by showPriceBottomSheetDelegate
    var showCategoryBottomSheet by showCategoryBottomSheetDelegate
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterControls(
            minPrice = uiState.minPrice,
            maxPrice = uiState.maxPrice,
            selectedCategory = uiState.categoryName,
            currentSortName = currentSortDisplayName,
            onSortClick = { showSortBottomSheet = true },
            onLocationClick = {
                showLocationBottomSheet = true
            },
            onPriceClick = { showPriceBottomSheet = true },
            onCategoryClick = { showCategoryBottomSheet = true }
        )
        HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
        // Keyed on the view model, the same lambda instance is reused across recompositions
        // instead of a new one being handed to PullToRefreshBox on each pass; a different view
        // model instance builds a new lambda.
        val onRefresh = remember(searchViewModel) { { searchViewModel.refresh() } }
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
            state = pullToRefreshState
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                ItemListComponoents(
                    items = coreItems,
                    onItemClick = onItemClick,
                    state = listState,
                    isLoadingMore = uiState.isLoading
                )
                // The centered spinner appears only on a first load with nothing to show. Once
                // items exist, isLoadingMore lets the list show its own progress, and during a
                // pull refresh the refresh indicator is used instead.
                if (uiState.isLoading && !uiState.isRefreshing && coreItems.isEmpty()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
                // Any non-null error is drawn centered on top of whatever the list currently
                // shows, including existing items.
                uiState.error?.let { error ->
                    Text(
                        text = error,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        color = Color.Red
                    )
                }
                // The no-results message needs every other state to be absent, so it never
                // overlaps the spinner or the error text. For example, with isLoading false,
                // isRefreshing false, an empty list, a null error and the query "shoes", the
                // message shows 'shoes' quoted.
                if (!uiState.isLoading && !uiState.isRefreshing && coreItems.isEmpty() && uiState.error == null) {
                    Text(
                        text = "'${uiState.searchQuery}'에 대한 검색 결과가 없습니다.",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
