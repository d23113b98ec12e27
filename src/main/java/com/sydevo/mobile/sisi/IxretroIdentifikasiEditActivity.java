/*
 * Shows one cattle identification record for editing, and saves or deletes it. onCreate reads the
 * cow id from the "ID_SAPI" extra, queries the SQLCipher-backed SapiDatabaseHelper, and fills the
 * text fields and four spinners from the first matching row. A save reads the form back, checks it
 * and builds an event id from the officer's digits and the save time. It then rewrites the row
 * directly when the owner code and ear tag are unchanged; otherwise a confirmation dialog opens.
 * The dialogs' listener objects are given this activity and an integer code, and the fields they
 * work with are public. Leaving the screen always starts DataSisiTerlayaniActivity.
 */
package com.sydevo.mobile.sisi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import app.database.SapiDatabaseHelper;

import ixretro.listeners.IxretroFormClickListener;
import ixretro.listeners.IxretroIdentifikasiEditClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import net.sqlcipher.database.SQLiteDatabase;

import androidx.core.app.ActivityCompat;

import app.savings.DateSetListener;

import app.ui.ActivityHost;
import app.ui.MemberSearchClickListener;
import app.ui.ItemClickListener;
import app.ui.MessageHandler;

/**
 * Handles its own four buttons through the single onClick below, dispatching on the view id.
 */
public class IxretroIdentifikasiEditActivity extends ActivityHost implements View.OnClickListener{
    public int searchSuccess;
    public AlertDialog.Builder dialogBuilder;
    public ProgressBar progressBar;
    public View dialogView;
    /**
     * Starting value that startProgressAnimation gives the progress bar; nothing in this class
     * changes it.
     */
    public int progressValue = 0;
    public SharedPreferences preferences;
    public TextView ownerNameText, birthDateText, ownerIdText;
    public EditText earTagEdit, motherIdEdit, fatherIdEdit;
    public Spinner methodSpinner, typeSpinner, reproStatusSpinner, lactationSpinner;
    public Button searchButton, saveButton, deleteButton;
    public ImageButton birthDateButton;
    public SimpleDateFormat dateDisplayFormat, timeDisplayFormat, dateFormat;
    public Calendar calendar;
    public String currentDate,currentTime;
    public static final int INITIAL_CODE = 0x00;
    public SapiDatabaseHelper database;
    public ConnectivityManager connectivityManager;
    public int searchCekList;
    /**
     * Filled from the loaded row in onCreate. savedEarTag later picks the save path, and
     * namaSingkat supplies the digits that begin idEvent.
     */
    public String savedOwnerName, savedEarTag, savedMethodId, savedReproStatusId, savedTypeId, savedLactationId, motherIdFromDb,fatherIdFromDb, birthDateFromDb, namaSingkat;
    /**
     * The first eleven are filled from the form on each save; registrationCode is the stored owner
     * code that the save compares with the owner field.
     */
    public String idPemilik, namaPemilik, earTag, metode, tipe, statusRepro,laktasi,indukId,jantanId, tglLahir, registrationCode;
    public int sequenceNumber;
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(IxretroIdentifikasiEditActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},1);
                    }else{
                        //Getting the instance of TelephonyManager
                        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
                        //Calling the getDeviceId() method to get the IMEIs
                        String deviceId = telephonyManager.getDeviceId();
                        // SQLCipher needs its native libraries loaded before any database is
                        // opened, so this runs before getInstance.
                        SQLiteDatabase.loadLibs(IxretroIdentifikasiEditActivity.this);
                        database = SapiDatabaseHelper.getInstance(IxretroIdentifikasiEditActivity.this,deviceId);
                    }
                }else{
                    // On denial only a toast is shown and the database field keeps its earlier
                    // value.
                    Toast.makeText(IxretroIdentifikasiEditActivity.this,"Tolong beri izin baca telepon untuk terhubung ke server",Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    public final void onBackPressed() {
        // Back leads to DataSisiTerlayaniActivity with a new intent instead of the caller, after
        // dropping the ID_SAPI extra from this activity's intent. The direct save and the toolbar
        // home arrow also end here.
        super.onBackPressed();
        getIntent().removeExtra("ID_SAPI");
        startActivity(new Intent(IxretroIdentifikasiEditActivity.this, DataSisiTerlayaniActivity.class));
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixretro_identifikasi);
        // Find the toolbar view inside the activity layout
        Toolbar toolbar = findViewById(R.id.toolbarq);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setToolbar(toolbar);
        // Mendapatkan objek ActionBar
        ActionBar actionBar = getActionBarHelper();
        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        preferences = getSharedPreferences("my_shared_preferences", android.content.Context.MODE_PRIVATE);
        String idServer = preferences.getString("ID_SERVER",null);
        String ipServer = preferences.getString("SERVER_UTAMA",null);
        // A failure here is only printed, and onCreate carries on with database left unset.
        try{
            SQLiteDatabase.loadLibs(IxretroIdentifikasiEditActivity.this);
            database = SapiDatabaseHelper.getInstance(this,MainActivityPtg.idServer);

        }catch(Exception e){
            e.printStackTrace();
        }
        // The title is set through getActionBarHelper() directly, while the back button below is enabled
        // only when actionBar is not null.
        getActionBarHelper().setTitle("Identifikasi");
        // Mengaktifkan tombol kembali (ikon panah) di ActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ownerIdText = findViewById(R.id.isi_id_pemilik_identifikasi);
        birthDateText = findViewById(R.id.isi_tgl_lahir_identifikasi);
        earTagEdit = findViewById(R.id.isi_no_telinga_identifikasi);
        motherIdEdit = findViewById(R.id.isi_induk_identifikasi);
        fatherIdEdit = findViewById(R.id.isi_jantan_identifikasi);
        ownerNameText = findViewById(R.id.isi_nama_pemilik_identifikasi);
        methodSpinner = findViewById(R.id.isi_metode_identifikasi);
        typeSpinner = findViewById(R.id.isi_type_identifikasi);
        reproStatusSpinner = findViewById(R.id.isi_status_repro_identifikasi);
        lactationSpinner = findViewById(R.id.isi_laktasi_identifikasi);
        birthDateButton = findViewById(R.id.Btn_tanggal_kelahiran);
        searchButton = findViewById(R.id.btn_cari);
        saveButton = findViewById(R.id.Btn_simpan);
        deleteButton = findViewById(R.id.Btn_hapus);
        // Taken from the launching intent; the query below matches it against the IDSapi column.
        String IDSapi = getIntent().getStringExtra("ID_SAPI");
        Cursor cursor = database.queryIdentifikasiBy("IDSapi", IDSapi);
        // With no matching row the fields stay blank and the spinners get no adapter.
        // getSelectedItem then returns null, so a save stops at the empty-spinner toast.
        if (cursor.moveToFirst()) {
            // Assuming we only expect a single row in the cursor as a result of the search
            registrationCode = cursor.getString(cursor.getColumnIndex("REG_COM"));
            savedOwnerName = cursor.getString(cursor.getColumnIndex("NAMA_PEMILIK"));
            savedEarTag = cursor.getString(cursor.getColumnIndex("IDSapi"));
            savedMethodId = cursor.getString(cursor.getColumnIndex("IDMetoda"));
            savedReproStatusId = cursor.getString(cursor.getColumnIndex("IDStatusReproduksi"));
            savedTypeId = cursor.getString(cursor.getColumnIndex("IDTipe"));
            savedLactationId = cursor.getString(cursor.getColumnIndex("IDStatusLaktasi"));
            motherIdFromDb = cursor.getString(cursor.getColumnIndex("IDsapiIbu"));
            fatherIdFromDb = cursor.getString(cursor.getColumnIndex("IDsapiBapak"));
            birthDateFromDb = cursor.getString(cursor.getColumnIndex("TglLahir"));
            // The Petugas column; its digits later begin every idEvent built on save.
            namaSingkat = cursor.getString(cursor.getColumnIndex("Petugas"));

            // Every spinner gets its list and adapter. A null stored id, like one missing from
            // the list, leaves the first entry selected.
            {
                ArrayList list = database.getMetodaList();
                // Create the ArrayAdapter
                ArrayAdapter adapter = new ArrayAdapter<>(
                        this, android.R.layout.simple_spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                methodSpinner.setAdapter(adapter);
                // getPosition compares items with equals, so the stored id has to match a list
                // entry exactly, including case.
                int position = adapter.getPosition(savedMethodId);
                methodSpinner.setSelection(position);
            }

            {
                ArrayList list = database.getStatusReproduksiList();
                // Create the ArrayAdapter
                ArrayAdapter adapter = new ArrayAdapter<>(
                        this, android.R.layout.simple_spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                reproStatusSpinner.setAdapter(adapter);
                int position = adapter.getPosition(savedReproStatusId);
                reproStatusSpinner.setSelection(position);
            }

            {
                ArrayList list = database.getTipeList();
                // Create the ArrayAdapter
                ArrayAdapter adapter = new ArrayAdapter<>(
                        this, android.R.layout.simple_spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                typeSpinner.setAdapter(adapter);
                int position = adapter.getPosition(savedTypeId);
                typeSpinner.setSelection(position);
            }

            {
                ArrayList list = database.getStatusLaktasiList();
                // Create the ArrayAdapter
                ArrayAdapter adapter = new ArrayAdapter<>(
                        this, android.R.layout.simple_spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                lactationSpinner.setAdapter(adapter);
                int position = adapter.getPosition(savedLactationId);
                lactationSpinner.setSelection(position);
            }

            // The owner field shows REG_COM. The save compares this field with registrationCode to
            // see whether the owner was changed.
            ownerIdText.setText(registrationCode);
            ownerNameText.setText(savedOwnerName);
            earTagEdit.setText(savedEarTag);
            motherIdEdit.setText(motherIdFromDb);
            fatherIdEdit.setText(fatherIdFromDb);
            birthDateText.setText(birthDateFromDb);

        }
        cursor.close();

        // All four buttons share this activity as listener, so each click lands in onClick.
        birthDateButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // "dd MMMM yyyy" writes month names in the default locale. currentDate and currentTime are
        // taken once here; a save takes its own time.
        dateDisplayFormat = new SimpleDateFormat("dd MMMM yyyy");
        timeDisplayFormat = new SimpleDateFormat("HH.mm");
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar = Calendar.getInstance();
        currentDate = dateDisplayFormat.format(calendar.getTime());
        currentTime = timeDisplayFormat.format(calendar.getTime());

    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_cari:
                // The search dialog is not cancelable, so it closes through its CANCEL button or
                // through the listeners attached below.
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = this.getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan_identifikasi, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Anggota");

                final EditText cari_data = dialogView.findViewById(R.id.cari_data);
                final ListView list = dialogView.findViewById(R.id.list_daftar);
                final Button btnCari = dialogView.findViewById(R.id.Btn_cari);
                // The progressBar field is only assigned here, from the dialog layout.
                // startProgressAnimation uses it, so the search dialog must have been opened
                // before that method runs.
                progressBar = dialogView.findViewById(R.id.progress);
                // Tinted white at first; startProgressAnimation later switches the tint to red.
                progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

                dialogBuilder.setNegativeButton("CANCEL", new IxretroIdentifikasiEditClickListener(IxretroIdentifikasiEditActivity.this, 0));
                AlertDialog finalDialog = dialogBuilder.show();

                // These listeners are attached after show() because they need the AlertDialog that
                // show() returns.
                list.setOnItemClickListener(new ItemClickListener(IxretroIdentifikasiEditActivity.this, 3, finalDialog));
                btnCari.setOnClickListener(new MemberSearchClickListener(IxretroIdentifikasiEditActivity.this, cari_data, finalDialog, list, 2));

                break;

            case R.id.Btn_tanggal_kelahiran:
                // A fresh Calendar makes the picker open on today's date; the chosen date goes to
                // DateSetListener built with code 5 and this activity.
                calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new DateSetListener(5,this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;

            case R.id.Btn_simpan:

                String errorMessage;
                // A spinner whose list from the database is empty has no item to save.
                if (methodSpinner.getSelectedItem() == null || typeSpinner.getSelectedItem() == null || reproStatusSpinner.getSelectedItem() == null || lactationSpinner.getSelectedItem() == null) {
                    Toast.makeText(IxretroIdentifikasiEditActivity.this, "Data Metode, Type, Status Reproduksi atau Laktasi masih Kosong", Toast.LENGTH_SHORT).show();
                    break;
                }
                // These checks only mark a spinner that still shows its prompt. They do not stop
                // the save by themselves.
                if(methodSpinner.getSelectedItem().toString().equals("Pilih metode")) {
                    // The selected view comes from android.R.layout.simple_spinner_item, which is
                    // a TextView, hence the cast; setError puts the error icon on it.
                    TextView errorText = (TextView) methodSpinner.getSelectedView();
                    errorText.setError("Metode masih Kosong");
                    errorText.setTextColor(Color.BLACK);
                }
                if(typeSpinner.getSelectedItem().toString().equals("Pilih Type")) {
                    TextView errorText = (TextView) typeSpinner.getSelectedView();
                    errorText.setError("Type masih Kosong");
                    errorText.setTextColor(Color.BLACK);
                }
                if(reproStatusSpinner.getSelectedItem().toString().equals("Pilih Status Reproduksi")) {
                    TextView errorText = (TextView) reproStatusSpinner.getSelectedView();
                    errorText.setError("Status Reproduksi masih Kosong");
                    errorText.setTextColor(Color.BLACK);
                }
                if(lactationSpinner.getSelectedItem().toString().equals("Pilih Status Laktasi")) {
                    TextView errorText = (TextView) lactationSpinner.getSelectedView();
                    errorText.setError("Laktasi masih Kosong");
                    errorText.setTextColor(Color.BLACK);
                }

                // This else-if chain stops at the first failure. An empty owner field is flagged
                // and the ear tag is not checked in that case. Nothing is saved on any of the
                // first three branches.
                if(ownerIdText.getText().toString().isEmpty()) {
                     ownerIdText.setError("Masih Kosong");
                }
                else if(earTagEdit.getText().toString().isEmpty()) {
                    earTagEdit.setError("Masih Kosong");
                }
                else if(methodSpinner.getSelectedItem().toString().equals("Pilih metode") && typeSpinner.getSelectedItem().toString().equals("Pilih Type") && reproStatusSpinner.getSelectedItem().toString().equals("Pilih Status Reproduksi") && lactationSpinner.getSelectedItem().toString().equals("Pilih Status Laktasi")){
                    // no spinner has a choice yet, so nothing is saved
                }else{
                    idPemilik = ownerIdText.getText().toString();
                    namaPemilik = ownerNameText.getText().toString();
                    // The ear tag is upper-cased before both the comparison with savedEarTag and
                    // the storing.
                    earTag = earTagEdit.getText().toString().toUpperCase();
                    String IDSapi = earTag;
                    // indexOf returns -1 when "-JBG" is absent and 0 when the text starts with it,
                    // so both cases get the suffix. "A12" becomes "A12-JBG", "A12-JBG" stays as it
                    // is, and "-JBG" becomes "-JBG-JBG". earTag itself keeps no added suffix.
                    if(IDSapi.indexOf("-JBG") <= 0) IDSapi = IDSapi+"-JBG";
                    metode = methodSpinner.getSelectedItem().toString();
                    tipe = typeSpinner.getSelectedItem().toString();
                    statusRepro = reproStatusSpinner.getSelectedItem().toString();
                    laktasi = lactationSpinner.getSelectedItem().toString();
                    indukId = motherIdEdit.getText().toString();
                    jantanId = fatherIdEdit.getText().toString();
                    tglLahir = birthDateText.getText().toString();
                    // The moment of saving gives the id and the stored date and time, joined here as
                    // "dd MMMM yyyy-HH.mm".
                    calendar = Calendar.getInstance();
                    String currentDateTime = dateDisplayFormat.format(calendar.getTime())+"-"+timeDisplayFormat.format(calendar.getTime());
                    // One Calendar reading feeds all four formats, so idEvent, the stored date and
                    // the stored time describe the same instant. The dotted and colon formats are
                    // for storing; the compact ones are for the id.
                    SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                    java.text.DateFormat simpleTimeFormatDate = new SimpleDateFormat("HHmmss");
                    SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyyMMdd");
                    StringBuilder builder = new StringBuilder();
                    // Only the digits of the officer name are kept. "AB12" gives "12", so idEvent
                    // has the form "12-yyyyMMdd-HHmmss-27". An officer name with no digits gives
                    // an id that starts with "-".
                    builder.append(namaSingkat.replaceAll("\\D+", ""));
                    builder.append("-");
                    builder.append(simpleDateFormatDate.format(calendar.getTime()));
                    builder.append("-");
                    builder.append(simpleTimeFormatDate.format(calendar.getTime()));
                    builder.append("-27");
                    String idEvent = builder.toString();
                    // && binds tighter than ||, so this test is true whenever idPemilik is empty,
                    // whatever earTag holds. Both fields get the error in that case.
                    if (idPemilik.equals("") && earTag.equals("") || idPemilik.equals("")) {
                        errorMessage = "Reg Com Masih kosong";
                        ownerIdText.setError(errorMessage);
                        earTagEdit.setError(errorMessage);
                    }
                    else if (earTag.equals("")) {
                        errorMessage = "Reg Com Masih kosong";
                        earTagEdit.setError(errorMessage);
                    }else{
                        // There are three paths. A changed owner code opens a confirmation dialog
                        // whose OKE listener gets mode 0. The same owner with the same ear tag
                        // writes at once. The same owner with a different ear tag opens a dialog
                        // with mode 1.
                        if(!registrationCode.equals(idPemilik))
                        {
                            // The suffixed IDSapi is passed to the dialog listener along with
                            // idEvent and the formats used for the stored date and time.
                            dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setCancelable(true);
                            dialogBuilder.setTitle("Pemberitahuan");
                            dialogBuilder.setMessage("Apakah Anda Yakin Ingin Menganti ID Pemilik yang lama .");
                            // The listener receives the suffixed IDSapi, the fresh idEvent, the
                            // joined date-time string and the two storage formats. The write
                            // itself is left to it.
                            dialogBuilder.setPositiveButton("OKE", new IxretroFormClickListener(IxretroIdentifikasiEditActivity.this,idEvent,IDSapi,currentDateTime,simpleDateFormat,simpleTimeFormat,0));
                            dialogBuilder.setNegativeButton("BATAL", new IxretroIdentifikasiEditClickListener(IxretroIdentifikasiEditActivity.this, 3));
                            dialogBuilder.show();
                        }else if(savedEarTag.equals(earTag)) {
                            // The delete uses the owner code and the ear tag as typed. The insert
                            // that follows uses the suffixed IDSapi, the new idEvent, the three
                            // time strings and namaSingkat.
                            database.deleteIdentifikasi(idPemilik, earTag);
                            database.insertIdentifikasi(idEvent,idPemilik, namaPemilik, IDSapi, metode, statusRepro, tipe, laktasi, indukId, jantanId, tglLahir, currentDateTime, simpleDateFormat.format(calendar.getTime()), simpleTimeFormat.format(calendar.getTime()),namaSingkat);
                            // After a direct save the screen is left through the same route as the
                            // back key.
                            onBackPressed();
                        }else{
                            dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setCancelable(true);
                            dialogBuilder.setTitle("Pemberitahuan");
                            dialogBuilder.setMessage("Apakah Anda Yakin Ingin Menganti NO Telinga yang lama .");
                            dialogBuilder.setPositiveButton("OKE", new IxretroFormClickListener(IxretroIdentifikasiEditActivity.this, idEvent, IDSapi,currentDateTime,simpleDateFormat,simpleTimeFormat,1));
                            // Cancel gets code 4 here, while the owner-change dialog uses code 3.
                            dialogBuilder.setNegativeButton("BATAL", new IxretroIdentifikasiEditClickListener(IxretroIdentifikasiEditActivity.this, 4));
                            dialogBuilder.show();
                        }
                    }
                }

                break;

            case R.id.Btn_hapus:

                // Nothing is deleted here. The OKE listener built with code 1 receives this
                // activity, and cancel uses code 2.
                dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setTitle("Pemberitahuan");
                dialogBuilder.setMessage("Apakah Anda Yakin ingin menghapus data ");
                dialogBuilder.setPositiveButton("OKE", new IxretroIdentifikasiEditClickListener(IxretroIdentifikasiEditActivity.this, 1));
                dialogBuilder.setNegativeButton("CANCEL", new IxretroIdentifikasiEditClickListener(IxretroIdentifikasiEditActivity.this, 2));
                dialogBuilder.show();
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate behaves exactly like the back key; other items go to
        // the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires progressBar to have been set by the search dialog. It resets the bar to
     * progressValue out of 100 and tints it red. Each call then starts a new thread running
     * ProgressRunnable with 15 and a MessageHandler built with 10.
     */
    public final void startProgressAnimation(){
        progressBar.setProgress(progressValue);
        progressBar.setMax(100);
        progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        final MessageHandler handler = new MessageHandler(10,this);
        // A new thread is started on every call, so calling this twice leaves two runnables
        // working on the same bar.
        new Thread(new app.ui.ProgressRunnable(IxretroIdentifikasiEditActivity.this, 15, handler)).start();
    }

}
