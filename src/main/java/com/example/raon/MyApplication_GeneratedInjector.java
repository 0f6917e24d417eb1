/*
 * Declares one method that takes a MyApplication to inject; SingletonC implements it.
 */
package com.example.raon;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
