package com.example.raon.features.user.ui;

public final class WithdrawalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the BindsModule key name for WithdrawalViewModel.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.WithdrawalViewModel";

  // Holds a reference to the keyed view model type.
  static WithdrawalViewModel keepFieldType;
}
