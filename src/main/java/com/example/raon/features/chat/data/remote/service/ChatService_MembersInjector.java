/*
 * Fills the dependency fields of an existing ChatService, for objects that are created by
 * something other than Dagger and so cannot take constructor arguments. The four providers are
 * captured once at construction. Each injectMembers call then pulls one value from each provider
 * and writes it straight into the matching field of the instance. The fields must therefore be
 * reachable from this package. Injection should run before the instance uses any of those fields,
 * or they stay null.
 */
package com.example.raon.features.chat.data.remote.service;

import com.example.raon.core.common.CurrentScreenManager;
import com.example.raon.core.notification.ChatNotificationHelper;
import com.example.raon.features.chat.domain.repository.ChatRepository;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatNotificationHelper> chatNotificationHelperProvider;

  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ChatService_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatNotificationHelper> chatNotificationHelperProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<Gson> gsonProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatNotificationHelperProvider = chatNotificationHelperProvider;
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers only see injectMembers and not the
   * concrete class.
   */
  public static MembersInjector<ChatService> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatNotificationHelper> chatNotificationHelperProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ChatService_MembersInjector(chatRepositoryProvider, chatNotificationHelperProvider, currentScreenManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    // Fields are set in a fixed order: repository, notification helper, screen manager, then Gson.
    // A null instance fails with a NullPointerException at the first assignment, before any
    // provider after the first has been asked.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectChatNotificationHelper(instance, chatNotificationHelperProvider.get());
    injectCurrentScreenManager(instance, currentScreenManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The static setters let other code assign one field with an already-obtained value, bypassing
   * the providers.
   */
  public static void injectChatRepository(ChatService instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectChatNotificationHelper(ChatService instance,
      ChatNotificationHelper chatNotificationHelper) {
    instance.chatNotificationHelper = chatNotificationHelper;
  }

  public static void injectCurrentScreenManager(ChatService instance,
      CurrentScreenManager currentScreenManager) {
    instance.currentScreenManager = currentScreenManager;
  }

  public static void injectGson(ChatService instance, Gson gson) {
    instance.gson = gson;
  }
}
