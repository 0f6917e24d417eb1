/*
 * Exposes recent searches as state and forwards add, delete and clear to SearchRepository, each in
 * its own coroutine in viewModelScope.
 */
package com.example.raon.features.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.search.domain.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The recent list starts empty and keeps its database query alive for five seconds after the
 * screen stops collecting, so a quick configuration change does not restart it.
 */
@HiltViewModel
class SearchInputViewModel @Inject constructor(
    private val searchRepository: SearchRepository
) : ViewModel() {
    // 최근 검색어 (기기에만 저장된다)
    val recentSearches: StateFlow<List<String>> = searchRepository.getRecentSearches()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Each of these calls returns the launched Job; callers here ignore it.
     */
    fun addRecentSearch(keyword: String) = viewModelScope.launch { searchRepository.addRecentSearch(keyword) }

    fun deleteRecentSearch(keyword: String) = viewModelScope.launch { searchRepository.deleteRecentSearch(keyword) }

    fun clearRecentSearches() = viewModelScope.launch { searchRepository.clearRecentSearches() }
}
