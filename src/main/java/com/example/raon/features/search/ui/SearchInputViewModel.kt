package com.example.raon.features.search.ui

import androidx.lifecycle.ViewModel
import com.example.raon.features.search.domain.repository.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchInputViewModel @Inject constructor(
    private val searchRepository: SearchRepository
) : ViewModel()
