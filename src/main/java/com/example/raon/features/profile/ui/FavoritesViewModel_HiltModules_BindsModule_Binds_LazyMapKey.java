/*
 * Stores FavoritesViewModel's fully qualified class name as the string for BindsModule's lazy
 * class key.
 */
package com.example.raon.features.profile.ui;

public final class FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.profile.ui.FavoritesViewModel";

  static FavoritesViewModel keepFieldType;
}
