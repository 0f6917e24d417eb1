/*
 * Stores MainViewModel's class name as a string for KeyModule's lazy class key entry.
 */
package com.example.raon.features.main.ui;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.main.ui.MainViewModel";

  static MainViewModel keepFieldType;
}
