package com.example.raon.features.category.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.features.category.domain.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    // 부모 카테고리의 하위 카테고리 (null이면 1차 카테고리)
    fun categoriesOf(parentId: Int?): Flow<List<CategoryEntity>> = categoryRepository.getCategoriesByParentId(parentId)
}
