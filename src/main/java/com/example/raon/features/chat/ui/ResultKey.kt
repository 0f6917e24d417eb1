/*
 * Index-based key lookup: resolves items[index], then applies key to that string.
 */
package com.example.raon.features.chat.ui

import kotlin.jvm.internal.Lambda

class ResultKey(private val key: (Any?) -> Any?, private val items: List<String>) :
    Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
