/*
 * Builds TokenAuthenticator instances for Dagger from two providers, one for AuthApiService and
 * one for TokenManager. get() pulls a value from each provider and hands both to newInstance,
 * which calls the constructor. create only wraps the providers in a new factory.
 */
package com.example.raon.core.network;

import com.example.raon.features.auth.data.local.TokenManager;
import com.example.raon.features.auth.data.remote.api.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public TokenAuthenticator_Factory(Provider<AuthApiService> authApiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Each call asks both providers again, so whether authenticators share their dependencies
    // depends on how those providers are scoped. The argument order must match the constructor's.
    return newInstance(authApiServiceProvider.get(), tokenManagerProvider.get());
  }

  public static TokenAuthenticator_Factory create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new TokenAuthenticator_Factory(authApiServiceProvider, tokenManagerProvider);
  }

  public static TokenAuthenticator newInstance(AuthApiService authApiService,
      TokenManager tokenManager) {
    return new TokenAuthenticator(authApiService, tokenManager);
  }
}
