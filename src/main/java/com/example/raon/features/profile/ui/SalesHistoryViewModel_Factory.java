/*
 * Produces SalesHistoryViewModel for Dagger from a ProfileRepository provider and an
 * ItemRepository provider. The constructor only records the providers. Each get resolves the
 * profile repository and then the item repository, and passes them through newInstance to the view
 * model constructor.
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
public final class SalesHistoryViewModel_Factory implements Factory<SalesHistoryViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public SalesHistoryViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  @Override
  public SalesHistoryViewModel get() {
    // A fresh view model comes back on each call; whether the repositories are shared is up to
    // their providers.
    return newInstance(profileRepositoryProvider.get(), itemRepositoryProvider.get());
  }

  // Static equivalent of the constructor, taking the same two providers in the same order.
  public static SalesHistoryViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new SalesHistoryViewModel_Factory(profileRepositoryProvider, itemRepositoryProvider);
  }

  // Builds the view model straight from repository instances, with no providers involved.
  public static SalesHistoryViewModel newInstance(ProfileRepository profileRepository,
      ItemRepository itemRepository) {
    return new SalesHistoryViewModel(profileRepository, itemRepository);
  }
}
