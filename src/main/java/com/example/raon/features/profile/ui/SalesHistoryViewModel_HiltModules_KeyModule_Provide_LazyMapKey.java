/*
 * Holds SalesHistoryViewModel's fully qualified class name as the string for KeyModule's lazy
 * class key.
 */
package com.example.raon.features.profile.ui;

public final class SalesHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.profile.ui.SalesHistoryViewModel";

  static SalesHistoryViewModel keepFieldType;
}
