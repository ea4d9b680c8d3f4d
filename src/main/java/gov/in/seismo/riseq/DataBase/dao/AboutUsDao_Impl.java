/*
 * Runs the AboutUsResp SQL behind the abstract DAO on a RoomDatabase. The constructor builds a
 * reusable insert adapter and a shared delete statement once. insert and delete each wrap their
 * statement in their own transaction. upsert opens an outer transaction around the base-class
 * delete-then-insert so the two steps commit together. The read side returns LiveData whose
 * callable re-queries the table whenever Room's invalidation tracker reports a change to
 * AboutUsResp, and it maps each cursor row into a new AboutUsResp.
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

import gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AboutUsDao_Impl extends AboutUsDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one AboutUsResp per execution, reused for
  // every element of the list.
  private final EntityInsertionAdapter<AboutUsResp> __insertionAdapterOfAboutUsResp;

  // Pooled DELETE statement; each acquire must be paired with a release so the cached statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AboutUsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAboutUsResp = new EntityInsertionAdapter<AboutUsResp>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a columnId of 0 into NULL, so for an integer primary key SQLite assigns a
        // fresh id. A nonzero id replaces the row that already has that id.
        return "INSERT OR REPLACE INTO `AboutUsResp` (`columnId`,`image`,`heading`,`text`,`category`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AboutUsResp value) {
        stmt.bindLong(1, value.getColumnId());
        // Null strings are bound as SQL NULL because bindString rejects null; parameters 3 to 5
        // follow the same pattern.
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
        final String _query = "Delete from aboutusresp";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AboutUsResp> aboutUsRespLists) {
    // Throws if the caller is inside a suspending Room transaction, which this blocking path must
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAboutUsResp.insert(aboutUsRespLists);
      // Without this mark endTransaction rolls the batch back, so a failure on any element leaves
      // none of the list stored.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<AboutUsResp> aboutUsRespLists) {
    // Outer transaction: the nested transactions opened by delete and insert join it, so an
    // exception in either step undoes both, and observers are not handed an empty table between
    // the two steps.
    __db.beginTransaction();
    try {
      super.upsert(aboutUsRespLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally block returns it even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed, 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AboutUsResp>> getAboutUS() {
    final String _sql = "Select * from AboutUsResp";
    // The pooled query takes no bind arguments. It is released in finalize rather than after each
    // run because the callable reuses it every time the LiveData re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the listed table is watched, so changes to other tables do not re-run the callable;
    // false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AboutUsResp"}, false, new Callable<List<AboutUsResp>>() {
      @Override
      public List<AboutUsResp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<AboutUsResp> _result = new ArrayList<AboutUsResp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AboutUsResp _item;
            _item = new AboutUsResp();
            final int _tmpColumnId;
            // The id is read without the null check that the string columns below get.
            _tmpColumnId = _cursor.getInt(_cursorIndexOfColumnId);
            _item.setColumnId(_tmpColumnId);
            final String _tmpImage;
            // SQL NULL is kept as Java null instead of going through getString.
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
          // Closed in finally so a mapping error does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty list: every column maps directly to an int or String, so no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
