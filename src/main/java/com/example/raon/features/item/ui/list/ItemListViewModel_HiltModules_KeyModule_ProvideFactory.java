/*
 * Supplies the key-set flag for ItemListViewModel by delegating to KeyModule.provide(), which
 * always returns true. create() always returns one shared instance, which holds no state.
 */
package com.example.raon.features.item.ui.list;

import dagger.internal.Factory;

public final class ItemListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final ItemListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
