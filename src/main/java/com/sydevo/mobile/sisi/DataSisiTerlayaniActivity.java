/*
 * Lists every service event and identification stored in the local SQLCipher database. Tapping a
 * row opens the matching edit screen for that cow and closes this list. rows holds one map per
 * query row and backs both the SimpleAdapter and the click handler, so list positions and map
 * indexes match.
 */
package com.sydevo.mobile.sisi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.database.SapiDatabaseHelper;
import app.ui.ActivityHost;

import com.sydevo.mobile.beranda.MainActivityPtg;

import java.util.ArrayList;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The cows served on this device: their service events and identifications. Tapping one opens its
 * edit screen with the cow's ID_SAPI.
 */
public class DataSisiTerlayaniActivity extends ActivityHost {
    public final ArrayList<HashMap<String, String>> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        setTitle("Data Sapi Terlayani");
        // SQLCipher's native libraries must be loaded before any database use below.
        SQLiteDatabase.loadLibs(this);
        // Called for its effect of preparing the static SapiDatabaseHelper.database used next. The
        // returned instance is not kept.
        SapiDatabaseHelper.getInstance(this, MainActivityPtg.idServer);
        // UNION ALL keeps every row from both tables in one three-column result: cow ID, a fixed
        // type label and the date. Column 1 therefore tells which table a row came from.
        Cursor cursor = SapiDatabaseHelper.database.rawQuery("SELECT IDSapi, 'Kesehatan Hewan' AS JENIS, TANGGAL_PELAYANAN AS TANGGAL FROM Sapi_EVENT"
                + " UNION ALL SELECT IDSapi, 'Identifikasi', TGL_LAYANAN FROM Sapi_IDENTIFIKASI", null);
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            row.put("IDSapi", cursor.getString(0));
            row.put("JENIS", cursor.getString(1));
            // Example: label Identifikasi with date value D gives the second line "Identifikasi
            // D".
            row.put("KETERANGAN", cursor.getString(1) + " " + cursor.getString(2));
            rows.add(row);
        }
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"IDSapi", "KETERANGAN"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            HashMap<String, String> row = rows.get(position);
            // Rows labelled Identifikasi open the identification editor. Every other row, the
            // health events, opens the service editor.
            Intent intent = new Intent(this, row.get("JENIS").equals("Identifikasi") ? IxretroIdentifikasiEditActivity.class : IxretroEditActivity.class);
            intent.putExtra("ID_SAPI", row.get("IDSapi"));
            startActivity(intent);
            // Closing the list means Back from the editor does not return here.
            finish();
        });
    }
}
