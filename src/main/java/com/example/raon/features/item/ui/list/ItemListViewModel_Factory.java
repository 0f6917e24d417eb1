/*
 * Builds ItemListViewModel objects from an item repository provider and a user repository
 * provider. create() only stores the providers. Each get() call resolves both providers and passes
 * the results to newInstance, which calls the constructor, so every call gives a new view model.
 */
package com.example.raon.features.item.ui.list;

import com.example.raon.features.item.data.repository.ItemRepository;
import com.example.raon.features.user.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemListViewModel_Factory implements Factory<ItemListViewModel> {
  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ItemListViewModel_Factory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The item repository is passed first and the user repository second, matching the
   * ItemListViewModel constructor.
   */
  @Override
  public ItemListViewModel get() {
    return newInstance(itemRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ItemListViewModel_Factory create(
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ItemListViewModel_Factory(itemRepositoryProvider, userRepositoryProvider);
  }

  public static ItemListViewModel newInstance(ItemRepository itemRepository,
      UserRepository userRepository) {
    return new ItemListViewModel(itemRepository, userRepository);
  }
}
