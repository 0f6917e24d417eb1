/*
 * Pairs SplashViewModel's class name, the binding's lazy map key, with a field of that type.
 */
package com.example.raon.features.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.splash.SplashViewModel";
}
