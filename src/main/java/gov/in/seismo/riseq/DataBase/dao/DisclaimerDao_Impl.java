/*
 * Room data-access implementation for the DisclaimerResp table, backing the abstract
 * DisclaimerDao: it inserts lists with replace-on-conflict, deletes every row, and serves all rows
 * as LiveData that refreshes when the table changes. One insert adapter and one shared delete
 * statement are compiled in the constructor and reused. upsert puts an outer transaction around
 * the parent's delete-then-insert, so the swap of table contents is applied as a unit.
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

import gov.in.seismo.riseq.DataBase.entitiy.DisclaimerResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisclaimerDao_Impl extends DisclaimerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DisclaimerResp> __insertionAdapterOfDisclaimerResp;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DisclaimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisclaimerResp = new EntityInsertionAdapter<DisclaimerResp>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound columnId of 0 into NULL, so an unset id lets SQLite choose the key
        // if columnId is an integer primary key. A nonzero id such as 5 is kept and replaces any
        // row already holding 5.
        return "INSERT OR REPLACE INTO `DisclaimerResp` (`columnId`,`image`,`heading`,`text`,`category`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisclaimerResp value) {
        // columnId is read without a null check, so it is always bound; 0 is the value that nullif
        // above treats as unset.
        stmt.bindLong(1, value.getColumnId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeading());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from disclaimerresp";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<DisclaimerResp> resp) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list; a failure on any row rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisclaimerResp.insert(resp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<DisclaimerResp> resp) {
    __db.beginTransaction();
    try {
      super.upsert(resp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    // Must stay paired with the release in finally so the shared statement can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Rows removed: three stored disclaimers give 3. The parent's upsert logs this count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DisclaimerResp>> getDisclaimer() {
    final String _sql = "Select * from DisclaimerResp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call in the background each time DisclaimerResp is invalidated while observed, so a
    // delete or insert pushes a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DisclaimerResp"}, false, new Callable<List<DisclaimerResp>>() {
      @Override
      public List<DisclaimerResp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // An empty table yields an empty list rather than null.
          final List<DisclaimerResp> _result = new ArrayList<DisclaimerResp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisclaimerResp _item;
            _item = new DisclaimerResp();
            final int _tmpColumnId;
            // Read without a NULL check, just as it is bound without one.
            _tmpColumnId = _cursor.getInt(_cursorIndexOfColumnId);
            _item.setColumnId(_tmpColumnId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item.setHeading(_tmpHeading);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
    }

    // Empty, because no converter class is needed for these columns.
    public static List<java.lang.Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }
  }
