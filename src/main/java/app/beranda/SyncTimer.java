/*
 * Reloads fourteen SQLite lookup tables from one JSONObject by chaining CountDownTimers, one table
 * per timer. When a countdown ends, onFinish dispatches on step: it empties that step's table,
 * inserts a row per entry of one JSON array, recounts, and starts a SyncTimer for the next step
 * with a 3000 ms countdown only if the count equals the array length. From step 9 the order runs 9
 * to 13, then 0 to 8, and step 8 hands the JSONObject to saveAlasanPotongKuku. A count mismatch or
 * an exception in a table step calls fail() and stops the chain. Steps outside 0 to 13 drive an
 * IxretroFragment download instead.
 */
package app.beranda;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.sydevo.mobile.beranda.MainActivityPtg;

import ixretro.listeners.IxretroFragment;

import org.json.JSONArray;
import org.json.JSONObject;

// Each step refills one master table from the JSON data, then schedules the next step.
public final class SyncTimer extends CountDownTimer {
    /**
     * Chooses the branch onFinish runs. Values 0 to 13 each load one table; any other value takes
     * the download branch. Timers built in this class carry 10, 11, 12, 13 and 0 to 8. None of
     * them carries 9, so the full run of fourteen tables happens only when a caller starts at 9.
     */
    public final int step;
    /**
     * Held as Object because the chain steps cast it to MainActivityPtg while the default branch
     * casts it to IxretroFragment. The caller must pass the type that matches the step.
     */
    public final Object activity;
    /**
     * For steps 0 to 13 this must be a JSONObject holding one array per table key, such as "TYPE"
     * or "OBAT". For the default branch it must be a String. Each step passes this same reference
     * on to the next timer, and nothing here writes to it.
     */
    public final Object data;

    /**
     * countDown is the delay in milliseconds before onFinish runs. The 1000 ms interval only paces
     * onTick calls, which do nothing. Building the timer schedules nothing: start() must be
     * called, as every chained step does right after construction.
     */
    public SyncTimer(Object activity, long countDown, Object data, int step) {
        super(countDown, 1000);
        this.step = step;
        this.activity = activity;
        this.data = data;
    }

    /**
     * Tick callbacks are ignored; only the end of the countdown does work.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * Step 9. Loads the "SUB_SISTEM_KASUS" array into sys_Sapi_SubSistemPENYAKIT. Each entry's ID
     * goes to IdSubSistem and its NAMA to SubSistem, and on a matching count it schedules step 10.
     */
    private void syncSubSistemPenyakit() {
        try {
            // WHERE 1 is true for every row in SQLite, so getCount gives the table's total row
            // count. The cursor is closed at once because only that number is used.
            Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_SubSistemPENYAKIT WHERE 1 ", null);
            // The boolean from moveToFirst is not checked. getCount does not depend on the cursor
            // position, so an empty table still gives 0 here.
            cursor.moveToFirst();
            int size = cursor.getCount();
            cursor.close();
            // size only decides whether a delete is needed first. Both branches then run the same
            // parse, insert and recount, so either way the table holds only rows from this JSON
            // array once the loop ends.
            if (size > 0) {
                // A null where clause deletes every row. If getJSONArray below then throws, this
                // step ends with the table left empty.
                MainActivityPtg.databaseHelper.database.delete("sys_Sapi_SubSistemPENYAKIT", null, null);

                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....KASUS");
                // getJSONArray throws JSONException when the key is absent or its value is not an
                // array. That skips the loop and the recount, and control goes to the catch.
                JSONArray subSistemArray = ((JSONObject) data).getJSONArray("SUB_SISTEM_KASUS");
                final int length = subSistemArray.length();
                // Each entry gives one insert, in array order. getJSONObject and getString throw
                // on a non-object entry or a missing ID or NAMA, so the entries before it stay
                // inserted.
                for (int i = 0; i < length; i++) {
                    JSONObject subSistem = subSistemArray.getJSONObject(i);
                    String id = subSistem.getString("ID");
                    String nama = subSistem.getString("NAMA");
                    // A fresh ContentValues per row. The keys are the column names of
                    // sys_Sapi_SubSistemPENYAKIT.
                    ContentValues values = new ContentValues();
                    values.put("IdSubSistem", id);
                    values.put("SubSistem", nama);
                    // SQLiteDatabase.insert returns -1 rather than throwing when a row cannot be
                    // written. The loop therefore keeps going, and only the recount below shows
                    // the lost row.
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_SubSistemPENYAKIT", null, values);
                }
                // Second full count, taken after all inserts, to compare against the JSON array
                // length.
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_SubSistemPENYAKIT WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                // The table is empty before the loop, so the count equals length once every
                // insert added its row, and step 10 is scheduled; an empty array counts 0 and
                // goes on too. An insert that adds no row keeps the count below length, and the
                // sync ends there through fail().
                if (cek == length) {
                    // The new timer gets the same activity and data, and its onFinish runs step 10
                    // after 3000 ms. This timer's work ends here; the chain goes on only through
                    // the new object.
                    new SyncTimer(activity, 3000, data, 10).start();
                } else {
                    // With cek below length, no further step is scheduled, and the rows already
                    // inserted stay in the table.
                    fail();
                }
            } else {
                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....KASUS");
                // size was 0, so there was nothing to delete. From here on the steps match the
                // delete branch above, including the target step 10.
                JSONArray subSistemArray = ((JSONObject) data).getJSONArray("SUB_SISTEM_KASUS");
                final int length = subSistemArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject subSistem = subSistemArray.getJSONObject(i);
                    String id = subSistem.getString("ID");
                    String nama = subSistem.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdSubSistem", id);
                    values.put("SubSistem", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_SubSistemPENYAKIT", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_SubSistemPENYAKIT WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                // For example, with 6 entries and every insert succeeding, cek is 6 and step 10 is
                // started. With one insert returning -1, cek is 5 and fail() runs.
                if (cek == length) {
                    new SyncTimer(activity, 3000, data, 10).start();
                } else {
                    fail();
                }
            }
        } catch (Exception e) {
            // A missing key or a non-object entry throws JSONException and ends up here. No next
            // timer is started: the sync ends at this step with the rows inserted so far, and
            // fail() tells the user.
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Step 10. Loads the "KASUS" array into sys_Sapi_PENYAKIT through
     * databaseHelper.insertPenyakit instead of ContentValues, passing each entry's ID, NAMA and
     * SUB_ID. On a matching count it schedules step 11. Unlike most steps it sets no progress
     * message.
     */
    private void syncPenyakit() {
        try {
            Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PENYAKIT WHERE 1 ", null);
            cursor.moveToFirst();
            int size = cursor.getCount();
            cursor.close();
            if (size > 0) {
                // All existing rows are removed before "KASUS" is read, so a missing key leaves
                // sys_Sapi_PENYAKIT empty when the catch runs.
                MainActivityPtg.databaseHelper.database.delete("sys_Sapi_PENYAKIT", null, null);
                JSONArray kasusArray = ((JSONObject) data).getJSONArray("KASUS");
                final int length = kasusArray.length();
                // SUB_ID is required on every entry. An entry without it throws at getString and
                // ends the step in the catch.
                for (int i = 0; i < length; i++) {
                    JSONObject kasus = kasusArray.getJSONObject(i);
                    String id = kasus.getString("ID");
                    String nama = kasus.getString("NAMA");
                    String subId = kasus.getString("SUB_ID");
                    // The recount below reads sys_Sapi_PENYAKIT directly. The step passes only if
                    // these calls leave exactly length rows there: 12 entries need a count of 12.
                    MainActivityPtg.databaseHelper.insertPenyakit(id, nama, subId);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PENYAKIT WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    // Step 11 loads sys_Sapi_TYPE after a 3000 ms countdown, with the same
                    // activity and data.
                    new SyncTimer(activity, 3000, data, 11).start();
                } else {
                    fail();
                }
            } else {
                // Empty-table branch: no delete, then the same KASUS load and count check as
                // above.
                JSONArray kasusArray = ((JSONObject) data).getJSONArray("KASUS");
                final int length = kasusArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject kasus = kasusArray.getJSONObject(i);
                    String id = kasus.getString("ID");
                    String nama = kasus.getString("NAMA");
                    String subId = kasus.getString("SUB_ID");
                    MainActivityPtg.databaseHelper.insertPenyakit(id, nama, subId);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PENYAKIT WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    // Same hand-off as the delete branch: step 11, 3000 ms later.
                    new SyncTimer(activity, 3000, data, 11).start();
                } else {
                    fail();
                }
            }
        } catch (Exception e) {
            // A JSON, cast or database exception lands here. The stack trace is printed, fail()
            // ends the chain, and no timer for step 11 is created.
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Step 11. Loads the "TYPE" array into sys_Sapi_TYPE, with ID going to IdTipe and NAMA to
     * Tipe, then schedules step 12 on a matching count.
     */
    private void syncType() {
        try {
            Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_TYPE WHERE 1 ", null);
            cursor.moveToFirst();
            int size = cursor.getCount();
            cursor.close();
            if (size > 0) {
                // Clearing first, then counting after the inserts, means the count equals the
                // array length only when every entry produced a row. Leftover rows from an earlier
                // sync would otherwise add to the total.
                MainActivityPtg.databaseHelper.database.delete("sys_Sapi_TYPE", null, null);

                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....TYPE");
                JSONArray typeArray = ((JSONObject) data).getJSONArray("TYPE");
                final int length = typeArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject type = typeArray.getJSONObject(i);
                    String id = type.getString("ID");
                    String nama = type.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdTipe", id);
                    values.put("Tipe", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_TYPE", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_TYPE WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                // For example, a "TYPE" array of 4 entries with 4 rows written gives cek 4, and
                // step 12 follows. An empty array gives 0 and 0, so an empty table still moves on.
                if (cek == length) {
                    new SyncTimer(activity, 3000, data, 12).start();
                } else {
                    fail();
                }
            } else {
                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....TYPE");
                // Empty-table branch of step 11, which reads the same "TYPE" key.
                JSONArray typeArray = ((JSONObject) data).getJSONArray("TYPE");
                final int length = typeArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject type = typeArray.getJSONObject(i);
                    String id = type.getString("ID");
                    String nama = type.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdTipe", id);
                    values.put("Tipe", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_TYPE", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_TYPE WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    // Same hand-off as the delete branch: step 12, 3000 ms later.
                    new SyncTimer(activity, 3000, data, 12).start();
                } else {
                    fail();
                }
            }
        } catch (Exception e) {
            // Ends step 11. Whatever rows were written before the exception remain in
            // sys_Sapi_TYPE.
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Step 12. Loads the "LAKTASI" array into sys_Sapi_STATUS_LAKTASI, with ID going to
     * IdStatusLaktasi and NAMA to StatusLaktasi, then schedules step 13 on a matching count.
     */
    private void syncStatusLaktasi() {
        try {
            Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_LAKTASI WHERE 1 ", null);
            cursor.moveToFirst();
            int size = cursor.getCount();
            cursor.close();
            if (size > 0) {
                MainActivityPtg.databaseHelper.database.delete("sys_Sapi_STATUS_LAKTASI", null, null);

                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....STATUS LAKTASI");
                // The JSON key is "LAKTASI", while the table and the message name STATUS LAKTASI.
                JSONArray laktasiArray = ((JSONObject) data).getJSONArray("LAKTASI");
                final int length = laktasiArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject laktasi = laktasiArray.getJSONObject(i);
                    String id = laktasi.getString("ID");
                    String nama = laktasi.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdStatusLaktasi", id);
                    values.put("StatusLaktasi", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_STATUS_LAKTASI", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_LAKTASI WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    // Step 13 loads the reproduction status table next.
                    new SyncTimer(activity, 3000, data, 13).start();
                } else {
                    fail();
                }
            } else {
                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....STATUS LAKTASI");
                // Empty-table branch of step 12.
                JSONArray laktasiArray = ((JSONObject) data).getJSONArray("LAKTASI");
                final int length = laktasiArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject laktasi = laktasiArray.getJSONObject(i);
                    String id = laktasi.getString("ID");
                    String nama = laktasi.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdStatusLaktasi", id);
                    values.put("StatusLaktasi", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_STATUS_LAKTASI", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_LAKTASI WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    new SyncTimer(activity, 3000, data, 13).start();
                } else {
                    fail();
                }
            }
        } catch (Exception e) {
            // No timer for step 13 is created, so the tables of steps 13 and 0 to 8 keep whatever
            // they held before.
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Step 13. Loads the "REPRODUKSI" array into sys_Sapi_STATUS_REPRODUKSI, with ID going to
     * IdStatusReproduksi and NAMA to StatusReproduksi. On a matching count it schedules step 0,
     * which moves the chain from these private methods into the inline switch cases.
     */
    private void syncStatusReproduksi() {
        try {
            Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_REPRODUKSI WHERE 1 ", null);
            cursor.moveToFirst();
            int size = cursor.getCount();
            cursor.close();
            if (size > 0) {
                MainActivityPtg.databaseHelper.database.delete("sys_Sapi_STATUS_REPRODUKSI", null, null);

                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .... REPRODUKSI");
                // The key is "REPRODUKSI". It is read only after the delete, so a missing key
                // leaves this table empty.
                JSONArray reproduksiArray = ((JSONObject) data).getJSONArray("REPRODUKSI");
                final int length = reproduksiArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject reproduksi = reproduksiArray.getJSONObject(i);
                    String id = reproduksi.getString("ID");
                    String nama = reproduksi.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdStatusReproduksi", id);
                    values.put("StatusReproduksi", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_STATUS_REPRODUKSI", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_REPRODUKSI WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    // Step 0 is the first inline case in onFinish and continues the sequence after
                    // step 13, even though its number is lower.
                    new SyncTimer(activity, 3000, data, 0).start();
                } else {
                    fail();
                }
            } else {
                ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .... REPRODUKSI");
                // Empty-table branch of step 13.
                JSONArray reproduksiArray = ((JSONObject) data).getJSONArray("REPRODUKSI");
                final int length = reproduksiArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject reproduksi = reproduksiArray.getJSONObject(i);
                    String id = reproduksi.getString("ID");
                    String nama = reproduksi.getString("NAMA");
                    ContentValues values = new ContentValues();
                    values.put("IdStatusReproduksi", id);
                    values.put("StatusReproduksi", nama);
                    MainActivityPtg.databaseHelper.database.insert("sys_Sapi_STATUS_REPRODUKSI", null, values);
                }
                Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_REPRODUKSI WHERE 1 ", null);
                c.moveToFirst();
                int cek = c.getCount();
                c.close();
                if (cek == length) {
                    // Same hand-off as the delete branch: step 0, 3000 ms later.
                    new SyncTimer(activity, 3000, data, 0).start();
                } else {
                    fail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /** A failed step ends the sync: the progress closes and the user is told. */
    private void fail() {
        // Both calls cast activity to MainActivityPtg outside any try. fail() therefore only works
        // when activity has that type, which holds for every table step that reaches it without a
        // cast error.
        MainActivityPtg.dismissProgress((MainActivityPtg) activity);
        // The text is shown for Toast.LENGTH_LONG. fail() starts no timer, so the sequence can
        // only begin again from whoever started it.
        Toast.makeText((MainActivityPtg) activity, "Synchronization gagal", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs once when the countdown reaches zero. Exactly one case runs per timer, and each table
     * case either starts the next timer, hands off at step 8, or calls fail().
     */
    @Override
    public void onFinish() {
        switch (step) {
            // Step 0. Loads the "PENYEBAB_ABORTUS" array into sys_Sapi_PENYEBAB_ABORTUS, with ID
            // going to IdPenyebabAbortus and NAMA to PenyebabAbortus, then schedules step 1.
            case 0:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PENYEBAB_ABORTUS WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_PENYEBAB_ABORTUS", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .... PENYEBAB ABORTUS");
                        // Read after the delete, so a missing "PENYEBAB_ABORTUS" key leaves the
                        // table empty and goes to the catch.
                        JSONArray penyebabAbortusArray = ((JSONObject) data).getJSONArray("PENYEBAB_ABORTUS");
                        final int length = penyebabAbortusArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject penyebabAbortus = penyebabAbortusArray.getJSONObject(i);
                            String id = penyebabAbortus.getString("ID");
                            String nama = penyebabAbortus.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdPenyebabAbortus", id);
                            values.put("PenyebabAbortus", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_PENYEBAB_ABORTUS", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PENYEBAB_ABORTUS WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 1 loads sys_Sapi_METODA after another 3000 ms.
                            new SyncTimer(activity, 3000, data, 1).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .... PENYEBAB ABORTUS");
                        // Empty-table branch of step 0.
                        JSONArray penyebabAbortusArray = ((JSONObject) data).getJSONArray("PENYEBAB_ABORTUS");
                        final int length = penyebabAbortusArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject penyebabAbortus = penyebabAbortusArray.getJSONObject(i);
                            String id = penyebabAbortus.getString("ID");
                            String nama = penyebabAbortus.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdPenyebabAbortus", id);
                            values.put("PenyebabAbortus", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_PENYEBAB_ABORTUS", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PENYEBAB_ABORTUS WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 1).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                // Each case must end in break. Without it, control would fall into the next case
                // and load another table in this same callback, on top of the one its own timer
                // later loads.
                break;
            // Step 1. Loads the "METODA" array into sys_Sapi_METODA, with ID going to IdMetoda and
            // NAMA to Metoda, then schedules step 2.
            case 1:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_METODA WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_METODA", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....METODA");
                        JSONArray metodeArray = ((JSONObject) data).getJSONArray("METODA");
                        final int length = metodeArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject metoda = metodeArray.getJSONObject(i);
                            String id = metoda.getString("ID");
                            String nama = metoda.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdMetoda", id);
                            values.put("Metoda", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_METODA", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_METODA WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 2 loads sys_Sapi_METODA_PENGOBATAN next.
                            new SyncTimer(activity, 3000, data, 2).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....METODA");
                        // Empty-table branch of step 1.
                        JSONArray metodeArray = ((JSONObject) data).getJSONArray("METODA");
                        final int length = metodeArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject metoda = metodeArray.getJSONObject(i);
                            String id = metoda.getString("ID");
                            String nama = metoda.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdMetoda", id);
                            values.put("Metoda", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_METODA", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_METODA WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 2).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 2. Loads the "METODA_PENGOBATAN" array into sys_Sapi_METODA_PENGOBATAN, with ID
            // going to IdMetodaPengobatan and NAMA to MetodaPengobatan, then schedules step 3.
            case 2:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_METODA_PENGOBATAN WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_METODA_PENGOBATAN", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....METODA PENGOBATAN");
                        JSONArray metodePengobatanArray = ((JSONObject) data).getJSONArray("METODA_PENGOBATAN");
                        final int length = metodePengobatanArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject metodaPengobatan = metodePengobatanArray.getJSONObject(i);
                            String id = metodaPengobatan.getString("ID");
                            String nama = metodaPengobatan.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdMetodaPengobatan", id);
                            values.put("MetodaPengobatan", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_METODA_PENGOBATAN", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_METODA_PENGOBATAN WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 3 loads the drug category table next.
                            new SyncTimer(activity, 3000, data, 3).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....METODA PENGOBATAN");
                        // Empty-table branch of step 2.
                        JSONArray metodePengobatanArray = ((JSONObject) data).getJSONArray("METODA_PENGOBATAN");
                        final int length = metodePengobatanArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject metodaPengobatan = metodePengobatanArray.getJSONObject(i);
                            String id = metodaPengobatan.getString("ID");
                            String nama = metodaPengobatan.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdMetodaPengobatan", id);
                            values.put("MetodaPengobatan", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_METODA_PENGOBATAN", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_METODA_PENGOBATAN WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 3).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 3. Loads the "KATEGORI_OBAT" array into sys_Sapi_KategoriOBAT, with ID going to
            // IdKategoriObat and NAMA to KategoriObat, then schedules step 4.
            case 3:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_KategoriOBAT WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_KategoriOBAT", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....OBAT");
                        // The "OBAT" message set just above stays on screen through step 4, which
                        // sets none.
                        JSONArray katObatArray = ((JSONObject) data).getJSONArray("KATEGORI_OBAT");
                        final int length = katObatArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject katObat = katObatArray.getJSONObject(i);
                            String id = katObat.getString("ID");
                            String nama = katObat.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdKategoriObat", id);
                            values.put("KategoriObat", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_KategoriOBAT", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_KategoriOBAT WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 4 then fills sys_Sapi_OBAT, whose recount below is checked the
                            // same way.
                            new SyncTimer(activity, 3000, data, 4).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....OBAT");
                        // Empty-table branch of step 3.
                        JSONArray katObatArray = ((JSONObject) data).getJSONArray("KATEGORI_OBAT");
                        final int length = katObatArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject katObat = katObatArray.getJSONObject(i);
                            String id = katObat.getString("ID");
                            String nama = katObat.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("IdKategoriObat", id);
                            values.put("KategoriObat", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_KategoriOBAT", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_KategoriOBAT WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 4).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 4. Loads the "OBAT" array into sys_Sapi_OBAT through databaseHelper.insertObat,
            // passing each entry's ID, NAMA and SUB_ID. On a matching count it schedules step 5.
            // Like step 10, it does not change the progress message.
            case 4:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_OBAT WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_OBAT", null, null);

                        // The array is read only after the delete, so a missing "OBAT" key leaves
                        // sys_Sapi_OBAT empty.
                        JSONArray obatArray = ((JSONObject) data).getJSONArray("OBAT");
                        final int length = obatArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject obat = obatArray.getJSONObject(i);
                            String id = obat.getString("ID");
                            String nama = obat.getString("NAMA");
                            String subId = obat.getString("SUB_ID");
                            // The count check reads sys_Sapi_OBAT, so it passes only if these
                            // calls leave one row there per entry. For example, 20 entries need a
                            // count of 20.
                            MainActivityPtg.databaseHelper.insertObat(id, nama, subId);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_OBAT WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 5 loads the sys_Sapi_PEJANTAN table next.
                            new SyncTimer(activity, 3000, data, 5).start();
                        } else {
                            fail();
                        }
                    } else {
                        // Empty-table branch of step 4.
                        JSONArray obatArray = ((JSONObject) data).getJSONArray("OBAT");
                        final int length = obatArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject obat = obatArray.getJSONObject(i);
                            String id = obat.getString("ID");
                            String nama = obat.getString("NAMA");
                            String subId = obat.getString("SUB_ID");
                            MainActivityPtg.databaseHelper.insertObat(id, nama, subId);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_OBAT WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 5).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 5. Loads the "PEJANTAN" array into sys_Sapi_PEJANTAN, with ID going to
            // NoPejantan and NAMA to NamaPejantan, then schedules step 6.
            case 5:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PEJANTAN WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_PEJANTAN", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....DAFTAR PEJANTAN");
                        JSONArray pejantanArray = ((JSONObject) data).getJSONArray("PEJANTAN");
                        final int length = pejantanArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject pejantan = pejantanArray.getJSONObject(i);
                            String id = pejantan.getString("ID");
                            String nama = pejantan.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NoPejantan", id);
                            values.put("NamaPejantan", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_PEJANTAN", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PEJANTAN WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 6 loads sys_Sapi_STATUS_KESEHATAN next.
                            new SyncTimer(activity, 3000, data, 6).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....DAFTAR PEJANTAN");
                        // Empty-table branch of step 5.
                        JSONArray pejantanArray = ((JSONObject) data).getJSONArray("PEJANTAN");
                        final int length = pejantanArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject pejantan = pejantanArray.getJSONObject(i);
                            String id = pejantan.getString("ID");
                            String nama = pejantan.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NoPejantan", id);
                            values.put("NamaPejantan", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_PEJANTAN", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PEJANTAN WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 6).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 6. Loads the "STATUS_KESEHATAN" array into sys_Sapi_STATUS_KESEHATAN, then
            // schedules step 7.
            case 6:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_KESEHATAN WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_STATUS_KESEHATAN", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....STATUS KESEHATAN");
                        JSONArray statusKesehatanArray = ((JSONObject) data).getJSONArray("STATUS_KESEHATAN");
                        final int length = statusKesehatanArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject statusKesehatan = statusKesehatanArray.getJSONObject(i);

                            // Only NAMA is read and stored, in NamaStatusKesehatan. Entries need
                            // no ID, and any ID present is ignored.
                            String nama = statusKesehatan.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NamaStatusKesehatan", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_STATUS_KESEHATAN", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_KESEHATAN WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 7 loads sys_Sapi_PKB next.
                            new SyncTimer(activity, 3000, data, 7).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....STATUS KESEHATAN");
                        // Empty-table branch of step 6, which also reads only NAMA.
                        JSONArray statusKesehatanArray = ((JSONObject) data).getJSONArray("STATUS_KESEHATAN");
                        final int length = statusKesehatanArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject statusKesehatan = statusKesehatanArray.getJSONObject(i);

                            String nama = statusKesehatan.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NamaStatusKesehatan", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_STATUS_KESEHATAN", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_KESEHATAN WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 7).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 7. Loads the "PKB" array into sys_Sapi_PKB, storing only NAMA in NamaPKB, then
            // schedules step 8. The message text names BCS while this step fills the PKB table.
            case 7:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PKB WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_PKB", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....BCS");
                        JSONArray pkbArray = ((JSONObject) data).getJSONArray("PKB");
                        final int length = pkbArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject pkb = pkbArray.getJSONObject(i);
                            String nama = pkb.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NamaPKB", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_PKB", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PKB WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            // Step 8 is the last table. It starts no further timer.
                            new SyncTimer(activity, 3000, data, 8).start();
                        } else {
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....BCS");
                        // Empty-table branch of step 7.
                        JSONArray pkbArray = ((JSONObject) data).getJSONArray("PKB");
                        final int length = pkbArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject pkb = pkbArray.getJSONObject(i);
                            String nama = pkb.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NamaPKB", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_PKB", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_PKB WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            new SyncTimer(activity, 3000, data, 8).start();
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail();
                }
                break;
            // Step 8. Loads the "BCS" array into sys_Sapi_BCS, storing each entry's NAMA in the
            // NoBCS column. The message shown during this step reads FINISHING.
            case 8:
                try {
                    Cursor cursor = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_BCS WHERE 1 ", null);
                    cursor.moveToFirst();
                    int size = cursor.getCount();
                    cursor.close();
                    if (size > 0) {
                        MainActivityPtg.databaseHelper.database.delete("sys_Sapi_BCS", null, null);

                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....FINISHING");
                        // A missing "BCS" key after the delete leaves sys_Sapi_BCS empty, and
                        // saveAlasanPotongKuku is not called.
                        JSONArray bcsArray = ((JSONObject) data).getJSONArray("BCS");
                        final int length = bcsArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject bcs = bcsArray.getJSONObject(i);
                            String nama = bcs.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NoBCS", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_BCS", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_BCS WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        // This is the final hand-off: the whole JSONObject goes to
                        // saveAlasanPotongKuku instead of a new timer.
                        if (cek == length) {
                            ((MainActivityPtg)activity).saveAlasanPotongKuku((JSONObject) data);
                        } else {
                            // A count mismatch here stops the sequence before
                            // saveAlasanPotongKuku, even though steps 9 to 13 and 0 to 7 already
                            // committed their rows.
                            fail();
                        }
                    } else {
                        ((MainActivityPtg)activity).progressDialog.setMessage("Sedang Proses Synchronization .....FINISHING");
                        // Empty-table branch of step 8, ending in the same hand-off or fail().
                        JSONArray bcsArray = ((JSONObject) data).getJSONArray("BCS");
                        final int length = bcsArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject bcs = bcsArray.getJSONObject(i);
                            String nama = bcs.getString("NAMA");
                            ContentValues values = new ContentValues();
                            values.put("NoBCS", nama);
                            MainActivityPtg.databaseHelper.database.insert("sys_Sapi_BCS", null, values);
                        }
                        Cursor c = MainActivityPtg.databaseHelper.database.rawQuery("SELECT  * FROM sys_Sapi_BCS WHERE 1 ", null);
                        c.moveToFirst();
                        int cek = c.getCount();
                        c.close();
                        if (cek == length) {
                            ((MainActivityPtg)activity).saveAlasanPotongKuku((JSONObject) data);
                        } else {
                            fail();
                        }
                    }
                } catch (Exception e) {
                    // An exception in the last table also stops the run before
                    // saveAlasanPotongKuku.
                    e.printStackTrace();
                    fail();
                }
                break;
            // Steps 9 to 13 are handled by the private methods above. Their clear, insert, recount
            // and schedule pattern is the same as the inline cases 0 to 8.
            case 9:
                syncSubSistemPenyakit();
                break;
            case 10:
                syncPenyakit();
                break;
            case 11:
                syncType();
                break;
            case 12:
                syncStatusLaktasi();
                break;
            case 13:
                syncStatusReproduksi();
                break;
            // Any step outside 0 to 13 ends a download. Here activity must be a IxretroFragment and
            // data a String, otherwise the cast throws ClassCastException, which nothing here
            // catches. The STATUS_DOWNLOAD field is set to "0" before startDownload and
            // finishDownload run, in that order.
            default:
                ((IxretroFragment) activity).database.updatePelayananSisiField((String) data, "STATUS_DOWNLOAD", "0");
                ((IxretroFragment) activity).startDownload();
                ((IxretroFragment) activity).finishDownload();
                break;
        }
    }
}
