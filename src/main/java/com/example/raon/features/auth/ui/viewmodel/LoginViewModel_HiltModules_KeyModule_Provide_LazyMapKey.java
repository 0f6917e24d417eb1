/*
 * Keeps the LoginViewModel class name as the lazy key string for its key-set entry.
 */
package com.example.raon.features.auth.ui.viewmodel;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.auth.ui.viewmodel.LoginViewModel";

  static LoginViewModel keepFieldType;
}
