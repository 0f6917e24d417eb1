/*
 * Provides the form sections used by the add and edit screen: a photo row, title and price fields,
 * condition chips and a category row. Each section reads the shared AddItemUiState through a State
 * holder. Input goes back only as AddItemEvent values passed to the view model's onEvent, so only
 * the view model changes the state. The photo row mixes two sources: URLs of photos already saved
 * on the item and Uris picked on the device.
 */
package com.example.raon.features.item.ui.add

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.example.raon.ui.theme.BrandGray

@Composable
fun SectionHeader(text: String) {
    // Shared bold label above each section, with 8dp of space below it.
    Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
}

// 사진 추가 칸과 고른 사진들 (기존 사진은 주소로, 새 사진은 Uri로 뺀다)
@Composable
fun AddItemImagesItem(
    pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    viewModel: AddItemViewModel,
    uiState: State<AddItemUiState>
) {
    val state = uiState.value
    // The first slot is always the add button. Existing photos follow it, then newly picked ones,
    // and items are keyed by position.
    LazyRow(modifier = Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // Modifier order matters here. The border and click area cover the full 72dp box, and
            // the padding applied after them shrinks only the drawn plus icon to the inner 24dp
            // (72 − 2 × 24). ImageOnly limits the picker to images.
            Icon(
                Icons.Default.Add,
                contentDescription = "사진 추가",
                tint = BrandGray,
                modifier = Modifier.size(72.dp).border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                    .clickable { pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }.padding(24.dp)
            )
        }
        // Saved photos are removed by URL and new ones by Uri, because each list is changed
        // separately in the view model.
        items(state.existingImageUrls) { url -> PhotoThumbnail(url) { viewModel.onEvent(AddItemEvent.RemoveExistingImage(url)) } }
        items(state.imageUris) { uri -> PhotoThumbnail(uri) { viewModel.onEvent(AddItemEvent.RemoveImage(uri)) } }
    }
}

/**
 * model is typed Any so Coil's AsyncImage can take either a String URL or a Uri.
 */
@Composable
private fun PhotoThumbnail(model: Any, onRemove: () -> Unit) {
    Box(modifier = Modifier.size(72.dp)) {
        AsyncImage(
            model = model,
            contentDescription = "고른 사진",
            modifier = Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)).background(Color.LightGray),
            contentScale = ContentScale.Crop
        )
        // A 20dp remove badge in the top-end corner. The click is attached after the black circle
        // background, so the whole circle is the touch target.
        Icon(
            Icons.Default.Close,
            contentDescription = "사진 빼기",
            tint = Color.White,
            modifier = Modifier.align(Alignment.TopEnd).size(20.dp).background(Color.Black, CircleShape).clickable(onClick = onRemove)
        )
    }
}

@Composable
fun AddItemDivider() {
    // A light gray divider drawn at 40% alpha.
    HorizontalDivider(color = Color.LightGray.copy(alpha = 0.4f))
}

// 제목
@Composable
fun AddItemTitleItem(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
    // Controlled field. The shown text always comes back from the state after TitleChanged.
    SectionField("제목", uiState.value.title, KeyboardType.Text) { viewModel.onEvent(AddItemEvent.TitleChanged(it)) }
}

// 가격 (숫자만 남는다)
@Composable
fun AddItemPriceItem(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
    // The Number keyboard only suggests digits. The view model strips any other characters and
    // keeps at most 9, and the field shows that filtered value, so typing "1,2a3" displays "123".
    SectionField("가격", uiState.value.price, KeyboardType.Number) { viewModel.onEvent(AddItemEvent.PriceChanged(it)) }
}

/**
 * Draws a header plus a single-line OutlinedTextField. The placeholder is built from the header
 * text. Because value comes from state, text the view model drops never appears in the field.
 */
@Composable
private fun SectionField(header: String, value: String, keyboardType: KeyboardType, onValueChange: (String) -> Unit) {
    SectionHeader(header)
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("${header}을 입력하세요") },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true
    )
}

// 상품 상태
@Composable
fun AddItemConditionItem(viewModel: AddItemViewModel, uiState: State<AddItemUiState>) {
    SectionHeader("상품 상태")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chips follow the enum order, NEW then USED. Since condition is never null, exactly one
        // chip is selected at a time.
        ProductCondition.entries.forEach { condition ->
            FilterChip(
                selected = uiState.value.condition == condition,
                onClick = { viewModel.onEvent(AddItemEvent.ProductConditionChanged(condition)) },
                label = { Text(condition.label) }
            )
        }
    }
}

// 분류: 누르면 카테고리 화면으로 간다
@Composable
fun AddItemCategoryItem(onNavigationToCategory: () -> Unit, uiState: State<AddItemUiState>) {
    SectionHeader("분류")
    // The whole row is the click target, and padding applied after clickable leaves the 8dp
    // vertical margin inside the tappable area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onNavigationToCategory).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take the remaining width and pushes the arrow to the end.
        // Before a category is chosen, categoryName is null and the prompt text is shown.
        Text(uiState.value.categoryName ?: "카테고리 선택", fontSize = 16.sp, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = BrandGray)
    }
}
