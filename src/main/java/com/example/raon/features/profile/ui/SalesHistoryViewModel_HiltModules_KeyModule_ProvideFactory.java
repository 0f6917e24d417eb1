/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, and create hands back a single shared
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
public final class SalesHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SalesHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only when first touched, so the one instance is made lazily.
    // JVM class loading keeps that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SalesHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SalesHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalesHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
