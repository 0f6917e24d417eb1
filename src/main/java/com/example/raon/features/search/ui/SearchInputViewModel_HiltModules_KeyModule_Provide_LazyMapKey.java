/*
 * Pairs SearchInputViewModel's class name, the lazy key of its key-set entry, with a field of that
 * type.
 */
package com.example.raon.features.search.ui;

public final class SearchInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchInputViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.raon.features.search.ui.SearchInputViewModel";
}
