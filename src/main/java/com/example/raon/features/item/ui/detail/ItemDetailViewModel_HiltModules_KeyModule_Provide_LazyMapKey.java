/*
 * Stores the full class name that serves as ItemDetailViewModel's lazy key in the key module.
 */
package com.example.raon.features.item.ui.detail;

public final class ItemDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ItemDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.item.ui.detail.ItemDetailViewModel";
}
