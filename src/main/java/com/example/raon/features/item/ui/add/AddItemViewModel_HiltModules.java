/*
 * Registers AddItemViewModel with Hilt under a lazy class key. BindsModule puts the view model
 * into the view model map, and KeyModule adds the same key to the key set, so both entries must
 * use the same class.
 */
package com.example.raon.features.item.ui.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddItemViewModel_HiltModules {
  private AddItemViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddItemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddItemViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddItemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the key set.
      return true;
    }
  }
}
