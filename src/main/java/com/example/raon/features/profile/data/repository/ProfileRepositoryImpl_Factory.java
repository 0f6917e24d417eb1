/*
 * Builds ProfileRepositoryImpl for Dagger from two providers, one for the profile API service and
 * one for image storage. get takes a value from each provider in that order and hands both to
 * newInstance, which calls the constructor. create is a static alternative to the constructor.
 */
package com.example.raon.features.profile.data.repository;

import com.example.raon.core.network.repository.ImageStorageRepository;
import com.example.raon.features.profile.data.remote.ProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileApiService> profileApiServiceProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileApiService> profileApiServiceProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider) {
    this.profileApiServiceProvider = profileApiServiceProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Nothing is cached here, so every call builds a new repository. Whether the API service or
    // storage instances are shared depends on their own providers.
    return newInstance(profileApiServiceProvider.get(), imageStorageRepositoryProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<ProfileApiService> profileApiServiceProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider) {
    return new ProfileRepositoryImpl_Factory(profileApiServiceProvider, imageStorageRepositoryProvider);
  }

  // Builds the repository directly from ready values when no providers are at hand.
  public static ProfileRepositoryImpl newInstance(ProfileApiService profileApiService,
      ImageStorageRepository imageStorageRepository) {
    return new ProfileRepositoryImpl(profileApiService, imageStorageRepository);
  }
}
