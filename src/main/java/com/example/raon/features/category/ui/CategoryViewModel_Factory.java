/*
 * Creates CategoryViewModel for Dagger from a CategoryRepository provider and a SavedStateHandle
 * provider. get() reads both and passes them to newInstance, which calls the constructor with the
 * repository first and the handle second. create and the constructor only store the providers.
 */
package com.example.raon.features.category.ui;

import androidx.lifecycle.SavedStateHandle;

import com.example.raon.features.category.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Both providers are read on each call, so each new CategoryViewModel receives whatever
    // repository and handle they yield at that moment.
    return newInstance(categoryRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CategoryViewModel_Factory(categoryRepositoryProvider, savedStateHandleProvider);
  }

  public static CategoryViewModel newInstance(CategoryRepository categoryRepository,
      SavedStateHandle savedStateHandle) {
    return new CategoryViewModel(categoryRepository, savedStateHandle);
  }
}
