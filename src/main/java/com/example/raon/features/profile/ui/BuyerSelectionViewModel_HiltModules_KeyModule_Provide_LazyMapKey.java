/*
 * Holds BuyerSelectionViewModel's fully qualified class name for the lazy key that KeyModule
 * contributes.
 */
package com.example.raon.features.profile.ui;

public final class BuyerSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.profile.ui.BuyerSelectionViewModel";

  static BuyerSelectionViewModel keepFieldType;
}
