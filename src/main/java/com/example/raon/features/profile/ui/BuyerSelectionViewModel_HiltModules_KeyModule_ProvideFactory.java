/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and create always returns one shared
 * instance.
 */
package com.example.raon.features.profile.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BuyerSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyerSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so the single instance is made lazily and only
    // once. JVM class initialization keeps this correct across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyerSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BuyerSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
