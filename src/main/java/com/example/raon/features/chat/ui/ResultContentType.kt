/*
 * Turns an item selector into an index selector by passing items[index] to contentType.
 */
package com.example.raon.features.chat.ui

import kotlin.jvm.internal.Lambda

class ResultContentType(private val contentType: (Any?) -> Any?, private val items: List<String>) :
    Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
