package com.example.raon.features.search.ui

// 아이템 키
internal class ItemKeyOf(
    private val key: ((Any?) -> Any?),
    private val items: List<Any?>
) : (Int) -> Any? by { index -> key(items[index]) }
