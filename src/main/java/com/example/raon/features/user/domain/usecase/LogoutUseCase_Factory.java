/*
 * Builds LogoutUseCase objects from four providers, one each for the auth, user, search and chat
 * repositories. The constructor or the static create method stores the providers. Each get call
 * then asks every provider for a value and passes the four results to newInstance, which calls the
 * LogoutUseCase constructor. Nothing is cached, so every get call yields a new LogoutUseCase.
 */
package com.example.raon.features.user.domain.usecase;

import com.example.raon.features.auth.data.repository.AuthRepository;
import com.example.raon.features.chat.domain.repository.ChatRepository;
import com.example.raon.features.search.domain.repository.SearchRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  // Providers are kept instead of repository values, so no repository is resolved until get runs,
  // and each get call resolves them again.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public LogoutUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The dependencies are fetched left to right, so the auth repository is requested first and
    // the chat repository last.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), searchRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new LogoutUseCase_Factory(authRepositoryProvider, userRepositoryProvider, searchRepositoryProvider, chatRepositoryProvider);
  }

  // Static and free of providers, so a caller that already holds the four repositories can build
  // the use case directly.
  public static LogoutUseCase newInstance(AuthRepository authRepository,
      UserRepository userRepository, SearchRepository searchRepository,
      ChatRepository chatRepository) {
    return new LogoutUseCase(authRepository, userRepository, searchRepository, chatRepository);
  }
}
