/*
 * Supplies the key-set flag for ItemDetailViewModel by delegating to KeyModule.provide(), which
 * always returns true. create() always hands out one shared instance, which holds no state.
 */
package com.example.raon.features.item.ui.detail;

import dagger.internal.Factory;

public final class ItemDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final ItemDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
