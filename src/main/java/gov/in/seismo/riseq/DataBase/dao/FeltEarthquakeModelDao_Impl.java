/*
 * Room implementation of FeltEarthquakeModelDao over the FelthEarhtquakeModel table. Writes bind
 * each entity's seven fields into one INSERT OR REPLACE statement inside a transaction. deleteAll
 * clears the table with a reusable statement, and upsert wraps the parent's upsert in one
 * transaction. Reads return LiveData that re-runs the select and rebuilds every entity whenever
 * the table is written.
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

import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeltEarthquakeModelDao_Impl extends FeltEarthquakeModelDao {
  private final RoomDatabase __db;

  // Compiles the insert SQL once and binds each list item into it in turn. OR REPLACE means an
  // item whose rowId already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<FelthEarhtquakeModel> __insertionAdapterOfFelthEarhtquakeModel;

  // One compiled delete statement reused across calls; each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeltEarthquakeModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFelthEarhtquakeModel = new EntityInsertionAdapter<FelthEarhtquakeModel>(__db) {
      @Override
      public String createQuery() {
        // A rowId of 0 is bound as NULL, so the database picks the key.
        return "INSERT OR REPLACE INTO `FelthEarhtquakeModel` (`rowId`,`mmi_id`,`image_url`,`mmi`,`mmi_scale_name`,`description`,`color_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Placeholders 1 to 7 follow the column list in createQuery, so a change to one must be made
      // in the other. Each text field is checked first because bindString takes only non-null
      // text, and a null field is stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, FelthEarhtquakeModel value) {
        // For example, rowId 12 replaces the row whose key is 12, while rowId 0 adds a new row.
        stmt.bindLong(1, value.getRowId());
        if (value.getMmi_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMmi_id());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_url());
        }
        if (value.getMmi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMmi());
        }
        if (value.getMmi_scale_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMmi_scale_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getColor_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColor_code());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from FelthEarhtquakeModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<FelthEarhtquakeModel> arrayList) {
    // Fails fast if a suspending Room transaction is open on this thread. The list is written in
    // one transaction, so a failure on any item stores none of them; an empty list writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFelthEarhtquakeModel.insert(arrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<FelthEarhtquakeModel> arrayList) {
    // One transaction covers both the delete and the insert inside super.upsert.
    __db.beginTransaction();
    try {
      super.upsert(arrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, e.g. 7 when the table held seven rows and 0 when it
      // was empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the statement goes back to the pool, and both happen even if
      // the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FelthEarhtquakeModel>> getFeltEarthquakeModelList() {
    final String _sql = "Select * from FelthEarhtquakeModel";
    // Acquired once with no arguments; the same query object serves every re-run of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only a write to FelthEarhtquakeModel makes the LiveData run call again; false means the read
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FelthEarhtquakeModel"}, false, new Callable<List<FelthEarhtquakeModel>>() {
      @Override
      public List<FelthEarhtquakeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name on each run, and a missing column throws, so the table
          // must keep all seven names.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfMmiId = CursorUtil.getColumnIndexOrThrow(_cursor, "mmi_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMmi = CursorUtil.getColumnIndexOrThrow(_cursor, "mmi");
          final int _cursorIndexOfMmiScaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "mmi_scale_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "color_code");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<FelthEarhtquakeModel> _result = new ArrayList<FelthEarhtquakeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FelthEarhtquakeModel _item;
            _item = new FelthEarhtquakeModel();
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
            final String _tmpMmi_id;
            // Each text column is checked with isNull, so a NULL written by bind comes back as a
            // null field.
            if (_cursor.isNull(_cursorIndexOfMmiId)) {
              _tmpMmi_id = null;
            } else {
              _tmpMmi_id = _cursor.getString(_cursorIndexOfMmiId);
            }
            _item.setMmi_id(_tmpMmi_id);
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item.setImage_url(_tmpImage_url);
            final String _tmpMmi;
            if (_cursor.isNull(_cursorIndexOfMmi)) {
              _tmpMmi = null;
            } else {
              _tmpMmi = _cursor.getString(_cursorIndexOfMmi);
            }
            _item.setMmi(_tmpMmi);
            final String _tmpMmi_scale_name;
            if (_cursor.isNull(_cursorIndexOfMmiScaleName)) {
              _tmpMmi_scale_name = null;
            } else {
              _tmpMmi_scale_name = _cursor.getString(_cursorIndexOfMmiScaleName);
            }
            _item.setMmi_scale_name(_tmpMmi_scale_name);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpColor_code;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColor_code = null;
            } else {
              _tmpColor_code = _cursor.getString(_cursorIndexOfColorCode);
            }
            _item.setColor_code(_tmpColor_code);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when building a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room's pool only once the callable is garbage-collected, because
        // the LiveData may run it again at any time before then.
        _statement.release();
      }
    });
  }

  // The entity needs no type converters, so Room receives an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
