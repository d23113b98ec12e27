/*
 * Tests the encrypted database helper directly. Before each test it clears the singleton, loads
 * the native cipher libraries and opens the database. Each test then works through the static
 * helpers and the shared database field. Together they cover the created schema, read-back of
 * settings, periods and accounts, and a delete issued through rawQuery.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SapiDatabaseHelperTest {

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance open the database again for each test instead
        // of reusing the one from an earlier test.
        SapiDatabaseHelper.instance = null;
        // The cipher library's native code must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
        SapiDatabaseHelper.getInstance(context, "key");
    }

    @Test
    public void opensTheFileWithEveryTable() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getDatabasePath("DB_DATASOFT_INDONESIA.db").exists());
        Set<String> tables = new HashSet<>();
        // Lists user tables but leaves out SQLite's internal tables and the Android metadata
        // table, so only the helper's own schema is counted.
        Cursor cursor = SapiDatabaseHelper.database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        // This count must be updated whenever the helper adds or drops a table.
        assertEquals(34, tables.size());
        assertTrue(tables.containsAll(Arrays.asList("sys_account", "sys_SETTING", "sys_PERIODE", "Sapi_EVENT", "Sapi_IDENTIFIKASI")));
    }

    @Test
    public void insertedRowsAreReadBack() {
        SapiDatabaseHelper.insertSetting("DOM", "IMAGES1", "a.png");
        SapiDatabaseHelper.insertPeriode("Januari", "1", "2", "3", "4");
        // insertAccount takes 64 values in order. Index 0 is read back as the account key and
        // index 11 as the NAMA column, and every unset entry passes null.
        String[] account = new String[64];
        account[0] = "AGT001";
        account[11] = "Sutrisno";
        SapiDatabaseHelper.insertAccount(account[0], account[1], account[2], account[3], account[4], account[5], account[6], account[7],
                account[8], account[9], account[10], account[11], account[12], account[13], account[14], account[15], account[16],
                account[17], account[18], account[19], account[20], account[21], account[22], account[23], account[24], account[25],
                account[26], account[27], account[28], account[29], account[30], account[31], account[32], account[33], account[34],
                account[35], account[36], account[37], account[38], account[39], account[40], account[41], account[42], account[43],
                account[44], account[45], account[46], account[47], account[48], account[49], account[50], account[51], account[52],
                account[53], account[54], account[55], account[56], account[57], account[58], account[59], account[60], account[61],
                account[62], account[63]);

        // Each cursor starts before its first row, so moveToFirst both checks that a row exists
        // and moves to it.
        Cursor setting = SapiDatabaseHelper.querySettingByDomain("DOM");
        assertTrue(setting.moveToFirst());
        assertEquals("a.png", setting.getString(setting.getColumnIndex("VALUE")));
        Cursor periode = SapiDatabaseHelper.queryPeriodeBy("BULAN", "Januari");
        assertTrue(periode.moveToFirst());
        assertEquals("4", periode.getString(periode.getColumnIndex("PERIODE4")));
        Cursor row = SapiDatabaseHelper.queryAccountByRegCom("AGT001");
        assertTrue(row.moveToFirst());
        assertEquals("Sutrisno", row.getString(row.getColumnIndex("NAMA")));
    }

    @Test
    public void deleteThroughRawQueryEmptiesTheTable() {
        SapiDatabaseHelper.insertSetting("DOM", "SETTING", "1");
        // getCount makes the statement run. A DELETE returns no rows, so the count is zero, and
        // the next line checks that the table itself is empty.
        assertEquals(0, SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_SETTING ", null).getCount());
        assertEquals(0, SapiDatabaseHelper.queryAllSetting().getCount());
    }
}
