/*
 * Maps an index to contentType(items[index]); an index outside items throws
 * IndexOutOfBoundsException.
 */
package com.example.raon.features.chat.ui

import kotlin.jvm.internal.Lambda

class SimilarImageContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<String>
) : Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
