/*
 * Exercises the Room database RISEQ directly, without any screen: setUp clears the app's static
 * singletons and gets the database for this test's application, and tearDown closes it. The read
 * helper turns each DAO's LiveData into a value by observing it and idling the main looper until a
 * value arrives. The tests check that list upserts replace what was stored before, that safety
 * tips of one category and type survive an upsert of another, that settings stay one row that is
 * inserted and then updated, and that MyHelper creates its tables in riseqdb with each insert
 * landing in its own table.
 */
package gov.in.seismo.riseq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import gov.in.seismo.riseq.DataBase.MyHelper;
import gov.in.seismo.riseq.DataBase.RISEQ;
import gov.in.seismo.riseq.DataBase.entitiy.AboutUsResp;
import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;
import gov.in.seismo.riseq.DataBase.entitiy.DisclaimerResp;
import gov.in.seismo.riseq.DataBase.entitiy.FelthEarhtquakeModel;
import gov.in.seismo.riseq.DataBase.entitiy.SafetyTipsResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardDataResp;
import gov.in.seismo.riseq.DataBase.entitiy.dashboard.DashboardFilterDataResp;

/** RISEQ's DAOs replace what they store and read it back; MyHelper's tables and inserts. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private RISEQ db;

    @Before
    public void setUp() throws Exception {
        // Clears RISEQ's static instance, so the call below is not handed the database an earlier
        // test closed in tearDown.
        AppTestSupport.resetStatics();
        db = RISEQ.getRISEQ_DBInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void eachUpsertReplacesWhatWasStoredAndTheReadReturnsIt() {
        // Two rows and then one: a size of 1 afterwards shows the second upsert removed both
        // earlier rows instead of adding to them.
        db.aboutUsDao().upsert(Arrays.asList(about("old1"), about("old2")));
        db.aboutUsDao().upsert(Collections.singletonList(about("new")));
        List<AboutUsResp> aboutUs = read(db.aboutUsDao().getAboutUS());
        assertEquals(1, aboutUs.size());
        assertEquals("new", aboutUs.get(0).getText());

        db.disClaimerDao().upsert(Arrays.asList(disclaimer("old1"), disclaimer("old2")));
        db.disClaimerDao().upsert(Collections.singletonList(disclaimer("new")));
        List<DisclaimerResp> disclaimer = read(db.disClaimerDao().getDisclaimer());
        assertEquals(1, disclaimer.size());
        assertEquals("new", disclaimer.get(0).getText());

        // Events follow the same rule; the remaining row must also return the magnitude 5.5 and
        // the 1000 ms date unchanged, so both survive storage.
        db.dashboardDataRespDao().upsert(Arrays.asList(event("A", 3.5f), event("B", 4f)));
        db.dashboardDataRespDao().upsert(Collections.singletonList(event("C", 5.5f)));
        List<DashboardDataResp> events = read(db.dashboardDataRespDao().getDashboardDataRespList());
        assertEquals(1, events.size());
        assertEquals("C", events.get(0).getID());
        assertEquals(5.5f, events.get(0).getMagnitude(), 0f);
        assertEquals(new Date(1000L), events.get(0).getDateTime());

        // Felt-scale rows too: only id "12" is left after "1" and "2" were stored.
        db.feltEarthquakeModelDao().upsert(Arrays.asList(mmi("1"), mmi("2")));
        db.feltEarthquakeModelDao().upsert(Collections.singletonList(mmi("12")));
        List<FelthEarhtquakeModel> scale = read(db.feltEarthquakeModelDao().getFeltEarthquakeModelList());
        assertEquals(1, scale.size());
        assertEquals("12", scale.get(0).getMmi_id());

        // This DAO takes one object, not a list; after two upserts the table has one row, holding
        // the second region W and minimum 6.
        db.dashboardDataFilterRespDao().upsert(filter("I", 2));
        db.dashboardDataFilterRespDao().upsert(filter("W", 6));
        DashboardFilterDataResp filter = read(db.dashboardDataFilterRespDao().getDashboardFilterDataResp());
        assertEquals("W", filter.getRegion());
        assertEquals(6, filter.getMagnitudeMin());
        assertEquals(1, count("DashboardFilterDataResp"));
    }

    @Test
    public void safetyTipsOfOneTabSurviveAnUpsertOfAnother() {
        // The third upsert, for category 21 Before, must remove "old" but leave the 22 During row
        // untouched.
        db.safetyTipsDao().upsert(Collections.singletonList(tip("21", "Before", "old")));
        db.safetyTipsDao().upsert(Collections.singletonList(tip("22", "During", "during")));
        // The second tip has a null type, yet the read for 21 Before returns it as well, after
        // new1, in the order given.
        db.safetyTipsDao().upsert(Arrays.asList(tip("21", "Before", "new1"), tip("21", null, "new2")));

        List<SafetyTipsResp> before = read(db.safetyTipsDao().getSafetyTips("21", "Before"));
        assertEquals(2, before.size());
        assertEquals("new1", before.get(0).getText());
        assertEquals("new2", before.get(1).getText());
        List<SafetyTipsResp> during = read(db.safetyTipsDao().getSafetyTips("22", "During"));
        assertEquals(1, during.size());
        assertEquals("during", during.get(0).getText());
    }

    @Test
    public void settingsUpsertInsertsOnceThenUpdatesThatRow() {
        AppSettingAndURL settings = new AppSettingAndURL();
        settings.setDashboardDataSortType("DATE");
        settings.setBaseURL("base1");
        db.appSettingAndURLDao().upsert(settings);
        AppSettingAndURL stored = read(db.appSettingAndURLDao().getAppSettingAndURL());
        // A new settings object has no row id; an id above 0 after the upsert shows it was
        // inserted with a generated key.
        assertTrue(stored.getRowID() > 0);
        assertEquals("base1", stored.getBaseURL());

        stored.setDashboardDataSortType("MAGNITUDE");
        stored.setBaseURL("base2");
        // Upserting the object read back, with its row id, updates that row: same id, new values,
        // and still one row in the table.
        db.appSettingAndURLDao().upsert(stored);
        AppSettingAndURL updated = read(db.appSettingAndURLDao().getAppSettingAndURL());
        assertEquals(stored.getRowID(), updated.getRowID());
        assertEquals("MAGNITUDE", updated.getDashboardDataSortType());
        assertEquals("base2", updated.getBaseURL());
        assertEquals(1, count("AppSettingAndURL"));
    }

    @Test
    public void settingsWithoutASortTypeAreInsertedIntoAnEmptyTable() {
        AppSettingAndURL settings = new AppSettingAndURL();
        settings.setBaseURL("base");
        // No sort type is set, and the upsert must still insert the row into the empty table.
        db.appSettingAndURLDao().upsert(settings);
        assertEquals("base", read(db.appSettingAndURLDao().getAppSettingAndURL()).getBaseURL());
    }

    @Test
    public void myHelperCreatesItsTablesInRiseqdbAndEachInsertFillsItsOwn() {
        // MyHelper opens its own database file, riseqdb, apart from Room; getWritableDatabase
        // creates the file and its tables on first use.
        MyHelper helper = new MyHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase sql = helper.getWritableDatabase();
        // Each insert is given its target table's name as heading, so reading HEADING back from
        // each table shows which insert landed where.
        helper.insertDataInAboutUS("1", "ABOUTUS", "p", "i", sql);
        helper.insertDataINDisclaimer("3", "DISCLAIMER", "p", "i", sql);
        helper.insertDataINSaftyTipsBefore("21", "SAFTYTIPSBEFORE", "p", "i", sql);
        helper.insertDataINSaftyTipsDuring("22", "SAFTYTIPSDURING", "p", "i", sql);
        helper.insertDataINSaftyTipsAfter("23", "SAFTYTIPSAFTER", "p", "i", sql);

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("riseqdb").exists());
        for (String table : new String[]{"ABOUTUS", "DISCLAIMER", "SAFTYTIPSBEFORE", "SAFTYTIPSDURING", "SAFTYTIPSAFTER"}) {
            try (Cursor c = sql.rawQuery("SELECT HEADING FROM " + table, null)) {
                // Exactly one row per table, with the table's own name as heading: no insert wrote
                // into another table.
                assertEquals(table, 1, c.getCount());
                c.moveToFirst();
                assertEquals(table, c.getString(0));
            }
        }
        helper.close();
    }

    /**
     * Room's LiveData runs its query only while observed; the empty observer starts it, and the
     * wait ends at the first non-null value. A query that yields null fails with idleUntil's
     * timeout after 15 s.
     */
    private static <T> T read(LiveData<T> live) {
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        AppTestSupport.idleUntil(() -> live.getValue() != null);
        live.removeObserver(observer);
        return live.getValue();
    }

    /**
     * Counts through the same Room connection the DAOs used, so it sees their writes.
     */
    private int count(String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static AboutUsResp about(String text) {
        AboutUsResp r = new AboutUsResp();
        r.setCategory("1");
        r.setText(text);
        return r;
    }

    private static DisclaimerResp disclaimer(String text) {
        DisclaimerResp r = new DisclaimerResp();
        r.setCategory("3");
        r.setText(text);
        return r;
    }

    private static SafetyTipsResp tip(String category, String type, String text) {
        SafetyTipsResp r = new SafetyTipsResp();
        r.setCategory(category);
        r.setCategoryType(type);
        r.setText(text);
        return r;
    }

    /**
     * Every event gets the same 1000 ms timestamp, which the first test expects back unchanged.
     */
    private static DashboardDataResp event(String id, float magnitude) {
        DashboardDataResp r = new DashboardDataResp();
        r.setID(id);
        r.setMagnitude(magnitude);
        r.setDateTime(new Date(1000L));
        return r;
    }

    private static FelthEarhtquakeModel mmi(String id) {
        FelthEarhtquakeModel r = new FelthEarhtquakeModel();
        r.setMmi_id(id);
        return r;
    }

    private static DashboardFilterDataResp filter(String region, int magnitudeMin) {
        DashboardFilterDataResp r = new DashboardFilterDataResp();
        r.setRegion(region);
        r.setMagnitudeMin(magnitudeMin);
        return r;
    }
}
