/*
 * Registers ItemDetailViewModel with Hilt under a lazy class key. BindsModule adds the view model
 * to the view model map, and KeyModule adds the same class key to the key set; the two entries
 * must name the same class.
 */
package com.example.raon.features.item.ui.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemDetailViewModel_HiltModules {
  private ItemDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ItemDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ItemDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the key set.
      return true;
    }
  }
}
