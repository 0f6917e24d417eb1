package com.example.raon.features.user.ui;

public final class ProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name string used as the lazy map key instead of loading the class.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.ProfileEditViewModel";

  // Holds a reference to the keyed view model type.
  static ProfileEditViewModel keepFieldType;
}
