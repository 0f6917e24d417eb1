/*
 * Contract for the user's sales history, with an optional status filter, and favorites, as list
 * models in Result.
 */
package com.example.raon.features.profile.domain.repository

import com.example.raon.core.ui.model.ItemListUiModel

interface ProfileRepository {
    suspend fun getSalesHistory(status: String?): Result<List<ItemListUiModel>>

    suspend fun getFavorites(): Result<List<ItemListUiModel>>
}
