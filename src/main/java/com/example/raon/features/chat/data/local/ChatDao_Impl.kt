/*
 * Keeps chat rooms and chat messages in two SQLite tables through Room, and gives the rest of the
 * app suspend writes and Flow reads over them. The init block builds two insert adapters that bind
 * entity fields to numbered placeholders of an INSERT OR REPLACE, so a row whose key conflicts
 * replaces the stored one instead of failing. Every write goes through performSuspending on a
 * writable connection inside a transaction. Reads come from createFlow, which runs the query again
 * and emits a new list whenever the named table changes. The summary and read-marking updates
 * change the unread counter and isRead flags of rows that already exist and never create rows.
 */
package com.example.raon.features.chat.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class ChatDao_Impl(
  __db: RoomDatabase,
) : ChatDao {
  /**
   * Database handle that every query, update and insert adapter in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Writes message rows and accepts either one entity or a list; used by insertMessage and
   * insertMessages.
   */
  private val __insertAdapterOfChatMessageEntity: EntityInsertAdapter<ChatMessageEntity>

  private val __insertAdapterOfChatRoomEntity: EntityInsertAdapter<ChatRoomEntity>
  init {
    this.__db = __db
    // The column list in this SQL and the bind indices 1 to 10 below must stay in the same order,
    // or values land in the wrong columns.
    this.__insertAdapterOfChatMessageEntity = object : EntityInsertAdapter<ChatMessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_messages` (`messageId`,`roomId`,`senderId`,`senderName`,`senderProfileUrl`,`content`,`sendTime`,`messageType`,`isRead`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
        statement.bindLong(1, entity.messageId)
        statement.bindLong(2, entity.roomId)
        statement.bindLong(3, entity.senderId)
        statement.bindText(4, entity.senderName)
        // The nullable fields are bound with bindNull when absent, so the column stores SQL NULL
        // rather than a text value.
        val _tmpSenderProfileUrl: String? = entity.senderProfileUrl
        if (_tmpSenderProfileUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSenderProfileUrl)
        }
        statement.bindText(6, entity.content)
        statement.bindText(7, entity.sendTime)
        statement.bindText(8, entity.messageType)
        // A Boolean has no SQLite type of its own, so it is stored as 1 or 0; getMessages turns
        // any nonzero value back into true.
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageUrl)
        }
      }
    }
    // Writes room rows and is used by insertChatRooms; it binds the same way as the message
    // adapter.
    this.__insertAdapterOfChatRoomEntity = object : EntityInsertAdapter<ChatRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_rooms` (`chatroomId`,`opponentProfileUrl`,`lastMessage`,`lastMessageTime`,`unreadCount`,`productId`,`sellerId`,`buyerId`,`sellerNickname`,`buyerNickname`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatRoomEntity) {
        statement.bindLong(1, entity.chatroomId)
        val _tmpOpponentProfileUrl: String? = entity.opponentProfileUrl
        if (_tmpOpponentProfileUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpOpponentProfileUrl)
        }
        statement.bindText(3, entity.lastMessage)
        statement.bindText(4, entity.lastMessageTime)
        // The Int fields are widened to Long because SQLite integers are bound only as Long.
        statement.bindLong(5, entity.unreadCount.toLong())
        statement.bindLong(6, entity.productId.toLong())
        statement.bindLong(7, entity.sellerId.toLong())
        statement.bindLong(8, entity.buyerId.toLong())
        statement.bindText(9, entity.sellerNickname)
        statement.bindText(10, entity.buyerNickname)
      }
    }
  }

  /**
   * Inserts one message, or replaces the stored row whose key matches it.
   */
  public override suspend fun insertMessage(message: ChatMessageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatMessageEntity.insert(_connection, message)
  }

  /**
   * The whole list is written in a single transaction, so a failure partway leaves none of it
   * written; an empty list writes nothing.
   */
  public override suspend fun insertMessages(messages: List<ChatMessageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatMessageEntity.insert(_connection, messages)
  }

  /**
   * Any write to chat_messages, including rows from other rooms, makes this flow run the query
   * again. sendTime is TEXT, so ASC sorts by characters and matches time order only when the
   * strings compare that way, as zero-padded year-first timestamps do.
   */
  public override fun getMessages(roomId: Long): Flow<List<ChatMessageEntity>> {
    val _sql: String = "SELECT * FROM chat_messages WHERE roomId = ? ORDER BY sendTime ASC"
    return createFlow(__db, false, arrayOf("chat_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roomId)
        // Each column position is looked up once per run, before the row loop; a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfSenderName: Int = getColumnIndexOrThrow(_stmt, "senderName")
        val _columnIndexOfSenderProfileUrl: Int = getColumnIndexOrThrow(_stmt, "senderProfileUrl")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfSendTime: Int = getColumnIndexOrThrow(_stmt, "sendTime")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "messageType")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        // When no row matches roomId the loop never runs and the flow emits an empty list, never
        // null.
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatMessageEntity
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpRoomId: Long
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId)
          val _tmpSenderId: Long
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId)
          val _tmpSenderName: String
          _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
          val _tmpSenderProfileUrl: String?
          if (_stmt.isNull(_columnIndexOfSenderProfileUrl)) {
            _tmpSenderProfileUrl = null
          } else {
            _tmpSenderProfileUrl = _stmt.getText(_columnIndexOfSenderProfileUrl)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpSendTime: String
          _tmpSendTime = _stmt.getText(_columnIndexOfSendTime)
          val _tmpMessageType: String
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          val _tmpIsRead: Boolean
          val _tmp: Int
          // The stored 1 or 0 is read as Long and narrowed before the nonzero check; for example 1
          // gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _item = ChatMessageEntity(_tmpMessageId,_tmpRoomId,_tmpSenderId,_tmpSenderName,_tmpSenderProfileUrl,_tmpContent,_tmpSendTime,_tmpMessageType,_tmpIsRead,_tmpImageUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertChatRooms(rooms: List<ChatRoomEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatRoomEntity.insert(_connection, rooms)
  }

  /**
   * Rooms are ordered newest first by comparing lastMessageTime as text, so the same string-format
   * rule as in getMessages applies.
   */
  public override fun getChatRooms(): Flow<List<ChatRoomEntity>> {
    val _sql: String = "SELECT * FROM chat_rooms ORDER BY lastMessageTime DESC"
    return createFlow(__db, false, arrayOf("chat_rooms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfChatroomId: Int = getColumnIndexOrThrow(_stmt, "chatroomId")
        val _columnIndexOfOpponentProfileUrl: Int = getColumnIndexOrThrow(_stmt, "opponentProfileUrl")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfLastMessageTime: Int = getColumnIndexOrThrow(_stmt, "lastMessageTime")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfSellerId: Int = getColumnIndexOrThrow(_stmt, "sellerId")
        val _columnIndexOfBuyerId: Int = getColumnIndexOrThrow(_stmt, "buyerId")
        val _columnIndexOfSellerNickname: Int = getColumnIndexOrThrow(_stmt, "sellerNickname")
        val _columnIndexOfBuyerNickname: Int = getColumnIndexOrThrow(_stmt, "buyerNickname")
        val _result: MutableList<ChatRoomEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatRoomEntity
          val _tmpChatroomId: Long
          _tmpChatroomId = _stmt.getLong(_columnIndexOfChatroomId)
          val _tmpOpponentProfileUrl: String?
          if (_stmt.isNull(_columnIndexOfOpponentProfileUrl)) {
            _tmpOpponentProfileUrl = null
          } else {
            _tmpOpponentProfileUrl = _stmt.getText(_columnIndexOfOpponentProfileUrl)
          }
          val _tmpLastMessage: String
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTime: String
          _tmpLastMessageTime = _stmt.getText(_columnIndexOfLastMessageTime)
          val _tmpUnreadCount: Int
          // The Int fields are read as Long and narrowed with toInt, which keeps only the low 32
          // bits of a value outside the Int range.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpProductId: Int
          _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          val _tmpSellerId: Int
          _tmpSellerId = _stmt.getLong(_columnIndexOfSellerId).toInt()
          val _tmpBuyerId: Int
          _tmpBuyerId = _stmt.getLong(_columnIndexOfBuyerId).toInt()
          val _tmpSellerNickname: String
          _tmpSellerNickname = _stmt.getText(_columnIndexOfSellerNickname)
          val _tmpBuyerNickname: String
          _tmpBuyerNickname = _stmt.getText(_columnIndexOfBuyerNickname)
          _item = ChatRoomEntity(_tmpChatroomId,_tmpOpponentProfileUrl,_tmpLastMessage,_tmpLastMessageTime,_tmpUnreadCount,_tmpProductId,_tmpSellerId,_tmpBuyerId,_tmpSellerNickname,_tmpBuyerNickname)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the room's last message and time and adds one to its unread counter, for example turning
   * 3 into 4. It returns the number of changed rows: 1 when the room exists, 0 when chatroomId
   * matches nothing, in which case no room is created.
   */
  public override suspend fun updateChatRoomSummary(
    roomId: Long,
    lastMessage: String,
    lastMessageTime: String,
  ): Int {
    // trimMargin removes everything up to each '|' margin, so only the SQL text is prepared.
    val _sql: String = """
        |
        |        UPDATE chat_rooms 
        |        SET 
        |            lastMessage = ?, 
        |            lastMessageTime = ?, 
        |            unreadCount = unreadCount + 1 
        |        WHERE 
        |            chatroomId = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lastMessage)
        _argIndex = 2
        _stmt.bindText(_argIndex, lastMessageTime)
        _argIndex = 3
        _stmt.bindLong(_argIndex, roomId)
        // A single step runs the UPDATE; it yields no rows to read.
        _stmt.step()
        // Reads the connection's change count for the statement just run, which is the value this
        // method returns.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as updateChatRoomSummary except that unreadCount is assigned to itself, so the counter
   * keeps its value; it also returns 0 when no room matches.
   */
  public override suspend fun updateMyChatRoomSummary(
    roomId: Long,
    lastMessage: String,
    lastMessageTime: String,
  ): Int {
    val _sql: String = """
        |
        |        UPDATE chat_rooms 
        |        SET 
        |            lastMessage = ?, 
        |            lastMessageTime = ?, 
        |            unreadCount = unreadCount  
        |        WHERE 
        |            chatroomId = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lastMessage)
        _argIndex = 2
        _stmt.bindText(_argIndex, lastMessageTime)
        _argIndex = 3
        _stmt.bindLong(_argIndex, roomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Resets the room's unread counter to 0 without touching its messages; markMessagesAsReadInDb is
   * a separate call. use closes the statement after the step.
   */
  public override suspend fun markRoomAsRead(chatId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE chat_rooms SET unreadCount = 0 WHERE chatroomId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }
  }

  /**
   * Flags every message in the room as read, whoever sent it; a room with no messages changes
   * nothing and raises no error.
   */
  public override suspend fun markMessagesAsReadInDb(chatId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE chat_messages SET isRead = 1 WHERE roomId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }
  }

  /**
   * Removes every room but leaves chat_messages as it was, so clearing both tables takes this call
   * and deleteAllChatMessages; any getChatRooms flow then emits an empty list.
   */
  public override suspend fun deleteAllChatRooms(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM chat_rooms"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes every message in every room; any getMessages flow then emits an empty list.
   */
  public override suspend fun deleteAllChatMessages(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM chat_messages"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reports no type converters because every column maps straight to Long, Int, Boolean or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
