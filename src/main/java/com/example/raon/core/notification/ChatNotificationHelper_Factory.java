/*
 * Lets Dagger create ChatNotificationHelper objects from a provided Android Context: get() reads
 * the context and passes it to newInstance, which calls the helper's constructor.
 */
package com.example.raon.core.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatNotificationHelper_Factory implements Factory<ChatNotificationHelper> {
  private final Provider<Context> contextProvider;

  public ChatNotificationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatNotificationHelper get() {
    // The context is fetched on each call, and which Context arrives is set by the provider's
    // binding.
    return newInstance(contextProvider.get());
  }

  public static ChatNotificationHelper_Factory create(Provider<Context> contextProvider) {
    return new ChatNotificationHelper_Factory(contextProvider);
  }

  public static ChatNotificationHelper newInstance(Context context) {
    return new ChatNotificationHelper(context);
  }
}
