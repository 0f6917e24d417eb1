/*
 * Builds SplashViewModel objects: get() takes one TokenManager and one CategoryRepository from the
 * held providers and passes them in that order to the constructor through newInstance.
 */
package com.example.raon.features.splash;

import com.example.raon.features.auth.data.local.TokenManager;
import com.example.raon.features.category.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SplashViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are asked on every call, so whether the token manager or repository is shared
    // between view models depends on how each is bound, not on this factory.
    return newInstance(tokenManagerProvider.get(), categoryRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SplashViewModel_Factory(tokenManagerProvider, categoryRepositoryProvider);
  }

  public static SplashViewModel newInstance(TokenManager tokenManager,
      CategoryRepository categoryRepository) {
    return new SplashViewModel(tokenManager, categoryRepository);
  }
}
