/*
 * Supplies ProfileEditViewModel instances from providers of the user repository, the image storage
 * repository and an Android Context. get pulls one value from each provider and hands them to
 * newInstance, which runs the view model constructor. Nothing is kept between calls, so each get
 * creates a new view model.
 */
package com.example.raon.features.user.ui;

import android.content.Context;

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
public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  // The Context is injected like the repositories, and the binding that supplies it decides which
  // Context arrives here.
  private final Provider<Context> contextProvider;

  public ProfileEditViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // All three dependencies are resolved again on every call, in the order user repository, image
    // storage, context.
    return newInstance(userRepositoryProvider.get(), imageStorageRepositoryProvider.get(), contextProvider.get());
  }

  public static ProfileEditViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ProfileEditViewModel_Factory(userRepositoryProvider, imageStorageRepositoryProvider, contextProvider);
  }

  // Lets a caller holding ready values build the view model without going through providers.
  public static ProfileEditViewModel newInstance(UserRepository userRepository,
      ImageStorageRepository imageStorageRepository, Context context) {
    return new ProfileEditViewModel(userRepository, imageStorageRepository, context);
  }
}
