package com.example.raon.features.chat.ui

import kotlin.jvm.internal.Lambda

// Default selector for result items: every item maps to null.
object ResultNullKey : Lambda<Void?>(1), Function1<Any?, Void?> {
            /**
             * Every item maps to null, so all result items share one default type.
             */
            override fun invoke(p1: Any?): Nothing? {
                return null
            }
        }
