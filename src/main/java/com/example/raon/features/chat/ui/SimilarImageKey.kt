/*
 * Index-based key lookup: applies key to items[index], throwing for an index outside items.
 */
package com.example.raon.features.chat.ui

import kotlin.jvm.internal.Lambda

class SimilarImageKey(private val key: (Any?) -> Any?, private val items: List<String>) :
    Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    return key(items[index])
  }
}
