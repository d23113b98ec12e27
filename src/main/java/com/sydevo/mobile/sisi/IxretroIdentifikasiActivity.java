/*
 * An Android screen that collects one identification record in a form (owner, ear number, Induk
 * and Jantan ids, birth date and four spinner choices) and confirms it in a dialog. onCreate binds
 * the views, opens the encrypted database helper keyed by the server id from shared preferences,
 * and fills the four spinners from database lists. onClick routes the three buttons: save
 * validates the form and hands the ear number with a "-JBG" suffix and a timestamp to
 * IdentifikasiClickListener, the date button opens a picker, and the search button opens a member
 * search dialog. The public fields are the state the listener objects reach through the activity
 * they are given. progressBar is assigned only while the search dialog is built, so
 * startProgressThread relies on that dialog having been opened first.
 */
package com.sydevo.mobile.sisi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import app.ui.ProgressRunnable;

import com.sydevo.mobile.R;

import app.ui.ActivityHost;
import app.ui.MemberSearchClickListener;
import app.ui.ItemClickListener;
import app.ui.MessageHandler;

import app.savings.DateSetListener;

import ixretro.listeners.IdentifikasiClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.database.SapiDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

import androidx.appcompat.app.ActionBar;

import androidx.core.app.ActivityCompat;

import obat.ObatItemListener;

/**
 * The activity is passed as itself to DateSetListener, ItemClickListener,
 * MemberSearchClickListener, IdentifikasiClickListener, ObatItemListener and MessageHandler, so
 * its public fields are state that code outside this class can reach.
 */
public class IxretroIdentifikasiActivity extends ActivityHost implements View.OnClickListener {

	public static final int DEFAULT_INDEX = 0;
	public EditText etPemilikId;
	public EditText etNamaPemilik;
	public EditText etNoTelinga;
	public EditText etIndukId;
	public EditText etJantanId;
	public Button btnCari;
	public Button btnSimpan;
	public ImageButton btnTanggalLahir;
	public Spinner spinMetode;
	public Spinner spinLaktasi;
	public Spinner spinStatusRepro;
	public Spinner spinType;
	public SimpleDateFormat dateFormat;
	public SimpleDateFormat timeFormat;
	public SimpleDateFormat shortDateFormat;
	public Calendar calendar;
	public SharedPreferences sharedPreferences;
	public ConnectivityManager connectivityManager;
	/**
	 * Read from the preferences key ID_SERVER in onCreate; it is null when the key is absent, and
	 * it is passed as is to the database helper.
	 */
	public String serverId;
	/**
	 * tanggal and jam are set once in onCreate, from the time the screen opened, unlike the
	 * timestamp built on each save.
	 */
	public String tanggal;
	public String jam;
	public String namaPemilik;
	public String idPemilik;
	public String tglLahir;
	public String noTelinga;
	public String indukId;
	public String jantanId;
	public String metode;
	public String tipe;
	public String statusRepro;
	public String laktasi;
	public int year;
	public int month;
	public int day;
	public AlertDialog.Builder builder;
	public SapiDatabaseHelper dbHelper;
	public View dialogView;
	public ProgressBar progressBar;
	public TextView tvTglLahir;
	/**
	 * The starting value that startProgressThread puts on the bar before its worker thread begins.
	 */
	public int progressValue = 0;
	public int searchSuccess;
	public int searchCekList;

	@Override
	public void onClick(View view) {
		// Only the three buttons registered in onCreate send clicks here; any other id falls
		// through with no action.
		switch (view.getId()) {
			case R.id.Btn_simpan:
				// A spinner whose list from the database is empty has no item to save.
				if (spinMetode.getSelectedItem() == null || spinType.getSelectedItem() == null || spinStatusRepro.getSelectedItem() == null || spinLaktasi.getSelectedItem() == null) {
					Toast.makeText(this, "Data Metode, Type, Status Reproduksi atau Laktasi masih Kosong", Toast.LENGTH_SHORT).show();
					break;
				}
				// Each placeholder check only marks that spinner's visible text with an error and
				// does not stop the save by itself; the cast holds because the adapters use
				// android.R.layout.simple_spinner_item, whose root is a TextView.
				if (spinMetode.getSelectedItem().toString().equals("Pilih metode")) {
					TextView sv = (TextView) spinMetode.getSelectedView();
					sv.setError("Metode masih Kosong");
					sv.setTextColor(Color.BLACK);
				}
				if (spinType.getSelectedItem().toString().equals("Pilih Type")) {
					TextView sv = (TextView) spinType.getSelectedView();
					sv.setError("Type masih Kosong");
					sv.setTextColor(Color.BLACK);
				}
				if (spinStatusRepro.getSelectedItem().toString().equals("Pilih Status Reproduksi")) {
					TextView sv = (TextView) spinStatusRepro.getSelectedView();
					sv.setError("Status Reproduksi masih Kosong");
					sv.setTextColor(Color.BLACK);
				}
				if (spinLaktasi.getSelectedItem().toString().equals("Pilih Status Laktasi")) {
					TextView sv = (TextView) spinLaktasi.getSelectedView();
					sv.setError("Laktasi masih Kosong");
					sv.setTextColor(Color.BLACK);
				}
				// Only one text field error is shown per tap: when the owner id is empty, the ear
				// number is not checked at all.
				if (etPemilikId.getText().toString().isEmpty()) {
					etPemilikId.setError("Masih Kosong");
				} else if (etNoTelinga.getText().toString().isEmpty()) {
					etNoTelinga.setError("Masih Kosong");
				} else {
					// The save stops here only when all four spinners still show their
					// placeholder; with any one chosen, the code goes on and each field takes the
					// text its spinner shows.
					if (spinMetode.getSelectedItem().toString().equals("Pilih metode") && spinType.getSelectedItem().toString().equals("Pilih Type") &&
							spinStatusRepro.getSelectedItem().toString().equals("Pilih Status Reproduksi") && spinLaktasi.getSelectedItem().toString().equals("Pilih Status Laktasi")) {
						return;
					}
					idPemilik = etPemilikId.getText().toString();
					namaPemilik = etNamaPemilik.getText().toString();
					// Upper-casing first lets the "-JBG" test match lower-case input, e.g. "ab12"
					// becomes "AB12" and then "AB12-JBG", while "ab12-jbg" becomes "AB12-JBG" and
					// is kept.
					noTelinga = etNoTelinga.getText().toString().toUpperCase();
					String noTelingaJbg;
					// The test is > 0, not >= 0, so a value that begins with "-JBG" is treated as
					// lacking it and gets a second suffix, e.g. "-JBG" becomes "-JBG-JBG".
					if (noTelinga.indexOf("-JBG") > 0) {
						noTelingaJbg = noTelinga;
					} else {
						noTelingaJbg = noTelinga + "-JBG";
					}
					metode = spinMetode.getSelectedItem().toString();
					tipe = spinType.getSelectedItem().toString();
					statusRepro = spinStatusRepro.getSelectedItem().toString();
					laktasi = spinLaktasi.getSelectedItem().toString();
					indukId = etIndukId.getText().toString();
					jantanId = etJantanId.getText().toString();
					// tglLahir is whatever text tvTglLahir shows at this moment, including its
					// layout text if no date was picked.
					tglLahir = tvTglLahir.getText().toString();

					// The moment of saving gives the id and the stored date and time. The result
					// has the shape "dd MMMM yyyy-HH.mm".
					calendar = Calendar.getInstance();
					// Both parts come from the same Calendar reading, so the date and the time
					// always refer to the same instant.
					final String waktu = dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime());
					DialogInterface.OnClickListener clickBtnOke;
					// After the emptiness checks above, idPemilik and noTelinga are both non-empty
					// here, so the else branch is the one that runs.
					if (idPemilik.equals("") && noTelinga.equals("") || idPemilik.equals("")) {
						etPemilikId.setError("Reg Com Masih kosong");
					} else if (noTelinga.equals("")) {
						etNoTelinga.setError("Reg Com Masih kosong");
					} else {
						// The dialog cannot be cancelled, so it closes only through OKE, whose
						// listener receives the activity, noTelingaJbg and waktu.
						builder = new AlertDialog.Builder(this);
						builder.setCancelable(false);
						builder.setTitle("Pemberitahuan");
						builder.setMessage("Data Sudah Tersimpan.");
						clickBtnOke = new IdentifikasiClickListener(this, noTelingaJbg, waktu);
						builder.setPositiveButton("OKE", clickBtnOke);
						builder.show();
					}
				}
				break;
			case R.id.Btn_tanggal_kelahiran:
				// The picker opens on today's date; the chosen date goes to a DateSetListener
				// built with the code 4 and this activity.
				calendar = Calendar.getInstance();
				DatePickerDialog dpd = new DatePickerDialog(this, new DateSetListener(4, this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
				dpd.show();
				break;
			case R.id.btn_cari:
				builder = new AlertDialog.Builder(this);
				// The layout is inflated with no parent because the AlertDialog hosts it through
				// setView.
				dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan_identifikasi, null);
				builder.setView(dialogView);
				builder.setCancelable(false);
				builder.setTitle("Cari Data Anggota");
				final EditText cariData = dialogView.findViewById(R.id.cari_data);
				ListView listView = dialogView.findViewById(R.id.list_daftar);
				Button btnCariData = dialogView.findViewById(R.id.Btn_cari);
				progressBar = dialogView.findViewById(R.id.progress);
				// The bar is tinted white while idle; startProgressThread tints it red when work
				// starts.
				progressBar.getProgressDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
				builder.setNegativeButton("CANCEL", new ObatItemListener(4, this));
				// show() returns the built dialog, and that handle is given to the list and search
				// listeners below.
				final AlertDialog allDialog = builder.show();

				listView.setOnItemClickListener(new ItemClickListener(this, 2, allDialog));

				View.OnClickListener clickCari = new MemberSearchClickListener(this, cariData, allDialog, listView, 1);
				btnCariData.setOnClickListener(clickCari);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ixretro_identifikasi);
		Toolbar toolbar = findViewById(R.id.toolbarq);
		setToolbar(toolbar);
		ActionBar ab = getActionBarHelper();
		getActionBarHelper().setTitle("Identifikasi");
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}
		// The file name must match wherever ID_SERVER is written; the SERVER_UTAMA read on the
		// next line has its result discarded.
		sharedPreferences = getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE);
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		sharedPreferences.getString("SERVER_UTAMA", null);
		serverId = sharedPreferences.getString("ID_SERVER", null);

		etPemilikId = findViewById(R.id.isi_id_pemilik_identifikasi);
		tvTglLahir = findViewById(R.id.isi_tgl_lahir_identifikasi);
		etNoTelinga = findViewById(R.id.isi_no_telinga_identifikasi);
		etIndukId = findViewById(R.id.isi_induk_identifikasi);
		etJantanId = findViewById(R.id.isi_jantan_identifikasi);


		etNamaPemilik = findViewById(R.id.isi_nama_pemilik_identifikasi);
		spinMetode = findViewById(R.id.isi_metode_identifikasi);
		spinType = findViewById(R.id.isi_type_identifikasi);
		spinStatusRepro = findViewById(R.id.isi_status_repro_identifikasi);
		spinLaktasi = findViewById(R.id.isi_laktasi_identifikasi);
		btnTanggalLahir = findViewById(R.id.Btn_tanggal_kelahiran);
		btnCari = findViewById(R.id.btn_cari);
		btnSimpan = findViewById(R.id.Btn_simpan);
		Button btnDelete = findViewById(R.id.Btn_hapus);
		// The delete button takes no space on this screen.
		btnDelete.setVisibility(View.GONE);
		btnSimpan.setOnClickListener(this);
		btnTanggalLahir.setOnClickListener(this);
		btnCari.setOnClickListener(this);
		// SQLCipher's native libraries must be loaded before the helper opens the database; if
		// this throws, dbHelper stays null and the dbHelper.getClass() calls below throw a
		// NullPointerException, ending onCreate.
		try {
			SQLiteDatabase.loadLibs(this);
			dbHelper = SapiDatabaseHelper.getInstance(this, serverId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// No Locale is given, so the device default locale is used, and the month names from "dd
		// MMMM yyyy" follow the device language.
		dateFormat = new SimpleDateFormat("dd MMMM yyyy");
		timeFormat = new SimpleDateFormat("HH.mm");
		shortDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		calendar = Calendar.getInstance();
		tanggal = dateFormat.format(calendar.getTime());
		jam = timeFormat.format(calendar.getTime());

		//==================Metoda List==================
		dbHelper.getClass();
		// The lists come from static helper methods; an empty list leaves its spinner with no
		// selected item, which the save handler tests for before reading the selections.
		ArrayList metodListSpin = SapiDatabaseHelper.getMetodaList();
		final ArrayAdapter metodAdapterSpin = new ArrayAdapter<String>(IxretroIdentifikasiActivity.this, android.R.layout.simple_spinner_item, metodListSpin);
		metodAdapterSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinMetode.setAdapter(metodAdapterSpin);
		//==================Status List==================
		dbHelper.getClass();
		ArrayList statusListSpin = SapiDatabaseHelper.getStatusReproduksiList();
		final ArrayAdapter statusAdapterSpin = new ArrayAdapter<String>(IxretroIdentifikasiActivity.this, android.R.layout.simple_spinner_item, statusListSpin);
		statusAdapterSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinStatusRepro.setAdapter(statusAdapterSpin);
		//==================Type List==================
		dbHelper.getClass();
		ArrayList typeListSpin = SapiDatabaseHelper.getTipeList();
		final ArrayAdapter typeAdapterSpin = new ArrayAdapter<String>(IxretroIdentifikasiActivity.this, android.R.layout.simple_spinner_item, typeListSpin);
		typeAdapterSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinType.setAdapter(typeAdapterSpin);
		//==================Laktasi List==================
		dbHelper.getClass();
		ArrayList laktasiListSpin = SapiDatabaseHelper.getStatusLaktasiList();
		final ArrayAdapter laktasiAdapterSpin = new ArrayAdapter<String>(IxretroIdentifikasiActivity.this, android.R.layout.simple_spinner_item, laktasiListSpin);
		laktasiAdapterSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinLaktasi.setAdapter(laktasiAdapterSpin);
	}

	/**
	 * Resets the bar to progressValue on a 0 to 100 scale, tints it red, and starts
	 * ProgressRunnable (code 14) on a new thread; its MessageHandler (code 9) receives the
	 * runnable's messages.
	 */
	public final void startProgressThread() {
		progressBar.setProgress(progressValue);
		progressBar.setMax(100);
		progressBar.getProgressDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_IN);
		MessageHandler handler = new MessageHandler(9, this);
		new Thread(new ProgressRunnable(this, 14, handler)).start();
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
		// Only request code 1 is handled; results for any other code are ignored.
		switch (requestCode) {
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Kalo ijin dikasih
					// Even after a grant, READ_PHONE_STATE is checked again and requested again if
					// it is still missing; when it is held, the database helper is reopened keyed
					// by the device id instead of serverId.
					int permissionCheck = ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE"); // Mengecek apakah izin baca telepon sudah diberikan
					if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
					} else {
						TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
						@SuppressLint("MissingPermission") String deviceId = telephonyManager.getDeviceId();
						SQLiteDatabase.loadLibs(this);
						dbHelper = SapiDatabaseHelper.getInstance(this, deviceId);
					}
				} else {
					// A denial or an empty result array, which Android delivers when the request
					// is interrupted, both lead to this message.
					Toast.makeText(this, "Tolong beri izin baca telepon untuk terhubung ke server", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow goes through onBackPressed, so it closes the screen the same
			// way the back key does.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
