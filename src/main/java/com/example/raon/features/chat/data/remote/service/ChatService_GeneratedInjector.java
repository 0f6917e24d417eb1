/*
 * Declares the single hook through which a ChatService receives its field injection.
 */
package com.example.raon.features.chat.data.remote.service;

public interface ChatService_GeneratedInjector {
  void injectChatService(ChatService chatService);
}
