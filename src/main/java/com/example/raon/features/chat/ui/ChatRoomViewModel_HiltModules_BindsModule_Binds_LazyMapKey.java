/*
 * Holds ChatRoomViewModel's fully qualified name, matching the BindsModule binding's lazy class
 * key.
 */
package com.example.raon.features.chat.ui;

public final class ChatRoomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.chat.ui.ChatRoomViewModel";

  static ChatRoomViewModel keepFieldType;
}
