/*
 * Builds UserRepositoryImpl objects: get() takes one UserApiService and one UserDataStore from the
 * held providers and passes them in that order to the constructor through newInstance.
 */
package com.example.raon.features.user.data.repository;

import com.example.raon.features.user.data.local.UserDataStore;
import com.example.raon.features.user.data.remote.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public UserRepositoryImpl_Factory(Provider<UserApiService> userApiServiceProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Both providers are queried on every call, so sharing of the API service or data store is
    // decided by their bindings; an unscoped binding yields a fresh object each time.
    return newInstance(userApiServiceProvider.get(), userDataStoreProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserApiService> userApiServiceProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new UserRepositoryImpl_Factory(userApiServiceProvider, userDataStoreProvider);
  }

  public static UserRepositoryImpl newInstance(UserApiService userApiService,
      UserDataStore userDataStore) {
    return new UserRepositoryImpl(userApiService, userDataStore);
  }
}
