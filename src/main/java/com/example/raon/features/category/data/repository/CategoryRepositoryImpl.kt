/*
 * Serves categories from the Room table and seeds that table once from a bundled JSON asset. The
 * count check, the asset parse on the IO dispatcher and the bulk insert must run in that order
 * before first reads return anything.
 */
package com.example.raon.features.category.data.repository

import android.content.Context
import com.example.raon.features.category.data.local.CategoryDao
import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.features.category.domain.repository.CategoryRepository
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryRepositoryImpl @Inject constructor(
    private val categoryDao: CategoryDao,
    private val gson: Gson,
    @ApplicationContext private val context: Context
) : CategoryRepository {
    override fun getCategoriesByParentId(parentId: Int?): Flow<List<CategoryEntity>> =
        categoryDao.getCategoriesByParentId(parentId)

    // 표가 비어 있을 때만 앱에 들어 있는 categories.json으로 채운다
    override suspend fun setupCategoriesIfNeeded() {
        // Any existing row skips seeding, so a partly filled table is never topped up, and later
        // changes to the asset are not applied.
        if (categoryDao.getCount() > 0) return
        val categories = withContext(Dispatchers.IO) {
            context.assets.open(CATEGORY_FILE).bufferedReader().use {
                // Gson fills CategoryEntity properties from JSON fields of the same name; a
                // malformed file throws out of this method.
                gson.fromJson(it, Array<CategoryEntity>::class.java).toList()
            }
        }
        categoryDao.insertAll(categories)
    }

    private companion object {
        const val CATEGORY_FILE = "categories.json"
    }
}
