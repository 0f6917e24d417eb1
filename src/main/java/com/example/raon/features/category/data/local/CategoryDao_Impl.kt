/*
 * Implements CategoryDao on Room's connection API. An insert adapter binds each entity into an
 * INSERT OR REPLACE statement. The children query is wrapped in a flow that reruns whenever the
 * categories table changes, and the count runs as a one-shot read. Each method prepares its
 * statement on the connection it is handed and closes it in finally.
 */
package com.example.raon.features.category.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class CategoryDao_Impl(
  __db: RoomDatabase,
) : CategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>
  init {
    this.__db = __db
    // Built once per DAO and reused for every insertAll call.
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `categories` (`categoryId`,`name`,`parentId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        // Ints widen to Long because the statement binds integers as 64-bit values.
        statement.bindLong(1, entity.categoryId.toLong())
        statement.bindText(2, entity.name)
        val _tmpParentId: Int? = entity.parentId
        // A null parent must be bound as SQL NULL, since there is no Long for it.
        if (_tmpParentId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpParentId.toLong())
        }
      }
    }
  }

  /**
   * Writable and inside one transaction, so the whole list goes in together and a failure part-way
   * leaves none of it.
   */
  public override suspend fun insertAll(categories: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryEntity.insert(_connection, categories)
  }

  public override fun getCategoriesByParentId(parentId: Int?): Flow<List<CategoryEntity>> {
    val _sql: String = "SELECT * FROM categories WHERE parentId IS ? ORDER BY categoryId ASC"
    // The block runs again after any write to the categories table, emitting a fresh list each
    // time.
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding NULL here, together with IS in the SQL, makes a null parentId select the
        // top-level rows.
        if (parentId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, parentId.toLong())
        }
        // Column positions are looked up by name on each run, so SELECT * column order does not
        // matter; a missing column throws.
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        // Each step() advances one row, and rows arrive in ORDER BY categoryId order.
        while (_stmt.step()) {
          val _tmpParentId: Int?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getLong(_columnIndexOfParentId).toInt()
          }
          // Values are read as Long and narrowed to Int to match the entity's types.
          _result.add(CategoryEntity(_stmt.getLong(_columnIndexOfCategoryId).toInt(),_stmt.getText(_columnIndexOfName),_tmpParentId))
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even if a lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM categories"
    // Read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) returns a row even on an empty table; the 0 covers a step that yields no row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column is an Int, a String or a nullable Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
