package com.example.raon.features.item.ui.add

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun SectionHeader(text: String) {
}

@Composable
fun AddItemScreenItem1(
    pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    viewModel: AddItemViewModel,
    uiState: State<AddItemUiState>
) {
}

@Composable
fun AddItemScreenItem2() {
}

@Composable
fun AddItemScreenItem3(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
}

@Composable
fun AddItemScreenItem4(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
}

@Composable
fun AddItemScreenItem5(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
}

@Composable
fun AddItemScreenItem6(onNavigationToCategory: () -> Unit, uiState: State<AddItemUiState>) {
}
