/*
 * Holds MainViewModel's fully qualified class name as the string for this lazy class key.
 */
package com.example.raon.features.main.ui;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.main.ui.MainViewModel";

  static MainViewModel keepFieldType;
}
