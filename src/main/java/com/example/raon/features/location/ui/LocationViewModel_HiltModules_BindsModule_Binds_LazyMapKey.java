/*
 * Stores the full class name that serves as LocationViewModel's lazy key in the binds module.
 */
package com.example.raon.features.location.ui;

public final class LocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.location.ui.LocationViewModel";
}
