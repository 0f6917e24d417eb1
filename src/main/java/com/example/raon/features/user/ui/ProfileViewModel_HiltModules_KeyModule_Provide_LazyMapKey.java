package com.example.raon.features.user.ui;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Identical to the BindsModule key name, keeping both maps aligned.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.ProfileViewModel";

  // Holds a reference to the keyed view model type.
  static ProfileViewModel keepFieldType;
}
