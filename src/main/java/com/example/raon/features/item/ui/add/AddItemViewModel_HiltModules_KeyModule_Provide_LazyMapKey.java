/*
 * Stores the full class name that serves as AddItemViewModel's lazy key in the key module.
 */
package com.example.raon.features.item.ui.add;

public final class AddItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddItemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.item.ui.add.AddItemViewModel";
}
