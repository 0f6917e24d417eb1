/*
 * Stores the full class name that serves as ItemDetailViewModel's lazy key in the binds module.
 */
package com.example.raon.features.item.ui.detail;

public final class ItemDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ItemDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.item.ui.detail.ItemDetailViewModel";
}
