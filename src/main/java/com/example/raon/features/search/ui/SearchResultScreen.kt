/*
 * Shows search results for a query with a row of filter chips and five bottom sheets: sort, area,
 * price, category and subcategory. Each sheet is shown by its own Boolean state. Choosing an
 * option calls a SearchResultViewModel setter, which reloads from page one, and then closes the
 * sheet by animating it away before clearing its flag. The two category sheets work in sequence,
 * with the first sheet's action either clearing the filter or opening the second sheet for the
 * picked category's children.
 */
package com.example.raon.features.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.raon.core.ui.component.BackTopBar
import com.example.raon.core.ui.component.LoadMoreEffect
import com.example.raon.core.ui.model.formatPrice
import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.features.category.ui.CategoryViewModel
import com.example.raon.navigation.Routes
import kotlinx.coroutines.launch

// 검색 결과: 필터(정렬, 지역, 가격, 카테고리)는 바텀 시트에서 고른다
@Composable
fun SearchResultScreen(navController: NavController, query: String, viewModel: SearchResultViewModel = hiltViewModel()) {
    // Runs again only when query changes; the view model also skips a query equal to the current
    // one.
    LaunchedEffect(query) { viewModel.search(query) }
    // The State object itself is kept so it can be handed down as uiStateDelegate, while uiState
    // reads its current value.
    val uiStateDelegate = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate
    val listState = rememberLazyListState()
    // Five flags, all starting false. remember is called the same number of times in the same
    // order on every composition, so each flag keeps its slot, and the destructuring below names
    // them in that order.
    val sheets = List(5) { remember { mutableStateOf(false) } }
    val (showSort, showLocation, showPrice, showCategory, showSubCategory) = sheets
    // loadMore ignores calls while a page is loading or when no next page exists.
    LoadMoreEffect(listState, viewModel::loadMore)
    Scaffold(
        topBar = { BackTopBar(query, { navController.popBackStack() }) }
    ) { padding ->
        SearchResultColumnContent(
            paddingValues = padding,
            currentSortDisplayName = searchSortNames.getValue(uiState.sort),
            searchViewModel = viewModel,
            pullToRefreshState = rememberPullToRefreshState(),
            uiStateDelegate = uiStateDelegate,
            showSortBottomSheetDelegate = showSort,
            showLocationBottomSheetDelegate = showLocation,
            showPriceBottomSheetDelegate = showPrice,
            showCategoryBottomSheetDelegate = showCategory,
            coreItems = uiState.items,
            onItemClick = { navController.navigate(Routes.itemDetail(it)) },
            listState = listState
        )
    }

    val scope = rememberCoroutineScope()
    // 시트를 애니메이션으로 닫은 뒤 숨긴다
    fun close(show: MutableState<Boolean>, hide: suspend () -> Unit, then: () -> Unit = {}) {
        // invokeOnCompletion runs whether hide finishes or is cancelled, so the flag is always
        // cleared and then() always follows. The subcategory sheet relies on then() so that it
        // opens only after the first sheet has gone.
        scope.launch { hide() }.invokeOnCompletion { show.value = false; then() }
    }

    val sortSheet = rememberModalBottomSheetState()
    FilterSheet(showSort, sortSheet, "정렬") {
        searchSortNames.forEach { (sort, name) ->
            SheetOption(name, uiState.sort == sort) { viewModel.setSort(sort); close(showSort, { hideSortBottomSheet(sortSheet) }) }
        }
    }

    val locationSheet = rememberModalBottomSheetState()
    val user by viewModel.user.collectAsStateWithLifecycle()
    FilterSheet(showLocation, locationSheet, "거래희망지역") {
        // true limits results to the user's own area, labeled with their address when known; false
        // drops the area filter.
        listOf(true to (user?.address ?: "내 동네"), false to "전체 지역").forEach { (mine, name) ->
            SheetOption(name, uiState.myAreaOnly == mine) {
                viewModel.setMyAreaOnly(mine)
                close(showLocation, { hideLocationSheet(locationSheet) })
            }
        }
    }

    val priceSheet = rememberModalBottomSheetState()
    // These texts are held in the screen rather than the view model, so they keep what was typed
    // when the sheet closes and reopens. They reach the search only when the action button is
    // pressed.
    var minPrice by remember { mutableStateOf("") }
    var maxPrice by remember { mutableStateOf("") }
    // Empty text becomes null, meaning no bound; a number too large for Int, such as 99999999999,
    // also becomes null through toIntOrNull.
    FilterSheet(showPrice, priceSheet, "가격", "적용", onAction = {
        viewModel.setPriceRange(minPrice.toIntOrNull(), maxPrice.toIntOrNull())
        close(showPrice, { hidePriceSheet(priceSheet) })
    }) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(16.dp)) {
            PriceField(minPrice, { minPrice = it }, "최소 가격")
            Text(" ~ ")
            PriceField(maxPrice, { maxPrice = it }, "최대 가격")
        }
    }

    // 1차 카테고리를 고르면 2차 시트가 열린다 (아무것도 고르지 않으면 필터를 푼다)
    val categoryViewModel: CategoryViewModel = hiltViewModel()
    val categorySheet = rememberModalBottomSheetState()
    val subCategorySheet = rememberModalBottomSheetState()
    val firstCategory = remember { mutableStateOf<CategoryEntity?>(null) }
    val secondCategory = remember { mutableStateOf<CategoryEntity?>(null) }
    val first = firstCategory.value
    // With nothing picked, the action clears the category filter and closes. With a pick, it
    // closes and then opens the second sheet. first is read at composition, so the label and the
    // action match the current pick.
    FilterSheet(showCategory, categorySheet, "카테고리", if (first == null) "전체 보기" else "다음", onAction = {
        if (first == null) viewModel.setCategory(null, null)
        close(showCategory, { hideCategorySheetFirst(categorySheet) }) { showSubCategory.value = first != null }
    }) {
        CategoryList(categoryViewModel, null, firstCategory)
    }
    // The second pick is used only if it belongs to the current first pick; otherwise the first
    // pick itself is applied. With first id 3, a second pick whose parentId is 3 is applied, while
    // one left over from parent 5 falls back to category 3.
    FilterSheet(showSubCategory, subCategorySheet, first?.name.orEmpty(), "적용", onAction = {
        val chosen = secondCategory.value?.takeIf { it.parentId == first?.categoryId } ?: first
        viewModel.setCategory(chosen?.categoryId, chosen?.name)
        close(showSubCategory, { hideCategorySheetSecond(subCategorySheet) })
    }) {
        CategoryList(categoryViewModel, first?.categoryId, secondCategory)
    }
}

/**
 * Builds the horizontally scrolling chip row for sort, area, price and category, each with its own
 * click callback. The price chip shows a plain label when both bounds are null. Otherwise each
 * bound that is present goes through formatPrice and a missing one is left empty, so a minimum of
 * 5000 alone gives formatPrice(5000) followed by " ~ ".
 */
@Composable
fun FilterControls(
    minPrice: Int?,
    maxPrice: Int?,
    selectedCategory: String?,
    currentSortName: String,
    onSortClick: () -> Unit,
    onLocationClick: () -> Unit,
    onPriceClick: () -> Unit,
    onCategoryClick: () -> Unit
) {
    val price = if (minPrice == null && maxPrice == null) "가격" else
        "${minPrice?.let(::formatPrice).orEmpty()} ~ ${maxPrice?.let(::formatPrice).orEmpty()}"
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        listOf(currentSortName to onSortClick, "지역" to onLocationClick, price to onPriceClick, (selectedCategory ?: "카테고리") to onCategoryClick)
            .forEach { (label, onClick) ->
                AssistChip(onClick = onClick, label = { Text(label) }, trailingIcon = { Icon(Icons.Default.ArrowDropDown, null) })
            }
    }
}

/**
 * Composes nothing unless show is true. A swipe or scrim dismiss clears the flag directly, without
 * the animated close used by option clicks, and the action button appears only when action text is
 * given.
 */
@Composable
private fun FilterSheet(
    show: MutableState<Boolean>,
    state: SheetState,
    title: String,
    action: String? = null,
    onAction: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    if (!show.value) return
    ModalBottomSheet(onDismissRequest = { show.value = false }, sheetState = state) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            action?.let { TextButton(onClick = onAction) { Text(it) } }
        }
        content()
    }
}

@Composable
private fun SheetOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)
    )
}

/**
 * Keeps only digits from each edit, so pasted signs, commas or spaces are dropped before the text
 * reaches state.
 */
@Composable
private fun PriceField(value: String, onValueChange: (String) -> Unit, label: String) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.filter(Char::isDigit)) },
        modifier = Modifier.width(140.dp),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}

@Composable
private fun CategoryList(categoryViewModel: CategoryViewModel, parentId: Int?, selected: MutableState<CategoryEntity?>) {
    // The flow is remembered per parentId, so a new category query starts only when the parent
    // changes; the list is empty until it emits.
    val categories = remember(parentId) { categoryViewModel.categoriesOf(parentId) }.collectAsStateWithLifecycle(emptyList()).value
    // CategoryItemContent receives the list and the selection state; each LazyColumn slot invokes
    // it with its index.
    val itemContent = CategoryItemContent(categories, selected)
    LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
        items(categories.size, contentType = DefaultItemKey) { index -> with(itemContent) { invoke(index) } }
    }
}
