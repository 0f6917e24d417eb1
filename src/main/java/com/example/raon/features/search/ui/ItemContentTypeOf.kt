package com.example.raon.features.search.ui

// 아이템 콘텐츠 타입
internal class ItemContentTypeOf(
    private val contentType: ((Any?) -> Any?),
    private val items: List<Any?>
) : (Int) -> Any? by { index -> contentType(items[index]) }
