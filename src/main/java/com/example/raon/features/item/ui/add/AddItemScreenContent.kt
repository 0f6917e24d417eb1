/*
 * Builds the scrollable body of the add-item form as a composable function object that a caller
 * invokes with its inner padding. A LazyColumn stacks the image, divider, title, category, price,
 * condition and description items in a fixed order. The items read the shared uiState, and most
 * send edits to the view model as events, while the category row only calls the navigation
 * callback.
 */
package com.example.raon.features.item.ui.add

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AddItemScreenContent(
    private val modifier: Modifier,
    private val uiState: State<AddItemUiState>,
    private val pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    private val viewModel: AddItemViewModel,
    private val onNavigationToCategory: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The caller's innerPadding is applied before fillMaxSize, so the list fills only the area
        // left inside that padding. contentPadding adds 16dp at the sides only, and spacedBy puts
        // 24dp between items.
        LazyColumn(
            modifier = modifier.padding(innerPadding).fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) { // 이미지 첨부
            // item(null) gives each entry no key, so entries are identified by their position in
            // this list.
            item(null) { AddItemImagesItem(pickMediaLauncher, viewModel, uiState) }
            item(null) { AddItemDivider() }
            item(null) { AddItemTitleItem(viewModel, uiState) }
            // 분류
            item(null) { AddItemCategoryItem(onNavigationToCategory, uiState) }
            item(null) { AddItemPriceItem(viewModel, uiState) }
            item(null) { AddItemConditionItem(viewModel, uiState) }
            // 자세한 설명
            item(null) { AddItemDescriptionItem(viewModel, uiState) }
        }
    }
}

// Description input with a character counter underneath
@Composable
private fun AddItemDescriptionItem(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
    SectionHeader("\uc790\uc138\ud55c \uc124\uba85")
    // The field is controlled: its value comes from uiState, and each change goes to the view
    // model as DescriptionChanged. The shown text therefore updates only once the state does.
    OutlinedTextField(
        value = uiState.value.description,
        onValueChange = { viewModel.onEvent(AddItemEvent.DescriptionChanged(it)) },
        modifier = Modifier.fillMaxWidth().heightIn(min = 150.dp),
        placeholder = { Text("설명을 입력하세요") },
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant
        )
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The counter is recomputed from the state on each recomposition; a 45-character
        // description shows "45 / 2000".
        Text(
            text = "${uiState.value.description.length} / 2000",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
