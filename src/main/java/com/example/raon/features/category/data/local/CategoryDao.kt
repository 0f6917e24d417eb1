/*
 * Room access to the category table: a live query of children by parent, a bulk insert that
 * replaces rows with the same id, and a row count.
 */
package com.example.raon.features.category.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    /**
     * IS rather than = makes a null parentId match top-level rows, since = NULL never matches.
     */
    @Query("SELECT * FROM categories WHERE parentId IS :parentId ORDER BY categoryId ASC")
    fun getCategoriesByParentId(parentId: Int?): Flow<List<CategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<CategoryEntity>)

    @Query("SELECT COUNT(*) FROM categories")
    suspend fun getCount(): Int
}
