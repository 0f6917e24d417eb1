package com.example.raon.features.user.ui;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String key for lazy lookup of SettingsViewModel.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.SettingsViewModel";

  // Holds a reference to the keyed view model type.
  static SettingsViewModel keepFieldType;
}
