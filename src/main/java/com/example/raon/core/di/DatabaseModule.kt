/*
 * Hilt module that opens the Room database once for the whole app, in a file named raon.db, and
 * hands out its data access objects.
 */
package com.example.raon.core.di

import android.content.Context
import androidx.room.Room
import com.example.raon.core.database.AppDatabase
import com.example.raon.features.category.data.local.CategoryDao
import com.example.raon.features.chat.data.local.ChatDao
import com.example.raon.features.search.data.local.RecentSearchDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "raon.db").build()

    /**
     * Not scoped itself, but the database returns its own lazily created DAO, so every injection
     * shares one instance.
     */
    @Provides
    fun provideChatDao(database: AppDatabase): ChatDao = database.chatDao()

    @Provides
    fun provideCategoryDao(database: AppDatabase): CategoryDao = database.categoryDao()

    @Provides
    fun provideRecentSearchDao(database: AppDatabase): RecentSearchDao = database.recentSearchDao()
}
