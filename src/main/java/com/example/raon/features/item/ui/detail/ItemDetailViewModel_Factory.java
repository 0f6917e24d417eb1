/*
 * Builds ItemDetailViewModel objects from three providers: item repository, image storage
 * repository and saved state. create() only stores the providers. Each get() call resolves all
 * three and hands them to newInstance, which calls the constructor directly, so every call returns
 * a new view model. Callers that already hold the dependencies can call newInstance themselves and
 * skip the providers.
 */
package com.example.raon.features.item.ui.detail;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.core.network.repository.ImageStorageRepository;
import com.example.raon.features.item.data.repository.ItemRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemDetailViewModel_Factory implements Factory<ItemDetailViewModel> {
  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<ImageStorageRepository> imageStorageRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ItemDetailViewModel_Factory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.imageStorageRepositoryProvider = imageStorageRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Providers are queried in the constructor's parameter order, so reordering the arguments here
   * must match any change to ItemDetailViewModel's constructor.
   */
  @Override
  public ItemDetailViewModel get() {
    return newInstance(itemRepositoryProvider.get(), imageStorageRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ItemDetailViewModel_Factory create(
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<ImageStorageRepository> imageStorageRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ItemDetailViewModel_Factory(itemRepositoryProvider, imageStorageRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Bypasses the providers entirely, and the three arguments go straight to the constructor in the
   * same order.
   */
  public static ItemDetailViewModel newInstance(ItemRepository itemRepository,
      ImageStorageRepository imageStorageRepository, SavedStateHandle savedStateHandle) {
    return new ItemDetailViewModel(itemRepository, imageStorageRepository, savedStateHandle);
  }
}
