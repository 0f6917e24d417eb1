/*
 * Binds each repository interface to its implementation in the singleton component, so consumers
 * depend on the interface while Hilt builds the implementation through its injectable constructor.
 * A @Binds method only creates an alias and adds no scope of its own. Whether each repository is a
 * single shared instance therefore depends on how the implementation class is annotated.
 */
package com.example.raon.core.di

import com.example.raon.features.category.data.repository.CategoryRepositoryImpl
import com.example.raon.features.category.domain.repository.CategoryRepository
import com.example.raon.features.chat.data.repository.ChatRepositoryImpl
import com.example.raon.features.chat.domain.repository.ChatRepository
import com.example.raon.features.item.data.repository.ItemRepository
import com.example.raon.features.item.data.repository.ItemRepositoryImpl
import com.example.raon.features.location.data.repository.LocationRepositoryImpl
import com.example.raon.features.location.domain.repository.LocationRepository
import com.example.raon.features.profile.data.repository.ProfileRepositoryImpl
import com.example.raon.features.profile.domain.repository.ProfileRepository
import com.example.raon.features.search.data.repository.SearchRepositoryImpl
import com.example.raon.features.search.domain.repository.SearchRepository
import com.example.raon.features.user.data.repository.UserRepositoryImpl
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * The parameter type must be a subtype of the return type, or Hilt reports an error when it
     * builds the graph.
     */
    @Binds
    abstract fun bindCategoryRepository(impl: CategoryRepositoryImpl): CategoryRepository

    @Binds
    abstract fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    @Binds
    abstract fun bindItemRepository(impl: ItemRepositoryImpl): ItemRepository

    @Binds
    abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository

    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    @Binds
    abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository
}
