/*
 * Gives Dagger a way to build AuthRepository from three providers: the auth API service, the token
 * manager and a java.net CookieManager. get() reads all three and forwards them to newInstance,
 * which calls the repository constructor in that order. create and the public constructor only
 * store the providers, so nothing is resolved until get() runs.
 */
package com.example.raon.features.auth.data.repository;

import com.example.raon.features.auth.data.local.TokenManager;
import com.example.raon.features.auth.data.remote.api.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.net.CookieManager;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public AuthRepository_Factory(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // The providers are read left to right, and a provider that throws stops creation before the
    // constructor is reached.
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get(), cookieManagerProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new AuthRepository_Factory(apiServiceProvider, tokenManagerProvider, cookieManagerProvider);
  }

  public static AuthRepository newInstance(AuthApiService apiService, TokenManager tokenManager,
      CookieManager cookieManager) {
    return new AuthRepository(apiService, tokenManager, cookieManager);
  }
}
