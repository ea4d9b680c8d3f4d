/*
 * Room implementation of SafetyTipsDao over the SafetyTipsResp table. insert writes a list with
 * one INSERT OR REPLACE per item inside a transaction, and delete removes the tips of one
 * categoryType. upsert runs the parent's logic, which calls delete then insert, inside an outer
 * transaction. getSafetyTips returns LiveData filtered by category and categoryType that re-runs
 * its select whenever the table changes.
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

import gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SafetyTipsDao_Impl extends SafetyTipsDao {
  private final RoomDatabase __db;

  // Binds each tip into one compiled INSERT OR REPLACE; a tip whose columnId already exists
  // overwrites that row.
  private final EntityInsertionAdapter<SafetyTipsResp> __insertionAdapterOfSafetyTipsResp;

  // Reused across delete calls; its one placeholder is rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SafetyTipsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSafetyTipsResp = new EntityInsertionAdapter<SafetyTipsResp>(__db) {
      @Override
      public String createQuery() {
        // A columnId of 0 is bound as NULL, so the database picks the key.
        return "INSERT OR REPLACE INTO `SafetyTipsResp` (`columnId`,`image`,`heading`,`text`,`category`,`categoryType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Placeholders 1 to 6 match the column list in createQuery. Null text fields are bound as
      // SQL NULL because bindString takes only non-null values.
      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyTipsResp value) {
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
        if (value.getCategoryType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryType());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from SafetyTipsResp where categoryType = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<SafetyTipsResp> safetyTipsRespList) {
    // The whole list lands in one transaction: a failure on any tip stores none, and an empty list
    // writes nothing. When called from upsert, this transaction nests inside upsert's.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSafetyTipsResp.insert(safetyTipsRespList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<SafetyTipsResp> safetyTipsRespList) {
    // One transaction covers both the delete and the insert inside super.upsert.
    __db.beginTransaction();
    // An exception from super.upsert skips setTransactionSuccessful, so endTransaction rolls back
    // the delete as well. An empty list throws from get(0) in super.upsert before anything is
    // deleted.
    try {
      super.upsert(safetyTipsRespList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String categoryType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // SQL '=' never matches NULL, so a null categoryType deletes 0 rows, even rows whose
    // categoryType is NULL.
    if (categoryType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryType);
    }
    __db.beginTransaction();
    try {
      // Returns the number of tips removed, e.g. 4 when four tips had that categoryType; tips of
      // other categoryTypes are untouched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the statement can be
      // reused.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SafetyTipsResp>> getSafetyTips(final String category,
      final String categoryType) {
    final String _sql = "Select * from SafetyTipsResp where category = ? and categoryType = ?";
    // Both arguments are bound once here, and every later re-run reuses them, so other filters
    // need a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null category or categoryType matches no row, because '= NULL' is never true, and the
    // LiveData then holds an empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryType);
    }
    // Any write to SafetyTipsResp, including another tab's upsert, re-runs this query even when
    // these filtered rows did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SafetyTipsResp"}, false, new Callable<List<SafetyTipsResp>>() {
      @Override
      public List<SafetyTipsResp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name on each run; getColumnIndexOrThrow throws if the table
          // lacks one of the six columns.
          final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          // No matching rows give an empty list, never null.
          final List<SafetyTipsResp> _result = new ArrayList<SafetyTipsResp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SafetyTipsResp _item;
            _item = new SafetyTipsResp();
            final int _tmpColumnId;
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
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            _item.setCategoryType(_tmpCategoryType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, even when building a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to Room's pool only when the callable is collected, because the LiveData may
        // re-run it until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
