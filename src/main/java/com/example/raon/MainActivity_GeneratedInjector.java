/*
 * Declares one method that takes a MainActivity to inject; ActivityC implements it.
 */
package com.example.raon;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
