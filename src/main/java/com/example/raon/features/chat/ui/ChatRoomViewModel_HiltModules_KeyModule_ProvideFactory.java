/*
 * Dagger factory for KeyModule's provide, which returns true. It is shared as one lazily created
 * instance through the holder idiom.
 */
package com.example.raon.features.chat.ui;

import dagger.internal.Factory;

public final class ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatRoomViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is first loaded on the first create() call, so the instance is built once and
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
