/*
 * Runs the DashboardFilterDataResp SQL on a RoomDatabase for the abstract DAO. The constructor
 * prepares an insert adapter and a shared delete-all statement. insert and deleteAll each run in
 * their own transaction, and upsert opens an outer transaction around the base-class
 * delete-then-insert so both apply together. The read returns LiveData that re-queries whenever
 * the table is invalidated and maps only the first row into a DashboardFilterDataResp, or null
 * when the table is empty.
 */
package gov.in.seismo.riseq.DataBase.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDataFilterRespDao_Impl extends DashboardDataFilterRespDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one record's nine columns.
  private final EntityInsertionAdapter<DashboardFilterDataResp> __insertionAdapterOfDashboardFilterDataResp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DashboardDataFilterRespDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardFilterDataResp = new EntityInsertionAdapter<DashboardFilterDataResp>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a columnId of 0 as NULL, so for an integer primary key SQLite assigns one.
        // A nonzero id replaces the row already using it.
        return "INSERT OR REPLACE INTO `DashboardFilterDataResp` (`columnId`,`depthMin`,`timezone`,`eqType`,`magnitudeMax`,`magnitudeMin`,`depthMax`,`region`,`eqPeriod`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardFilterDataResp value) {
        stmt.bindLong(1, value.getColumnId());
        // Depth and magnitude bounds are whole numbers: they are bound with bindLong here and read
        // back with getInt.
        stmt.bindLong(2, value.getDepthMin());
        // Null text fields are bound as SQL NULL because bindString rejects null; region and
        // eqPeriod follow the same pattern.
        if (value.getTimezone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimezone());
        }
        if (value.getEqType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEqType());
        }
        // Parameters 5 to 7 are magnitudeMax, magnitudeMin and depthMax, following the column
        // order of the INSERT rather than a min-then-max pairing.
        stmt.bindLong(5, value.getMagnitudeMax());
        stmt.bindLong(6, value.getMagnitudeMin());
        stmt.bindLong(7, value.getDepthMax());
        if (value.getRegion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegion());
        }
        if (value.getEqPeriod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEqPeriod());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from DashboardFilterDataResp";
        return _query;
      }
    };
  }

  @Override
  public void insert(DashboardFilterDataResp dashboardFilterDataResp) {
    // Throws if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardFilterDataResp.insert(dashboardFilterDataResp);
      // Marks success so endTransaction commits; an exception skips this and the insert is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(DashboardFilterDataResp dashboardFilterDataResp) {
    // Outer transaction: the nested transactions of deleteAll and insert join it, so a failed
    // insert also undoes the delete and does not leave the table empty, and observers see one
    // change.
    __db.beginTransaction();
    try {
      super.upsert(dashboardFilterDataResp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed shared statement, released in finally so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 if the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<DashboardFilterDataResp> getDashboardFilterDataResp() {
    final String _sql = "Select * from DashboardFilterDataResp";
    // Pooled query with no arguments; it is kept for every re-run and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to DashboardFilterDataResp trigger a re-query; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DashboardFilterDataResp"}, false, new Callable<DashboardFilterDataResp>() {
      @Override
      public DashboardFilterDataResp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
          final int _cursorIndexOfDepthMin = CursorUtil.getColumnIndexOrThrow(_cursor, "depthMin");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfEqType = CursorUtil.getColumnIndexOrThrow(_cursor, "eqType");
          final int _cursorIndexOfMagnitudeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitudeMax");
          final int _cursorIndexOfMagnitudeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitudeMin");
          final int _cursorIndexOfDepthMax = CursorUtil.getColumnIndexOrThrow(_cursor, "depthMax");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfEqPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "eqPeriod");
          final DashboardFilterDataResp _result;
          // Reads just the first row; after upsert it is the only row.
          if(_cursor.moveToFirst()) {
            _result = new DashboardFilterDataResp();
            final int _tmpColumnId;
            // Integer columns are read without null checks, unlike the text columns.
            _tmpColumnId = _cursor.getInt(_cursorIndexOfColumnId);
            _result.setColumnId(_tmpColumnId);
            final int _tmpDepthMin;
            _tmpDepthMin = _cursor.getInt(_cursorIndexOfDepthMin);
            _result.setDepthMin(_tmpDepthMin);
            final String _tmpTimezone;
            // SQL NULL becomes Java null instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _result.setTimezone(_tmpTimezone);
            final String _tmpEqType;
            if (_cursor.isNull(_cursorIndexOfEqType)) {
              _tmpEqType = null;
            } else {
              _tmpEqType = _cursor.getString(_cursorIndexOfEqType);
            }
            _result.setEqType(_tmpEqType);
            final int _tmpMagnitudeMax;
            _tmpMagnitudeMax = _cursor.getInt(_cursorIndexOfMagnitudeMax);
            _result.setMagnitudeMax(_tmpMagnitudeMax);
            final int _tmpMagnitudeMin;
            _tmpMagnitudeMin = _cursor.getInt(_cursorIndexOfMagnitudeMin);
            _result.setMagnitudeMin(_tmpMagnitudeMin);
            final int _tmpDepthMax;
            _tmpDepthMax = _cursor.getInt(_cursorIndexOfDepthMax);
            _result.setDepthMax(_tmpDepthMax);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpEqPeriod;
            if (_cursor.isNull(_cursorIndexOfEqPeriod)) {
              _tmpEqPeriod = null;
            } else {
              _tmpEqPeriod = _cursor.getString(_cursorIndexOfEqPeriod);
            }
            _result.setEqPeriod(_tmpEqPeriod);
          } else {
            // Empty table: the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a mapping failure does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // No converters: every column maps to an int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
