package com.example.raon.features.category.domain.repository

import com.example.raon.features.category.data.local.CategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Contract for reading and seeding categories; a null parent ID asks for the top level.
 */
interface CategoryRepository {
    // 부모 ID로 해당 카테고리의 자식들을 가져오기
    fun getCategoriesByParentId(parentId: Int?): Flow<List<CategoryEntity>>
    // 필요한 경우에만 카테고리 데이터를 채워넣기
    suspend fun setupCategoriesIfNeeded()
}
