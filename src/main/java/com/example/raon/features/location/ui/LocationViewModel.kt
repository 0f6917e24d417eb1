package com.example.raon.features.location.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.example.raon.features.location.domain.repository.LocationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationViewModel @Inject constructor(
    application: Application,
    private val locationRepository: LocationRepository
) : AndroidViewModel(application)
