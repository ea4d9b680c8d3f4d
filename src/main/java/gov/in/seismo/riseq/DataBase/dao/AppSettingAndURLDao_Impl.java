/*
 * Runs the AppSettingAndURL SQL on a RoomDatabase for the abstract DAO. The constructor prepares
 * an insert adapter, an update adapter keyed on rowID and a shared delete statement. insert,
 * update and delete each run in their own transaction. upsert wraps the base-class choice between
 * update and insert in an outer transaction. The read returns LiveData that re-runs its query
 * whenever the AppSettingAndURL table is invalidated, maps only the first row, and yields null for
 * an empty table.
 */
package gov.in.seismo.riseq.DataBase.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingAndURLDao_Impl extends AppSettingAndURLDao {
  private final RoomDatabase __db;

  // Binds all five columns for INSERT OR REPLACE.
  private final EntityInsertionAdapter<AppSettingAndURL> __insertionAdapterOfAppSettingAndURL;

  // Binds the five SET values, then rowID again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<AppSettingAndURL> __updateAdapterOfAppSettingAndURL;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppSettingAndURLDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettingAndURL = new EntityInsertionAdapter<AppSettingAndURL>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a rowID of 0 to NULL, so for an integer primary key SQLite assigns one. A
        // nonzero rowID that already exists replaces that row.
        return "INSERT OR REPLACE INTO `AppSettingAndURL` (`rowID`,`baseURL`,`feltResponseSubmitURL`,`webViewURL`,`dashboardDataSortType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettingAndURL value) {
        stmt.bindLong(1, value.getRowID());
        // Absent strings are bound as SQL NULL because bindString rejects null; parameters 3 to 5
        // repeat the pattern.
        if (value.getBaseURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseURL());
        }
        if (value.getFeltResponseSubmitURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeltResponseSubmitURL());
        }
        if (value.getWebViewURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebViewURL());
        }
        if (value.getDashboardDataSortType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDashboardDataSortType());
        }
      }
    };
    this.__updateAdapterOfAppSettingAndURL = new EntityDeletionOrUpdateAdapter<AppSettingAndURL>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. rowID appears
        // twice, as a SET value and as the WHERE key. With rowID 4, the row whose rowID is 4 is
        // rewritten; if no such row exists, nothing changes and 0 rows are counted.
        return "UPDATE OR ABORT `AppSettingAndURL` SET `rowID` = ?,`baseURL` = ?,`feltResponseSubmitURL` = ?,`webViewURL` = ?,`dashboardDataSortType` = ? WHERE `rowID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettingAndURL value) {
        stmt.bindLong(1, value.getRowID());
        if (value.getBaseURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseURL());
        }
        if (value.getFeltResponseSubmitURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeltResponseSubmitURL());
        }
        if (value.getWebViewURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebViewURL());
        }
        if (value.getDashboardDataSortType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDashboardDataSortType());
        }
        // Parameter 6 feeds the WHERE clause and carries the same value as parameter 1, so SET
        // writes the key back unchanged.
        stmt.bindLong(6, value.getRowID());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from AppSettingAndURL";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppSettingAndURL appSettingAndURL) {
    // Throws if the caller is inside a suspending Room transaction, which blocking calls must not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSettingAndURL.insert(appSettingAndURL);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(AppSettingAndURL appSettingAndURL) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows whose rowID matched, 0 when none did.
      _total +=__updateAdapterOfAppSettingAndURL.handle(appSettingAndURL);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(AppSettingAndURL appSettingAndURL) {
    // Outer transaction: the nested transaction opened by update or insert joins it, so everything
    // commits or rolls back once.
    __db.beginTransaction();
    try {
      super.upsert(appSettingAndURL);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    // Shared statement borrowed here and returned in finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Count of deleted rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<AppSettingAndURL> getAppSettingAndURL() {
    final String _sql = "Select * from AppSettingAndURL";
    // Pooled query with no arguments, released only in finalize because every re-query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the AppSettingAndURL table; false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppSettingAndURL"}, false, new Callable<AppSettingAndURL>() {
      @Override
      public AppSettingAndURL call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowID = CursorUtil.getColumnIndexOrThrow(_cursor, "rowID");
          final int _cursorIndexOfBaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "baseURL");
          final int _cursorIndexOfFeltResponseSubmitURL = CursorUtil.getColumnIndexOrThrow(_cursor, "feltResponseSubmitURL");
          final int _cursorIndexOfWebViewURL = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewURL");
          final int _cursorIndexOfDashboardDataSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardDataSortType");
          final AppSettingAndURL _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new AppSettingAndURL();
            final int _tmpRowID;
            _tmpRowID = _cursor.getInt(_cursorIndexOfRowID);
            _result.setRowID(_tmpRowID);
            final String _tmpBaseURL;
            // NULL columns become Java null rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfBaseURL)) {
              _tmpBaseURL = null;
            } else {
              _tmpBaseURL = _cursor.getString(_cursorIndexOfBaseURL);
            }
            _result.setBaseURL(_tmpBaseURL);
            final String _tmpFeltResponseSubmitURL;
            if (_cursor.isNull(_cursorIndexOfFeltResponseSubmitURL)) {
              _tmpFeltResponseSubmitURL = null;
            } else {
              _tmpFeltResponseSubmitURL = _cursor.getString(_cursorIndexOfFeltResponseSubmitURL);
            }
            _result.setFeltResponseSubmitURL(_tmpFeltResponseSubmitURL);
            final String _tmpWebViewURL;
            if (_cursor.isNull(_cursorIndexOfWebViewURL)) {
              _tmpWebViewURL = null;
            } else {
              _tmpWebViewURL = _cursor.getString(_cursorIndexOfWebViewURL);
            }
            _result.setWebViewURL(_tmpWebViewURL);
            final String _tmpDashboardDataSortType;
            if (_cursor.isNull(_cursorIndexOfDashboardDataSortType)) {
              _tmpDashboardDataSortType = null;
            } else {
              _tmpDashboardDataSortType = _cursor.getString(_cursorIndexOfDashboardDataSortType);
            }
            _result.setDashboardDataSortType(_tmpDashboardDataSortType);
          } else {
            // Empty table: the LiveData emits null, so observers must handle a missing record.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a thrown mapping error does not leak the cursor.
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

  // Empty: every column here is an int or String and needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
