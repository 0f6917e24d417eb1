/*
 * Room database declaring the four entity tables at schema version 1 with no exported schema, and
 * one abstract accessor per data access object. Room supplies the implementation, and
 * DatabaseModule builds the single app-wide instance.
 */
package com.example.raon.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.raon.features.category.data.local.CategoryDao
import com.example.raon.features.category.data.local.CategoryEntity
import com.example.raon.features.chat.data.local.ChatDao
import com.example.raon.features.chat.data.local.ChatMessageEntity
import com.example.raon.features.chat.data.local.ChatRoomEntity
import com.example.raon.features.search.data.local.RecentSearchDao
import com.example.raon.features.search.data.local.RecentSearchEntity

@Database(
    entities = [ChatMessageEntity::class, ChatRoomEntity::class, CategoryEntity::class, RecentSearchEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun categoryDao(): CategoryDao
    abstract fun recentSearchDao(): RecentSearchDao
}
