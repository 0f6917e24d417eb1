/*
 * Stores the full class name that serves as ItemListViewModel's lazy key in the binds module.
 */
package com.example.raon.features.item.ui.list;

public final class ItemListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ItemListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.item.ui.list.ItemListViewModel";
}
