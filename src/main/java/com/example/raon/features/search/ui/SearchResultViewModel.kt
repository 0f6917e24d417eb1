package com.example.raon.features.search.ui

import androidx.lifecycle.ViewModel
import com.example.raon.features.search.domain.repository.SearchRepository
import com.example.raon.features.user.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    fun refresh() {}
}
