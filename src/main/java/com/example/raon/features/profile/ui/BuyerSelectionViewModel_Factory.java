/*
 * Creates BuyerSelectionViewModel for Dagger from providers of ItemRepository and
 * SavedStateHandle. The factory keeps only the providers. Each get reads one value from each, item
 * repository first, and passes them through newInstance to the constructor.
 */
package com.example.raon.features.profile.ui;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.features.item.data.repository.ItemRepository;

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
public final class BuyerSelectionViewModel_Factory implements Factory<BuyerSelectionViewModel> {
  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Saving providers rather than values puts off resolving them until get.
  public BuyerSelectionViewModel_Factory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BuyerSelectionViewModel get() {
    // Builds a new view model on every call, taking its SavedStateHandle from the provider at that
    // moment.
    return newInstance(itemRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static BuyerSelectionViewModel_Factory create(
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BuyerSelectionViewModel_Factory(itemRepositoryProvider, savedStateHandleProvider);
  }

  public static BuyerSelectionViewModel newInstance(ItemRepository itemRepository,
      SavedStateHandle savedStateHandle) {
    return new BuyerSelectionViewModel(itemRepository, savedStateHandle);
  }
}
