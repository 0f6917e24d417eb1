package com.example.raon.features.category.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// 카테고리 (parentId가 null이면 1차 카테고리)
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val categoryId: Int,
    val name: String,
    val parentId: Int?
)
