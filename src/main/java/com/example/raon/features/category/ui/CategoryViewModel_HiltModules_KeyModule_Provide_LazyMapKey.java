/*
 * Stores the CategoryViewModel class name as the lazy key for its key-set entry.
 */
package com.example.raon.features.category.ui;

public final class CategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.category.ui.CategoryViewModel";

  static CategoryViewModel keepFieldType;
}
