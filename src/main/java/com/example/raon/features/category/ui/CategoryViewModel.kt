package com.example.raon.features.category.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.features.category.domain.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

// 고른 카테고리 (id, 이름)를 글쓰기 화면에 넘기는 키
const val CATEGORY_RESULT_KEY = "category"

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    // -1이면 1차 카테고리, 아니면 그 아래 2차 카테고리를 보여준다
    val parentId: Int? = savedStateHandle.get<Int>("parentId")?.takeIf { it != -1 }
    /**
     * WhileSubscribed(5_000) keeps the query running for five seconds after collection stops, so a
     * quick configuration change does not restart it.
     */
    val categories: StateFlow<List<CategoryEntity>> = categoriesOf(parentId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // 부모 카테고리의 하위 카테고리 (null이면 1차 카테고리)
    fun categoriesOf(parentId: Int?): Flow<List<CategoryEntity>> = categoryRepository.getCategoriesByParentId(parentId)
}
