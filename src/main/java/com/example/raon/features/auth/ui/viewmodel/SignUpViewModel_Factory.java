/*
 * Constructs SignUpViewModel for Dagger from three providers: AuthRepository, UserRepository and
 * the SavedStateHandle. get() takes one value from each and passes them in that order to
 * newInstance, which calls the view model's constructor. create wraps the providers without
 * reading them.
 */
package com.example.raon.features.auth.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.features.auth.data.repository.AuthRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SignUpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Each call reads a new value from every provider and builds a new SignUpViewModel. Whether
    // the repositories are reused depends on their providers' scopes.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Can also be called without Dagger, for instance in a test, by passing the three objects
   * directly.
   */
  public static SignUpViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle) {
    return new SignUpViewModel(authRepository, userRepository, savedStateHandle);
  }
}
