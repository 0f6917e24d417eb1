/*
 * Pairs SearchResultViewModel's class name, used as the binding's lazy map key, with a field of
 * that type.
 */
package com.example.raon.features.search.ui;

public final class SearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.search.ui.SearchResultViewModel";
}
