/*
 * Creates ProfileViewModel instances from providers of the user repository and the image storage
 * repository. get fetches one value from each provider and passes both to newInstance, which calls
 * the view model constructor. No instance is cached, so every get call returns a new
 * ProfileViewModel.
 */
package com.example.raon.features.user.ui;

import com.example.raon.core.network.repository.ImageStorageRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Held as a provider, so the repository is looked up on each get instead of once when the
  // factory is built.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The user repository is requested before the image storage repository.
    return newInstance(userRepositoryProvider.get(), imageStorageRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, imageStorageRepositoryProvider);
  }

  // Builds the view model from values already in hand, with no providers involved.
  public static ProfileViewModel newInstance(UserRepository userRepository,
      ImageStorageRepository imageStorageRepository) {
    return new ProfileViewModel(userRepository, imageStorageRepository);
  }
}
