/*
 * Creates SearchInputViewModel objects by reading one SearchRepository from the held provider each
 * time get() is called and passing it to the constructor.
 */
package com.example.raon.features.search.ui;

import com.example.raon.features.search.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchInputViewModel_Factory implements Factory<SearchInputViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchInputViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchInputViewModel get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchInputViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchInputViewModel_Factory(searchRepositoryProvider);
  }

  /**
   * Takes a repository that has already been resolved, so get() and any caller that holds a
   * repository build the view model the same way.
   */
  public static SearchInputViewModel newInstance(SearchRepository searchRepository) {
    return new SearchInputViewModel(searchRepository);
  }
}
