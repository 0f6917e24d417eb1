/*
 * Keeps the SignUpViewModel class name as the lazy key string for its ViewModel binding.
 */
package com.example.raon.features.auth.ui.viewmodel;

public final class SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.auth.ui.viewmodel.SignUpViewModel";

  static SignUpViewModel keepFieldType;
}
