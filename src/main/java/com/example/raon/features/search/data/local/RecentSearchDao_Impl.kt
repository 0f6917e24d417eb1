/*
 * Implements RecentSearchDao against a RoomDatabase. The constructor keeps the database and builds
 * one insert adapter. Writes run through performSuspending, and the list query runs through
 * createFlow so it is re-run whenever recent_searches changes. Each method prepares its SQL on the
 * connection it is given and closes the statement when done.
 */
package com.example.raon.features.search.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class RecentSearchDao_Impl(
  __db: RoomDatabase,
) : RecentSearchDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentSearchEntity: EntityInsertAdapter<RecentSearchEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRecentSearchEntity = object : EntityInsertAdapter<RecentSearchEntity>() {
      // REPLACE on keyword moves a repeated search to the top with its new time.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `recent_searches` (`keyword`,`searchedAt`) VALUES (?,?)"

      // Placeholders are numbered from 1 in the order of the column list: keyword, then
      // searchedAt.
      protected override fun bind(statement: SQLiteStatement, entity: RecentSearchEntity) {
        statement.bindText(1, entity.keyword)
        statement.bindLong(2, entity.searchedAt)
      }
    }
  }

  /**
   * The false and true flags mark this as a write that runs inside a transaction.
   */
  public override suspend fun insertSearch(search: RecentSearchEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentSearchEntity.insert(_connection, search)
  }

  public override fun getRecentSearches(): Flow<List<RecentSearchEntity>> {
    val _sql: String = "SELECT * FROM recent_searches ORDER BY searchedAt DESC"
    // Observes only the recent_searches table; each change re-runs this block and emits a fresh
    // list.
    return createFlow(__db, false, arrayOf("recent_searches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * fixes no column order; a missing column
        // throws.
        val _columnIndexOfKeyword: Int = getColumnIndexOrThrow(_stmt, "keyword")
        val _columnIndexOfSearchedAt: Int = getColumnIndexOrThrow(_stmt, "searchedAt")
        val _result: MutableList<RecentSearchEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(RecentSearchEntity(_stmt.getText(_columnIndexOfKeyword),_stmt.getLong(_columnIndexOfSearchedAt)))
        }
        _result
      } finally {
        // Closing in finally frees the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSearch(keyword: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM recent_searches WHERE keyword = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, keyword)
      _stmt.step()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM recent_searches"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converters are needed, since both columns are plain text and integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
