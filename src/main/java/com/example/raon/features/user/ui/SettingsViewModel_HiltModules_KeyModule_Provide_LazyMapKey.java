package com.example.raon.features.user.ui;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the other SettingsViewModel key name.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.SettingsViewModel";

  // Holds a reference to the keyed view model type.
  static SettingsViewModel keepFieldType;
}
