/*
 * Builds ItemRepositoryImpl for Dagger from four providers: the item API service, image storage,
 * the user repository and an Android Context. create stores the providers. Each get() resolves all
 * four and forwards them to newInstance, which calls the constructor directly. This is the only
 * construction path here, so a change to the repository's constructor must be mirrored in the
 * fields, create, get and newInstance together.
 */
package com.example.raon.features.item.data.repository;

import android.content.Context;

import com.example.raon.core.network.repository.ImageStorageRepository;
import com.example.raon.features.item.data.remote.api.ItemApiService;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemRepositoryImpl_Factory implements Factory<ItemRepositoryImpl> {
  private final Provider<ItemApiService> itemApiServiceProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * A Context is passed into a repository, so whichever Context the binding supplies lives as long
   * as the repository does. An application-wide Context avoids holding a screen's Context past its
   * lifetime.
   */
  private final Provider<Context> contextProvider;

  public ItemRepositoryImpl_Factory(Provider<ItemApiService> itemApiServiceProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    this.itemApiServiceProvider = itemApiServiceProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemRepositoryImpl get() {
    // Every call resolves the providers again and returns a new repository, in the argument order
    // API, image storage, user repository, Context.
    return newInstance(itemApiServiceProvider.get(), imageStorageRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  public static ItemRepositoryImpl_Factory create(
      Provider<ItemApiService> itemApiServiceProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new ItemRepositoryImpl_Factory(itemApiServiceProvider, imageStorageRepositoryProvider, userRepositoryProvider, contextProvider);
  }

  /**
   * Usable without Dagger, for example by passing test doubles for the API service and
   * repositories.
   */
  public static ItemRepositoryImpl newInstance(ItemApiService itemApiService,
      ImageStorageRepository imageStorageRepository, UserRepository userRepository,
      Context context) {
    return new ItemRepositoryImpl(itemApiService, imageStorageRepository, userRepository, context);
  }
}
