/*
 * Keeps a plain SQLite database named "riseqdb" at schema version 4, whose five content tables
 * (about us, disclaimer, and safety tips before, during and after) all share the same four TEXT
 * columns. onCreate builds every table at once, and each insert method writes one row into one
 * table. The caller supplies the open SQLiteDatabase to each insert method, so the caller decides
 * which handle and transaction the writes use.
 */
package gov.in.seismo.riseq.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyHelper extends SQLiteOpenHelper {
    /**
     * Separate from the "riseq" file that the Room database in RISEQ opens, so the two stores
     * never share tables.
     */
    private static final String DBNAME = "riseqdb";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade rather than onCreate on an
     * existing file, so tables added here would not appear on databases that are already
     * installed.
     */
    private static final int VERSION = 4;

    public MyHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // None of the tables has a primary key or a constraint, so inserting the same values twice
        // stores two rows.
        sqLiteDatabase.execSQL("CREATE TABLE ABOUTUS (CATEGORY TEXT, HEADING TEXT, PARAGRAPH TEXT, IMAGE TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE DISCLAIMER (CATEGORY TEXT, HEADING TEXT, PARAGRAPH TEXT, IMAGE TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE SAFTYTIPSBEFORE (CATEGORY TEXT, HEADING TEXT, PARAGRAPH TEXT, IMAGE TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE SAFTYTIPSDURING (CATEGORY TEXT, HEADING TEXT, PARAGRAPH TEXT, IMAGE TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE SAFTYTIPSAFTER (CATEGORY TEXT, HEADING TEXT, PARAGRAPH TEXT, IMAGE TEXT)");
    }


    /**
     * Left empty, so a version bump keeps the old tables and rows exactly as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * Null arguments are stored as SQL NULL; insert returns -1 on failure, and because that result
     * is dropped, a failed write goes unnoticed.
     */
    public void insertDataInAboutUS(String category, String heading, String para, String image, SQLiteDatabase sqLiteDatabase) {

        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("HEADING", heading);
        cv.put("PARAGRAPH", para);
        cv.put("IMAGE", image);
        sqLiteDatabase.insert("ABOUTUS", null, cv);
    }

    /**
     * Same column mapping as insertDataInAboutUS; only the target table differs.
     */
    public void insertDataINDisclaimer(String category, String heading, String para, String image, SQLiteDatabase sqLiteDatabase) {

        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("HEADING", heading);
        cv.put("PARAGRAPH", para);
        cv.put("IMAGE", image);
        sqLiteDatabase.insert("DISCLAIMER", null, cv);
    }

    public void insertDataINSaftyTipsBefore(String category, String heading, String para, String image, SQLiteDatabase sqLiteDatabase) {

        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("HEADING", heading);
        cv.put("PARAGRAPH", para);
        cv.put("IMAGE", image);
        sqLiteDatabase.insert("SAFTYTIPSBEFORE", null, cv);
    }

    public void insertDataINSaftyTipsDuring(String category, String heading, String para, String image, SQLiteDatabase sqLiteDatabase) {

        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("HEADING", heading);
        cv.put("PARAGRAPH", para);
        cv.put("IMAGE", image);
        sqLiteDatabase.insert("SAFTYTIPSDURING", null, cv);
    }

    /**
     * Like its siblings, this writes to whatever database handle it is given, so a read-only
     * handle makes the insert fail without any signal.
     */
    public void insertDataINSaftyTipsAfter(String category, String heading, String para, String image, SQLiteDatabase sqLiteDatabase) {

        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("HEADING", heading);
        cv.put("PARAGRAPH", para);
        cv.put("IMAGE", image);
        sqLiteDatabase.insert("SAFTYTIPSAFTER", null, cv);
    }

}
