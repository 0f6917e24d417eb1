/*
 * Pairs SplashViewModel's class name, its key-set entry's lazy key, with a field of that type.
 */
package com.example.raon.features.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.splash.SplashViewModel";
}
