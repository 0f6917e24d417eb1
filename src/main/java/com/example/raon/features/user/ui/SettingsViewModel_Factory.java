/*
 * Produces SettingsViewModel instances from a provider of LogoutUseCase and a provider of the user
 * repository. get resolves both and passes them to newInstance, which invokes the view model
 * constructor. The factory keeps no instance between calls.
 */
package com.example.raon.features.user.ui;

import com.example.raon.features.user.domain.repository.UserRepository;
import com.example.raon.features.user.domain.usecase.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only the providers are stored here, and the use case and repository are not fetched until
    // get runs.
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The logout use case is resolved first, so building it also resolves the four repositories it
    // needs.
    return newInstance(logoutUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingsViewModel_Factory(logoutUseCaseProvider, userRepositoryProvider);
  }

  // Takes ready values, so the view model can be built without providers.
  public static SettingsViewModel newInstance(LogoutUseCase logoutUseCase,
      UserRepository userRepository) {
    return new SettingsViewModel(logoutUseCase, userRepository);
  }
}
