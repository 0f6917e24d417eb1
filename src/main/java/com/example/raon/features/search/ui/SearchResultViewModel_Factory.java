/*
 * Builds SearchResultViewModel objects: get() takes one SearchRepository and one UserRepository
 * from the held providers and passes them in that order to the constructor through newInstance.
 */
package com.example.raon.features.search.ui;

import com.example.raon.features.search.domain.repository.SearchRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SearchResultViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // Both providers are asked on every call, so each view model receives whatever its bindings
    // yield at that moment: a scoped binding gives a shared repository, and an unscoped one gives
    // a new one.
    return newInstance(searchRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SearchResultViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchResultViewModel_Factory(searchRepositoryProvider, userRepositoryProvider);
  }

  public static SearchResultViewModel newInstance(SearchRepository searchRepository,
      UserRepository userRepository) {
    return new SearchResultViewModel(searchRepository, userRepository);
  }
}
