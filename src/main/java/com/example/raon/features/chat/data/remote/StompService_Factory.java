/*
 * Builds StompService objects for Dagger: the factory keeps a TokenManager provider, and get()
 * asks it for a TokenManager and hands that to the StompService constructor through newInstance.
 */
package com.example.raon.features.chat.data.remote;

import com.example.raon.features.auth.data.local.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StompService_Factory implements Factory<StompService> {
  private final Provider<TokenManager> tokenManagerProvider;

  public StompService_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public StompService get() {
    // Every call constructs a fresh StompService, so any sharing of one instance has to come from
    // how this factory is wrapped or scoped by its caller.
    return newInstance(tokenManagerProvider.get());
  }

  public static StompService_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new StompService_Factory(tokenManagerProvider);
  }

  public static StompService newInstance(TokenManager tokenManager) {
    return new StompService(tokenManager);
  }
}
