package com.example.raon.features.user.ui;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Key name as a string so the map key needs no class loading.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.ProfileViewModel";

  // Holds a reference to the keyed view model type.
  static ProfileViewModel keepFieldType;
}
