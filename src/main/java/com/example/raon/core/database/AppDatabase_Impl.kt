/*
 * Room implementation of the database. The open delegate creates the four tables from fixed SQL,
 * records the identity hash, starts invalidation tracking on open, and on validation checks that
 * each table has the expected number of columns. DAO implementations are created lazily, one per
 * kind, and handed out through the abstract accessors. TABLES is the single list of table names
 * that drop, clear and invalidation tracking all work from, so a new entity needs an entry there,
 * a CREATE statement and an expected column count.
 */
package com.example.raon.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.example.raon.features.category.data.local.CategoryDao
import com.example.raon.features.category.data.local.CategoryDao_Impl
import com.example.raon.features.chat.data.local.ChatDao
import com.example.raon.features.chat.data.local.ChatDao_Impl
import com.example.raon.features.search.data.local.RecentSearchDao
import com.example.raon.features.search.data.local.RecentSearchDao_Impl
import kotlin.reflect.KClass

/**
 * Room implementation of AppDatabase: the schema SQL below must match the entities and the DAO
 * implementations column for column.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still produce one DAO,
   * which every later call reuses.
   */
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _recentSearchDao: Lazy<RecentSearchDao> = lazy {
    RecentSearchDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 and the same hash serve as both the current and the legacy identity hash that Room
    // compares with the one stored in the database.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Tables are created in list order; IF NOT EXISTS makes a rerun on an existing database
        // harmless.
        CREATE_TABLES.forEach { connection.execSQL(it) }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This stored hash is what later opens compare with IDENTITY_HASH; INSERT OR REPLACE keeps
        // one row for that id instead of adding another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the tables named in TABLES; room_master_table is left in place.
        TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection so that queries observing these tables are
        // told about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each table must exist with a column set of the expected size.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Only the number of columns is compared, not their names or types; chat_messages, for
        // example, must report 10, matching its CREATE statement.
        val expectedColumns = mapOf("chat_messages" to 10, "chat_rooms" to 10, "categories" to 3, "recent_searches" to 2)
        for ((table, count) in expectedColumns) {
          // read() lists the columns the table has now; a missing table reports none, so it fails
          // the count check as well.
          val _existing: TableInfo = read(connection, table)
          if (_existing.columns.size != count) {
            // Returns at the first mismatch, in map order, naming the table and the columns it
            // actually has.
            return RoomOpenDelegate.ValidationResult(false, "$table(${_existing.columns.keys})")
          }
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The observed tables are exactly TABLES; with no shadow or view tables, both maps stay empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, *TABLES)
  }

  public override fun clearAllTables() {
    // false tells Room there are no foreign keys to account for, which matches the schema SQL,
    // where none are declared.
    super.performClear(false, *TABLES)
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Converter requirements are keyed by DAO interface, one entry per accessor.
    _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchDao::class, RecentSearchDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Version 1 has no earlier schema, so there are no auto-migration specs or migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  /**
   * Every call returns the same lazily created instance.
   */
  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value

  private companion object {
    /**
     * Must equal the hash written into room_master_table by createAllTables; a database storing a
     * different hash is treated as having a changed schema.
     */
    const val IDENTITY_HASH: String = "5f3c2a7d9b1e4c608a2f7e1d3b9c4a51"

    /**
     * Drop, clear and invalidation tracking all use this order; the names must match the tables in
     * CREATE_TABLES.
     */
    val TABLES: Array<String> = arrayOf("chat_messages", "chat_rooms", "categories", "recent_searches")

    /**
     * The column counts of these statements, 10, 10, 3 and 2, must agree with expectedColumns in
     * onValidateSchema.
     */
    val CREATE_TABLES: List<String> = listOf(
        "CREATE TABLE IF NOT EXISTS `chat_messages` (`messageId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `senderProfileUrl` TEXT, `content` TEXT NOT NULL, `sendTime` TEXT NOT NULL, `messageType` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`messageId`))",
        "CREATE TABLE IF NOT EXISTS `chat_rooms` (`chatroomId` INTEGER NOT NULL, `opponentProfileUrl` TEXT, `lastMessage` TEXT NOT NULL, `lastMessageTime` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `sellerId` INTEGER NOT NULL, `buyerId` INTEGER NOT NULL, `sellerNickname` TEXT NOT NULL, `buyerNickname` TEXT NOT NULL, PRIMARY KEY(`chatroomId`))",
        "CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER, PRIMARY KEY(`categoryId`))",
        "CREATE TABLE IF NOT EXISTS `recent_searches` (`keyword` TEXT NOT NULL, `searchedAt` INTEGER NOT NULL, PRIMARY KEY(`keyword`))"
    )
  }
}
