/*
 * Stores the full class name that serves as AddItemViewModel's lazy key in the binds module.
 */
package com.example.raon.features.item.ui.add;

public final class AddItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddItemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.item.ui.add.AddItemViewModel";
}
