/*
 * Renders one row of a category list inside a lazy list. Tapping the row or its checkbox toggles
 * one shared selection. The selection lives in the MutableState passed in, so every row built from
 * the same instance reads and writes one value. That means at most one row is checked at a time.
 */
package com.example.raon.features.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.ui.theme.BrandYellow

/**
 * The caller owns both values, and items must cover every index the lazy list asks for.
 */
class CategoryItemContent(
    private val items: List<CategoryEntity>,
    private val selectedCategoryState: MutableState<CategoryEntity?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws here.
        val category = items[index]
        val selectedCategory = selectedCategoryState.value
        // Rows match by categoryId, not object identity, so a reloaded entity with the same id
        // still shows checked. A null selection checks nothing.
        val isChecked = selectedCategory?.categoryId == category.categoryId
        val rowModifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Tapping a checked row clears the selection, and tapping another row replaces it.
                // For example, choosing id 3 then id 5 leaves only 5 checked.
                selectedCategoryState.value = if (isChecked) null else category
            }
            .padding(vertical = 8.dp)
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = { selectedCategoryState.value = if (isChecked) null else category },
                colors = CheckboxDefaults.colors(checkedColor = BrandYellow),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = category.name, fontSize = 16.sp)
        }
    }
}
