/*
 * Stores download requests as rows of a "requests" table and reads them back as DownloadInfo
 * objects for the DownloadDao interface. Writes (insert, update, delete and their list forms) go
 * through adapters that are built once from the database in the constructor, and each write runs
 * inside its own transaction. Reads build a SELECT, run it with DbUtil.query, look up every column
 * by name, and rebuild one fresh DownloadInfo per row. While rebuilding, integer columns become
 * Priority, DownloadStatus, DownloadError, NetworkType and EnqueueAction values, two JSON text
 * columns become headers and extras, and an integer flag becomes a Boolean. Each public method
 * first asserts that it is not inside a suspending transaction, because all of them block the
 * calling thread.
 */
package app.downloads.store

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.compose.lambdas.MediaDecoderSupport
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.database.DownloadDatabase
import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2core.Extras
import dbutil.CursorUtil
import dbutil.DbUtil
import model.DownloadError
import model.DownloadStatus

/**
 * Only the DownloadDatabase passed in here is used; the adapters and every query run against it,
 * so all reads and writes share its transactions and connection.
 */
class RequestDaoImpl(
  __db: DownloadDatabase,
) : DownloadDao {
  /**
   * Held as a plain RoomDatabase, which is all the transaction calls and DbUtil.query need.
   */
  val __db: RoomDatabase

  /**
   * Used only by insert, through acquire, bind, executeInsert and release on a statement.
   */
  val __insertAdapterOfDownloadInfo: DownloadInsertStatement

  /**
   * Shared by update, which binds one row, and by updateAll, which passes a whole list to
   * handleMultiple.
   */
  val __updateAdapterOfDownloadAsDownloadInfo: UpdateAdapter

  /**
   * Used for removal by delete, which binds one row, and by deleteAll, which passes a whole list
   * to handleMultiple.
   */
  val __deleteAdapterOfDownloadAsDownloadInfo: DownloadUpdateStatement

  /**
   * Each adapter gets the same database instance, so every statement it acquires runs on the
   * connection that the surrounding transaction holds.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDownloadInfo = DownloadInsertStatement(__db)
    this.__updateAdapterOfDownloadAsDownloadInfo = UpdateAdapter(__db)
    this.__deleteAdapterOfDownloadAsDownloadInfo = DownloadUpdateStatement(__db)
    // The result is not stored, so no method of this class refers to this adapter afterwards.
    ClearAdapter(__db)
  }

  /**
   * Deletes the row bound from request inside a one-statement transaction; if bind or execute
   * throws, the transaction is ended without being marked successful, so no change is committed.
   */
  override fun delete(request: DownloadInfo) {
    // Checked before the transaction opens, so a misplaced call fails before any database state
    // changes.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The statement is acquired from the adapter and must go back through release, which the
      // inner finally guarantees even when bind or execute throws.
      val _stmt = __deleteAdapterOfDownloadAsDownloadInfo.acquire()
      try {
        __deleteAdapterOfDownloadAsDownloadInfo.bind(_stmt, request)
        // The count of affected rows returned here is dropped, so deleting a row that no longer
        // exists completes silently with no error.
        _stmt.executeUpdateDelete()
      } finally {
        __deleteAdapterOfDownloadAsDownloadInfo.release(_stmt)
      }
      // Reached only when the statement ran without throwing; endTransaction then commits, while
      // skipping this line makes endTransaction roll back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on every exit path so the transaction begun above is always closed, whether it
      // commits or rolls back.
      __db.endTransaction()
    }
  }

  /**
   * Inserts one row and returns the value from executeInsert, which for SQLite is the row id of
   * the new row; the same commit-or-rollback transaction pattern as delete applies.
   */
  override fun insert(download: DownloadInfo): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _stmt = __insertAdapterOfDownloadInfo.acquire()
      // The insert result is captured inside try so the statement can be released in finally
      // before the transaction is marked successful and the value is returned.
      val _result: Long = try {
        __insertAdapterOfDownloadInfo.bind(_stmt, download)
        _stmt.executeInsert()
      } finally {
        __insertAdapterOfDownloadInfo.release(_stmt)
      }
      __db.setTransactionSuccessful()
      // Returning inside try still runs the outer finally, so endTransaction commits before the
      // caller receives the id.
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads every row of the table in the order SQLite returns it, since the SQL has no ORDER BY,
   * and returns an empty list when the table is empty.
   */
  override fun get(): ArrayList<DownloadInfo> {
    // No placeholders here, so nothing is bound before the query runs.
    val _sql: String = "SELECT * FROM requests"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(0, _sql)
    __db.assertNotSuspendingTransaction()
    // The cursor opened here must be closed; the finally below closes it even if converting a row
    // throws.
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      // Column indexes are resolved once by name before the loop, so the row conversion does not
      // depend on the column order in the table and stays cheap per row.
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      // The cursor's row count is used only as the starting capacity; the list still grows through
      // add for each row that is actually read.
      val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while (_cursor.moveToNext()) {
        val _item: DownloadInfo
        val _tmpId: Int
        // The id is read as an Int, so the stored value is expected to fit in 32 bits.
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPriority)
        // The stored integer is turned back into a Priority here; the ORDER BY in getPending and
        // getActive sorts on this same integer column.
        _tmpPriority = Priority.valueOf(_tmp)
        val _tmpHeaders: Map<String, String>
        val _tmp_1: String?
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
        // Headers are stored as a single text column and rebuilt into a map by JsonUtils; the raw
        // text may be null and is passed through unchanged.
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_1)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus)
        // Status is stored as an integer code; getPending and getActive filter on this column
        // using the integer form, not the enum.
        _tmpStatus = DownloadStatus.valueOf(_tmp_2)
        val _tmpError: DownloadError
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_3)
        val _tmpNetworkType: NetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_4)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_5)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        // Any non-zero integer counts as true, so 1 or 2 both give true and only 0 gives false.
        _tmpDownloadOnEnqueue = _tmp_6 != 0
        val _tmpExtras: Extras
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(_cursorIndexOfExtras)
        // Extras are stored as JSON text and rebuilt by JsonUtils, in the same way as headers
        // above.
        _tmpExtras = JsonUtils.parseExtras(_tmp_7)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // A new DownloadInfo is created for every row, so callers never share instances between
        // rows or between calls; all twenty read values are applied to it in the block.
        _item = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
        // Rows are added in cursor order, so the list keeps whatever order the query produced.
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing the cursor and releasing the statement both happen on every exit, including a
      // failure in enum or JSON conversion partway through the rows.
      _cursor.close()
      // After release the query object must not be used again, which is why it is released only
      // after the cursor is done with it.
      _statement.release()
    }
  }

  /**
   * Returns every row whose _group equals groupId, in unspecified order, and returns an empty list
   * when no row matches.
   */
  override fun getByGroup(groupId: Int): ArrayList<DownloadInfo> {
    val _sql: String = "SELECT * FROM requests WHERE _group = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(1, _sql)
    var _argIndex: Int = 1
    // The Int groupId is widened to Long before being passed for the single placeholder, whose
    // argument index starts at 1.
    _statement.e(_argIndex, groupId.toLong())
    __db.assertNotSuspendingTransaction()
    // As in get, the cursor is closed and the statement released in the finally below, whatever
    // happens while the rows are converted.
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      // The list capacity comes from the matched row count, so a group with no rows gives an empty
      // list with no further work.
      val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DownloadInfo
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPriority)
        _tmpPriority = Priority.valueOf(_tmp)
        val _tmpHeaders: Map<String, String>
        val _tmp_1: String?
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_1)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = DownloadStatus.valueOf(_tmp_2)
        val _tmpError: DownloadError
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_3)
        val _tmpNetworkType: NetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_4)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_5)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        // Non-zero means true: a stored 1 gives true and a stored 0 gives false.
        _tmpDownloadOnEnqueue = _tmp_6 != 0
        val _tmpExtras: Extras
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(_cursorIndexOfExtras)
        _tmpExtras = JsonUtils.parseExtras(_tmp_7)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // Built field by field from the temporaries above, exactly as in get, so a schema change
        // has to be repeated in every read method.
        _item = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
        _result.add(_item)
      }
      // Returned only after the loop has read all rows; any exception skips the return but not the
      // cleanup.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Updates the row matching request through the shared update adapter, inside a transaction that
   * commits only if bind and execute both succeed.
   */
  override fun update(request: DownloadInfo) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _stmt = __updateAdapterOfDownloadAsDownloadInfo.acquire()
      try {
        __updateAdapterOfDownloadAsDownloadInfo.bind(_stmt, request)
        // The affected-row count is ignored, so updating a row that does not exist leaves the
        // table unchanged and raises no error.
        _stmt.executeUpdateDelete()
      } finally {
        // Releasing in finally returns the statement to the adapter even when bind or execute
        // throws, before the transaction is rolled back.
        __updateAdapterOfDownloadAsDownloadInfo.release(_stmt)
      }
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Updates every request in one transaction, so either all of them are committed or, if any
   * fails, none are.
   */
  override fun updateAll(requests: List<DownloadInfo>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handleMultiple goes through the whole list inside the transaction opened above; an empty
      // list reaches setTransactionSuccessful and commits nothing.
      __updateAdapterOfDownloadAsDownloadInfo.handleMultiple(requests)
      // Marked successful only after every item has been handled; an exception from any item skips
      // this and endTransaction rolls back the earlier ones too.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the rows whose _id appears in ids, building the SQL with one placeholder per id
   * because the size of the IN list changes from call to call.
   */
  override fun getByIds(ids: List<Int>): ArrayList<DownloadInfo> {
    // The placeholders and closing parenthesis are appended to the builder returned by
    // createBuilder for this prefix.
    val _stringBuilder: StringBuilder = MediaDecoderSupport.createBuilder("SELECT * FROM requests WHERE _id IN (")
    val _inputSize: Int = ids.size
    // One comma-separated placeholder per id
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // The comma goes after every placeholder but the last: for three ids, i takes 0, 1 and 2,
      // commas follow 0 and 1, and the text becomes "?,?,?".
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    // With an empty ids list no placeholder is appended, so the SQL ends in "IN ()" and no
    // arguments are bound.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the number of ids: three ids give 3, matching the three
    // placeholders built above.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(_argCount, _sql)
    var _argIndex: Int = 1
    // Ids are passed in list order at indexes 1, 2 and 3 for three ids, lining up one to one with
    // the placeholders; duplicate ids give duplicate placeholders but each matching row is still
    // returned only once.
    for (_item: Int in ids) {
      _statement.e(_argIndex, _item.toLong())
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    // The result follows the order of the rows SQLite returns, not the order of ids, and ids that
    // match no row are simply missing from the list.
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      // Capacity is the number of matched rows, which can be smaller than ids.size when some ids
      // have no row.
      val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: DownloadInfo
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPriority)
        _tmpPriority = Priority.valueOf(_tmp)
        val _tmpHeaders: Map<String, String>
        val _tmp_1: String?
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_1)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = DownloadStatus.valueOf(_tmp_2)
        val _tmpError: DownloadError
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_3)
        val _tmpNetworkType: NetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_4)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_5)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        _tmpDownloadOnEnqueue = _tmp_6 != 0
        val _tmpExtras: Extras
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(_cursorIndexOfExtras)
        _tmpExtras = JsonUtils.parseExtras(_tmp_7)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // The row variable is named _item_1 because _item is already the loop variable of the
        // id-binding loop above.
        _item_1 = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
        // Each matched row adds exactly one object, so the list has at most as many entries as
        // distinct ids that exist.
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the row whose _file equals file, or null when none does; if several rows share the
   * path, only the first row of the cursor is used.
   */
  override fun getByFile(file: String): DownloadInfo? {
    val _sql: String = "SELECT * FROM requests WHERE _file = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(1, _sql)
    var _argIndex: Int = 1
    // The path fills the only placeholder and is compared with =, so no pattern matching takes
    // place.
    _statement.g0(_argIndex, file)
    __db.assertNotSuspendingTransaction()
    // The cursor and statement opened here are cleaned up in the finally below on every path,
    // including the path that returns null.
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      val _result: DownloadInfo?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPriority)
        _tmpPriority = Priority.valueOf(_tmp)
        val _tmpHeaders: Map<String, String>
        val _tmp_1: String?
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_1)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = DownloadStatus.valueOf(_tmp_2)
        val _tmpError: DownloadError
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_3)
        val _tmpNetworkType: NetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_4)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_5)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        _tmpDownloadOnEnqueue = _tmp_6 != 0
        val _tmpExtras: Extras
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(_cursorIndexOfExtras)
        _tmpExtras = JsonUtils.parseExtras(_tmp_7)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // The single result is built with the same field order as the list queries, so all read
        // methods must stay in step with one another.
        _result = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
      } else {
        // No matching row gives null rather than an exception, so callers must handle the absent
        // case.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes every request in one transaction through the delete adapter, so a failure on any item
   * rolls back the ones deleted before it.
   */
  override fun deleteAll(requests: List<DownloadInfo>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each item in the list is passed to the same delete adapter that delete uses for a single
      // row; an empty list commits an empty transaction.
      __deleteAdapterOfDownloadAsDownloadInfo.handleMultiple(requests)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns rows with the queued status code, highest stored priority first and, within the same
   * priority, oldest _created first.
   */
  override fun getPending(): ArrayList<DownloadInfo> {
    // Worked order: rows (priority 1, created 100), (priority 1, created 50) and (priority 0,
    // created 10) come back in created order 50, 100, 10.
    val _sql: String = "SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(1, _sql)
    var _argIndex: Int = 1
    // Stored value of DownloadStatus.QUEUED
    val _tmp: Int = 1
    // The status code is passed as a Long at argument index 1, the only placeholder in the query.
    _statement.e(_argIndex, _tmp.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      // The list keeps the ORDER BY order, since rows are appended in the order the cursor yields
      // them.
      val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DownloadInfo
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        // The temporaries are numbered one higher than in get because _tmp already holds the bound
        // status code in this method.
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfPriority)
        _tmpPriority = Priority.valueOf(_tmp_1)
        val _tmpHeaders: Map<String, String>
        val _tmp_2: String?
        _tmp_2 = _cursor.getString(_cursorIndexOfHeaders)
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_2)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = DownloadStatus.valueOf(_tmp_3)
        val _tmpError: DownloadError
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_4)
        val _tmpNetworkType: NetworkType
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_5)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_6)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        _tmpDownloadOnEnqueue = _tmp_7 != 0
        val _tmpExtras: Extras
        val _tmp_8: String?
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras)
        _tmpExtras = JsonUtils.parseExtras(_tmp_8)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // One new object per row, filled from the temporaries exactly as in the other reads.
        _item = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Selects the same status code as getPending but sorts newer rows first within each priority.
   */
  override fun getActive(): ArrayList<DownloadInfo> {
    // With the rows from the getPending example, the created order here becomes 100, 50, 10:
    // priority still comes first, then _created descending.
    val _sql: String = "SELECT * FROM requests WHERE _status = ? ORDER BY _priority DESC, _created DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(1, _sql)
    var _argIndex: Int = 1
    // Stored value of DownloadStatus.QUEUED
    val _tmp: Int = 1
    // Bound the same way as in getPending, so the rows selected by both methods are the same and
    // only their order differs.
    _statement.e(_argIndex, _tmp.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      // Capacity equals the matched row count; an empty table or no matching rows gives an empty
      // list.
      val _result: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DownloadInfo
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfPriority)
        _tmpPriority = Priority.valueOf(_tmp_1)
        val _tmpHeaders: Map<String, String>
        val _tmp_2: String?
        _tmp_2 = _cursor.getString(_cursorIndexOfHeaders)
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_2)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = DownloadStatus.valueOf(_tmp_3)
        val _tmpError: DownloadError
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_4)
        val _tmpNetworkType: NetworkType
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_5)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_6)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        _tmpDownloadOnEnqueue = _tmp_7 != 0
        val _tmpExtras: Extras
        val _tmp_8: String?
        _tmp_8 = _cursor.getString(_cursorIndexOfExtras)
        _tmpExtras = JsonUtils.parseExtras(_tmp_8)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // Filled exactly as in getPending, so any field added to one read method has to be added
        // to all of them.
        _item = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
        _result.add(_item)
      }
      // Returned in cursor order, which is the ORDER BY order above.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks a row up by its _id and returns it, or null when no row has that id.
   */
  override fun get(requestId: Int): DownloadInfo? {
    val _sql: String = "SELECT * FROM requests WHERE _id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.g(1, _sql)
    var _argIndex: Int = 1
    // requestId is widened to Long before being passed for the single placeholder at index 1.
    _statement.e(_argIndex, requestId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.columnIndex(_cursor, "_id")
      val _cursorIndexOfNamespace: Int = CursorUtil.columnIndex(_cursor, "_namespace")
      val _cursorIndexOfUrl: Int = CursorUtil.columnIndex(_cursor, "_url")
      val _cursorIndexOfFile: Int = CursorUtil.columnIndex(_cursor, "_file")
      val _cursorIndexOfGroup: Int = CursorUtil.columnIndex(_cursor, "_group")
      val _cursorIndexOfPriority: Int = CursorUtil.columnIndex(_cursor, "_priority")
      val _cursorIndexOfHeaders: Int = CursorUtil.columnIndex(_cursor, "_headers")
      val _cursorIndexOfWrittenBytes: Int = CursorUtil.columnIndex(_cursor, "_written_bytes")
      val _cursorIndexOfTotalBytes: Int = CursorUtil.columnIndex(_cursor, "_total_bytes")
      val _cursorIndexOfStatus: Int = CursorUtil.columnIndex(_cursor, "_status")
      val _cursorIndexOfError: Int = CursorUtil.columnIndex(_cursor, "_error")
      val _cursorIndexOfNetworkType: Int = CursorUtil.columnIndex(_cursor, "_network_type")
      val _cursorIndexOfCreated: Int = CursorUtil.columnIndex(_cursor, "_created")
      val _cursorIndexOfTag: Int = CursorUtil.columnIndex(_cursor, "_tag")
      val _cursorIndexOfEnqueueAction: Int = CursorUtil.columnIndex(_cursor, "_enqueue_action")
      val _cursorIndexOfIdentifier: Int = CursorUtil.columnIndex(_cursor, "_identifier")
      val _cursorIndexOfDownloadOnEnqueue: Int = CursorUtil.columnIndex(_cursor, "_download_on_enqueue")
      val _cursorIndexOfExtras: Int = CursorUtil.columnIndex(_cursor, "_extras")
      val _cursorIndexOfAutoRetryMaxAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_max_attempts")
      val _cursorIndexOfAutoRetryAttempts: Int = CursorUtil.columnIndex(_cursor, "_auto_retry_attempts")
      val _result: DownloadInfo?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpNamespace: String?
        _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace)
        val _tmpUrl: String?
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpFile: String?
        _tmpFile = _cursor.getString(_cursorIndexOfFile)
        val _tmpGroup: Int
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup)
        val _tmpPriority: Priority
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPriority)
        _tmpPriority = Priority.valueOf(_tmp)
        val _tmpHeaders: Map<String, String>
        val _tmp_1: String?
        _tmp_1 = _cursor.getString(_cursorIndexOfHeaders)
        _tmpHeaders = JsonUtils.parseHeaders(_tmp_1)
        val _tmpWrittenBytes: Long
        _tmpWrittenBytes = _cursor.getLong(_cursorIndexOfWrittenBytes)
        val _tmpTotalBytes: Long
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes)
        val _tmpStatus: DownloadStatus
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus)
        _tmpStatus = DownloadStatus.valueOf(_tmp_2)
        val _tmpError: DownloadError
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfError)
        _tmpError = DownloadError.valueOf(_tmp_3)
        val _tmpNetworkType: NetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfNetworkType)
        _tmpNetworkType = NetworkType.valueOf(_tmp_4)
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpTag: String?
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag)
        }
        val _tmpEnqueueAction: EnqueueAction
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfEnqueueAction)
        _tmpEnqueueAction = EnqueueAction.valueOf(_tmp_5)
        val _tmpIdentifier: Long
        _tmpIdentifier = _cursor.getLong(_cursorIndexOfIdentifier)
        val _tmpDownloadOnEnqueue: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadOnEnqueue)
        _tmpDownloadOnEnqueue = _tmp_6 != 0
        val _tmpExtras: Extras
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(_cursorIndexOfExtras)
        _tmpExtras = JsonUtils.parseExtras(_tmp_7)
        val _tmpAutoRetryMaxAttempts: Int
        _tmpAutoRetryMaxAttempts = _cursor.getInt(_cursorIndexOfAutoRetryMaxAttempts)
        val _tmpAutoRetryAttempts: Int
        _tmpAutoRetryAttempts = _cursor.getInt(_cursorIndexOfAutoRetryAttempts)
        // Built from the one row under the cursor, in the same field order as every other read.
        _result = DownloadInfo().apply {
				      b = _tmpId
				      g(_tmpNamespace)
				      i(_tmpUrl)
				      f(_tmpFile)
				      f = _tmpGroup
				      g = _tmpPriority
				      h = _tmpHeaders
				      i = _tmpWrittenBytes
				      j = _tmpTotalBytes
				      k = _tmpStatus
				      l = _tmpError
				      m = _tmpNetworkType
				      n = _tmpCreated
				      o = _tmpTag
				      p = _tmpEnqueueAction
				      q = _tmpIdentifier
				      r = _tmpDownloadOnEnqueue
				      s = _tmpExtras
				      t = _tmpAutoRetryMaxAttempts
				      u = _tmpAutoRetryAttempts
				    }
      } else {
        // A missing id gives null rather than an exception.
        _result = null
      }
      return _result
    } finally {
      // Runs on every path, including the null result, so the cursor and the query object are
      // never left open.
      _cursor.close()
      _statement.release()
    }
  }
}
