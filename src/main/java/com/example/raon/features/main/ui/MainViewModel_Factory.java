/*
 * Builds a new MainViewModel for Dagger's graph from six providers covering context, chat, user,
 * saved state, image storage and STOMP service. The factory stores only the providers, so nothing
 * is resolved until get is called. Each get pulls one value from every provider and passes them to
 * newInstance, which calls the MainViewModel constructor.
 */
package com.example.raon.features.main.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.core.network.repository.ImageStorageRepository;
import com.example.raon.features.chat.data.remote.StompService;
import com.example.raon.features.chat.domain.repository.ChatRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // The six provider fields follow the order of MainViewModel's constructor parameters, and get
  // forwards their values in that same order.
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  private final Provider<StompService> stompServiceProvider;

  // Stores the providers without calling them, so building the factory builds none of its
  // dependencies.
  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<StompService> stompServiceProvider) {
    this.contextProvider = contextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
    this.stompServiceProvider = stompServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in order from context to
    // STOMP service. Every call makes a fresh view model, because nothing is cached here.
    return newInstance(contextProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get(), imageStorageRepositoryProvider.get(), stompServiceProvider.get());
  }

  // Static alternative to the constructor, with the same argument order and no extra work.
  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<StompService> stompServiceProvider) {
    return new MainViewModel_Factory(contextProvider, chatRepositoryProvider, userRepositoryProvider, savedStateHandleProvider, imageStorageRepositoryProvider, stompServiceProvider);
  }

  // Builds the view model from ready values, with no providers. get also goes through here, so
  // construction happens in one place.
  public static MainViewModel newInstance(Context context, ChatRepository chatRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle,
      ImageStorageRepository imageStorageRepository, StompService stompService) {
    return new MainViewModel(context, chatRepository, userRepository, savedStateHandle, imageStorageRepository, stompService);
  }
}
