/*
 * Keeps BuyerSelectionViewModel's fully qualified class name as a string for BindsModule's lazy
 * class key.
 */
package com.example.raon.features.profile.ui;

public final class BuyerSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.profile.ui.BuyerSelectionViewModel";

  static BuyerSelectionViewModel keepFieldType;
}
