/*
 * Registers ProfileEditViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into the map Hilt creates view models from, and KeyModule adds its class key to the key
 * set that marks it injectable.
 */
package com.example.raon.features.user.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileEditViewModel_HiltModules {
  private ProfileEditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileEditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker, because the key set uses just the map key.
      return true;
    }
  }
}
