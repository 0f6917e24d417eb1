/*
 * Holds ChatRoomViewModel's fully qualified name, matching the KeyModule entry's lazy class key.
 */
package com.example.raon.features.chat.ui;

public final class ChatRoomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.raon.features.chat.ui.ChatRoomViewModel";

  static ChatRoomViewModel keepFieldType;
}
