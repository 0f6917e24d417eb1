/*
 * Fills the two injected fields of a MyApplication instance. The constructor or create stores one
 * provider per field, and injectMembers calls get() on each provider and writes the result through
 * the static setters. Those setters can also be called directly with a value that is already
 * built.
 */
package com.example.raon;

import com.example.raon.core.common.CurrentScreenManager;
import com.example.raon.core.notification.ChatNotificationHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  private final Provider<ChatNotificationHelper> chatNotificationHelperProvider;

  public MyApplication_MembersInjector(
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<ChatNotificationHelper> chatNotificationHelperProvider) {
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.chatNotificationHelperProvider = chatNotificationHelperProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<ChatNotificationHelper> chatNotificationHelperProvider) {
    return new MyApplication_MembersInjector(currentScreenManagerProvider, chatNotificationHelperProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Each call asks both providers again; whether the same objects come back depends on the
    // providers.
    injectCurrentScreenManager(instance, currentScreenManagerProvider.get());
    injectChatNotificationHelper(instance, chatNotificationHelperProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package and cannot be private.
   */
  public static void injectCurrentScreenManager(MyApplication instance,
      CurrentScreenManager currentScreenManager) {
    instance.currentScreenManager = currentScreenManager;
  }

  public static void injectChatNotificationHelper(MyApplication instance,
      ChatNotificationHelper chatNotificationHelper) {
    instance.chatNotificationHelper = chatNotificationHelper;
  }
}
