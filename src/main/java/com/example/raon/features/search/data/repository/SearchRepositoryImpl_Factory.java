/*
 * Builds SearchRepositoryImpl objects for the Dagger graph: it keeps two providers, and each call
 * to get() takes one SearchApiService and one RecentSearchDao from them and hands both to the
 * constructor through newInstance.
 */
package com.example.raon.features.search.data.repository;

import com.example.raon.features.search.data.local.RecentSearchDao;
import com.example.raon.features.search.data.remote.api.SearchApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchApiService> apiServiceProvider;

  private final Provider<RecentSearchDao> recentSearchDaoProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchApiService> apiServiceProvider,
      Provider<RecentSearchDao> recentSearchDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.recentSearchDaoProvider = recentSearchDaoProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Both providers are queried on every call, so this factory does not decide whether the
    // service or DAO is shared; the binding behind each provider does.
    return newInstance(apiServiceProvider.get(), recentSearchDaoProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<SearchApiService> apiServiceProvider,
      Provider<RecentSearchDao> recentSearchDaoProvider) {
    return new SearchRepositoryImpl_Factory(apiServiceProvider, recentSearchDaoProvider);
  }

  public static SearchRepositoryImpl newInstance(SearchApiService apiService,
      RecentSearchDao recentSearchDao) {
    return new SearchRepositoryImpl(apiService, recentSearchDao);
  }
}
