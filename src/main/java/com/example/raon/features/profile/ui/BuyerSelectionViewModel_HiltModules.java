/*
 * Registers BuyerSelectionViewModel with Hilt through two Dagger modules keyed by that class.
 * KeyModule adds the class to the key set, and BindsModule binds the instance as a ViewModel in
 * the map.
 */
package com.example.raon.features.profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyerSelectionViewModel_HiltModules {
  private BuyerSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyerSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no information; only the class key of this map entry matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuyerSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyerSelectionViewModel vm);
  }
}
