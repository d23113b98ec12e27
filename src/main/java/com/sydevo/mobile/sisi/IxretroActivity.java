/*
 * Runs the animal health service form for one cow, writing through an encrypted SQLCipher
 * database. When the launching intent carries a scanned cow ID, onCreate looks up that cow and its
 * owner and fills the header views. cowId stays null when no cow is loaded, and every service
 * section refuses to open while it is null. onClick is the single dispatcher for all checkboxes
 * and buttons. The section toggles fill their spinners from dbHelper, and the save branch checks
 * each checked section, inserts the ones that pass, and counts the failures in serNum to choose
 * the closing dialog.
 */
package com.sydevo.mobile.sisi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ActivityHost;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import ixretro.listeners.IxretroSearchClickListener;
import ixretro.listeners.DialogDismissListener;
import ixretro.listeners.ItemLongClickListener;
import ixretro.listeners.IxretroSearchItemListener;
import ixretro.listeners.SaveTransactionDialogListener;
import ixretro.listeners.IxretroPickItemListener;
import ixretro.listeners.IxretroRadioListener;
import ixretro.listeners.IxretroFormClickListener;

import app.beranda.SearchDialogListener;

import app.savings.DateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.database.SapiDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Form for recording one cow's services: IB, PKB, IXRETRO, hoof trimming, consultation, birth
 * information and abortus. Each section is shown only when its box is checked and a cow is loaded.
 * On save, every checked section that passes its checks is written.
 */
public class IxretroActivity extends ActivityHost implements View.OnClickListener {


    /**
     * Every onClick branch replaces dialogBuilder and then shows it, so it only ever holds the
     * most recent dialog. showCowIdSearchDialog builds idDialogBuilder, notFoundDialogBuilder and
     * soldDialogBuilder together but shows only the dialog from idDialogBuilder. The other two
     * stay on these public fields.
     */
    public AlertDialog.Builder dialogBuilder, idDialogBuilder, notFoundDialogBuilder, soldDialogBuilder;
    public AlertDialog alreadyRecordedDialog, notFoundDialog;
    /**
     * Holds the most recently inflated dialog layout. Each search or medicine dialog overwrites it
     * before looking up its own child views.
     */
    public View dialogView;
    /**
     * Formats a date as two-digit day, full month name and four-digit year, using the device's
     * default locale.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Captured once in onCreate, and every save code takes its yyyyMMdd and HHmmss parts from it.
     * Codes written in one session therefore share one timestamp, unless the birth-date button has
     * replaced the instance with the current time.
     */
    public Calendar calendar;
    /**
     * Formats hour and minute joined by a dot, for example 14.05.
     */
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dashDateFormat;
    /**
     * Formatted once from calendar at creation, so these hold the time the form opened, not the
     * time of saving.
     */
    public String currentDate, currentTime;

    /**
     * Header views for the cow, its parents, the owner and the visit. fatherIdView belongs to the
     * birth section; onCreate prefills it with ID_BAPAK and the birth toggle clears it.
     */
    public TextView cowIdView, sireIdDisplayView, sireIdView, motherIdView, officerView, ownerIdView, ownerNameView, addressView, groupView, collectionPostView,
            dateView, timeView,diagnosisView,medicine1Text,medicine2Text,frontLeftText,frontRightText,hindLeftText,hindRightText,fatherIdView,birthDateView;
    /**
     * Calf ear tag inputs. The save branch upper-cases their text and then adds the "-JBG" suffix
     * where it is missing.
     */
    public EditText earTag1Input,earTag2Input;

    /**
     * Values copied out of widgets at save time, plus cow and owner fields copied from the lookup
     * in onCreate. cowId is the gate: while it is null, every section toggle shows the empty-cow
     * dialog instead of opening its section.
     */
    public String ibSequenceValue,ibCostValue,ibDoseValue,ibBatchValue,pkbReasonValue,pkbNoteValue,officerNoteValue,healthStatusValue,bcsValue,recordCode,
            consultNoteValue, consultSolutionValue,hoofReasonValue,frontLeftValue, frontRightValue, hindLeftValue, hindRightValue, medicine1Value, medicine2Value,birthDateValue,calfCountValue,
            ibCode,ownerName,ownerAddress,ownerGroup, ownerRegion,cowId,regComCode,motherCowId,fatherCowId,paternalId,scannedCowId,sireIdValue,ibCountText,fatherIdValue,date1,date2,earTag1Text,earTag2Text,
            gender,abortusReasonValue,gestationAgeValue;
    /**
     * Only bcsSpinner is filled in onCreate. The other spinners get a new adapter each time their
     * section is checked, which reloads their lists from the database.
     */
    public Spinner bcsSpinner, healthStatusSpinner, pkbSpinner,hoofReasonSpinner,abortusReasonSpinner;
    public EditText ibBatchInput,ibDoseInput,ibCountInput,ibCostInput,pkbNoteInput,officerNoteInput,consultNoteInput,consultSolutionField,calfCountInput,gestationAgeInput,abortusNoteInput;
    /**
     * One checkbox per service. During save, each one that is checked adds one to serviceCounter
     * and its name to the summary text.
     */
    public CheckBox ibCheckBox, pkbCheckBox, ixretroCheckBox,hoofCheckBox,consultCheckBox,birthCheckBox,abortusCheckBox;
    /**
     * Section bodies whose visibility the toggles switch. calfEarTagLayout1 and calfEarTagLayout2
     * start hidden because gender defaults to "Jantan".
     */
    public LinearLayout ibLayout, pkbLayout, ixretroLayout,hoofLayout,consultLayout,birthLayout,abortusLayout,calfEarTagLayout1,calfEarTagLayout2;
    public Button diagnosisButton,ixretroButton,frontLeftButton, frontRightButton, hindLeftButton, hindRightButton,medicine1Button,medicine2Button,saveButton,deleteButton;
    public ImageButton scanButton,birthDateButton;
    /**
     * Shows the medicine detail rows for "KES-"+cowId. It is resized to fit all its rows, so it
     * does not scroll on its own inside the page.
     */
    public ListView recordListView;

    /**
     * Opened in onCreate with MainActivityPtg.idServer. It is reopened with the device ID when the
     * phone-state permission result arrives.
     */
    public SapiDatabaseHelper dbHelper;
    /**
     * Its change listener is IxretroRadioListener with index 0. The save branch reads only the
     * gender string, not the group.
     */
    public RadioGroup genderGroup;
    /**
     * openScanner sets this before requesting camera permission. onRequestPermissionsResult then
     * starts it when the request is granted; while it is null, nothing starts.
     */
    public Class<?> scannerClass;

    /**
     * Inflates the layout and binds every view and listener. It initializes the database, and then
     * loads the cow named by the SCAN_SAPI extra. The order matters: the helper must exist before
     * the BCS spinner asks it for a list, and the cow lookup must finish before the header views
     * are filled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sisi);



        final Toolbar toolbar = findViewById(R.id.toolbarq);
        setSupportActionBar(toolbar);

        getSupportActionBar();
        // The title is set on the action bar installed from toolbarq just above.
        getSupportActionBar().setTitle("Kesehatan Hewan");

        // These are built with the default locale, so the month name in dateFormat follows the
        // device language.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        timeFormat = new SimpleDateFormat("HH.mm");
        dashDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar = Calendar.getInstance();
        currentDate = dateFormat.format(calendar.getTime());
        currentTime = timeFormat.format(calendar.getTime());

        cowIdView = findViewById(R.id.isi_id_sapi);
        sireIdView = findViewById(R.id.isi_id_pejantan);
        motherIdView = findViewById(R.id.isi_id_induk);
        officerView = findViewById(R.id.isi_petugas);
        ownerIdView = findViewById(R.id.isi_id_pemilik);
        ownerNameView = findViewById(R.id.isi_nama_pem);
        addressView = findViewById(R.id.isi_alamat);
        groupView = findViewById(R.id.isi_kelompok);
        collectionPostView = findViewById(R.id.isi_pos_penampung);
        dateView = findViewById(R.id.isi_tanggal);
        timeView = findViewById(R.id.isi_waktu);
        TextView infoBaruView = findViewById(R.id.info_Baru);
        TextView infoEditView = findViewById(R.id.info_Edit);
        officerNoteInput = findViewById(R.id.isi_keterangan_petugas);

        // The database setup is wrapped so that an exception is printed and onCreate carries on.
        // Everything below that uses dbHelper or SapiDatabaseHelper.database depends on this block
        // having succeeded.
        try {
            SQLiteDatabase.loadLibs(this); // Ensure SQLCipher is initialized
            // The cow query later reads the static SapiDatabaseHelper.database rather than
            // dbHelper, so it has to run after this call.
            dbHelper = SapiDatabaseHelper.getInstance(this, MainActivityPtg.idServer); // Initialize database helper
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All four buttons go through the same onClick switch, keyed by view ID.
        scanButton = findViewById(R.id.id_scan);
        ixretroButton = findViewById(R.id.btn_ixretro);
        saveButton = findViewById(R.id.Btn_Simpan);
        deleteButton = findViewById(R.id.Btn_Hapus);
        scanButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        ixretroButton.setOnClickListener(this);

        // The checkboxes use click listeners rather than check-change listeners, so only a user
        // tap runs a toggle.
        ibCheckBox = findViewById(R.id.checkBoxIB);
        pkbCheckBox = findViewById(R.id.checkBoxPKB);
        ixretroCheckBox=findViewById(R.id.checkBoxIXRETRO);
        hoofCheckBox=findViewById(R.id.checkBoxPOTONG_KUKU);
        consultCheckBox=findViewById(R.id.checkBoxKONSULTASI);
        birthCheckBox=findViewById(R.id.checkBoxINFORMASI_KELAHIRAN);
        abortusCheckBox=findViewById(R.id.checkBoxABORTUS);
        ibCheckBox.setOnClickListener(this);
        pkbCheckBox.setOnClickListener(this);
        ixretroCheckBox.setOnClickListener(this);
        hoofCheckBox.setOnClickListener(this);
        consultCheckBox.setOnClickListener(this);
        birthCheckBox.setOnClickListener(this);
        abortusCheckBox.setOnClickListener(this);

        // The header layouts stay local because nothing changes them after creation. The section
        // bodies are fields because the toggles switch their visibility.
        LinearLayout optionMenuLayout = findViewById(R.id.linear00);
        LinearLayout ibHeaderLayout = findViewById(R.id.linear5);
        ibLayout = findViewById(R.id.linear6);
        LinearLayout pkbHeaderLayout = findViewById(R.id.linear7);
        pkbLayout = findViewById(R.id.linear8);
        LinearLayout ixretroHeaderLayout= findViewById(R.id.linear9);
        ixretroLayout = findViewById(R.id.linear10);
        LinearLayout hoofHeaderLayout= findViewById(R.id.linear11);
        LinearLayout hoofOptionLayout1=findViewById(R.id.linear12);
        LinearLayout hoofOptionLayout2=findViewById(R.id.linear13);
        hoofLayout=findViewById(R.id.linear14);
        LinearLayout consultHeaderLayout= findViewById(R.id.linear15);
        consultLayout = findViewById(R.id.linear16);
        LinearLayout birthHeaderLayout= findViewById(R.id.linear17);
        birthLayout = findViewById(R.id.linear18);
        LinearLayout abortusHeaderLayout= findViewById(R.id.linear19);
        abortusLayout = findViewById(R.id.linear20);

        sireIdDisplayView=findViewById(R.id.isi_id_pejantan1);
        ibBatchInput=findViewById(R.id.isi_no_batch);
        ibDoseInput=findViewById(R.id.isi_dosis);
        // Filled with JUMLAH_IB plus one when IB is checked, and reset to an empty string when it
        // is unchecked.
        ibCountInput=findViewById(R.id.isi_ib_ke);
        ibCostInput=findViewById(R.id.isi_biaya);
        // The sire search dialog fills sireIdDisplayView. IB cannot be saved while that view is
        // empty.
        Button selectFatherButton = findViewById(R.id.btn_id_pejantan);
        selectFatherButton.setOnClickListener(this);
        pkbSpinner = findViewById(R.id.spinner_pkb);
        pkbNoteInput=findViewById(R.id.isi_keterangan_pkb);

        diagnosisView = findViewById(R.id.isi_diagnosa_ib);
        diagnosisButton = findViewById(R.id.btn_diagnosa_ixretro);
        recordListView = findViewById(R.id.list_daftar_rekam_ixretro);
        healthStatusSpinner = findViewById(R.id.Spner_status_kesehatan);
        diagnosisButton.setOnClickListener(this);

        // BCS is filled here, unlike the other spinners, because its selected item is read on
        // every successful save whichever sections are checked.
        bcsSpinner = findViewById(R.id.spinner_bcs);
        List<String> spinnerArray = dbHelper.getNoBcsList();
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bcsSpinner.setAdapter(adapter2);

        hoofReasonSpinner=findViewById(R.id.Spneralasan_potong_kuku);
        frontLeftText =findViewById(R.id.isi_dpn_kiri);
        frontRightText =findViewById(R.id.isi_dpn_kanan);
        hindLeftText =findViewById(R.id.isi_blkng_kiri);
        hindRightText=findViewById(R.id.isi_blkng_kanan);
        medicine1Text=findViewById(R.id.isi_obat_lain_1);
        medicine2Text=findViewById(R.id.isi_obat_lain_2);
        // Each hoof and medicine button opens its own search dialog. All of them share the
        // content_sisi_menu_bantuan layout, with different listener indexes.
        frontLeftButton=findViewById(R.id.btn_dpn_kiri);
        frontRightButton=findViewById(R.id.btn_dpn_kanan);
        hindLeftButton=findViewById(R.id.btn_blkng_kiri);
        hindRightButton=findViewById(R.id.btn_blkng_kanan);
        medicine1Button=findViewById(R.id.btn_obat_lain_1);
        medicine2Button =findViewById(R.id.btn_obat_lain_2);
        frontLeftButton.setOnClickListener(this);
        frontRightButton.setOnClickListener(this);
        hindLeftButton.setOnClickListener(this);
        hindRightButton.setOnClickListener(this);
        medicine1Button.setOnClickListener(this);
        medicine2Button.setOnClickListener(this);
        // Consultation needs both the note and the solution before it can be saved.
        consultNoteInput =findViewById(R.id.isi_catatan_konsultasi);
        consultSolutionField =findViewById(R.id.isi_solusi_konsultasi);
        birthDateButton=findViewById(R.id.Btn_tanggal_kelahiran);
        birthDateView=findViewById(R.id.isi_tgl_lahir_kelahiran);
        calfCountInput =findViewById(R.id.isi_jumlah_pedet);
        earTag1Input =findViewById(R.id.isi_no_telinga1);
        earTag2Input=findViewById(R.id.isi_no_telinga2);
        fatherIdView=findViewById(R.id.isi_id_bapak);

        RadioButton maleRadioButton= findViewById(R.id.rb_jantan);
        RadioButton femaleRadioButton= findViewById(R.id.rb_betina);
        // These calf ear tag rows start hidden. This code never shows them again here; only the
        // gender default below hides them.
        calfEarTagLayout1=findViewById(R.id.linear201D);
        calfEarTagLayout2=findViewById(R.id.linear201E);
        birthDateButton.setOnClickListener(this);

        abortusReasonSpinner=findViewById(R.id.SpnerPenyebabAbortus);
        gestationAgeInput=findViewById(R.id.isi_masa_kebuntingan);
        abortusNoteInput=findViewById(R.id.isi_keterangan_abortus);
        // SCAN_SAPI is set when the form is reached with a cow ID. Without it, no lookup runs and
        // every cow field stays null.
        Intent intent = getIntent();
        scannedCowId = intent.getStringExtra("SCAN_SAPI");
        if (scannedCowId != null) {
            // TANGGAL1 and TANGGAL2 are shown in the date and time views only if the cow is found
            // below.
            date1=getIntent().getStringExtra("TANGGAL1");
            date2=getIntent().getStringExtra("TANGGAL2");

            // The query binds the scanned ID as a parameter and inner-joins the cow with its owner
            // on REG_COM. A cow with no matching owner row returns no row, and cowId stays null.
            Cursor cowCursor = SapiDatabaseHelper.database.rawQuery("SELECT A.IDSapi ," +
                            "A.TELINGA ," +
                            "A.NAMASAPI ," +
                            "A.TGLLAHIR ," +
                            "A.IDSAPIIBU ," +
                            "A.IDSAPIBAPAK ," +
                            "A.JUMLAH_IB ," +
                            "A.REG_COM ," +
                            "A.ID_BAPAK," +
                            "B.NAMA ," +
                            "B.ALAMAT ," +
                            "B.KOTA ," +
                            "B.WIL," +
                            "B.KEL " +
                            "FROM sys_Sapi as A " +
                            "INNER JOIN sys_Pemilik_Sapi as B " +
                            " ON A.REG_COM = B.REG_COM " +
                            "WHERE A.IDSapi = ?",
                    new String[]{scannedCowId}
            );

            // Only the first row is read. If there are no rows, every field assigned here stays
            // null and all sections remain closed.
            if (cowCursor.moveToFirst()) {
                // Columns are looked up by name, so these strings must match the aliases in the
                // SELECT list above.
                regComCode = cowCursor.getString(cowCursor.getColumnIndex("REG_COM"));
                cowId = cowCursor.getString(cowCursor.getColumnIndex("IDSapi"));
                motherCowId = cowCursor.getString(cowCursor.getColumnIndex("IDSAPIIBU"));
                fatherCowId = cowCursor.getString(cowCursor.getColumnIndex("IDSAPIBAPAK"));
                // JUMLAH_IB is kept as text. The IB toggle later parses it and adds one for the
                // next IB number.
                ibCountText = cowCursor.getString(cowCursor.getColumnIndex("JUMLAH_IB"));
                ownerName = cowCursor.getString(cowCursor.getColumnIndex("NAMA"));
                ownerAddress = cowCursor.getString(cowCursor.getColumnIndex("ALAMAT"));
                ownerGroup = cowCursor.getString(cowCursor.getColumnIndex("KEL"));
                ownerRegion = cowCursor.getString(cowCursor.getColumnIndex("WIL"));
                paternalId = cowCursor.getString(cowCursor.getColumnIndex("ID_BAPAK"));

                dateView.setText(date1);
                timeView.setText(date2);

            }
            // Closed whether or not a row was found.
            cowCursor.close();
        }

        // Hidden on every creation.
        deleteButton.setVisibility(View.GONE);
        // These run even when no cow was found. TextView.setText(null) then shows empty text,
        // which is the empty-cow check the save branch relies on.
        cowIdView.setText(cowId);
        sireIdView.setText(fatherCowId);
        motherIdView.setText(motherCowId);
        // The save branch keeps only the digits of this text as hicode, the prefix of every record
        // code.
        officerView.setText(MainActivityPtg.namaSingkat);
        ownerIdView.setText(regComCode);
        ownerNameView.setText(ownerName);
        addressView.setText(ownerAddress);
        groupView.setText(ownerGroup);
        collectionPostView.setText(ownerRegion);
        fatherIdView.setText(paternalId);

        genderGroup=findViewById(R.id.rg_gender);
        // The listener receives this activity and index 0, and it is attached before the default
        // below is applied.
        genderGroup.setOnCheckedChangeListener(new IxretroRadioListener(this, 0));
        // gender is never assigned earlier in onCreate, so this always runs on creation. The
        // default sets "Jantan" and hides both ear tag rows. The birth save branch checks for
        // "Betina", so any other value, including this default, skips the ear tag checks.
        if(gender==null){
            gender="Jantan";
            calfEarTagLayout1.setVisibility(View.GONE);
            calfEarTagLayout2.setVisibility(View.GONE);
        }

        // IXRETRO starts unchecked on a fresh form, so medicine detail rows with Status "0" are
        // cleared on every open.
        if (!ixretroCheckBox.isChecked())
             dbHelper.deleteDetailPengobatanBy("Status","0");

        // Long presses on a medicine row go to ItemLongClickListener with index 0 and this
        // activity.
        recordListView.setOnItemLongClickListener(new ItemLongClickListener(0, IxretroActivity.this));

    }

    /**
     * Handles two request codes: 1 for the phone-state permission and 2 for the camera. Each shows
     * a toast when the permission is refused.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Even after a grant, READ_PHONE_STATE is checked again. If it is still missing,
                // it is requested again under the same code 1, which comes back to this case.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
                    } else {
                        // When the permission is held, the device ID replaces
                        // MainActivityPtg.idServer as the key passed to
                        // SapiDatabaseHelper.getInstance.
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        String deviceId = telephonyManager.getDeviceId();

                        SQLiteDatabase.loadLibs(this); // Ensure SQLCipher is initialized
                        dbHelper = SapiDatabaseHelper.getInstance(this, deviceId); // Initialize database helper
                    }
                } else {
                    Toast.makeText(this, "Tolong beri izin baca telepon untuk terhubung ke server", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2:
                // Camera Permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // scannerClass is set only by openScanner. A camera grant after any other
                    // request therefore starts nothing.
                    if (scannerClass != null) {
                        Intent intent = new Intent(this, scannerClass);
                        startActivity(intent);
                        // The form finishes once the scanner starts. A cow scanned there comes
                        // back through a new instance that reads SCAN_SAPI in onCreate.
                        finish();
                    }
                } else {
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The single dispatcher for every checkbox and button, keyed by view ID. Sections with longer
     * logic hand off to their toggle methods.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkBoxIXRETRO:
                toggleIxretroSection();
                break;
            case R.id.checkBoxIB:
                // Each section follows the same pattern. A checked box with a loaded cow opens the
                // section; a checked box with no cow shows the empty-cow dialog and leaves the
                // section hidden.
                if (ibCheckBox.isChecked()) {
                    if (cowId != null) {
                        ibLayout.setVisibility(View.VISIBLE);
                        // Shows the next IB number. For example, JUMLAH_IB "3" becomes 4 in
                        // ibCountInput. ibCountText must hold a decimal integer for
                        // Integer.valueOf to parse it.
                        if (ibCountText != null) {
                            int nextIbCount = Integer.valueOf(ibCountText);
                            nextIbCount++;
                            ibCountInput.setText(String.valueOf(nextIbCount));
                        }
                    } else {
                        // Each empty-cow dialog passes its own number to DialogDismissListener: IB
                        // uses 2, PKB 3, IXRETRO 4, hoof 5, consultation 6, birth 7 and abortus 8.
                        dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setMessage("Data SAPI masih kosong ");
                        dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,2));
                        dialogBuilder.show();
                    }
                }
                // This is a separate if rather than an else, so that unchecking hides the section
                // and clears its inputs. The next check then starts from empty fields.
                if (!ibCheckBox.isChecked()) {
                    ibLayout.setVisibility(View.GONE);
                    sireIdDisplayView.setText(null);
                    ibCostInput.setText(null);
                    ibBatchInput.setText(null);
                    ibDoseInput.setText(null);
                    ibCountInput.setText("");
                }
                break;

            case R.id.checkBoxPKB:
                togglePkbSection();
                break;

            case R.id.checkBoxPOTONG_KUKU :
                toggleHoofSection();
                break;

            case R.id.checkBoxKONSULTASI:
                toggleConsultSection();
                break;

            case R.id.checkBoxINFORMASI_KELAHIRAN:
                // Checking birth information with a loaded cow also switches on the IXRETRO
                // section.
                if (birthCheckBox.isChecked()) {
                    if (cowId != null) {
                        birthLayout.setVisibility(View.VISIBLE);
                        // setChecked does not fire the OnClickListener, so toggleIxretroSection is
                        // not called. That is why its list and spinner setup is repeated here when
                        // birth info switches IXRETRO on.
                        if (!ixretroCheckBox.isChecked()){
                            ixretroCheckBox.setChecked(true);
                            ixretroLayout.setVisibility(View.VISIBLE);
                            List<String> spinnerArray = dbHelper.getStatusKesehatanList();
                            ArrayAdapter<String> adapter5 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
                            adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            healthStatusSpinner.setAdapter(adapter5);
                            loadMedicineList("KES-"+cowId);
                        }
                    } else {
                        dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setMessage("Data SAPI masih kosong ");
                        dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,7));
                        dialogBuilder.show();
                    }
                }
                // Clearing fatherIdView also removes the ID_BAPAK value that onCreate prefilled,
                // and this section never restores it.
                if (!birthCheckBox.isChecked()) {
                    birthLayout.setVisibility(View.GONE);
                    birthDateView.setText(null);
                    calfCountInput.setText(null);
                    earTag1Input.setText(null);
                    earTag2Input.setText(null);
                    fatherIdView.setText(null);
                }
                break;

            case R.id.checkBoxABORTUS:
                // The abortus cause list is reloaded from the database each time the box is
                // checked.
                if (abortusCheckBox.isChecked()) {
                    if (cowId != null) {
                        abortusLayout.setVisibility(View.VISIBLE);
                        List<String> spinnerArray = dbHelper.getPenyebabAbortusList();
                        ArrayAdapter<String> adapter7 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
                        adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        abortusReasonSpinner.setAdapter(adapter7);
                    } else {
                        dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setMessage("Data SAPI masih kosong ");
                        dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,8));
                        dialogBuilder.show();
                    }
                }
                if (!abortusCheckBox.isChecked()) {
                    abortusLayout.setVisibility(View.GONE);
                    gestationAgeInput.setText(null);
                    abortusNoteInput.setText(null);
                }
                break;

            // Each checked section is checked and inserted on its own, one after another. The
            // dialog at the end only reports the outcome; sections that passed are already written
            // even when another section failed.
            case R.id.Btn_Simpan:
                String cleanedString= officerView.getText().toString();
                // Removes every run of non-digits. For example, an officer text of "AB-12 x3"
                // gives hicode "123".
                String hicode = cleanedString.replaceAll("\\D+","");
                
                //Check Condition dan Distribute Data
                int serNum=0,serviceCounter=0;
                // serviceCounter counts the checked sections. serNum counts checked sections whose
                // data did not pass their checks and so were not inserted. It must end at 0 for
                // the success dialog. IB, PKB, IXRETRO, hoof, consultation, birth and abortus each
                // add one when checked and remove one only after their insert.
                String servicePerformed="";
                // IB runs first, while serNum is 0, and its increment makes it 1. Its later
                // assignments of 1 or 0 therefore match the add-then-subtract pattern of the
                // sections after it.
                if (ibCheckBox.isChecked()) {
                    sireIdValue = sireIdDisplayView.getText().toString();
                    ibCostValue = ibCostInput.getText().toString();
                    ibBatchValue = ibBatchInput.getText().toString();
                    ibDoseValue = ibDoseInput.getText().toString();
                    ibSequenceValue = ibCountInput.getText().toString();
                    serviceCounter++;
                    serNum++;
                    if (serviceCounter>1) servicePerformed+=", IB";
                    else servicePerformed+="IB";
                    SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                    SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                    // Every code has the form hicode-yyyyMMdd-HHmmss-suffix, taken from the shared
                    // calendar. IB uses 21, IXRETRO 10, hoof 43, consultation 45 and birth 28. PKB
                    // and abortus end with a bare dash.
                    ibCode=hicode+"-"+dateFormatLocal.format(calendar.getTime())+"-"+timeFormatLocal.format(calendar.getTime())+"-21";
                    // The checks run in order: sire present, then dose at most 2, then dose
                    // present. A dose of "3" is rejected and "2" is inserted. Only the first
                    // failing check marks its field.
                    if (TextUtils.isEmpty(sireIdValue)) {
                        sireIdDisplayView.setError("Tidak Boleh Kosong");
                        serNum = 1;
                    }else{
                        if (!TextUtils.isEmpty(ibDoseValue) && Integer.parseInt(ibDoseValue)>2) {
                            ibDoseInput.setError("Tidak Boleh Lebih dari 2");
                            serNum = 1;

                        }else{
                            if (!TextUtils.isEmpty(ibDoseValue)) {
                                // The IB number and cost are written as typed, and may be empty.
                                dbHelper.insertInseminasi(cowId,ibCode,sireIdValue, ibBatchValue, ibDoseValue, ibSequenceValue, ibCostValue);
                                serNum = 0;
                            } else {
                                ibDoseInput.setError("Tidak Boleh Kosong");
                                serNum= 1;
                            }
                        }
                    }
                }

                

                // PKB counts as chosen when the selected spinner text is not empty.
                if (pkbCheckBox.isChecked()){
                    serviceCounter++;
                    serNum++;
                    if (serviceCounter>1) servicePerformed+=", PKB";
                    else servicePerformed+="PKB";
                    if (!pkbSpinner.getSelectedItem().toString().equals("")) {
                        pkbReasonValue = pkbSpinner.getSelectedItem().toString();
                        pkbNoteValue = pkbNoteInput.getText().toString();
                        SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                        // The PKB code ends with a bare dash after the time part.
                        String pkbCode = hicode + "-" + dateFormatLocal.format(calendar.getTime()) + "-" + timeFormatLocal.format(calendar.getTime()) + "-";
                        dbHelper.insertPkb(cowId, pkbCode, pkbReasonValue, pkbNoteValue);
                        serNum--;
                    }else {
                        Toast.makeText(this,"Pelayanan PKB Masih belum di pilih",Toast.LENGTH_SHORT).show();
                    }
                }

                // IXRETRO needs a diagnosis. The pengobatan row links its medicine details through
                // the key "KES-"+cowId, the same key loadMedicineList shows.
                if (ixretroCheckBox.isChecked()){
                    serviceCounter++;
                    serNum++;
                    if (serviceCounter>1) servicePerformed+=", IXRETRO";
                    else servicePerformed+="IXRETRO";
                    if (diagnosisView.getText().toString().isEmpty()) {
                        diagnosisView.setError("Diagnosa Masih Kosong");
                    } else {
                        healthStatusValue = healthStatusSpinner.getSelectedItem().toString();
                        SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                        String ixretroCode= hicode + "-" + dateFormatLocal.format(calendar.getTime()) + "-" + timeFormatLocal.format(calendar.getTime()) + "-10";
                        dbHelper.insertPengobatan(cowId,ixretroCode, diagnosisView.getText().toString(), "KES-" + cowId, healthStatusValue );
                        // Called only after insertPengobatan has succeeded, on the same
                        // "KES-"+cowId key.
                        dbHelper.markDetailPengobatanDone("KES-"+cowId);
                        serNum--;
                    }
                }

                // If the hoof reason is empty, nothing is inserted and serNum stays raised. No
                // field error is set, so only the closing dialog reports it.
                if (hoofCheckBox.isChecked()){
                    serNum++;
                    serviceCounter++;
                    if (serviceCounter>1) servicePerformed+=", POTONG KUKU";
                    else servicePerformed+="POTONG KUKU";
                    if (!hoofReasonSpinner.getSelectedItem().toString().equals("")) {
                        hoofReasonValue = hoofReasonSpinner.getSelectedItem().toString();
                        // The hoof and medicine texts come from the search dialogs and may be
                        // empty. They are stored as they are.
                        frontLeftValue= frontLeftText.getText().toString();
                        frontRightValue= frontRightText.getText().toString();
                        hindLeftValue= hindLeftText.getText().toString();
                        hindRightValue= hindRightText.getText().toString();
                        medicine1Value= medicine1Text.getText().toString();
                        medicine2Value= medicine2Text.getText().toString();
                        SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                        String hoofCode = hicode + "-" + dateFormatLocal.format(calendar.getTime()) + "-" + timeFormatLocal.format(calendar.getTime()) + "-43";
                        dbHelper.insertPotongKuku(cowId,hoofCode, hoofReasonValue, frontLeftValue, frontRightValue, hindLeftValue, hindRightValue, medicine1Value, medicine2Value);
                        serNum--;
                    }
                }

                // The note is checked before the solution, so when both are empty only the note
                // field is marked.
                if (consultCheckBox.isChecked()){
                    serviceCounter++;
                    serNum++;
                    if (serviceCounter>1) servicePerformed+=", KONSULTASI";
                    else servicePerformed+="KONSULTASI";
                    consultNoteValue= consultNoteInput.getText().toString();
                    consultSolutionValue= consultSolutionField.getText().toString();
                    if (consultNoteValue.isEmpty()) consultNoteInput.setError("Tidak Boleh Kosong");
                    else{
                        if (consultSolutionValue.isEmpty()) consultSolutionField.setError("Tidak Boleh Kosong");
                        else{
                            SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                            SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                            String konsultasiCode=hicode+"-"+dateFormatLocal.format(calendar.getTime())+"-"+timeFormatLocal.format(calendar.getTime())+"-45";
                            dbHelper.insertKonsultasi(cowId,konsultasiCode, consultNoteValue, consultSolutionValue);
                            serNum--;
                        }
                    }
                }

                // Birth information is checked in this order: birth date, then calf count, then
                // the rules that depend on gender.
                if (birthCheckBox.isChecked()) {
                    serNum++;
                    serviceCounter++;
                    if (serviceCounter>1) servicePerformed+=", INFORMASI KELAHIRAN";
                    else servicePerformed+="INFORMASI KELAHIRAN";
                    birthDateValue = birthDateView.getText().toString();
                    calfCountValue = calfCountInput.getText().toString();
                    earTag1Text = earTag1Input.getText().toString().toUpperCase();
                    earTag2Text = earTag2Input.getText().toString().toUpperCase();
                    fatherIdValue = fatherIdView.getText().toString();

                    if (birthDateValue.isEmpty()) {
                        birthDateView.setError("Tidak Boleh Kosong");
                    } else {
                        if (calfCountValue.isEmpty()) {
                            calfCountInput.setError("Tidak Boleh Kosong");
                        } else {
                            // For "Betina", a count of "1" needs the first tag and a count of "2"
                            // needs both tags. Any other count, such as "3", inserts nothing and
                            // leaves serNum raised without a field error.
                            if (gender.equals("Betina")){
                                if (calfCountValue.equals("1")){
                                    if (earTag1Text.equals("")) {
                                        earTag1Input.setError("Tidak Boleh Kosong");
                                    } else {
                                        // The suffix is added unless "-JBG" appears after at least
                                        // one character. "A12" becomes "A12-JBG" and "A12-JBG"
                                        // stays the same, but "-JBG" alone is at index 0 and
                                        // becomes "-JBG-JBG".
                                        String earTag1Code = earTag1Text.indexOf("-JBG")>0 ? earTag1Text : earTag1Text + "-JBG";
                                        SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                                        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                                        String kelahiranCode=hicode+"-"+dateFormatLocal.format(calendar.getTime())+"-"+timeFormatLocal.format(calendar.getTime())+"-28";
                                        dbHelper.insertKelahiran(cowId,kelahiranCode, birthDateValue, calfCountValue, gender, earTag1Code, "", fatherIdValue);
                                        serNum--;
                                    }
                                } else if (calfCountValue.equals("2")) {
                                    // When both tags are empty, both fields are marked. Otherwise
                                    // the first empty one is marked, the first tag before the
                                    // second.
                                    if (earTag1Text.equals("") && earTag2Text.equals("")) {
                                        earTag1Input.setError("Tidak Boleh Kosong");
                                        earTag2Input.setError("Tidak Boleh Kosong");
                                    } else {
                                        if (earTag1Text.equals("")) {
                                            earTag1Input.setError("Tidak Boleh Kosong");
                                        } else {
                                            if (earTag2Text.equals("")) {
                                                earTag2Input.setError("Tidak Boleh Kosong");
                                            } else {
                                                String earTag1Code = earTag1Text.indexOf("-JBG")>0 ? earTag1Text : earTag1Text + "-JBG";
                                                String earTag2Code = earTag2Text.indexOf("-JBG")>0 ? earTag2Text : earTag2Text + "-JBG";
                                                SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                                                SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                                                String kelahiranCode=hicode+"-"+dateFormatLocal.format(calendar.getTime())+"-"+timeFormatLocal.format(calendar.getTime())+"-28";
                                                dbHelper.insertKelahiran(cowId,kelahiranCode, birthDateValue, calfCountValue, gender, earTag1Code, earTag2Code, fatherIdValue);
                                                serNum--;
                                            }
                                        }
                                    }
                                }
                            }else{
                                // Any gender other than "Betina" saves without ear tags, whatever
                                // the calf count.
                                SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                                SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                                String kelahiranCode=hicode+"-"+dateFormatLocal.format(calendar.getTime())+"-"+timeFormatLocal.format(calendar.getTime())+"-28";
                                dbHelper.insertKelahiran(cowId,kelahiranCode, birthDateValue, calfCountValue, gender, "", "", fatherIdValue);
                                serNum--;
                            }
                        }
                    }
                }

                // The cause must differ from the exact text "Pilih Penyebab Abortus". The
                // gestation age is then required, and the abortus note is optional.
                if (abortusCheckBox.isChecked()){
                    serviceCounter++;
                    serNum++;
                    if (serviceCounter>1) servicePerformed+=", ABORTUS";
                    else servicePerformed+="ABORTUS";
                    if (!abortusReasonSpinner.getSelectedItem().toString().equals("Pilih Penyebab Abortus")) {
                        abortusReasonValue = abortusReasonSpinner.getSelectedItem().toString();
                        gestationAgeValue = gestationAgeInput.getText().toString();
                        if (gestationAgeValue.isEmpty())
                            gestationAgeInput.setError("Tidak Boleh Kosong");
                        else {
                            SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                            SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                            String abortusCode=hicode+"-"+dateFormatLocal.format(calendar.getTime())+"-"+timeFormatLocal.format(calendar.getTime())+"-";
                            dbHelper.insertAbortus(cowId,abortusCode, abortusReasonValue, gestationAgeValue, abortusNoteInput.getText().toString());
                            serNum--;
                        }
                    }
                }
                // Picks one dialog. An empty cow ID view means no cow; a serviceCounter of 0 means
                // nothing was checked; a serNum of 0 means every checked section was inserted;
                // anything else means required data is missing.
                if (!cowIdView.getText().toString().isEmpty()) {
                    if (serviceCounter == 0) {
                        dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setTitle("Masukan Pelayanan");
                        dialogBuilder.setMessage("Pelayanan Ixretro Masih Kosong");
                        dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,23));
                    } else {
                        if (serNum==0) {
                            // These values are stored before the success listener is attached, and
                            // the listener receives this activity along with the origin date,
                            // origin time and officer text.
                            officerNoteValue = officerNoteInput.getText().toString();
                            final String originDate = dateView.getText().toString();
                            String originTime = timeView.getText().toString();
                            dialogBuilder = new AlertDialog.Builder(this);
                            {
                                bcsValue = bcsSpinner.getSelectedItem().toString();
                                SimpleDateFormat timeFormatLocal = new SimpleDateFormat("HHmmss");
                                SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyyMMdd");
                                // The record code uses the same hicode and timestamp pattern as
                                // the service codes, with the suffix "-bcs".
                                recordCode= hicode + "-" + dateFormatLocal.format(calendar.getTime())+ "-" + timeFormatLocal.format(calendar.getTime())+ "-bcs";
                                // These two formats are passed to IxretroFormClickListener. They
                                // differ from the compact formats used in the codes.
                                SimpleDateFormat timeFormatLocal2 = new SimpleDateFormat("HH:mm:ss");
                                SimpleDateFormat dateFormatLocal2 = new SimpleDateFormat("yyyy.MM.dd");
                                dialogBuilder.setCancelable(true);
                                dialogBuilder.setTitle("DATA SUKSES DI SAVE");
                                dialogBuilder.setMessage("Pelayanan => "+ servicePerformed);
                                dialogBuilder.setPositiveButton("OKE", new IxretroFormClickListener(this, dateFormatLocal2, timeFormatLocal2,  originDate, originTime,cleanedString));
                            }
                        } else {
                            dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setCancelable(true);
                            dialogBuilder.setTitle("DATA Yang WAJIB DI Isi masih kosong");
                            dialogBuilder.setMessage("Pelayanan Ixretro Masih Kosong");
                            dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,24));
                        }
                    }
                } else {
                    dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setTitle("DATA SAPI MASIH BELUM ADA");
                    dialogBuilder.setMessage("Pelayanan Ixretro Masih Kosong");
                    dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,25));
                }
                // One show call serves all four outcomes, so every branch above must assign
                // dialogBuilder.
                dialogBuilder.show();
                break;
            // Each search dialog passes its own index to IxretroPickItemListener, and that index
            // plus one to IxretroSearchClickListener. Here 0 is the sire. Diagnosis uses 1, the
            // four hooves 2 to 5, and the two other medicines 6 and 7.
            case R.id.btn_id_pejantan:
                // Opens the sire search. The search button fills list2, and a tap on an item is
                // handled with index 0.
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Pejantan");

                final EditText input2 = dialogView.findViewById(R.id.cari_data);
                final ListView list2 = dialogView.findViewById(R.id.list_daftar);
                Button searchButton2 = dialogView.findViewById(R.id.Btn_cari);
                searchButton2.setOnClickListener(new IxretroSearchClickListener(this,input2,list2,1));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,13));
                // The dialog is shown before the item listener is attached because
                // IxretroPickItemListener needs the AlertDialog that show returns.
                final AlertDialog pi =dialogBuilder.show();
                
                list2.setOnItemClickListener(new IxretroPickItemListener(this, pi,0));
                break;
            // Opens the diagnosis search. It is set up like the sire search, with cancel number 14
            // and pick index 1.
            case R.id.btn_diagnosa_ixretro:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Kasus/Penyakit");

                final EditText inputCase = dialogView.findViewById(R.id.cari_data);
                final ListView listCase = dialogView.findViewById(R.id.list_daftar);
                Button searchButtonCase = dialogView.findViewById(R.id.Btn_cari);
                searchButtonCase.setOnClickListener(new IxretroSearchClickListener(this,inputCase,listCase,2));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,14));
                final AlertDialog pi1 =dialogBuilder.show();

                listCase.setOnItemClickListener(new IxretroPickItemListener(this, pi1,1));
                break;
            // Shows a two-button dialog; OK passes 11 and CANCEL passes 12 to
            // DialogDismissListener.
            case R.id.Btn_Hapus:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setTitle("Masukan Data");
                dialogBuilder.setMessage("Data masih kosong ");
                dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,11));
                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,12));
                dialogBuilder.show();
                break;
            // openScanner checks the camera permission before leaving this form.
            case R.id.id_scan:
                openScanner();
                break;
            // The medicine dialog opens only after a diagnosis is chosen; otherwise a "Masukan
            // Diagnosa" notice is shown instead. Both paths set dialogBuilder for the shared show
            // call after this if.
            case R.id.btn_ixretro:
                if (!diagnosisView.getText().toString().isEmpty()) {
                    dialogBuilder = new AlertDialog.Builder(this);
                    dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_ixretro, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setTitle("Masukan Data");

                    EditText namaObatInput = dialogView.findViewById(R.id.cari_nama_obat_ixretro);
                    TextView idObatText = dialogView.findViewById(R.id.isi_id_obat_ixretro);
                    TextView namaObatText = dialogView.findViewById(R.id.isi_nama_obat_ixretro);
                    EditText dosisInput = dialogView.findViewById(R.id.isi_dosis_ixretro);
                    Spinner obatspinnerType = dialogView.findViewById(R.id.Spner_metode_pengobatan);
                    ListView listObat = dialogView.findViewById(R.id.list_daftar_obat);

                    Button tambahObat= dialogView.findViewById(R.id.Btn_tambah_nama_obat);

                    // The treatment method spinner is reloaded from the database every time the
                    // dialog opens.
                    List<String> obatarray = dbHelper.getMetodaPengobatanList();
                    ArrayAdapter<String> obatadaptertype = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, obatarray);
                    obatadaptertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    obatspinnerType.setAdapter(obatadaptertype);

                    // Search index 0 belongs to the medicine name search, and
                    // IxretroSearchItemListener receives the ID, name and dose views that a pick
                    // is meant to fill.
                    tambahObat.setOnClickListener(new IxretroSearchClickListener(this,namaObatInput,listObat,0));

                    listObat.setOnItemClickListener(new IxretroSearchItemListener(idObatText,namaObatText,listObat,dosisInput,1));

                    // Save hands SaveTransactionDialogListener the same ID, name, dose and method
                    // widgets, with index 0.
                    dialogBuilder.setPositiveButton("Save", new SaveTransactionDialogListener(this, idObatText, namaObatText, dosisInput, obatspinnerType, 0));
                    dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,9));

                } else {
                    dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setTitle("Masukan Diagnosa");
                    dialogBuilder.setMessage("Data masih kosong ");
                    dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,10));
                }
                dialogBuilder.show();
                break;

            // Front-left hoof medicine: search index 3, pick index 2, cancel number 15.
            case R.id.btn_dpn_kiri:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Obat ");

                final EditText obatInput4 = dialogView.findViewById(R.id.cari_data);
                final ListView obatList4 = dialogView.findViewById(R.id.list_daftar);
                Button searchObatButton4 = dialogView.findViewById(R.id.Btn_cari);
                searchObatButton4.setOnClickListener(new IxretroSearchClickListener(this,obatInput4,obatList4,3));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,15));
                final AlertDialog pi4 =dialogBuilder.show();

                
                obatList4.setOnItemClickListener(new IxretroPickItemListener(this, pi4,2));
                break;

            // Front-right hoof: search index 4, pick index 3, cancel number 17. Number 16 belongs
            // to the cow ID dialog.
            case R.id.btn_dpn_kanan:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Obat ");

                final EditText obatInput5 = dialogView.findViewById(R.id.cari_data);
                final ListView obatList5 = dialogView.findViewById(R.id.list_daftar);
                Button searchObatButton5 = dialogView.findViewById(R.id.Btn_cari);
                searchObatButton5.setOnClickListener(new IxretroSearchClickListener(this,obatInput5,obatList5,4));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,17));
                final AlertDialog pi5 =dialogBuilder.show();

                
                obatList5.setOnItemClickListener(new IxretroPickItemListener(this, pi5,3));
                break;

            // Hind-left hoof: search index 5, pick index 4, cancel number 18.
            case R.id.btn_blkng_kiri:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Obat ");

                final EditText obatInput6 = dialogView.findViewById(R.id.cari_data);
                final ListView obatList6 = dialogView.findViewById(R.id.list_daftar);
                Button searchObatButton6 = dialogView.findViewById(R.id.Btn_cari);
                searchObatButton6.setOnClickListener(new IxretroSearchClickListener(this,obatInput6,obatList6,5));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,18));
                final AlertDialog pi6 =dialogBuilder.show();

                
                obatList6.setOnItemClickListener(new IxretroPickItemListener(this, pi6,4));

                break;

            // Hind-right hoof: search index 6, pick index 5, cancel number 19.
            case R.id.btn_blkng_kanan:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Obat ");

                final EditText obatInput7 = dialogView.findViewById(R.id.cari_data);
                final ListView obatList7 = dialogView.findViewById(R.id.list_daftar);
                Button searchObatButton7 = dialogView.findViewById(R.id.Btn_cari);
                searchObatButton7.setOnClickListener(new IxretroSearchClickListener(this,obatInput7,obatList7,6));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,19));
                final AlertDialog pi7 =dialogBuilder.show();

                
                obatList7.setOnItemClickListener(new IxretroPickItemListener(this, pi7,5));

                break;

            // First other medicine: search index 7, pick index 6, cancel number 20.
            case R.id.btn_obat_lain_1:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Obat ");

                final EditText obatInput8 = dialogView.findViewById(R.id.cari_data);
                final ListView obatList8 = dialogView.findViewById(R.id.list_daftar);
                Button searchObatButton8 = dialogView.findViewById(R.id.Btn_cari);
                searchObatButton8.setOnClickListener(new IxretroSearchClickListener(this,obatInput8,obatList8,7));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,20));
                final AlertDialog pi8 =dialogBuilder.show();

                
                obatList8.setOnItemClickListener(new IxretroPickItemListener(this, pi8,6));
                break;

            // Second other medicine: search index 8, pick index 7, cancel number 22. Number 21
            // belongs to the not-found dialog.
            case R.id.btn_obat_lain_2:
                dialogBuilder = new AlertDialog.Builder(this);
                dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("Cari Data Obat ");

                final EditText obatInput9 = dialogView.findViewById(R.id.cari_data);
                final ListView obatList9 = dialogView.findViewById(R.id.list_daftar);
                Button searchObatButton9 = dialogView.findViewById(R.id.Btn_cari);
                searchObatButton9.setOnClickListener(new IxretroSearchClickListener(this,obatInput9,obatList9,8));

                dialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,22));
                final AlertDialog pi9 =dialogBuilder.show();

                
                obatList9.setOnItemClickListener(new IxretroPickItemListener(this, pi9,7));
                break;

            case R.id.Btn_tanggal_kelahiran:
                // Replacing the shared calendar makes the picker open on today's date. All save
                // codes then take their timestamp from this moment instead of the moment the form
                // opened.
                calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects. The
                // chosen date goes to DateSetListener with index 2.
                DatePickerDialog birth = new DatePickerDialog(this, new DateSetListener(2, this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                birth.show();
                break;

            default:
                break;
        }
    }

    /**
     * Opens or closes the PKB section. The reason list is reloaded on each check, and unchecking
     * clears only the note, leaving the spinner's adapter in place.
     */
    public final void togglePkbSection() {
        if (pkbCheckBox.isChecked()) {
            if (cowId != null) {
                pkbLayout.setVisibility(View.VISIBLE);
                List<String> spinnerArray = dbHelper.getPkbList();
                ArrayAdapter<String> adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
                adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pkbSpinner.setAdapter(adapter4);
            } else {
                dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage("Data SAPI masih kosong ");
                dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,3));
                dialogBuilder.show();
            }
        }
        if (!pkbCheckBox.isChecked()) {
            pkbLayout.setVisibility(View.GONE);
            pkbNoteInput.setText(null);
        }
    }

    /**
     * Unchecking IXRETRO deletes medicine detail rows with Status "0", so medicines added before
     * unchecking are lost.
     */
    public final void toggleIxretroSection() {
        // Does the same setup the birth toggle repeats: it shows the section, reloads the health
        // status list and lists the cow's medicine details.
        if (ixretroCheckBox.isChecked()) {
            if(cowId!=null){
            ixretroLayout.setVisibility(View.VISIBLE);
            List<String> spinnerArray = dbHelper.getStatusKesehatanList();
            ArrayAdapter<String> adapter5 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
            adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            healthStatusSpinner.setAdapter(adapter5);
            // Lists only the details stored under "KES-"+cowId.
            loadMedicineList("KES-"+cowId);
            } else{
                dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage("Data SAPI masih kosong ");
                dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,4));
                dialogBuilder.show();
            }
        }
        // Unchecking hides the section and deletes detail rows by status, whichever cow they
        // belong to.
        if (!ixretroCheckBox.isChecked()) {
            ixretroLayout.setVisibility(View.GONE);
            dbHelper.deleteDetailPengobatanBy("Status","0");
        }
    }

    /**
     * Opens or closes the hoof section. Unchecking clears all six hoof and medicine texts, so the
     * medicine picks have to be made again.
     */
    public final void toggleHoofSection() {
        if (hoofCheckBox.isChecked()) {
            if (cowId != null) {
                hoofLayout.setVisibility(View.VISIBLE);
                List<String> spinnerArray = dbHelper.getAlasanPotongKukuList();
                ArrayAdapter<String> adapter6 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
                adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                hoofReasonSpinner.setAdapter(adapter6);
            } else {
                dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage("Data SAPI masih kosong ");
                dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,5));
                dialogBuilder.show();
            }
        }
        if (!hoofCheckBox.isChecked()){
            hoofLayout.setVisibility(View.GONE);
            frontLeftText.setText(null);
            frontRightText.setText(null);
            hindLeftText.setText(null);
            hindRightText.setText(null);
            medicine1Text.setText(null);
            medicine2Text.setText(null);
        }
    }

    /**
     * Consultation has no spinner, so checking it only shows the section. Unchecking clears both
     * text fields.
     */
    public final void toggleConsultSection() {
        if (consultCheckBox.isChecked()) {
            if (cowId != null) {
                consultLayout.setVisibility(View.VISIBLE);
            } else {
                dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage("Data SAPI masih kosong ");
                dialogBuilder.setPositiveButton("OKE", new DialogDismissListener(this,6));
                dialogBuilder.show();
            }
        }
        if (!consultCheckBox.isChecked()) {
            consultLayout.setVisibility(View.GONE);
            consultNoteInput.setText(null);
            consultSolutionField.setText(null);
        }
    }


    // Sizes the list to show all rows without scrolling inside the page
    public static void setListViewHeight(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        // With no adapter, the list gets zero height and nothing is measured.
        if (listAdapter == null) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = 0;
            listView.setLayoutParams(params);
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing a null convertView builds a fresh row for each position. measure(0, 0)
            // passes the unspecified spec in both directions, so each row reports its natural
            // height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the dividers between them: 3 rows of 48 px with a 2 px divider give 144 + 2 ×
        // 2 = 148. An empty list gets zero height.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * After the default back handling, the activity finishes explicitly.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        IxretroActivity.this.finish();
    }

    /**
     * Inflates the seting_ixretro menu; returning true displays it.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.seting_ixretro, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only menu_bantuan is handled here, and it opens the cow ID entry dialog. Every other
        // item goes to the superclass.
        if (id == R.id.menu_bantuan) {
            showCowIdSearchDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the cow ID entry dialog plus the not-found and already-served builders. The extra
     * builders are made before the entry dialog is shown, so both are on their fields by the time
     * its OK button can be pressed.
     */
    public final void showCowIdSearchDialog() {
        idDialogBuilder = new AlertDialog.Builder(this);
        dialogView = getLayoutInflater().inflate(R.layout.content_bantuan_input_data_sapi, null);
        idDialogBuilder.setView(dialogView);
        idDialogBuilder.setCancelable(true);
        idDialogBuilder.setTitle("Masukan ID SAPI");

        final EditText  inputIDSapi = dialogView.findViewById(R.id.isi_id_sapi);

        // SearchDialogListener receives the ID input and index 1. CANCEL passes number 16.
        idDialogBuilder.setPositiveButton("OKE", new SearchDialogListener(this,inputIDSapi,1));
        idDialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,16));

        notFoundDialogBuilder = new AlertDialog.Builder(this);
        notFoundDialogBuilder.setTitle("Pemberitahuan");
        notFoundDialogBuilder.setMessage("ID Sapi Tidak DiTemukan , coba cek Kembali ID Sapi tersebut.");
        notFoundDialogBuilder.setPositiveButton("Back", new DialogDismissListener(this,21));
        notFoundDialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,26));

        soldDialogBuilder = new AlertDialog.Builder(this);
        soldDialogBuilder.setTitle("Pemberitahuan");
        soldDialogBuilder.setMessage("Sapi Sudah terlayani");
        soldDialogBuilder.setPositiveButton("Back", new DialogDismissListener(this,27));
        soldDialogBuilder.setNegativeButton("CANCEL", new DialogDismissListener(this,28));

        // Only the ID entry dialog is created and shown. The other two builders stay unused on
        // their fields until other code shows them.
        AlertDialog dialog = idDialogBuilder.create();
        dialog.show();
    }

    /**
     * Gets the detail rows for the given key as maps. The keys NamaObat, Dosis and
     * MetodaPengobatan are bound in order to the row's name, dose and method views.
     */
    public final void loadMedicineList(String id) {
        List<HashMap<String, String>> medicineList = dbHelper.getDetailPengobatanList(id);
        SimpleAdapter adapter = new SimpleAdapter(this, medicineList, R.layout.content_rekam_ixretro_layanan,
                new String[] { "NamaObat", "Dosis", "MetodaPengobatan" },
                new int[] { R.id.nama_obat, R.id.dosis, R.id.metode });

        recordListView.setAdapter(adapter);
        // Resized after setAdapter because setListViewHeight measures the rows through the adapter
        // it has just received.
        setListViewHeight(recordListView);
    }

    /**
     * With camera permission already granted, starts the scanner with a slide animation and
     * finishes this form. Otherwise it stores the scanner class and requests the permission under
     * code 2, and the result handler finishes the job.
     */
    public final void openScanner() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            scannerClass = FullScannerIxretroActivity.class;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            Intent intent = new Intent(this, FullScannerIxretroActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            IxretroActivity.this.finish();
        }
    }

}
