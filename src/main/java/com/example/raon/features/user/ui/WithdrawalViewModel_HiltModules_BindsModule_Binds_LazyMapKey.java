package com.example.raon.features.user.ui;

public final class WithdrawalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String key for lazy lookup of WithdrawalViewModel.
   */
  public static String lazyClassKeyName = "com.example.raon.features.user.ui.WithdrawalViewModel";

  // Holds a reference to the keyed view model type.
  static WithdrawalViewModel keepFieldType;
}
