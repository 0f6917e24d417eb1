/*
 * Builds FavoritesViewModel for Dagger from a ProfileRepository provider and an ItemRepository
 * provider. Only the providers are stored at construction. get queries the profile provider first,
 * then the item provider, and forwards both to newInstance, which calls the view model's
 * constructor.
 */
package com.example.raon.features.profile.ui;

import com.example.raon.features.item.data.repository.ItemRepository;
import com.example.raon.features.profile.domain.repository.ProfileRepository;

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
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public FavoritesViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Every call returns a new view model, because this factory caches nothing.
    return newInstance(profileRepositoryProvider.get(), itemRepositoryProvider.get());
  }

  // Takes the same argument order as the constructor.
  public static FavoritesViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new FavoritesViewModel_Factory(profileRepositoryProvider, itemRepositoryProvider);
  }

  // Static path for callers that already hold both repositories, bypassing the providers.
  public static FavoritesViewModel newInstance(ProfileRepository profileRepository,
      ItemRepository itemRepository) {
    return new FavoritesViewModel(profileRepository, itemRepository);
  }
}
