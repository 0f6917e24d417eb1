package com.example.raon.features.search.ui

// 기본 아이템 키
internal object DefaultItemKey : (Any) -> Any? by { null }
