/*
 * Pairs SearchInputViewModel's class name, used as the binding's lazy map key, with a field of
 * that type.
 */
package com.example.raon.features.search.ui;

public final class SearchInputViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchInputViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.search.ui.SearchInputViewModel";
}
