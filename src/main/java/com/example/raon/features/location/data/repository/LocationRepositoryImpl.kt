/*
 * Implements LocationRepository by delegation. Location lookup calls the user API inside apiCall,
 * and saving the chosen location is passed to UserRepository.updateLocation.
 */
package com.example.raon.features.location.data.repository

import com.example.raon.core.network.apiCall
import com.example.raon.features.location.domain.repository.LocationRepository
import com.example.raon.features.user.data.dto.LocationData
import com.example.raon.features.user.data.remote.UserApiService
import com.example.raon.features.user.domain.repository.UserRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val userApiService: UserApiService,
    private val userRepository: UserRepository
) : LocationRepository {
    /**
     * The coordinates are passed through, nulls included. A null data field becomes an empty list,
     * so a successful result never holds null.
     */
    override suspend fun getLocations(latitude: Double?, longitude: Double?): Result<List<LocationData>> =
        apiCall { userApiService.getLocations(latitude, longitude).data.orEmpty() }

    override suspend fun updateUserLocation(locationId: Int): Result<Unit> = userRepository.updateLocation(locationId)
}
