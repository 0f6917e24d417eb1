package com.example.raon.features.user.ui;

public final class ProfileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the name in the BindsModule key holder so both maps use one key.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.ProfileEditViewModel";

  // Holds a reference to the keyed view model type.
  static ProfileEditViewModel keepFieldType;
}
