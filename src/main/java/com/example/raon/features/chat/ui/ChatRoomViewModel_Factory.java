/*
 * Creates ChatRoomViewModel for the Hilt ViewModel machinery from six providers covering the chat
 * and user repositories, image storage, the STOMP connection, the current-screen tracker and a
 * SavedStateHandle. create captures the providers, and get() resolves them all in one pass and
 * forwards them to newInstance, which only calls the constructor. The same StompService type also
 * feeds ChatRepositoryImpl_Factory, so how that provider is scoped decides whether the view model
 * and the repository share one connection object.
 */
package com.example.raon.features.chat.ui;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.core.common.CurrentScreenManager;
import com.example.raon.core.network.repository.ImageStorageRepository;
import com.example.raon.features.chat.data.remote.StompService;
import com.example.raon.features.chat.domain.repository.ChatRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  private final Provider<StompService> stompServiceProvider;

  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  /**
   * The SavedStateHandle is the per-ViewModel saved state, so this provider has to yield the
   * handle for the particular ViewModel being created and not a shared one.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChatRoomViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<StompService> stompServiceProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
    this.stompServiceProvider = stompServiceProvider;
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // All six providers are asked on each call, in declaration order, so a failure in a later
    // provider still happens after the earlier dependencies have been obtained.
    return newInstance(chatRepositoryProvider.get(), userRepositoryProvider.get(), imageStorageRepositoryProvider.get(), stompServiceProvider.get(), currentScreenManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ChatRoomViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<StompService> stompServiceProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChatRoomViewModel_Factory(chatRepositoryProvider, userRepositoryProvider, imageStorageRepositoryProvider, stompServiceProvider, currentScreenManagerProvider, savedStateHandleProvider);
  }

  /**
   * Positional constructor call: swapping two arguments of different types fails to compile, but
   * the order must still track the constructor if parameters are added.
   */
  public static ChatRoomViewModel newInstance(ChatRepository chatRepository,
      UserRepository userRepository, ImageStorageRepository imageStorageRepository,
      StompService stompService, CurrentScreenManager currentScreenManager,
      SavedStateHandle savedStateHandle) {
    return new ChatRoomViewModel(chatRepository, userRepository, imageStorageRepository, stompService, currentScreenManager, savedStateHandle);
  }
}
