package com.example.raon.features.search.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

// 최근 검색어 (같은 검색어는 한 줄만 남는다)
@Entity(tableName = "recent_searches")
data class RecentSearchEntity(
    @PrimaryKey val keyword: String,
    val searchedAt: Long
)
