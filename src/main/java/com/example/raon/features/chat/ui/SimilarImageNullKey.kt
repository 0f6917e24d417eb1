package com.example.raon.features.chat.ui

import kotlin.jvm.internal.Lambda

// Default selector for similar images: every item maps to null.
object SimilarImageNullKey : Lambda<Void?>(1), Function1<Any?, Void?> {
            /**
             * Returning null for every item means no element gets its own content type or key.
             */
            override fun invoke(p1: Any?): Nothing? {
                return null
            }
        }
