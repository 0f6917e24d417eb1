/*
 * Declares two Dagger modules that register SearchInputViewModel under the same lazy class key:
 * KeyModule adds a true entry to the HiltViewModelMap key set, and BindsModule maps that key to
 * the view model typed as ViewModel.
 */
package com.example.raon.features.search.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchInputViewModel_HiltModules {
  private SearchInputViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchInputViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchInputViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchInputViewModel vm);
  }
}
