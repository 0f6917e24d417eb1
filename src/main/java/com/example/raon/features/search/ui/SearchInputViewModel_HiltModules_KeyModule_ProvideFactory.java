/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; get() boxes its result, which is always true,
 * and create() returns one shared stateless instance.
 */
package com.example.raon.features.search.ui;

import dagger.internal.Factory;

public final class SearchInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchInputViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first use.
   */
  private static final class InstanceHolder {
    static final SearchInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
