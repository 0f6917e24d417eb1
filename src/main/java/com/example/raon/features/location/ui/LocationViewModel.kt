package com.example.raon.features.location.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.raon.features.location.domain.repository.LocationRepository
import com.example.raon.features.user.data.dto.LocationData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

data class LocationUiState(
    val locations: List<LocationData> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val isSaved: Boolean = false
)

@HiltViewModel
class LocationViewModel @Inject constructor(
    application: Application,
    private val locationRepository: LocationRepository
) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(LocationUiState())
    val uiState: StateFlow<LocationUiState> = _uiState.asStateFlow()

    init {
        loadLocations()
    }

    // 기기 위치를 알면 가까운 동네부터 받는다
    fun loadLocations() {
        viewModelScope.launch {
            val location = lastKnownLocation()
            locationRepository.getLocations(location?.latitude, location?.longitude)
                .onSuccess { list -> _uiState.update { it.copy(locations = list, isLoading = false, error = null) } }
                .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    // 고른 동네를 내 거래 지역으로 저장한다
    fun selectLocation(locationId: Int) {
        viewModelScope.launch {
            locationRepository.updateUserLocation(locationId)
                .onSuccess { _uiState.update { it.copy(isSaved = true) } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message) } }
        }
    }

    // 위치 권한이 없으면 null
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val app = getApplication<Application>()
        val granted = ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted) return null
        val manager = app.getSystemService(LocationManager::class.java) ?: return null
        return manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
    }
}
