/*
 * Defines the app's local SQLite schema through Room: seven tables holding settings, information
 * text, safety tips, earthquake dashboard rows, dashboard filter values and felt-intensity
 * descriptions. createOpenHelper hands RoomOpenHelper a delegate that creates, drops and validates
 * those tables and passes open events to registered callbacks. createInvalidationTracker lists the
 * same seven table names so observers get change notices. Each DAO getter builds its
 * implementation lazily on first use and then returns that same instance. clearAllTables empties
 * every table in one transaction and then shrinks the file.
 */
package gov.in.seismo.riseq.DataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gov.in.seismo.riseq.DataBase.dao.AboutUsDao;
import gov.in.seismo.riseq.DataBase.dao.AboutUsDao_Impl;
import gov.in.seismo.riseq.DataBase.dao.AppSettingAndURLDao;
import gov.in.seismo.riseq.DataBase.dao.AppSettingAndURLDao_Impl;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataFilterRespDao;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataFilterRespDao_Impl;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataRespDao;
import gov.in.seismo.riseq.DataBase.dao.DashboardDataRespDao_Impl;
import gov.in.seismo.riseq.DataBase.dao.DisclaimerDao;
import gov.in.seismo.riseq.DataBase.dao.DisclaimerDao_Impl;
import gov.in.seismo.riseq.DataBase.dao.FeltEarthquakeModelDao;
import gov.in.seismo.riseq.DataBase.dao.FeltEarthquakeModelDao_Impl;
import gov.in.seismo.riseq.DataBase.dao.SafetyTipsDao;
import gov.in.seismo.riseq.DataBase.dao.SafetyTipsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract RISEQ type. The table names, column definitions, version
 * and identity hash must agree across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. A table added to only one of them breaks opening,
 * validation, change notices or clearing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RISEQ_Impl extends RISEQ {
  // Cached DAO, null until aboutUsDao() first runs. It is volatile so the unlocked read in the
  // getter sees an instance written under the lock by another thread; the six fields below follow
  // the same rule.
  private volatile AboutUsDao _aboutUsDao;

  private volatile DisclaimerDao _disclaimerDao;

  private volatile SafetyTipsDao _safetyTipsDao;

  private volatile DashboardDataRespDao _dashboardDataRespDao;

  private volatile DashboardDataFilterRespDao _dashboardDataFilterRespDao;

  private volatile AppSettingAndURLDao _appSettingAndURLDao;

  private volatile FeltEarthquakeModelDao _feltEarthquakeModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is the schema version Room compares with the version stored in the file to decide
    // between creating and migrating. The first hash string must match the value written into
    // room_master_table in createAllTables; RoomOpenHelper compares the stored value on later
    // opens, so changing one without the other makes opening report a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A row inserted without dashboardDataSortType gets 'Date'. onValidateSchema expects this
        // default as the exact text "'Date'", quotes included, so editing the default here
        // requires the same edit there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppSettingAndURL` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseURL` TEXT, `feltResponseSubmitURL` TEXT, `webViewURL` TEXT, `dashboardDataSortType` TEXT DEFAULT 'Date')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AboutUsResp` (`columnId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `heading` TEXT, `text` TEXT, `category` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DisclaimerResp` (`columnId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `heading` TEXT, `text` TEXT, `category` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyTipsResp` (`columnId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `heading` TEXT, `text` TEXT, `category` TEXT, `categoryType` TEXT)");
        // Unlike the other tables, the key is the caller-supplied text column iD, with no
        // AUTOINCREMENT, so two events with the same iD map to one row. magnitude is the only NOT
        // NULL value column; dateTime is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardDataResp` (`date` TEXT, `markerColor` TEXT, `latitude` TEXT, `timeZone` TEXT, `markerSizeUnit` TEXT, `depthUnit` TEXT, `depth` TEXT, `eventType` TEXT, `magnitudeColor` TEXT, `magnitude` REAL NOT NULL, `iD` TEXT NOT NULL, `time` TEXT, `magnitudeBgColor` TEXT, `longitude` TEXT, `direction` TEXT, `markerSize` TEXT, `magnitudeBgColorHex` TEXT, `dateTime` INTEGER, PRIMARY KEY(`iD`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FelthEarhtquakeModel` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mmi_id` TEXT, `image_url` TEXT, `mmi` TEXT, `mmi_scale_name` TEXT, `description` TEXT, `color_code` TEXT)");
        // The four min/max bounds are NOT NULL integers, so stored ranges such as magnitudeMin 3
        // and magnitudeMax 9 are whole numbers; region, timezone, eqType and eqPeriod may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardFilterDataResp` (`columnId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `depthMin` INTEGER NOT NULL, `timezone` TEXT, `eqType` TEXT, `magnitudeMax` INTEGER NOT NULL, `magnitudeMin` INTEGER NOT NULL, `depthMax` INTEGER NOT NULL, `region` TEXT, `eqPeriod` TEXT)");
        // Room's bookkeeping table. The row holds the identity hash that RoomOpenHelper reads on
        // each later open to confirm the file matches this schema. INSERT OR REPLACE keeps a
        // single row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccd70a526b70b34f78648164347dd352')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the seven entity tables but leaves room_master_table, so the identity hash row
        // survives a destructive rebuild and is replaced when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `AppSettingAndURL`");
        _db.execSQL("DROP TABLE IF EXISTS `AboutUsResp`");
        _db.execSQL("DROP TABLE IF EXISTS `DisclaimerResp`");
        _db.execSQL("DROP TABLE IF EXISTS `SafetyTipsResp`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardDataResp`");
        _db.execSQL("DROP TABLE IF EXISTS `FelthEarhtquakeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardFilterDataResp`");
        // The callback list may be null when none were registered, hence the check. Each callback
        // is told the data was discarded by destructive migration, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs registered onCreate callbacks only after the tables exist, so a callback can insert
        // seed rows into any of the seven tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored and the invalidation tracker set up before user callbacks
        // run. A callback that queries or observes tables during onOpen therefore finds the
        // tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Library cleanup that runs before any migration step; this schema declares no FTS tables,
        // and onPostMigrate below adds no further work.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what is on disk.
        // TableInfo.Column takes name, type affinity, not-null flag, primary-key position (0 means
        // not in the key) and default SQL. For example, rowID is INTEGER, not null, key position
        // 1, matching `rowID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`. Each map's initial
        // capacity equals that table's column count, here 5.
        final HashMap<String, TableInfo.Column> _columnsAppSettingAndURL = new HashMap<String, TableInfo.Column>(5);
        _columnsAppSettingAndURL.put("rowID", new TableInfo.Column("rowID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingAndURL.put("baseURL", new TableInfo.Column("baseURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingAndURL.put("feltResponseSubmitURL", new TableInfo.Column("feltResponseSubmitURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingAndURL.put("webViewURL", new TableInfo.Column("webViewURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettingAndURL.put("dashboardDataSortType", new TableInfo.Column("dashboardDataSortType", "TEXT", false, 0, "'Date'", TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema has foreign keys or indices, so empty sets are expected. An
        // index added on disk without being listed here would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettingAndURL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettingAndURL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettingAndURL = new TableInfo("AppSettingAndURL", _columnsAppSettingAndURL, _foreignKeysAppSettingAndURL, _indicesAppSettingAndURL);
        // Reads the actual columns, keys and indices of the table from the open database so they
        // can be compared field by field with the expected description.
        final TableInfo _existingAppSettingAndURL = TableInfo.read(_db, "AppSettingAndURL");
        // The first table that differs ends validation with a false result. Its message shows both
        // the expected and the found description, so later tables are not checked and only this
        // mismatch is reported.
        if (! _infoAppSettingAndURL.equals(_existingAppSettingAndURL)) {
          return new RoomOpenHelper.ValidationResult(false, "AppSettingAndURL(gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL).\n"
                  + " Expected:\n" + _infoAppSettingAndURL + "\n"
                  + " Found:\n" + _existingAppSettingAndURL);
        }
        final HashMap<String, TableInfo.Column> _columnsAboutUsResp = new HashMap<String, TableInfo.Column>(5);
        _columnsAboutUsResp.put("columnId", new TableInfo.Column("columnId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutUsResp.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutUsResp.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutUsResp.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutUsResp.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAboutUsResp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAboutUsResp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAboutUsResp = new TableInfo("AboutUsResp", _columnsAboutUsResp, _foreignKeysAboutUsResp, _indicesAboutUsResp);
        final TableInfo _existingAboutUsResp = TableInfo.read(_db, "AboutUsResp");
        if (! _infoAboutUsResp.equals(_existingAboutUsResp)) {
          return new RoomOpenHelper.ValidationResult(false, "AboutUsResp(gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp).\n"
                  + " Expected:\n" + _infoAboutUsResp + "\n"
                  + " Found:\n" + _existingAboutUsResp);
        }
        final HashMap<String, TableInfo.Column> _columnsDisclaimerResp = new HashMap<String, TableInfo.Column>(5);
        _columnsDisclaimerResp.put("columnId", new TableInfo.Column("columnId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisclaimerResp.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisclaimerResp.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisclaimerResp.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisclaimerResp.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisclaimerResp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisclaimerResp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisclaimerResp = new TableInfo("DisclaimerResp", _columnsDisclaimerResp, _foreignKeysDisclaimerResp, _indicesDisclaimerResp);
        final TableInfo _existingDisclaimerResp = TableInfo.read(_db, "DisclaimerResp");
        if (! _infoDisclaimerResp.equals(_existingDisclaimerResp)) {
          return new RoomOpenHelper.ValidationResult(false, "DisclaimerResp(gov.in.seismo.riseq.DataBase.entitiy.DisclaimerResp).\n"
                  + " Expected:\n" + _infoDisclaimerResp + "\n"
                  + " Found:\n" + _existingDisclaimerResp);
        }
        // SafetyTipsResp is checked like AboutUsResp and DisclaimerResp but with six columns; the
        // extra one is categoryType.
        final HashMap<String, TableInfo.Column> _columnsSafetyTipsResp = new HashMap<String, TableInfo.Column>(6);
        _columnsSafetyTipsResp.put("columnId", new TableInfo.Column("columnId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyTipsResp.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyTipsResp.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyTipsResp.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyTipsResp.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyTipsResp.put("categoryType", new TableInfo.Column("categoryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafetyTipsResp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafetyTipsResp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafetyTipsResp = new TableInfo("SafetyTipsResp", _columnsSafetyTipsResp, _foreignKeysSafetyTipsResp, _indicesSafetyTipsResp);
        final TableInfo _existingSafetyTipsResp = TableInfo.read(_db, "SafetyTipsResp");
        if (! _infoSafetyTipsResp.equals(_existingSafetyTipsResp)) {
          return new RoomOpenHelper.ValidationResult(false, "SafetyTipsResp(gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp).\n"
                  + " Expected:\n" + _infoSafetyTipsResp + "\n"
                  + " Found:\n" + _existingSafetyTipsResp);
        }
        // Capacity 18 matches the eighteen columns below. Only iD carries a key position, so the
        // primary key is that single text column.
        final HashMap<String, TableInfo.Column> _columnsDashboardDataResp = new HashMap<String, TableInfo.Column>(18);
        _columnsDashboardDataResp.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("markerColor", new TableInfo.Column("markerColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("markerSizeUnit", new TableInfo.Column("markerSizeUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("depthUnit", new TableInfo.Column("depthUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("depth", new TableInfo.Column("depth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("magnitudeColor", new TableInfo.Column("magnitudeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // magnitude is expected as not null with no key position, matching `REAL NOT NULL`. A
        // stored table where magnitude allows null would fail validation here.
        _columnsDashboardDataResp.put("magnitude", new TableInfo.Column("magnitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks iD as the sole primary key column. It is also not null, matching
        // `TEXT NOT NULL` in the CREATE statement.
        _columnsDashboardDataResp.put("iD", new TableInfo.Column("iD", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("magnitudeBgColor", new TableInfo.Column("magnitudeBgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("markerSize", new TableInfo.Column("markerSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("magnitudeBgColorHex", new TableInfo.Column("magnitudeBgColorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardDataResp.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardDataResp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardDataResp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardDataResp = new TableInfo("DashboardDataResp", _columnsDashboardDataResp, _foreignKeysDashboardDataResp, _indicesDashboardDataResp);
        final TableInfo _existingDashboardDataResp = TableInfo.read(_db, "DashboardDataResp");
        if (! _infoDashboardDataResp.equals(_existingDashboardDataResp)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardDataResp(gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp).\n"
                  + " Expected:\n" + _infoDashboardDataResp + "\n"
                  + " Found:\n" + _existingDashboardDataResp);
        }
        // Table and column names are compared as written, including FelthEarhtquakeModel and the
        // underscored column names, so any renaming must also change createAllTables,
        // dropAllTables, the tracker list and clearAllTables.
        final HashMap<String, TableInfo.Column> _columnsFelthEarhtquakeModel = new HashMap<String, TableInfo.Column>(7);
        _columnsFelthEarhtquakeModel.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFelthEarhtquakeModel.put("mmi_id", new TableInfo.Column("mmi_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFelthEarhtquakeModel.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFelthEarhtquakeModel.put("mmi", new TableInfo.Column("mmi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFelthEarhtquakeModel.put("mmi_scale_name", new TableInfo.Column("mmi_scale_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFelthEarhtquakeModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFelthEarhtquakeModel.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFelthEarhtquakeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFelthEarhtquakeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFelthEarhtquakeModel = new TableInfo("FelthEarhtquakeModel", _columnsFelthEarhtquakeModel, _foreignKeysFelthEarhtquakeModel, _indicesFelthEarhtquakeModel);
        final TableInfo _existingFelthEarhtquakeModel = TableInfo.read(_db, "FelthEarhtquakeModel");
        if (! _infoFelthEarhtquakeModel.equals(_existingFelthEarhtquakeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FelthEarhtquakeModel(gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel).\n"
                  + " Expected:\n" + _infoFelthEarhtquakeModel + "\n"
                  + " Found:\n" + _existingFelthEarhtquakeModel);
        }
        // The four bound columns are expected as INTEGER and not null, matching the CREATE
        // statement; the text columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsDashboardFilterDataResp = new HashMap<String, TableInfo.Column>(9);
        _columnsDashboardFilterDataResp.put("columnId", new TableInfo.Column("columnId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("depthMin", new TableInfo.Column("depthMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("eqType", new TableInfo.Column("eqType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("magnitudeMax", new TableInfo.Column("magnitudeMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("magnitudeMin", new TableInfo.Column("magnitudeMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("depthMax", new TableInfo.Column("depthMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardFilterDataResp.put("eqPeriod", new TableInfo.Column("eqPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardFilterDataResp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardFilterDataResp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardFilterDataResp = new TableInfo("DashboardFilterDataResp", _columnsDashboardFilterDataResp, _foreignKeysDashboardFilterDataResp, _indicesDashboardFilterDataResp);
        final TableInfo _existingDashboardFilterDataResp = TableInfo.read(_db, "DashboardFilterDataResp");
        if (! _infoDashboardFilterDataResp.equals(_existingDashboardFilterDataResp)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardFilterDataResp(gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp).\n"
                  + " Expected:\n" + _infoDashboardFilterDataResp + "\n"
                  + " Found:\n" + _existingDashboardFilterDataResp);
        }
        // Reached only when all seven tables matched in turn.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ccd70a526b70b34f78648164347dd352", "d9f7097a3205f03d290b2e7bb10842c2");
    // The helper uses the context and database name from the Room configuration. The callback is
    // the RoomOpenHelper above, so create, upgrade and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite implementation comes from the factory chosen when the database was built, not
    // from this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The trailing names must match the real table names exactly. A table missing from this list
    // would raise no change notice, so observers of it would not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppSettingAndURL","AboutUsResp","DisclaimerResp","SafetyTipsResp","DashboardDataResp","FelthEarhtquakeModel","DashboardFilterDataResp");
  }

  @Override
  public void clearAllTables() {
    // Room throws if this is called on the main thread, because the deletes, checkpoint and VACUUM
    // below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls every table back.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters. If AboutUsResp last used columnId 12, the
      // next insert after clearing still gets 13.
      _db.execSQL("DELETE FROM `AppSettingAndURL`");
      _db.execSQL("DELETE FROM `AboutUsResp`");
      _db.execSQL("DELETE FROM `DisclaimerResp`");
      _db.execSQL("DELETE FROM `SafetyTipsResp`");
      _db.execSQL("DELETE FROM `DashboardDataResp`");
      _db.execSQL("DELETE FROM `FelthEarhtquakeModel`");
      _db.execSQL("DELETE FROM `DashboardFilterDataResp`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both success and failure, so an exception never leaves the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main database file before VACUUM
      // compacts it. The cursor from query is closed straight away because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // file is left uncompacted and the deleted rows are still committed with that outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares it needs. Room
    // checks these against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AboutUsDao.class, AboutUsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisclaimerDao.class, DisclaimerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SafetyTipsDao.class, SafetyTipsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDataRespDao.class, DashboardDataRespDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDataFilterRespDao.class, DashboardDataFilterRespDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingAndURLDao.class, AppSettingAndURLDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeltEarthquakeModelDao.class, FeltEarthquakeModelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns one AboutUsDao per database instance. The first check reads the volatile field without
  // locking; on a miss the lock on this is taken and the field checked again, so two threads that
  // both saw null still end up with the same instance.
  @Override
  public AboutUsDao aboutUsDao() {
    if (_aboutUsDao != null) {
      return _aboutUsDao;
    } else {
      // All seven getters lock the same monitor, this, so first-time creation of different DAOs is
      // serialized; later calls take the unlocked path.
      synchronized(this) {
        if(_aboutUsDao == null) {
          _aboutUsDao = new AboutUsDao_Impl(this);
        }
        return _aboutUsDao;
      }
    }
  }

  // Same lazy single-instance pattern as aboutUsDao, cached in _disclaimerDao; the method name
  // differs in case from the field.
  @Override
  public DisclaimerDao disClaimerDao() {
    if (_disclaimerDao != null) {
      return _disclaimerDao;
    } else {
      synchronized(this) {
        if(_disclaimerDao == null) {
          _disclaimerDao = new DisclaimerDao_Impl(this);
        }
        return _disclaimerDao;
      }
    }
  }

  @Override
  public SafetyTipsDao safetyTipsDao() {
    if (_safetyTipsDao != null) {
      return _safetyTipsDao;
    } else {
      synchronized(this) {
        if(_safetyTipsDao == null) {
          _safetyTipsDao = new SafetyTipsDao_Impl(this);
        }
        return _safetyTipsDao;
      }
    }
  }

  // Lazily creates the DAO for the DashboardDataResp table and returns the same instance on each
  // later call.
  @Override
  public DashboardDataRespDao dashboardDataRespDao() {
    if (_dashboardDataRespDao != null) {
      return _dashboardDataRespDao;
    } else {
      synchronized(this) {
        if(_dashboardDataRespDao == null) {
          _dashboardDataRespDao = new DashboardDataRespDao_Impl(this);
        }
        return _dashboardDataRespDao;
      }
    }
  }

  // Lazily creates the DAO for the DashboardFilterDataResp table; the getter and field names order
  // the words differently from the table name.
  @Override
  public DashboardDataFilterRespDao dashboardDataFilterRespDao() {
    if (_dashboardDataFilterRespDao != null) {
      return _dashboardDataFilterRespDao;
    } else {
      synchronized(this) {
        if(_dashboardDataFilterRespDao == null) {
          _dashboardDataFilterRespDao = new DashboardDataFilterRespDao_Impl(this);
        }
        return _dashboardDataFilterRespDao;
      }
    }
  }

  // Lazily creates the DAO over the AppSettingAndURL table, the table whose sort column defaults
  // to 'Date'.
  @Override
  public AppSettingAndURLDao appSettingAndURLDao() {
    if (_appSettingAndURLDao != null) {
      return _appSettingAndURLDao;
    } else {
      synchronized(this) {
        if(_appSettingAndURLDao == null) {
          _appSettingAndURLDao = new AppSettingAndURLDao_Impl(this);
        }
        return _appSettingAndURLDao;
      }
    }
  }

  // Lazily creates the DAO for the FelthEarhtquakeModel table; the DAO type is spelled differently
  // from the table it reads.
  @Override
  public FeltEarthquakeModelDao feltEarthquakeModelDao() {
    if (_feltEarthquakeModelDao != null) {
      return _feltEarthquakeModelDao;
    } else {
      synchronized(this) {
        if(_feltEarthquakeModelDao == null) {
          _feltEarthquakeModelDao = new FeltEarthquakeModelDao_Impl(this);
        }
        return _feltEarthquakeModelDao;
      }
    }
  }
}
