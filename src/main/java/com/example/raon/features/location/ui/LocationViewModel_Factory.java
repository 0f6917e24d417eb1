/*
 * Builds LocationViewModel objects from an Application provider and a location repository
 * provider. create() only stores the providers. Each get() call resolves both providers and passes
 * the results to newInstance, which calls the constructor, so every call gives a new view model.
 */
package com.example.raon.features.location.ui;

import android.app.Application;

import com.example.raon.features.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * The application is passed first and the repository second, matching the LocationViewModel
   * constructor.
   */
  @Override
  public LocationViewModel get() {
    return newInstance(applicationProvider.get(), locationRepositoryProvider.get());
  }

  public static LocationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationViewModel_Factory(applicationProvider, locationRepositoryProvider);
  }

  public static LocationViewModel newInstance(Application application,
      LocationRepository locationRepository) {
    return new LocationViewModel(application, locationRepository);
  }
}
