/*
 * Builds WithdrawalViewModel instances from a provider of the user repository and a provider of
 * LogoutUseCase. get resolves both and hands them to newInstance, which calls the view model
 * constructor. Every get call produces a new view model, because nothing is cached.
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
public final class WithdrawalViewModel_Factory implements Factory<WithdrawalViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public WithdrawalViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Stored as providers, so each get call asks for fresh values.
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public WithdrawalViewModel get() {
    // The user repository is resolved before the logout use case, which in turn resolves its own
    // four repositories.
    return newInstance(userRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static WithdrawalViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new WithdrawalViewModel_Factory(userRepositoryProvider, logoutUseCaseProvider);
  }

  // Lets a caller with ready values construct the view model directly.
  public static WithdrawalViewModel newInstance(UserRepository userRepository,
      LogoutUseCase logoutUseCase) {
    return new WithdrawalViewModel(userRepository, logoutUseCase);
  }
}
