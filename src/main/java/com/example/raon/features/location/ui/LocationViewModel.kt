/*
 * Holds the neighborhood-picker state and connects the device's last location to the repository.
 * loadLocations reads the last known fix and passes its coordinates, or two nulls, to
 * getLocations, then stores the list or the failure message. selectLocation saves the chosen id
 * and sets isSaved, which the screen watches in order to close. On failure both write only error,
 * so a list that is already shown stays in place.
 */
package com.example.raon.features.location.ui

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.location.LocationManager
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

/**
 * locations starts empty, so the screen shows its loading text until the first successful load.
 * isSaved only ever goes from false to true.
 */
data class LocationUiState(
    val locations: List<LocationData> = emptyList(),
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

    // 기기 위치를 알면 가까운 동네부터 받는다
    fun loadLocations() {
        // viewModelScope cancels the load if the view model is cleared before it returns.
        viewModelScope.launch {
            // Only a cached fix is read and no new location request is made. The result can
            // therefore be null even when permission was granted, and then the server gets no
            // coordinates.
            val location = lastKnownLocation()
            // Latitude and longitude are both null or both set, because they come from the same
            // Location.
            locationRepository.getLocations(location?.latitude, location?.longitude)
                .onSuccess { list -> _uiState.update { it.copy(locations = list, error = null) } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message) } }
        }
    }

    // 고른 동네를 내 거래 지역으로 저장한다
    fun selectLocation(locationId: Int) {
        // Each tap starts its own save request.
        viewModelScope.launch {
            locationRepository.updateUserLocation(locationId)
                .onSuccess { _uiState.update { it.copy(isSaved = true) } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message) } }
        }
    }

    // 위치 권한이 없으면 (SecurityException) null
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? = runCatching {
        // If getSystemService returns null, the !! throws, and runCatching turns that into a null
        // result just as it does for a SecurityException.
        val manager = getApplication<Application>().getSystemService(LocationManager::class.java)!!
        // getProviders(true) lists only enabled providers. The first one holding a cached location
        // wins, in list order, and the result is null if none has a location.
        manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
    }.getOrNull()
}
