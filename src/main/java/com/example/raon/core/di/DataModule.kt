/*
 * Hilt module in the singleton component that provides one app-wide instance each of the token
 * store, the user store, the current-screen tracker and Gson. The user store is built with this
 * same Gson, which also feeds the network module's converters.
 */
package com.example.raon.core.di

import android.content.Context
import com.example.raon.core.common.CurrentScreenManager
import com.example.raon.features.auth.data.local.TokenManager
import com.example.raon.features.user.data.local.UserDataStore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    @Provides
    @Singleton
    fun provideTokenManager(@ApplicationContext context: Context): TokenManager = TokenManager(context)

    @Provides
    @Singleton
    fun provideUserDataStore(@ApplicationContext context: Context, gson: Gson): UserDataStore = UserDataStore(context, gson)

    @Provides
    @Singleton
    fun provideCurrentScreenManager(): CurrentScreenManager = CurrentScreenManager()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
