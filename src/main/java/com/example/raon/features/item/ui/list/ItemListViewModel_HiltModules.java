/*
 * Registers ItemListViewModel with Hilt under a lazy class key. BindsModule adds the view model to
 * the view model map, and KeyModule adds the same key to the key set, so both must name the same
 * class.
 */
package com.example.raon.features.item.ui.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemListViewModel_HiltModules {
  private ItemListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ItemListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ItemListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the key set.
      return true;
    }
  }
}
