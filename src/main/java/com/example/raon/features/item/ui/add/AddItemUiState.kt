/*
 * Holds the whole add and edit form as one immutable value, which the view model replaces through
 * copy. isSubmitting and isDone drive the submit button and the return navigation, and error holds
 * the message shown above the button.
 */
package com.example.raon.features.item.ui.add

import android.net.Uri

data class AddItemUiState(
    val isEditMode: Boolean = false,
    val imageUris: List<Uri> = emptyList(),
    val existingImageUrls: List<String> = emptyList(),
    val title: String = "",
    val price: String = "",
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val condition: ProductCondition = ProductCondition.USED,
    val description: String = "",
    val isSubmitting: Boolean = false,
    val isDone: Boolean = false,
    val error: String? = null
)

// 상품 상태 (서버에는 이름으로 보낸다)
enum class ProductCondition(val label: String) { NEW("새 상품"), USED("중고") }
