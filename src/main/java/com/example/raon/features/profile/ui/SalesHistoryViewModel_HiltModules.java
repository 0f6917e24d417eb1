/*
 * Registers SalesHistoryViewModel with Hilt through two Dagger modules keyed by that class.
 * KeyModule adds the class to the key set, and BindsModule binds the instance into the ViewModel
 * map.
 */
package com.example.raon.features.profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SalesHistoryViewModel_HiltModules {
  private SalesHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SalesHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned boolean acts only as a placeholder; the class key of the map entry is what
      // gets recorded.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SalesHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SalesHistoryViewModel vm);
  }
}
