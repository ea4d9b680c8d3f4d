/*
 * Room data-access implementation for the DashboardDataResp table: it writes lists of rows with
 * replace-on-conflict, clears the table, and exposes every row as LiveData that re-queries when
 * the table changes. The constructor compiles one insert adapter and one shared delete statement,
 * both tied to the RoomDatabase held in __db and reused on every call. Writes run inside database
 * transactions, and upsert hands its work to the parent class inside its own transaction. Rows
 * cross the boundary field by field, by bind index on the way in and by column name on the way
 * out, so both must match the table's eighteen columns.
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

import gov.in.seismo.riseq.DataBase.entitiy.dashboard.Converters;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDataRespDao_Impl extends DashboardDataRespDao {
  // Owns the connections, transactions and invalidation tracker that every method here goes
  // through.
  private final RoomDatabase __db;

  // Built once in the constructor; it holds the compiled INSERT and binds each entity into it, so
  // repeated inserts reuse the same statement.
  private final EntityInsertionAdapter<DashboardDataResp> __insertionAdapterOfDashboardDataResp;

  // Single reusable DELETE statement; each caller must acquire it and release it afterwards so
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DashboardDataRespDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardDataResp = new EntityInsertionAdapter<DashboardDataResp>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row that clashes with an existing one on a unique or primary key deletes
        // the old row before inserting, so sending the same row again overwrites it instead of
        // failing. The eighteen placeholders are positional and must stay in the same order as the
        // indexes used in bind.
        return "INSERT OR REPLACE INTO `DashboardDataResp` (`date`,`markerColor`,`latitude`,`timeZone`,`markerSizeUnit`,`depthUnit`,`depth`,`eventType`,`magnitudeColor`,`magnitude`,`iD`,`time`,`magnitudeBgColor`,`longitude`,`direction`,`markerSize`,`magnitudeBgColorHex`,`dateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardDataResp value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getMarkerColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMarkerColor());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeZone());
        }
        if (value.getMarkerSizeUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarkerSizeUnit());
        }
        if (value.getDepthUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepthUnit());
        }
        if (value.getDepth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepth());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEventType());
        }
        if (value.getMagnitudeColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMagnitudeColor());
        }
        // Magnitude has no null branch: its getter's value is always bound as a double, so this
        // column is never written as NULL from here.
        stmt.bindDouble(10, value.getMagnitude());
        if (value.getID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getID());
        }
        if (value.getTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTime());
        }
        if (value.getMagnitudeBgColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMagnitudeBgColor());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirection());
        }
        if (value.getMarkerSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMarkerSize());
        }
        if (value.getMagnitudeBgColorHex() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMagnitudeBgColorHex());
        }
        final Long _tmp;
        // The Date becomes a Long through Converters; a null Long binds NULL in the last column.
        _tmp = Converters.dateToTimestamp(value.getDateTime());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
      }
    };
    // The statement text has no parameters, so one compiled copy can be shared by every deleteAll
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from DashboardDataResp";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<DashboardDataResp> dataResps) {
    // Room's guard against making this blocking call inside a suspending transaction; it throws
    // instead of running.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so no row of that list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardDataResp.insert(dataResps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<DashboardDataResp> dataResps) {
    // Wraps the parent's upsert in one transaction. Any transaction that an inner call such as
    // insert or deleteAll opens is nested in this one and commits only when this outer one is
    // marked successful, so an exception part way through leaves the table as it was.
    __db.beginTransaction();
    try {
      super.upsert(dataResps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This acquire and the release in the finally block must stay paired, or the shared statement
    // is not returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: twelve stored rows give 12, and an empty table gives
      // 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not reused while this delete
      // is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DashboardDataResp>> getDashboardDataRespList() {
    final String _sql = "Select * from DashboardDataResp";
    // Acquired once per LiveData and reused by every re-run of call below; zero means the query
    // has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call on a background executor whenever the DashboardDataResp table is
    // invalidated while the LiveData is active, so observers get a fresh full list after each
    // insert, upsert or deleteAll. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DashboardDataResp"}, false, new Callable<List<DashboardDataResp>>() {
      @Override
      public List<DashboardDataResp> call() throws Exception {
        // false asks for a plain cursor rather than a copied one, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws before
          // any row is read.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMarkerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "markerColor");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfMarkerSizeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "markerSizeUnit");
          final int _cursorIndexOfDepthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "depthUnit");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfMagnitudeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitudeColor");
          final int _cursorIndexOfMagnitude = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitude");
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfMagnitudeBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitudeBgColor");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfMarkerSize = CursorUtil.getColumnIndexOrThrow(_cursor, "markerSize");
          final int _cursorIndexOfMagnitudeBgColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "magnitudeBgColorHex");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<DashboardDataResp> _result = new ArrayList<DashboardDataResp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardDataResp _item;
            _item = new DashboardDataResp();
            final String _tmpDate;
            // A stored NULL stays a null field; the same check repeats for every String column
            // below.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMarkerColor;
            if (_cursor.isNull(_cursorIndexOfMarkerColor)) {
              _tmpMarkerColor = null;
            } else {
              _tmpMarkerColor = _cursor.getString(_cursorIndexOfMarkerColor);
            }
            _item.setMarkerColor(_tmpMarkerColor);
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            _item.setTimeZone(_tmpTimeZone);
            final String _tmpMarkerSizeUnit;
            if (_cursor.isNull(_cursorIndexOfMarkerSizeUnit)) {
              _tmpMarkerSizeUnit = null;
            } else {
              _tmpMarkerSizeUnit = _cursor.getString(_cursorIndexOfMarkerSizeUnit);
            }
            _item.setMarkerSizeUnit(_tmpMarkerSizeUnit);
            final String _tmpDepthUnit;
            if (_cursor.isNull(_cursorIndexOfDepthUnit)) {
              _tmpDepthUnit = null;
            } else {
              _tmpDepthUnit = _cursor.getString(_cursorIndexOfDepthUnit);
            }
            _item.setDepthUnit(_tmpDepthUnit);
            final String _tmpDepth;
            if (_cursor.isNull(_cursorIndexOfDepth)) {
              _tmpDepth = null;
            } else {
              _tmpDepth = _cursor.getString(_cursorIndexOfDepth);
            }
            _item.setDepth(_tmpDepth);
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            _item.setEventType(_tmpEventType);
            final String _tmpMagnitudeColor;
            if (_cursor.isNull(_cursorIndexOfMagnitudeColor)) {
              _tmpMagnitudeColor = null;
            } else {
              _tmpMagnitudeColor = _cursor.getString(_cursorIndexOfMagnitudeColor);
            }
            _item.setMagnitudeColor(_tmpMagnitudeColor);
            final float _tmpMagnitude;
            // Magnitude is read with no NULL check, matching how it is written.
            _tmpMagnitude = _cursor.getFloat(_cursorIndexOfMagnitude);
            _item.setMagnitude(_tmpMagnitude);
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            _item.setID(_tmpID);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpMagnitudeBgColor;
            if (_cursor.isNull(_cursorIndexOfMagnitudeBgColor)) {
              _tmpMagnitudeBgColor = null;
            } else {
              _tmpMagnitudeBgColor = _cursor.getString(_cursorIndexOfMagnitudeBgColor);
            }
            _item.setMagnitudeBgColor(_tmpMagnitudeBgColor);
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            final String _tmpMarkerSize;
            if (_cursor.isNull(_cursorIndexOfMarkerSize)) {
              _tmpMarkerSize = null;
            } else {
              _tmpMarkerSize = _cursor.getString(_cursorIndexOfMarkerSize);
            }
            _item.setMarkerSize(_tmpMarkerSize);
            final String _tmpMagnitudeBgColorHex;
            if (_cursor.isNull(_cursorIndexOfMagnitudeBgColorHex)) {
              _tmpMagnitudeBgColorHex = null;
            } else {
              _tmpMagnitudeBgColorHex = _cursor.getString(_cursorIndexOfMagnitudeBgColorHex);
            }
            _item.setMagnitudeBgColorHex(_tmpMagnitudeBgColorHex);
            final Date _tmpDateTime;
            final Long _tmp;
            // A NULL timestamp is passed on as a null Long, and Converters turns the Long back
            // into the Date set on the item.
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateTime);
            }
            _tmpDateTime = Converters.fromTimestamp(_tmp);
            _item.setDateTime(_tmpDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
    }

    // Lists the converter classes Room must supply for this DAO; it is empty because Converters is
    // called through its static methods.
    public static List<java.lang.Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }
  }
