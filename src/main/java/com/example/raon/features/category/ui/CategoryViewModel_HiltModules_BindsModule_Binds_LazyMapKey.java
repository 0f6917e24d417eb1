/*
 * Stores the CategoryViewModel class name as the lazy key for its ViewModel binding.
 */
package com.example.raon.features.category.ui;

public final class CategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.category.ui.CategoryViewModel";

  static CategoryViewModel keepFieldType;
}
