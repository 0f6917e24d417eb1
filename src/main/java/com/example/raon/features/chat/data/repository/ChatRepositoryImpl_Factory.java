/*
 * Supplies ChatRepositoryImpl to Dagger by holding one provider per constructor argument: the REST
 * API service, the STOMP service, the local DAO and Gson. create builds the factory from those
 * providers, get() resolves all four and passes them to newInstance, and newInstance calls the
 * constructor directly. That means code can build a ChatRepositoryImpl without Dagger.
 */
package com.example.raon.features.chat.data.repository;

import com.example.raon.features.chat.data.local.ChatDao;
import com.example.raon.features.chat.data.remote.StompService;
import com.example.raon.features.chat.data.remote.api.ChatApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ChatApiService> chatApiServiceProvider;

  private final Provider<StompService> stompServiceProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<Gson> gsonProvider;

  public ChatRepositoryImpl_Factory(Provider<ChatApiService> chatApiServiceProvider,
      Provider<StompService> stompServiceProvider, Provider<ChatDao> chatDaoProvider,
      Provider<Gson> gsonProvider) {
    this.chatApiServiceProvider = chatApiServiceProvider;
    this.stompServiceProvider = stompServiceProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Providers are resolved left to right in constructor order on every call, and each call
    // yields a new ChatRepositoryImpl.
    return newInstance(chatApiServiceProvider.get(), stompServiceProvider.get(), chatDaoProvider.get(), gsonProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(
      Provider<ChatApiService> chatApiServiceProvider, Provider<StompService> stompServiceProvider,
      Provider<ChatDao> chatDaoProvider, Provider<Gson> gsonProvider) {
    return new ChatRepositoryImpl_Factory(chatApiServiceProvider, stompServiceProvider, chatDaoProvider, gsonProvider);
  }

  /**
   * The argument order here must match the ChatRepositoryImpl constructor exactly, since the
   * values are passed positionally.
   */
  public static ChatRepositoryImpl newInstance(ChatApiService chatApiService,
      StompService stompService, ChatDao chatDao, Gson gson) {
    return new ChatRepositoryImpl(chatApiService, stompService, chatDao, gson);
  }
}
