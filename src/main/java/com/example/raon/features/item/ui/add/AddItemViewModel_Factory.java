/*
 * Builds AddItemViewModel objects for the dependency graph by holding one provider for each
 * constructor argument. create() only wraps the providers and resolves nothing. Each get() call
 * asks both providers for a value and passes them to newInstance, so every call yields a new view
 * model.
 */
package com.example.raon.features.item.ui.add;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.features.item.data.repository.ItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddItemViewModel_Factory implements Factory<AddItemViewModel> {
  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddItemViewModel_Factory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Arguments are resolved in constructor order, repository first and saved state second, and only
   * when get() is actually called.
   */
  @Override
  public AddItemViewModel get() {
    return newInstance(itemRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddItemViewModel_Factory create(
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddItemViewModel_Factory(itemRepositoryProvider, savedStateHandleProvider);
  }

  public static AddItemViewModel newInstance(ItemRepository itemRepository,
      SavedStateHandle savedStateHandle) {
    return new AddItemViewModel(itemRepository, savedStateHandle);
  }
}
