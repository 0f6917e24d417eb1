/*
 * Registers WithdrawalViewModel with Hilt through two Dagger modules. BindsModule binds it into
 * the lazily keyed view model map, and KeyModule adds its class to the key set that marks it
 * injectable.
 */
package com.example.raon.features.user.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WithdrawalViewModel_HiltModules {
  private WithdrawalViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker, because only the map key is read.
      return true;
    }
  }
}
