/*
 * Backs the edit screen for one cow's service records. onCreate looks up the cow and its owner by
 * the ID_SAPI intent extra, then fills each service section (IB, PKB, IXRETRO, hoof trim,
 * consultation, birth, abortion) and the BCS spinner from the rows the helper returns for that
 * cow, ticking the matching boxes and keeping each row's IDEvent in a field. Checkbox clicks show
 * or hide a section and, for most, load its spinner list; the search buttons open dialogs whose
 * listeners are given this activity. On save, onClick walks the sections in a fixed order: it
 * deletes the stored row of every unticked section and writes a fresh row for each ticked section
 * that passes its checks, while two counters track how many services were chosen and how many are
 * still incomplete. Only when no chosen section is left incomplete does it also replace the BCS
 * row and hand the cow's event cursor to the success dialog's listener.
 */
package com.sydevo.mobile.sisi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.savings.DateSetListener;
import app.ui.ActivityHost;
import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import ixretro.listeners.ItemLongClickListener;
import ixretro.listeners.IxretroEditDialogListener;
import ixretro.listeners.IxretroEditPickItemListener;
import ixretro.listeners.IxretroRadioListener;
import ixretro.listeners.IxretroSearchClickListener;
import ixretro.listeners.IxretroSearchItemListener;
import ixretro.listeners.SaveIxretroClickListener;
import ixretro.listeners.SaveTransactionDialogListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Edit screen for the services recorded on one cow. It loads any stored IB, PKB, IXRETRO, hoof
 * trim, consultation, birth, abortion and BCS rows into the form, and on save rewrites them so
 * each table keeps at most one row per cow.
 */
public	class IxretroEditActivity extends ActivityHost implements View.OnClickListener
{
	/**
	 * Report date and time of the cow's event row. onCreate fills them from the two halves of
	 * TANGGAL_PELAYANAN, and a successful save reads them back as the values passed to the success
	 * dialog's listener.
	 */
	public TextView dateView;
	/**
	 * Officer note, loaded from the event row's Ket column in onCreate and read into officerNote
	 * on a successful save.
	 */
	public EditText officerNoteInput;
	public TextView timeView;
	// service checkboxes and their layouts
	public CheckBox ibCheck, pkbCheck, ixretroCheck, hoofTrimCheck,
			consultationCheck, birthInfoCheck, abortionCheck;
	/**
	 * Each section layout is shown when its checkbox is ticked and hidden when it is cleared.
	 * sapiInfoLayout is shown as soon as an ID_SAPI extra is present, whether or not the cow row
	 * is then found.
	 */
	public LinearLayout sapiInfoLayout, ibLayout, pkbLayout, ixretroLayout,
			hoofTrimLayout, consultationLayout, birthInfoLayout, abortionLayout;
	//IB
	public TextView sireIdView;
	/**
	 * IB inputs. ibCountInput holds the stored IB_KE when an IB row is loaded, or the cow's
	 * JUMLAH_IB plus one when the IB box is ticked by hand.
	 */
	public EditText costInput, batchInput, dosageInput, ibCountInput;
	//PKB
	public Spinner pkbSpinner;
	public EditText pkbNoteInput;
	//Ixretro
	public TextView diagnosisView;
	/**
	 * Every search button opens a dialog built on the same content_sisi_menu_bantuan layout; only
	 * the title and the mode numbers passed to the listeners differ between them.
	 */
	public Button diagnosisButton, frontLeftHoofButton,
			frontRightHoofButton, hindLeftHoofButton, hindRightHoofButton,
			medicine1Button, medicine2Button;
	public Spinner healthStatusSpinner;
	//Potong Kuku
	public Spinner hoofTrimReasonSpinner;
	/**
	 * Hoof and extra-medicine views are filled from the stored hoof trim row in onCreate and
	 * passed back on save to insertPotongKuku in the same order: front left, front right, hind
	 * left, hind right, then the two medicines.
	 */
	public TextView frontLeftHoofView, frontRightHoofView,
			hindLeftHoofView, hindRightHoofView, medicine1View, medicine2View;
	//Konsultasi
	public EditText consultationNoteInput, consultationSolutionInput;
	public Button saveButton, deleteButton;
	//Info Kelahiran
	public EditText calfCountInput;
	public ImageButton birthDateButton, scanButton;
	public Spinner bcsSpinner;
	/**
	 * Cow and owner header views, filled once in onCreate from the sys_Sapi and sys_Pemilik_Sapi
	 * join. fatherIdView is first set from ID_BAPAK and then overwritten by the birth row's
	 * IDBapak when such a row exists.
	 */
	public TextView sireView, officerView, cowIdView, ownerIdView, ownerNameView,
			motherIdView, addressView, collectionPostView,  editInfo,
			groupView, birthDateView, fatherIdView;
	public Button ixretroButton;
	public RadioButton maleRadio, femaleRadio;
	public LinearLayout calfEarLayout1, calfEarLayout2;
	public EditText earTag1Input, earTag2Input;
	//Abortus
	public EditText pregnancyAgeInput, abortionNoteInput;
	public Spinner abortionCauseSpinner;
	/**
	 * Shared database helper. It is obtained in onCreate after the SQLCipher libraries are loaded
	 * and replaced in onRequestPermissionsResult when the phone-state permission path runs.
	 */
	public SapiDatabaseHelper dbHelper;
	/**
	 * cowId stays null unless the ID_SAPI extra matches a cow row. Each of the seven checkbox
	 * handlers tests it and shows the "Data SAPI masih kosong" dialog instead of opening its
	 * section when it is null.
	 */
	public String cowId,regCom, motherId, fatherCowId, ibTotal, officerName,
			ownerName, ownerAddress, ownerGroup, collectionPost, fatherIdValue;
	/**
	 * Form-wide formats: dd-MM-yyyy, HH.mm and dd MMMM yyyy. The save code declares locals with
	 * the same names that shadow dateFormat and timeFormat, so every event id built there uses
	 * yyyyMMdd and HHmmss instead.
	 */
	public SimpleDateFormat dateFormat,timeFormat,longDateFormat;
	/**
	 * Time source for new event ids. It is set at the end of onCreate and set again whenever the
	 * birth-date button is pressed, so ids carry the later of those two moments rather than the
	 * moment of saving.
	 */
	public Calendar calendar;
	/**
	 * Event ids of the stored rows, read from IDEvent in onCreate. An empty string means no row
	 * was loaded; save then builds a new id once and reuses it on any later save while the screen
	 * stays open.
	 */
	public String pkbEventId = "", pkbService, pkbNote,
			hoofTrimEventId = "", hoofTrimReason, frontLeftHoofValue, frontRightHoofValue,
			hindLeftHoofValue, hindRightHoofValue, medicine1Value, medicine2Value,consultationEventId = "",consultationNote,consultationSolution,diagnosisEventId = "",diagnosisStatus,
			calfCountValue, sexValue,  earTag1Value, earTag2Value, fatherIdText,abortionEventId = "",pregnancyAge,abortionCause,abortionNote,birthEventId = "",birthDate,bcsEventId = "",bcsValue,officerNote,dosageValue,batchValue,semenSireId,costValue
			,ibEventId = "",ibSequenceValue;
	/**
	 * Sex choice for the birth section. Its change listener is attached at the end of onCreate,
	 * and sexValue falls back to "Jantan" there when no birth row supplied a value.
	 */
	public RadioGroup genderGroup; // radio group jenis kelamin
	/**
	 * Activity to open once the camera permission is granted. It is set only on the scan path that
	 * has to ask for that permission.
	 */
	public Class<?> scannerClass;
	/**
	 * Shared builder that every dialog-opening handler replaces. The save branch depends on each
	 * of its three paths assigning it before the single show() at the end of that branch.
	 */
	public AlertDialog.Builder dialogBuilder;
	public View dialogView;
	/**
	 * Drug detail list in the IXRETRO section. loadDrugRecords fills it, and adjustListViewHeight
	 * then sizes it to its rows.
	 */
	public ListView recordList;

	/**
	 * Routes every registered click by view id: birth-date picker, scanner, add-drug dialog, save,
	 * delete, the search dialogs and the seven service checkboxes. Save is the long branch; the
	 * others open a dialog or delegate to a helper method.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.Btn_tanggal_kelahiran) {
			// Klik Btn_tanggal_kelahiran
			calendar = Calendar.getInstance();
			// The picker opens on today's date. The chosen date goes to DateSetListener, which is
			// given this activity and mode 3.
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			new DatePickerDialog(this, new DateSetListener(3, this), year, month, dayOfMonth).show();
		} else if (id == R.id.id_scan) {
			// Klik id_scan
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// Remembered so that onRequestPermissionsResult can open the scanner under request
				// code 2 once the camera is allowed.
				scannerClass = FullScannerIxretroActivity.class;
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
			} else {
				// With the permission already held the scanner opens at once and this screen
				// finishes, so anything typed here but not saved is lost.
				Intent intent = new Intent(this, FullScannerIxretroActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				finish();
			}
		} else if (id == R.id.btn_ixretro) {
			// Klik btn_ixretro
			showIxretroDialog();
		} else if (id == R.id.Btn_Simpan) {
			// Klik Btn_Simpan
			String officerText = officerView.getText().toString();
			// Only the digits of the officer text are kept as the event id prefix. For example
			// "Petugas 07-B" becomes "07", and text with no digits gives an empty prefix.
			String officerDigits = officerText.replaceAll("\\D+", "");
			// errorcount counts ticked sections not yet written. Most sections add one when ticked
			// and take it back only after their insert; IB adds one only when its sire id is
			// empty. Any section left incomplete therefore stops the BCS write and the success
			// dialog.
			int errorcount = 0;
			// hitungLayanan counts ticked services, and isi collects their names for the success
			// message, comma-separated after the first. Ticking IB and IXRETRO gives "IB,
			// IXRETRO"; ticking only PKB gives "PKB".
			int hitungLayanan = 0;
			String isi = "";
			// ===================== IB =====================
			if (ibCheck.isChecked()) {
				// Section values are copied into fields before validation, so those fields keep
				// the last typed values even when the save is refused.
				semenSireId = sireIdView.getText().toString();
				costValue = costInput.getText().toString();
				batchValue = batchInput.getText().toString();
				dosageValue = dosageInput.getText().toString();
				ibSequenceValue = ibCountInput.getText().toString();

				// An empty sire id marks the error on the view and skips the database entirely, so
				// any stored IB row is left in place.
				if (semenSireId.isEmpty()) {
					sireIdView.setError("Tidak Boleh Kosong");
					errorcount++;
				} else {
					// Replace pattern used by every section: query the cow's row, delete it if one
					// exists, then insert the new one. This keeps at most one row per cow in each
					// table.
					Cursor cursor = dbHelper.queryInseminasiBySapi(cowId);
					SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
					// A new id is built only when no IB row was loaded or saved earlier; otherwise
					// the stored id is reused, so the rewritten row keeps its identity. Both
					// branches delete the same way.
					if (ibEventId.equals("")) {
						// Id layout is officer digits, yyyyMMdd date, HHmmss time and a section
						// code, joined by dashes, for example "07-<yyyyMMdd>-<HHmmss>-21".
						ibEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-21";
						cursor.moveToFirst();
						// getCount, not the moveToFirst result, decides whether to delete; an
						// empty cursor skips the delete and goes straight to the insert.
						if (cursor.getCount() > 0) {
							dbHelper.deleteInseminasi(cowId);
						}
					} else {
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deleteInseminasi(cowId);
						}
					}
					cursor.close();
					// Cost, batch, dosage and IB_KE are stored as typed text; nothing here checks
					// that they are numeric.
					dbHelper.insertInseminasi(cowId, ibEventId, semenSireId, batchValue, dosageValue, ibSequenceValue,costValue);
				}
				// IB is counted and named even when its sire id was empty. As the first section it
				// never needs a leading comma.
				hitungLayanan++;
				isi = isi + "IB";
			} else {
				// Unticked IB removes the stored row right away, before any later section is
				// checked, so this delete stands even if the save is then refused.
				Cursor cursor = dbHelper.queryInseminasiBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deleteInseminasi(cowId);
				}
				cursor.close();
			}

			// ===================== PKB =====================
			if (pkbCheck.isChecked()) {
				hitungLayanan++;
				// Raised up front and lowered only at the end of the success branch below.
				errorcount++;
				if (hitungLayanan > 1) {
					isi = isi + ", " + "PKB";
				} else {
					isi = isi + "PKB";
				}
				// The prompt text "Pilih Pelayanan PKB" counts as no choice. Picking it shows a
				// toast and leaves errorcount raised.
				if (!pkbSpinner.getSelectedItem().toString().equals("Pilih Pelayanan PKB")) {
					pkbService = pkbSpinner.getSelectedItem().toString();
					pkbNote = pkbNoteInput.getText().toString();
					Cursor cursor = dbHelper.queryPkbBySapi(cowId);
					SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
					if (pkbEventId.equals("")) {
						// Like the abortion id, the PKB id ends in a bare dash with no section
						// code after it.
						pkbEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-";
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deletePkb(cowId);
						}
					} else {
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deletePkb(cowId);
						}
					}
					cursor.close();
					dbHelper.insertPkb(cowId, pkbEventId, pkbService, pkbNote);
					errorcount--;
				} else {
					Toast.makeText(this, "Pelayanan PKB Masih belum di pilih", Toast.LENGTH_SHORT).show();
				}
			} else {
				Cursor cursor = dbHelper.queryPkbBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deletePkb(cowId);
				}
				cursor.close();
			}

			// ===================== IXRETRO =====================
			if (ixretroCheck.isChecked()) {
				// IXRETRO is also switched on automatically when birth info is checked.
				hitungLayanan++;
				errorcount++;
				if (hitungLayanan > 1) {
					isi = isi + ", " + "IXRETRO";
				} else {
					isi = isi + "IXRETRO";
				}
				// An empty diagnosis view blocks this section, marks an error on the view and
				// leaves errorcount raised.
				if (!diagnosisView.getText().toString().isEmpty()) {
					SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
					Cursor cursor = dbHelper.queryPengobatanBySapi(cowId);
					if (diagnosisEventId.equals("")) {
						// The IXRETRO row links to its drug detail rows through the sub id "KES-"
						// plus the cow id.
						diagnosisEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-10";
						cursor.moveToFirst();
						// Both id branches perform the same writes; only the delete depends on a
						// stored row. The health status is the spinner's current item, and the
						// "KES-" sub id is written whatever SubIDEvent the loaded row had.
						if (cursor.getCount() > 0) {
							diagnosisStatus = healthStatusSpinner.getSelectedItem().toString();
							dbHelper.deletePengobatan(cowId);
							dbHelper.insertPengobatan(cowId, diagnosisEventId, diagnosisView.getText().toString(), "KES-" + cowId, diagnosisStatus);
							// Marks the drug detail rows under the same "KES-" sub id that
							// loadDrugRecords lists when IXRETRO is ticked by hand.
							dbHelper.markDetailPengobatanDone("KES-" + cowId);
						} else {
							diagnosisStatus = healthStatusSpinner.getSelectedItem().toString();
							dbHelper.insertPengobatan(cowId, diagnosisEventId, diagnosisView.getText().toString(), "KES-" + cowId, diagnosisStatus);
							dbHelper.markDetailPengobatanDone("KES-" + cowId);
						}
					} else {
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							diagnosisStatus = healthStatusSpinner.getSelectedItem().toString();
							dbHelper.deletePengobatan(cowId);
							dbHelper.insertPengobatan(cowId, diagnosisEventId, diagnosisView.getText().toString(), "KES-" + cowId, diagnosisStatus);
							dbHelper.markDetailPengobatanDone("KES-" + cowId);
						} else {
							diagnosisStatus = healthStatusSpinner.getSelectedItem().toString();
							dbHelper.insertPengobatan(cowId, diagnosisEventId, diagnosisView.getText().toString(), "KES-" + cowId, diagnosisStatus);
							dbHelper.markDetailPengobatanDone("KES-" + cowId);
						}
					}
					cursor.close();
					errorcount--;
				} else {
					diagnosisView.setError("Diagnosa Masih Kosong");
				}
			} else {
				// Unticking IXRETRO deletes the treatment row only when one exists; with no stored
				// row the drug detail rows are left alone here.
				Cursor cursor = dbHelper.queryPengobatanBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deletePengobatan(cowId);
					// Unchecking IXRETRO also removes every drug detail row filed under this cow's
					// "KES-" sub id.
					dbHelper.deleteDetailPengobatanBy("SubIDEvent", "KES-" + cowId);
				}
				cursor.close();
			}

			// ===================== POTONG KUKU =====================
			if (hoofTrimCheck.isChecked()) {
				hitungLayanan++;
				errorcount++;
				if (hitungLayanan > 1) {
					isi = isi + ", " + "POTONG KUKU";
				} else {
					isi = isi + "POTONG KUKU";
				}
				// The prompt text "Alasan Potong Kuku" counts as no reason. Unlike PKB no message
				// is shown, but errorcount stays raised and the save ends in the generic
				// missing-data dialog.
				if (!hoofTrimReasonSpinner.getSelectedItem().toString().equals("Alasan Potong Kuku")) {
					hoofTrimReason = hoofTrimReasonSpinner.getSelectedItem().toString();
					// Hoof and medicine values are optional and saved exactly as shown, empty ones
					// included.
					frontLeftHoofValue = frontLeftHoofView.getText().toString();
					frontRightHoofValue = frontRightHoofView.getText().toString();
					hindLeftHoofValue = hindLeftHoofView.getText().toString();
					hindRightHoofValue = hindRightHoofView.getText().toString();
					medicine1Value = medicine1View.getText().toString();
					medicine2Value = medicine2View.getText().toString();
					SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
					Cursor cursor = dbHelper.queryPotongKukuBySapi(cowId);
					if (hoofTrimEventId.equals("")) {
						// Hoof trim ids end in "-43", consultation "-45", birth "-28", IXRETRO
						// "-10" and IB "-21".
						hoofTrimEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-43";
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deletePotongKuku(cowId);
						}
					} else {
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deletePotongKuku(cowId);
						}
					}
					cursor.close();
					dbHelper.insertPotongKuku(cowId, hoofTrimEventId, hoofTrimReason, frontLeftHoofValue, frontRightHoofValue,
							hindLeftHoofValue, hindRightHoofValue, medicine1Value, medicine2Value);
					errorcount--;
				}
			} else {
				Cursor cursor = dbHelper.queryPotongKukuBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deletePotongKuku(cowId);
				}
				cursor.close();
			}

			// ===================== KONSULTASI =====================
			if (consultationCheck.isChecked()) {
				hitungLayanan++;
				errorcount++;
				if (hitungLayanan > 1) {
					isi = isi + ", " + "KONSULTASI";
				} else {
					isi = isi + "KONSULTASI";
				}
				// The note is checked before the solution, so with both empty only the note shows
				// an error.
				consultationNote = consultationNoteInput.getText().toString();
				consultationSolution = consultationSolutionInput.getText().toString();
				if (consultationNote.isEmpty()) {
					consultationNoteInput.setError("Tidak Boleh Kosong");
				} else if (consultationSolution.isEmpty()) {
					consultationSolutionInput.setError("Tidak Boleh Kosong");
				} else {
					SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
					Cursor cursor = dbHelper.queryKonsultasiBySapi(cowId);
					if (consultationEventId.equals("")) {
						consultationEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-45";
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deleteKonsultasi(cowId);
						}
					} else {
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deleteKonsultasi(cowId);
						}
					}
					cursor.close();
					dbHelper.insertKonsultasi(cowId, consultationEventId, consultationNote, consultationSolution);
					errorcount--;
				}
			} else {
				Cursor cursor = dbHelper.queryKonsultasiBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deleteKonsultasi(cowId);
				}
				cursor.close();
			}

			// ===================== INFORMASI KELAHIRAN =====================
			if (birthInfoCheck.isChecked()) {
				hitungLayanan++;
				errorcount++;
				if (hitungLayanan > 1) {
					isi = isi + ", " + "INFORMASI KELAHIRAN";
				} else {
					isi = isi + "INFORMASI KELAHIRAN";
				}
				// Birth date and calf count are required before the calf's sex is considered.
				birthDate = birthDateView.getText().toString();
				calfCountValue = calfCountInput.getText().toString();
				// Ear tags are upper-cased before the "-JBG" check, so "a12-jbg" becomes "A12-JBG"
				// and is then kept unchanged.
				earTag1Value = earTag1Input.getText().toString().toUpperCase();
				earTag2Value = earTag2Input.getText().toString().toUpperCase();
				fatherIdText = fatherIdView.getText().toString();
				if (birthDate.isEmpty())	{
					birthDateView.setError("Tidak Boleh Kosong");
				} else if (calfCountValue.isEmpty()) {
					calfCountInput.setError("Tidak Boleh Kosong");
				} else {
					// Only "Betina" births need ear tags. Any other sexValue stores both tags as
					// empty strings, whatever the inputs hold.
					if (sexValue.equals("Betina"))	{
						SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
						Cursor cursor = dbHelper.queryKelahiranBySapi(cowId);
						if (birthEventId.equals("")) {
							birthEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-28";
							// The calf count is matched as the exact text "1" or "2". Any other
							// value, such as "0" or "3", takes neither branch, so no row is
							// written and errorcount stays raised.
							if (calfCountValue.equals("1")) {
								if (earTag1Value.equals("")) {
									earTag1Input.setError("Tidak Boleh Kosong");
								} else {
									// ear tags are stored with the "-JBG" suffix
									String earTag1 = earTag1Value.indexOf("-JBG") > 0 ? earTag1Value : earTag1Value + "-JBG";
									cursor.moveToFirst();
									if (cursor.getCount() > 0) {
										dbHelper.deleteKelahiran(cowId);
									}
									// A single calf stores an empty second tag.
									dbHelper.insertKelahiran(cowId, birthEventId, birthDate, calfCountValue, sexValue, earTag1, "", fatherIdText);
									errorcount--;
								}
							} else if (calfCountValue.equals("2")) {
								// Each empty tag gets its own error; when both are empty, both
								// inputs are flagged at once.
								if (earTag1Value.equals("") && earTag2Value.equals("")) {
									earTag1Input.setError("Tidak Boleh Kosong");
									earTag2Input.setError("Tidak Boleh Kosong");
								} else if (earTag1Value.equals("")) {
									earTag1Input.setError("Tidak Boleh Kosong");
								} else if (earTag2Value.equals("")) {
									earTag2Input.setError("Tidak Boleh Kosong");
								} else {
									String earTag1 = earTag1Value.indexOf("-JBG") > 0 ? earTag1Value : earTag1Value + "-JBG";
									String earTag2 = earTag2Value.indexOf("-JBG") > 0 ? earTag2Value : earTag2Value + "-JBG";
									cursor.moveToFirst();
									if (cursor.getCount() > 0) {
										dbHelper.deleteKelahiran(cowId);
									}
									dbHelper.insertKelahiran(cowId, birthEventId, birthDate, calfCountValue, sexValue, earTag1, earTag2, fatherIdText);
									errorcount--;
								}
							}
						} else {
							// Same checks as the branch above, but the loaded id is kept; the id
							// assignment is the only difference between the two branches.
							if (calfCountValue.equals("1")) {
								if (earTag1Value.equals("")) {
									earTag1Input.setError("Tidak Boleh Kosong");
								} else {
									String earTag1 = earTag1Value.indexOf("-JBG") > 0 ? earTag1Value : earTag1Value + "-JBG";
									cursor.moveToFirst();
									if (cursor.getCount() > 0) {
										dbHelper.deleteKelahiran(cowId);
									}
									dbHelper.insertKelahiran(cowId, birthEventId, birthDate, calfCountValue, sexValue, earTag1, "", fatherIdText);
									errorcount--;
								}
							} else if (calfCountValue.equals("2")) {
								if (earTag1Value.equals("") && earTag2Value.equals("")) {
									earTag1Input.setError("Tidak Boleh Kosong");
									earTag2Input.setError("Tidak Boleh Kosong");
								} else if (earTag1Value.equals("")) {
									earTag1Input.setError("Tidak Boleh Kosong");
								} else if (earTag2Value.equals("")) {
									earTag2Input.setError("Tidak Boleh Kosong");
								} else {
									String earTag1 = earTag1Value.indexOf("-JBG") > 0 ? earTag1Value : earTag1Value + "-JBG";
									String earTag2 = earTag2Value.indexOf("-JBG") > 0 ? earTag2Value : earTag2Value + "-JBG";
									cursor.moveToFirst();
									if (cursor.getCount() > 0) {
										dbHelper.deleteKelahiran(cowId);
									}
									dbHelper.insertKelahiran(cowId, birthEventId, birthDate, calfCountValue, sexValue, earTag1, earTag2, fatherIdText);
									errorcount--;
								}
							}
						}
						// One close covers both id branches and every validation outcome on the
						// female path.
						cursor.close();
					} else {
						SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
						Cursor cursor = dbHelper.queryKelahiranBySapi(cowId);
						if (birthEventId.equals("")) {
							birthEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-28";
							cursor.moveToFirst();
							if (cursor.getCount() > 0) {
								dbHelper.deleteKelahiran(cowId);
							}
						} else {
							cursor.moveToFirst();
							if (cursor.getCount() > 0) {
								dbHelper.deleteKelahiran(cowId);
							}
						}
						cursor.close();
						// Non-female births are written once date and count are present, with
						// empty ear tags.
						dbHelper.insertKelahiran(cowId, birthEventId, birthDate, calfCountValue, sexValue, "", "", fatherIdText);
						errorcount--;
					}
				}
			} else {
				// Unticking birth info deletes only the birth row; an IXRETRO box that birth info
				// ticked stays ticked.
				Cursor cursor = dbHelper.queryKelahiranBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deleteKelahiran(cowId);
				}
				cursor.close();
			}

			// ===================== ABORTUS =====================
			if (abortionCheck.isChecked()) {
				hitungLayanan++;
				errorcount++;
				if (hitungLayanan > 1) {
					isi = isi + ", " + "ABORTUS";
				} else {
					isi = isi + "ABORTUS";
				}
				pregnancyAge = pregnancyAgeInput.getText().toString();
				abortionNote = abortionNoteInput.getText().toString();

				// A cause whose text is empty counts as unchosen. In that case nothing is shown
				// and errorcount stays raised.
				if (!abortionCauseSpinner.getSelectedItem().toString().equals("")) {
					abortionCause = abortionCauseSpinner.getSelectedItem().toString();
					// Pregnancy age is required once a cause is chosen; the abortion note is
					// optional.
					if (pregnancyAge.isEmpty()) {
						pregnancyAgeInput.setError("Tidak Boleh Kosong");
					} else {
						SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
						Cursor cursor = dbHelper.queryAbortusBySapi(cowId);
						if (abortionEventId.equals("")) {
							abortionEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-";
							cursor.moveToFirst();
							if (cursor.getCount() > 0) {
								dbHelper.deleteAbortus(cowId);
							}
						} else {
							cursor.moveToFirst();
							if (cursor.getCount() > 0) {
								dbHelper.deleteAbortus(cowId);
							}
						}
						cursor.close();
						dbHelper.insertAbortus(cowId, abortionEventId, abortionCause, pregnancyAge, abortionNote);
						errorcount--;
					}
				}
			} else {
				Cursor cursor = dbHelper.queryAbortusBySapi(cowId);
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					dbHelper.deleteAbortus(cowId);
				}
				cursor.close();
			}

			// ===================== SIMPAN AKHIR =====================
			if (hitungLayanan == 0) {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(true);
				dialogBuilder.setTitle("Masukan Pelayanan");
				dialogBuilder.setMessage("Pelayanan Ixretro Masih Kosong");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,19));
				dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,20));
			} else {
				// Only a form with no incomplete section gets here. The BCS row is replaced with
				// the same pattern, using the spinner's current item.
				if (errorcount==0)	{
					officerNote = officerNoteInput.getText().toString();
					String laporanTanggal = dateView.getText().toString();
					String laporanWaktu = timeView.getText().toString();
					// BCS has no checkbox. It is written on every successful save and is never
					// deleted by unticking a section.
					bcsValue = bcsSpinner.getSelectedItem().toString();
					SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
					//BCS
					Cursor cursor = dbHelper.queryBcsBySapi(cowId);
					if (bcsEventId.equals("")) {
						// BCS ids end in "-bcs" instead of a numeric section code.
						bcsEventId = officerDigits + "-" + dateFormat.format(calendar.getTime()) + "-" + timeFormat.format(calendar.getTime()) + "-bcs";
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deleteBcs(cowId);
						}
					} else {
						cursor.moveToFirst();
						if (cursor.getCount() > 0) {
							dbHelper.deleteBcs(cowId);
						}
					}
					cursor.close();
					dbHelper.insertBcs(cowId, bcsEventId, bcsValue);
					// The cow's event cursor is passed open to SaveIxretroClickListener, together
					// with the report date, time and officer text; this method does not close it.
					net.sqlcipher.Cursor cursor1 = dbHelper.queryEventBy("IDSapi", cowId);

					// Formats handed to the listener: yyyy.MM.dd and HH:mm:ss.
					SimpleDateFormat timeonly = new SimpleDateFormat("HH:mm:ss");
					SimpleDateFormat dateonly = new SimpleDateFormat("yyyy.MM.dd");
					dialogBuilder = new AlertDialog.Builder(this);
					dialogBuilder.setCancelable(true);
					dialogBuilder.setTitle("DATA SUKSES DI SAVE");
					dialogBuilder.setMessage("Pelayanan => " + isi);
					dialogBuilder.setPositiveButton("OKE", new SaveIxretroClickListener(this,cursor1,dateonly,timeonly,laporanTanggal,laporanWaktu,officerText));
				} else {
					// At least one ticked section failed its checks; rows for sections that passed
					// have already been written.
					dialogBuilder = new AlertDialog.Builder(this);
					dialogBuilder.setCancelable(true);
					dialogBuilder.setTitle("DATA Yang WAJIB DI Isi masih kosong");
					dialogBuilder.setMessage("Pelayanan Ixretro Masih Kosong");
					dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,21));
				}
			}
			// Shows whichever of the three dialogs the branch above built.
			dialogBuilder.show();
		} else if (id == R.id.Btn_Hapus) {
			// Klik Btn_Hapus
			dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setCancelable(true);
			dialogBuilder.setTitle("Pemberitahuan");
			String msg;
			// The confirmation names the cow id, owner name and owner reg com. OKE and CANCEL pass
			// codes 8 and 9 to IxretroEditDialogListener, which handles the answer.
			msg="Apakah Anda Yakin ingin menghapus data Sapi : "+cowId+"\n Pemilik AtasNama : "+ownerName+ " dengan Reg Com :"+regCom;
			dialogBuilder.setMessage(msg);
			dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,8));
			dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,9));
			dialogBuilder.show();
		} else if (id == R.id.btn_id_pejantan) {
			// Klik btn_id_pejantan
			showSireSearchDialog();
		} else if (id == R.id.btn_diagnosa_ixretro) {
			// Klik btn_diagnosa_ixretro
			dialogBuilder = new AlertDialog.Builder(this);
			// Diagnosis search uses the shared search layout. The item listener needs the
			// AlertDialog returned by show(), so it can only be attached after the dialog is
			// shown.
			dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
			dialogBuilder.setView(dialogView);
			dialogBuilder.setCancelable(false);
			dialogBuilder.setTitle("Cari Data Kasus/Penyakit");
			EditText searchInput1 = dialogView.findViewById(R.id.cari_data);
			ListView resultList1 = dialogView.findViewById(R.id.list_daftar);
			Button searchButton1 = dialogView.findViewById(R.id.Btn_cari);
			searchButton1.setOnClickListener(new IxretroSearchClickListener(this,searchInput1,resultList1,2));
			dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,11));
			AlertDialog alertDialog2 = dialogBuilder.show();
			resultList1.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog2,1));
		} else if (id == R.id.btn_dpn_kiri) {
			// Klik btn_dpn_kiri
			showFrontLeftHoofDialog();
		} else if (id == R.id.btn_dpn_kanan) {
			// Klik btn_dpn_kanan
			showFrontRightHoofDialog();
		} else if (id == R.id.btn_blkng_kiri) {
			// Klik btn_blkng_kiri
			dialogBuilder = new AlertDialog.Builder(this);
			// Hind-left hoof drug search, built inline the same way as the helper methods for the
			// other hooves, with its own mode numbers.
			dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
			dialogBuilder.setView(dialogView);
			dialogBuilder.setCancelable(false);
			dialogBuilder.setTitle("Cari Data Obat ");
			// Inisialisasi EditText yang berisi kata kunci
			EditText searchInput4 = dialogView.findViewById(R.id.cari_data);
			// Inisialisasi ListView yang berisi hasil pencarian
			ListView resultList4 = dialogView.findViewById(R.id.list_daftar);
			// Inisialisasi Button Cari
			Button searchButton4 = dialogView.findViewById(R.id.Btn_cari);
			searchButton4.setOnClickListener(new IxretroSearchClickListener(this,searchInput4,resultList4,5));
			dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,14));
			AlertDialog alertDialog5 = dialogBuilder.show();
			// Attached after show() for the same reason as in the diagnosis search: the listener
			// takes the shown dialog.
			resultList4.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog5,4));

		} else if (id == R.id.btn_blkng_kanan) {
			// Klik btn_blkng_kanan
			dialogBuilder = new AlertDialog.Builder(this);
			// Hind-right hoof drug search, the same flow with modes 6, 16 and 5.
			dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
			dialogBuilder.setView(dialogView);
			dialogBuilder.setCancelable(false);
			dialogBuilder.setTitle("Cari Data Obat ");
			// Inisialisasi EditText yang berisi kata kunci
			EditText searchInput6 = dialogView.findViewById(R.id.cari_data);
			// Inisialisasi ListView yang berisi hasil pencarian
			ListView resultList5 = dialogView.findViewById(R.id.list_daftar);
			// Inisialisasi Button Cari
			Button searchButton6 = dialogView.findViewById(R.id.Btn_cari);
			searchButton6.setOnClickListener(new IxretroSearchClickListener(this,searchInput6,resultList5,6));
			dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,16));
			AlertDialog alertDialog6 = dialogBuilder.show();
			// Tangani item pilihan
			resultList5.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog6,5));
		} else if (id == R.id.btn_obat_lain_1) {
			// Klik btn_obat_lain_1
			showMedicine1Dialog();
		} else if (id == R.id.btn_obat_lain_2) {
			// Klik btn_obat_lain_2
			showMedicine2Dialog();
		} else if (id == R.id.checkBoxIB) {
			// Klik checkBoxIB
			onIbChecked();
		} else if (id == R.id.checkBoxPKB) {
			// Klik checkBoxPKB
			onPkbChecked();
		} else if (id == R.id.checkBoxIXRETRO) {
			// Klik checkBoxIXRETRO
			onIxretroChecked();
		} else if (id == R.id.checkBoxPOTONG_KUKU) {
			// Klik checkBoxPOTONG_KUKU
			onHoofTrimChecked();
		} else if (id == R.id.checkBoxKONSULTASI) {
			// Klik checkBoxKONSULTASI
			onConsultationChecked();
		} else if (id == R.id.checkBoxINFORMASI_KELAHIRAN) {
			// Klik checkBoxINFORMASI_KELAHIRAN
			onBirthInfoChecked();
		} else if (id == R.id.checkBoxABORTUS) {
			// Klik checkBoxABORTUS
			onAbortionChecked();
		}
	}

	/**
	 * Builds the form: binds views and listeners, opens the database, loads the cow and owner by
	 * the ID_SAPI extra, and, when a cow is found, fills each section from its stored row.
	 * Sections are opened with setChecked and setVisibility directly rather than through the click
	 * handlers.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sisi);

		Toolbar toolbarku = findViewById(R.id.toolbarq);
		setToolbar(toolbarku);
		getActionBarHelper();
		// The title is set through getActionBarHelper after setToolbar has installed the toolbar.
		getActionBarHelper().setTitle("Kesehatan Hewan");

		longDateFormat = new SimpleDateFormat("dd MMMM yyyy");

		timeFormat = new SimpleDateFormat("HH.mm");
		//ID Sapi
		cowIdView = findViewById(R.id.isi_id_sapi);
		//ID Sapi Pejantan
		sireView = findViewById(R.id.isi_id_pejantan);
		//ID Sapi Induk
		motherIdView = findViewById(R.id.isi_id_induk);
		//Nama Petugas
		officerView = findViewById(R.id.isi_petugas);
		ownerIdView = findViewById(R.id.isi_id_pemilik);
		ownerNameView = findViewById(R.id.isi_nama_pem);
		addressView = findViewById(R.id.isi_alamat);
		groupView = findViewById(R.id.isi_kelompok);
		collectionPostView = findViewById(R.id.isi_pos_penampung);
		dateView = findViewById(R.id.isi_tanggal);
		timeView = findViewById(R.id.isi_waktu);
		TextView infoBaru = findViewById(R.id.info_Baru);
		editInfo = findViewById(R.id.info_Edit);
		officerNoteInput = findViewById(R.id.isi_keterangan_petugas);
		// SQLCipher's native libraries have to be loaded before any encrypted database is opened,
		// so loadLibs runs before getInstance. The helper is keyed by MainActivityPtg.idServer.
		try {
			SQLiteDatabase.loadLibs(this);
			dbHelper = SapiDatabaseHelper.getInstance(this,MainActivityPtg.idServer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		scanButton = findViewById(R.id.id_scan);
		ixretroButton = findViewById(R.id.btn_ixretro);
		saveButton = findViewById(R.id.Btn_Simpan);
		deleteButton = findViewById(R.id.Btn_Hapus);
		// Only the scan, save, delete and add-drug buttons are wired here; the checkboxes and the
		// other buttons are wired further down.
		scanButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		ixretroButton.setOnClickListener(this);
		//
		ibCheck = findViewById(R.id.checkBoxIB);
		pkbCheck = findViewById(R.id.checkBoxPKB);
		ixretroCheck = findViewById(R.id.checkBoxIXRETRO);
		hoofTrimCheck = findViewById(R.id.checkBoxPOTONG_KUKU);
		consultationCheck = findViewById(R.id.checkBoxKONSULTASI);
		birthInfoCheck = findViewById(R.id.checkBoxINFORMASI_KELAHIRAN);
		abortionCheck = findViewById(R.id.checkBoxABORTUS);
		//
		ibCheck.setOnClickListener(this);
		pkbCheck.setOnClickListener(this);
		ixretroCheck.setOnClickListener(this);
		hoofTrimCheck.setOnClickListener(this);
		consultationCheck.setOnClickListener(this);
		birthInfoCheck.setOnClickListener(this);
		abortionCheck.setOnClickListener(this);
		//
		sapiInfoLayout = findViewById(R.id.linear00);
		findViewById(R.id.linear5);
		ibLayout = findViewById(R.id.linear6);
		findViewById(R.id.linear7);
		pkbLayout = findViewById(R.id.linear8);
		findViewById(R.id.linear9);
		ixretroLayout = findViewById(R.id.linear10);
		findViewById(R.id.linear11);
		findViewById(R.id.linear12);
		findViewById(R.id.linear13);
		hoofTrimLayout = findViewById(R.id.linear14);
		findViewById(R.id.linear15);
		consultationLayout = findViewById(R.id.linear16);
		findViewById(R.id.linear17);
		birthInfoLayout = findViewById(R.id.linear18);
		findViewById(R.id.linear19);
		abortionLayout = findViewById(R.id.linear20);
		//IB
		sireIdView = findViewById(R.id.isi_id_pejantan1);
		costInput = findViewById(R.id.isi_biaya);
		batchInput = findViewById(R.id.isi_no_batch);
		dosageInput = findViewById(R.id.isi_dosis);
		ibCountInput = findViewById(R.id.isi_ib_ke);
		Button btnIdPejantan = findViewById(R.id.btn_id_pejantan);
		btnIdPejantan.setOnClickListener(this);
		//PKB
		pkbSpinner = findViewById(R.id.spinner_pkb);
		pkbNoteInput = findViewById(R.id.isi_keterangan_pkb);
		//Ixretro
		diagnosisView = findViewById(R.id.isi_diagnosa_ib);
		diagnosisButton = findViewById(R.id.btn_diagnosa_ixretro);
		healthStatusSpinner = findViewById(R.id.Spner_status_kesehatan);
		// The drug list is found here; it is filled later by loadDrugRecords.
		recordList = findViewById(R.id.list_daftar_rekam_ixretro);
		diagnosisButton.setOnClickListener(this);
		//Potong Kuku
		bcsSpinner = findViewById(R.id.spinner_bcs);
		hoofTrimReasonSpinner = findViewById(R.id.Spneralasan_potong_kuku);
		frontLeftHoofView=findViewById(R.id.isi_dpn_kiri);
		frontRightHoofView=findViewById(R.id.isi_dpn_kanan);
		hindLeftHoofView=findViewById(R.id.isi_blkng_kiri);
		hindRightHoofView=findViewById(R.id.isi_blkng_kanan);
		medicine1View=findViewById(R.id.isi_obat_lain_1);
		medicine2View=findViewById(R.id.isi_obat_lain_2);
		frontLeftHoofButton = findViewById(R.id.btn_dpn_kiri);
		frontRightHoofButton = findViewById(R.id.btn_dpn_kanan);
		hindLeftHoofButton = findViewById(R.id.btn_blkng_kiri);
		hindRightHoofButton = findViewById(R.id.btn_blkng_kanan);
		medicine1Button = findViewById(R.id.btn_obat_lain_1);
		medicine2Button = findViewById(R.id.btn_obat_lain_2);
		frontLeftHoofButton.setOnClickListener(this);
		frontRightHoofButton.setOnClickListener(this);
		hindLeftHoofButton.setOnClickListener(this);
		hindRightHoofButton.setOnClickListener(this);
		medicine1Button.setOnClickListener(this);
		medicine2Button.setOnClickListener(this);
		//Konsultasi
		consultationNoteInput = findViewById(R.id.isi_catatan_konsultasi);
		consultationSolutionInput = findViewById(R.id.isi_solusi_konsultasi);
		//Info Kelahiran
		birthDateButton = findViewById(R.id.Btn_tanggal_kelahiran);
		birthDateView = findViewById(R.id.isi_tgl_lahir_kelahiran);
		calfCountInput = findViewById(R.id.isi_jumlah_pedet);
		earTag1Input = findViewById(R.id.isi_no_telinga1);
		earTag2Input = findViewById(R.id.isi_no_telinga2);
		fatherIdView = findViewById(R.id.isi_id_bapak);
		maleRadio = findViewById(R.id.rb_jantan);
		femaleRadio = findViewById(R.id.rb_betina);
		calfEarLayout1 = findViewById(R.id.linear201D);
		calfEarLayout2 = findViewById(R.id.linear201E);
		birthDateButton.setOnClickListener(this);
		//Abortus
		abortionCauseSpinner = findViewById(R.id.SpnerPenyebabAbortus);
		pregnancyAgeInput = findViewById(R.id.isi_masa_kebuntingan);
		abortionNoteInput = findViewById(R.id.isi_keterangan_abortus);
		Intent intent = getIntent();
		String sapiIdExtra = intent.getStringExtra("ID_SAPI");
		if (sapiIdExtra != null) {
			// Reads one cow row joined to its owner on REG_COM; the id is passed as a bound
			// argument, not spliced into the SQL.
			Cursor cursor = dbHelper.database.rawQuery("SELECT A.IDSapi ,A.TELINGA ,A.NAMASAPI ,A.TGLLAHIR ,A.IDSAPIIBU ,A.IDSAPIBAPAK ,A.JUMLAH_IB ,A.REG_COM ,A.ID_BAPAK," +
					"B.NAMA ,B.ALAMAT ,B.KOTA ,B.WIL,B.KEL FROM sys_Sapi as A INNER JOIN sys_Pemilik_Sapi as B  ON A.REG_COM = B.REG_COM " +
					"WHERE A.IDSapi = ?",new String[]{sapiIdExtra});
			sapiInfoLayout.setVisibility(View.VISIBLE);
			// Only the first matching row is used. With no match cowId stays null, and the
			// per-section loads below are skipped.
			if (cursor.moveToFirst()) {
				regCom = cursor.getString(cursor.getColumnIndex("REG_COM"));
				cowId = cursor.getString(cursor.getColumnIndex("IDSapi"));
				motherId = cursor.getString(cursor.getColumnIndex("IDSAPIIBU"));
				fatherCowId = cursor.getString(cursor.getColumnIndex("IDSAPIBAPAK"));
				ibTotal = cursor.getString(cursor.getColumnIndex("JUMLAH_IB"));

				ownerName = cursor.getString(cursor.getColumnIndex("NAMA"));
				ownerAddress = cursor.getString(cursor.getColumnIndex("ALAMAT"));
				ownerGroup = cursor.getString(cursor.getColumnIndex("KEL"));
				fatherIdValue = cursor.getString(cursor.getColumnIndex("ID_BAPAK"));
				collectionPost = cursor.getString(cursor.getColumnIndex("WIL"));
				// The event row supplies the officer name and the service timestamp, and its
				// presence reveals the edit notice.
				Cursor cursor1 = dbHelper.queryEventBy("IDSapi",cowId);
				if (cursor1.moveToFirst()) {
					editInfo.setVisibility(View.VISIBLE);
					String tglPelayanan = cursor1.getString(cursor1.getColumnIndex("TANGGAL_PELAYANAN"));
					officerName = cursor1.getString(cursor1.getColumnIndex("Petugas"));
					// TANGGAL_PELAYANAN is split on "-": the first piece becomes the date and the
					// second the time, so "<date>-<time>" fills both views and anything after a
					// second dash is dropped.
					String tp[] = tglPelayanan.split("-");
					String laporanTanggal = tp[0];
					String laporanWaktu = tp[1];
					dateView.setText(laporanTanggal);
					timeView.setText(laporanWaktu);
				}
				cursor1.close();
			}
			cursor.close();
		}
		// Scanning is hidden on this screen, so the cow comes only from the intent.
		scanButton.setVisibility(View.GONE);
		// These run even when no cow was found, in which case the views show empty text.
		cowIdView.setText(cowId);
		sireView.setText(fatherCowId);
		motherIdView.setText(motherId);

		officerView.setText(officerName);
		ownerIdView.setText(regCom);
		ownerNameView.setText(ownerName);
		addressView.setText(ownerAddress);
		groupView.setText(ownerGroup);
		collectionPostView.setText(collectionPost);

		fatherIdView.setText(fatherIdValue);
		// Each section loads from its own table. A found row ticks the box, shows the layout and
		// stores IDEvent, so a later save rewrites that row under the same id.
		if (cowId != null) {
			// query inseminasi
			Cursor cursor5 = dbHelper.queryInseminasiBySapi(cowId);
			if (cursor5.moveToFirst()) {
				ibEventId = cursor5.getString(cursor5.getColumnIndex("IDEvent"));
				String sireTmp = cursor5.getString(cursor5.getColumnIndex("NoPejantan"));
				String batchTmp = cursor5.getString(cursor5.getColumnIndex("NoBatch"));
				String dosisTmp = cursor5.getString(cursor5.getColumnIndex("Dosis"));
				String ibKeTmp = cursor5.getString(cursor5.getColumnIndex("IB_KE"));
				String biayaTmp=cursor5.getString(cursor5.getColumnIndex("Biaya"));
				sireIdView.setText(sireTmp);
				batchInput.setText(batchTmp);
				costInput.setText(biayaTmp);
				dosageInput.setText(dosisTmp);
				ibCountInput.setText(ibKeTmp);
				ibCheck.setChecked(true);
				ibLayout.setVisibility(View.VISIBLE);
			}
			cursor5.close();

			// query pkb
			Cursor cursor6 = dbHelper.queryPkbBySapi(cowId);
			if (cursor6.moveToFirst())
			{
				pkbEventId = cursor6.getString(cursor6.getColumnIndex("IDEvent"));
				String layananPkb = cursor6.getString(cursor6.getColumnIndex("PelayananPKB"));
				String catatanPkb = cursor6.getString(cursor6.getColumnIndex("Keterangan"));

				// The PKB list is loaded here only when a PKB row exists; otherwise onPkbChecked
				// loads it when the box is ticked.
				ArrayList list2 = dbHelper.getPkbList();
				ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list2);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				pkbSpinner.setAdapter(arrayAdapter);
				if (layananPkb != null) {
					// ArrayAdapter.getPosition returns -1 when the stored value is not in the
					// current list.
					int spinnerPosition = arrayAdapter.getPosition(layananPkb);
					pkbSpinner.setSelection(spinnerPosition);
				}
				pkbNoteInput.setText(catatanPkb);
				pkbCheck.setChecked(true);
				pkbLayout.setVisibility(View.VISIBLE);
			}
			cursor6.close();

			// query diagnosa
			Cursor cursorDiagnosa = dbHelper.queryPengobatanBySapi(cowId);
			if (cursorDiagnosa.moveToFirst()) {
				diagnosisEventId = cursorDiagnosa.getString(cursorDiagnosa.getColumnIndex("IDEvent"));
				String kasus_penyakit = cursorDiagnosa.getString(cursorDiagnosa.getColumnIndex("IDKasus"));
				String idDetailPengobatan = cursorDiagnosa.getString(cursorDiagnosa.getColumnIndex("SubIDEvent"));
				String statusKesehatan = cursorDiagnosa.getString(cursorDiagnosa.getColumnIndex("StatusKesehatan"));
				diagnosisView.setText(kasus_penyakit);
				ArrayList list7 = dbHelper.getStatusKesehatanList();
				ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list7);
				arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				healthStatusSpinner.setAdapter(arrayAdapter2);
				if (statusKesehatan != null) {
					int spinnerPosition = arrayAdapter2.getPosition(statusKesehatan);
					healthStatusSpinner.setSelection(spinnerPosition);
				}
				// Drug rows are listed by the loaded row's own SubIDEvent, while onIxretroChecked
				// lists those under "KES-" plus the cow id.
				loadDrugRecords(idDetailPengobatan);
				ixretroCheck.setChecked(true);
				ixretroLayout.setVisibility(View.VISIBLE);
			}
			cursorDiagnosa.close();

			// query bcs
			Cursor cursor7 = dbHelper.queryBcsBySapi(cowId);
			// The BCS list is attached even without a stored BCS row, because every successful
			// save reads the BCS spinner.
			ArrayList bcsList = dbHelper.getNoBcsList();
			ArrayAdapter bcsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, bcsList);
			bcsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bcsSpinner.setAdapter(bcsAdapter);
			if (cursor7.moveToFirst()) {
				bcsEventId = cursor7.getString(cursor7.getColumnIndex("IDEvent"));
				String bcStmp = cursor7.getString(cursor7.getColumnIndex("BCS"));

				if (bcStmp != null) {
					int spinnerPosition = bcsAdapter.getPosition(bcStmp);
					bcsSpinner.setSelection(spinnerPosition);
				}
			}
			cursor7.close();

			// query potong kuku
			Cursor cursor8 = dbHelper.queryPotongKukuBySapi(cowId);
			if (cursor8.moveToFirst()) {
				hoofTrimEventId = cursor8.getString(cursor8.getColumnIndex("IDEvent"));
				String alasanPotongKuku = cursor8.getString(cursor8.getColumnIndex("IDAlsPotongKuku"));
				String depanKiri = cursor8.getString(cursor8.getColumnIndex("DepanKiri"));
				String depanKanan = cursor8.getString(cursor8.getColumnIndex("DepanKanan"));
				String belakangKiri = cursor8.getString(cursor8.getColumnIndex("BelakangKiri"));
				String belakangKanan = cursor8.getString(cursor8.getColumnIndex("BelakangKanan"));
				String pengobatanLain1 = cursor8.getString(cursor8.getColumnIndex("PengobatanLain1"));
				String pengobatanLain2 = cursor8.getString(cursor8.getColumnIndex("PengobatanLain2"));
				ArrayList list7 = dbHelper.getAlasanPotongKukuList();
				ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list7);
				arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				hoofTrimReasonSpinner.setAdapter(arrayAdapter2);
				if (alasanPotongKuku != null) {
					int spinnerPosition = arrayAdapter2.getPosition(alasanPotongKuku);
					hoofTrimReasonSpinner.setSelection(spinnerPosition);
				}
				frontLeftHoofView.setText(depanKiri);
				frontRightHoofView.setText(depanKanan);
				hindLeftHoofView.setText(belakangKiri);
				hindRightHoofView.setText(belakangKanan);
				medicine1View.setText(pengobatanLain1);
				medicine2View.setText(pengobatanLain2);
				hoofTrimCheck.setChecked(true);
				hoofTrimLayout.setVisibility(View.VISIBLE);
			}
			cursor8.close();

			// query konsultasi
			Cursor cursor9 = dbHelper.queryKonsultasiBySapi(cowId);
			if (cursor9.moveToFirst()) {
				consultationEventId = cursor9.getString(cursor9.getColumnIndex("IDEvent"));
				String catatan = cursor9.getString(cursor9.getColumnIndex("CATATAN"));
				String solusi = cursor9.getString(cursor9.getColumnIndex("SOLUSI"));
				consultationNoteInput.setText(catatan);
				consultationSolutionInput.setText(solusi);
				consultationCheck.setChecked(true);
				consultationLayout.setVisibility(View.VISIBLE);
			}
			cursor9.close();

			// query kelahiran
			Cursor cursor10 = dbHelper.queryKelahiranBySapi(cowId);
			if (cursor10.moveToFirst()) {
				birthEventId = cursor10.getString(cursor10.getColumnIndex("IDEvent"));
				String tglLahir = cursor10.getString(cursor10.getColumnIndex("TglLahir"));
				String jumlahPedetLahir = cursor10.getString(cursor10.getColumnIndex("JumlahygLahir"));
				String noTelinga1 = cursor10.getString(cursor10.getColumnIndex("No_Telinga1"));
				String noTelinga2 = cursor10.getString(cursor10.getColumnIndex("No_Telinga2"));
				String idBapak = cursor10.getString(cursor10.getColumnIndex("IDBapak"));
				String idJenisKelamin = cursor10.getString(cursor10.getColumnIndex("IDJenisKelamin"));
				birthDateView.setText(tglLahir);
				calfCountInput.setText(jumlahPedetLahir);
				fatherIdView.setText(idBapak);
				// Only "Jantan" hides the ear tag rows outright. Any other stored sex is shown as
				// female, and its calf count decides how many tag rows appear.
				if(idJenisKelamin.equals("Jantan")){
					maleRadio.setChecked(true);
					calfEarLayout1.setVisibility(View.GONE);
					calfEarLayout2.setVisibility(View.GONE);
					sexValue = idJenisKelamin;
				} else{
					femaleRadio.setChecked(true);
					sexValue = idJenisKelamin;
					// Count "0" hides both tag rows, "1" shows the first, "2" shows both, and any
					// other text hides both.
					if(jumlahPedetLahir.equals("0")){
						calfEarLayout1.setVisibility(View.GONE);
						calfEarLayout2.setVisibility(View.GONE);
					} else if(jumlahPedetLahir.equals("1")){
						calfEarLayout1.setVisibility(View.VISIBLE);
						earTag1Input.setText(noTelinga1);
					} else if(jumlahPedetLahir.equals("2")){
						calfEarLayout1.setVisibility(View.VISIBLE);
						calfEarLayout2.setVisibility(View.VISIBLE);
						earTag1Input.setText(noTelinga1);
						earTag2Input.setText(noTelinga2);
					} else {
						calfEarLayout1.setVisibility(View.GONE);
						calfEarLayout2.setVisibility(View.GONE);
					}
				}
				birthInfoCheck.setChecked(true);
				birthInfoLayout.setVisibility(View.VISIBLE);
			}
			cursor10.close();

			// query abortus
			Cursor cursor11 = dbHelper.queryAbortusBySapi(cowId);
			if (cursor11.moveToFirst()) {
				abortionEventId = cursor11.getString(cursor11.getColumnIndex("IDEvent"));
				String penyebabAbortus = cursor11.getString(cursor11.getColumnIndex("PenyebabAbortus"));
				String masaKebuntingan = cursor11.getString(cursor11.getColumnIndex("MasaKebuntingan"));
				String keteranganAbortus = cursor11.getString(cursor11.getColumnIndex("Komentar"));
				// The cause list is attached only when a cause was stored; otherwise
				// onAbortionChecked attaches it on a later tick.
				if (penyebabAbortus != null) {
					ArrayList list2 = dbHelper.getPenyebabAbortusList();
					ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list2);
					arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					abortionCauseSpinner.setAdapter(arrayAdapter);
					int spinnerPosition = arrayAdapter.getPosition(penyebabAbortus);
					abortionCauseSpinner.setSelection(spinnerPosition);
				}
				pregnancyAgeInput.setText(masaKebuntingan);
				abortionNoteInput.setText(keteranganAbortus);
				abortionCheck.setChecked(true);
				abortionLayout.setVisibility(View.VISIBLE);
			}
			cursor11.close();

			// query keterangan event
			Cursor cursor2 = dbHelper.queryEventBy("IDSapi",cowId);
			if (cursor2.moveToFirst()) {
				String keterangan = cursor2.getString(cursor2.getColumnIndex("Ket"));
				officerNoteInput.setText(keterangan);
			}
			cursor2.close();
		}
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// A fresh calendar for new event ids; a later press of the birth-date button replaces it.
		calendar = Calendar.getInstance();
		String formatTimeLong= longDateFormat.format(calendar.getTime());
		String formatTime=timeFormat.format(calendar.getTime());
		genderGroup=findViewById(R.id.rg_gender);
		// Gender changes go to IxretroRadioListener with mode 1.
		genderGroup.setOnCheckedChangeListener(new IxretroRadioListener(this,1));
		// Fallback for a screen with no birth row, so that the save's sexValue.equals call has a
		// value to compare.
		if(sexValue==null){
			sexValue="Jantan";
		}
		// Long-pressing a drug row goes to ItemLongClickListener with mode 1.
		recordList.setOnItemLongClickListener(new ItemLongClickListener(1, this));
	}

	/**
	 * Handles the answers to this activity's permission requests: code 1 for phone state and code
	 * 2 for the camera, which the scan click asks for.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1: // Permission untuk membaca telepon (getDeviceId)
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Even after a grant, the phone-state permission is checked again and
					// requested again if it is not held.
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
						// Jika permission READ_PHONE_STATE belum diberikan, mintalah izin kepada pengguna
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
					} else {
						// Jika izin READ_PHONE_STATE sudah diberikan, dapatkan deviceId
						TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
						// With the permission held, the helper is obtained again, keyed by the
						// device id instead of idServer.
						@SuppressLint("MissingPermission") String deviceId = telephonyManager.getDeviceId();

						SQLiteDatabase.loadLibs(this);
						dbHelper = SapiDatabaseHelper.getInstance(this,deviceId);
					}
				} else {
					// Permission ditolak untuk membaca telepon
					Toast.makeText(this, "Tolong beri izin baca telepon untuk terhubung ke server", Toast.LENGTH_LONG).show();
				}
				break;

			case 2: // Permission untuk mengakses kamera
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Izin telah diberikan
					if (scannerClass != null) {
						Intent intent = new Intent(IxretroEditActivity.this, scannerClass);
						startActivity(intent);
						finish();
					}
				} else {
					// Izin ditolak
					Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Ticking PKB shows its section and attaches a freshly loaded service list, so an earlier pick
	 * is lost. Unticking hides the section and clears only the note.
	 */
	public final void onPkbChecked() {
		if (pkbCheck.isChecked()) {
			if (cowId != null) {
				pkbLayout.setVisibility(View.VISIBLE);
				ArrayList list = dbHelper.getPkbList();
				ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				pkbSpinner.setAdapter(arrayAdapter);
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,0));
				dialogBuilder.show();
			}
		}
		if (pkbCheck.isChecked()==false){
			pkbLayout.setVisibility(View.GONE);
			pkbNoteInput.setText(null);
		}
	}

	/**
	 * Ticking IXRETRO loads the health status list and the drug rows filed under "KES-" plus the
	 * cow id. Unticking hides the section.
	 */
	public final void onIxretroChecked() {
		if (ixretroCheck.isChecked()) {
			if (cowId != null) {
				ixretroLayout.setVisibility(View.VISIBLE);
				ArrayList list = dbHelper.getStatusKesehatanList();
				ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				healthStatusSpinner.setAdapter(arrayAdapter);
				loadDrugRecords("KES-" + cowId);
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,1));
				dialogBuilder.show();
			}
		}
		if (ixretroCheck.isChecked()==false){
			ixretroLayout.setVisibility(View.GONE);
			// Unticking also asks the helper to delete drug detail rows whose Status is "0"; the
			// arguments name neither the cow nor a sub id.
			dbHelper.deleteDetailPengobatanBy("Status","0");
		}
	}

	/**
	 * Works like PKB: the cause list is rebuilt on each tick, and on untick age and note are
	 * cleared while the cause spinner keeps its state.
	 */
	public final void onAbortionChecked() {
		if (abortionCheck.isChecked()) {
			if (cowId != null) {
				abortionLayout.setVisibility(View.VISIBLE);
				ArrayList list = dbHelper.getPenyebabAbortusList();
				ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				abortionCauseSpinner.setAdapter(arrayAdapter);
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,5));
				dialogBuilder.show();
			}
		}
		if (abortionCheck.isChecked()==false){
			abortionLayout.setVisibility(View.GONE);
			pregnancyAgeInput.setText(null);
			abortionNoteInput.setText(null);
		}
	}

	/**
	 * Birth info also switches on IXRETRO. setChecked does not fire the click listener, so the
	 * IXRETRO setup is repeated here.
	 */
	public final void onBirthInfoChecked() {
		if (birthInfoCheck.isChecked()) {
			if (cowId != null) {
				birthInfoLayout.setVisibility(View.VISIBLE);
				// If IXRETRO is already on, its spinner and drug list are left untouched so current
				// selections are not reset.
				if (ixretroCheck.isChecked() == false) {
					ixretroCheck.setChecked(true);
					ixretroLayout.setVisibility(View.VISIBLE);
					ArrayList list = dbHelper.getStatusKesehatanList();
					ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
					arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					healthStatusSpinner.setAdapter(arrayAdapter);
					loadDrugRecords("KES-" + cowId);
				}
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,4));
				dialogBuilder.show();
			}
		}
		// Unticking birth info clears its fields but leaves IXRETRO ticked.
		if (birthInfoCheck.isChecked()==false){
			birthInfoLayout.setVisibility(View.GONE);
			birthDateView.setText(null);
			calfCountInput.setText(null);
			earTag1Input.setText(null);
			earTag2Input.setText(null);
			fatherIdView.setText(null);
		}
	}

	/**
	 * The reason list is rebuilt on each tick; on untick the four hoof views and the two medicine
	 * views are cleared.
	 */
	public final void onHoofTrimChecked() {
		if (hoofTrimCheck.isChecked()) {
			if (cowId != null) {
				hoofTrimLayout.setVisibility(View.VISIBLE);
				ArrayList list = dbHelper.getAlasanPotongKukuList();
				ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
				arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				hoofTrimReasonSpinner.setAdapter(arrayAdapter);
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,2));
				dialogBuilder.show();
			}
		}
		if (hoofTrimCheck.isChecked()==false){
			hoofTrimLayout.setVisibility(View.GONE);
			frontLeftHoofView.setText(null);
			frontRightHoofView.setText(null);
			hindLeftHoofView.setText(null);
			hindRightHoofView.setText(null);
			medicine1View.setText(null);
			medicine2View.setText(null);
		}
	}

	/**
	 * Sets the list's height to the sum of its rows plus the dividers between them, so the list is
	 * tall enough for every row at once. With no adapter the height is set to 0.
	 */
	public static void adjustListViewHeight(ListView listView) {
		Adapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = 0;
			listView.setLayoutParams(params);
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int divider = listView.getDividerHeight();
		// Worked example: three rows of 48 px with a 2 px divider give 144 + 2 × 2 = 148 px.
		params.height = totalHeight + (divider * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Front-right hoof drug search. Like the other search dialogs it cannot be dismissed by
	 * tapping outside, and its pick listener receives the shown dialog.
	 */
	public final void showFrontRightHoofDialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("Cari Data Obat ");
		// Inisialisasi EditText yang berisi kata kunci
		EditText searchInput3 = dialogView.findViewById(R.id.cari_data);
		// Inisialisasi ListView yang berisi hasil pencarian
		ListView resultList3 = dialogView.findViewById(R.id.list_daftar);
		// Inisialisasi Button Cari
		Button searchButton3 = dialogView.findViewById(R.id.Btn_cari);
		searchButton3.setOnClickListener(new IxretroSearchClickListener(this,searchInput3,resultList3,4));
		dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,13));
		AlertDialog alertDialog4 = dialogBuilder.show();
		// Tangani item pilihan
		resultList3.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog4,3));
	}

	/**
	 * Front-left hoof drug search; same layout and flow, with its own mode numbers.
	 */
	public final void showFrontLeftHoofDialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("Cari Data Obat ");
		EditText searchInput2 = dialogView.findViewById(R.id.cari_data);
		ListView resultList2 = dialogView.findViewById(R.id.list_daftar);
		Button searchButton2 = dialogView.findViewById(R.id.Btn_cari);
		searchButton2.setOnClickListener(new IxretroSearchClickListener(this,searchInput2,resultList2,3));
		dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,12));
		AlertDialog alertDialog3 = dialogBuilder.show();
		resultList2.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog3,2));
	}

	/**
	 * Sire search for the IB section, on the same search layout.
	 */
	public final void showSireSearchDialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("Cari Data Pejantan");
		EditText searchInput = dialogView.findViewById(R.id.cari_data);
		ListView resultList = dialogView.findViewById(R.id.list_daftar);
		Button searchButton = dialogView.findViewById(R.id.Btn_cari);
		searchButton.setOnClickListener(new IxretroSearchClickListener(this,searchInput,resultList,1));
		dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,10));
		AlertDialog alertDialog1 = dialogBuilder.show();
		resultList.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog1,0));
	}

	/**
	 * Search dialog for the first extra medicine.
	 */
	public final void showMedicine1Dialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("Cari Data Obat ");
		// Inisialisasi EditText yang berisi kata kunci
		EditText searchInput7 = dialogView.findViewById(R.id.cari_data);
		// Inisialisasi ListView yang berisi hasil pencarian
		ListView resultList6 = dialogView.findViewById(R.id.list_daftar);
		// Inisialisasi Button Cari
		Button searchButton7 = dialogView.findViewById(R.id.Btn_cari);
		searchButton7.setOnClickListener(new IxretroSearchClickListener(this,searchInput7,resultList6,7));
		dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,17));
		AlertDialog alertDialog7 = dialogBuilder.show();
		// Tangani item pilihan
		resultList6.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog7,6));
	}

	/**
	 * Search dialog for the second extra medicine.
	 */
	public final void showMedicine2Dialog() {
		dialogBuilder = new AlertDialog.Builder(this);
		dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_bantuan, null);
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		dialogBuilder.setTitle("Cari Data Obat ");
		// Inisialisasi EditText yang berisi kata kunci
		EditText searchInput8 = dialogView.findViewById(R.id.cari_data);
		// Inisialisasi ListView yang berisi hasil pencarian
		ListView resultList7 = dialogView.findViewById(R.id.list_daftar);
		// Inisialisasi Button Cari
		Button searchButton8 = dialogView.findViewById(R.id.Btn_cari);
		searchButton8.setOnClickListener(new IxretroSearchClickListener(this,searchInput8,resultList7,8));
		dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,18));
		AlertDialog alertDialog8 = dialogBuilder.show();
		// Tangani item pilihan
		resultList7.setOnItemClickListener(new IxretroEditPickItemListener(this,alertDialog8,7));
	}

	/**
	 * Lists drug detail rows for one sub event id. The map keys NamaObat, Dosis and
	 * MetodaPengobatan must match what getDetailPengobatanList returns.
	 */
	public final void loadDrugRecords(String subEventId) {
		// Fetches the rows for the sub id and shows each one's drug name, dosage and method in the
		// three row views, in that order.
		ArrayList data = dbHelper.getDetailPengobatanList(subEventId);

		SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.content_rekam_ixretro_layanan, new String[]{"NamaObat","Dosis","MetodaPengobatan"}, new int[]{R.id.nama_obat,R.id.dosis,R.id.metode});
		recordList.setAdapter(simpleAdapter);
		//
		adjustListViewHeight(recordList);
	}

	/**
	 * Calls super first, then blanks the form, drops the ID_SAPI extra and opens
	 * DataSisiTerlayaniActivity before finishing.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		cowIdView.setText("");
		sireView.setText("");
		motherIdView.setText("");
		ownerIdView.setText("");
		ownerNameView.setText("");
		addressView.setText("");
		groupView.setText("");
		collectionPostView.setText("");
		dateView.setText("");
		timeView.setText("");
		officerNoteInput.setText(null);
		//IB
		sireIdView.setText(null);
		batchInput.setText(null);
		costInput.setText(null);
		dosageInput.setText(null);
		ibCountInput.setText("");
		//PKB
		pkbNoteInput.setText(null);
		//Konsultasi
		consultationNoteInput.setText(null);
		consultationSolutionInput.setText(null);
		//Info Kelahiran
		birthDateView.setText(null);
		calfCountInput.setText(null);
		earTag1Input.setText(null);
		earTag2Input.setText(null);
		fatherIdView.setText(null);
		//Abortus
		pregnancyAgeInput.setText(null);
		//Potong Kuku
		frontLeftHoofView.setText(null);
		frontRightHoofView.setText(null);
		hindLeftHoofView.setText(null);
		hindRightHoofView.setText(null);
		medicine1View.setText(null);
		medicine2View.setText(null);
		//
		abortionNoteInput.setText(null);
		// The ID_SAPI extra is dropped so the same cow is not opened again.
		getIntent().removeExtra("ID_SAPI");
		Intent ixretroIntent = new Intent(this, DataSisiTerlayaniActivity.class);
		startActivity(ixretroIntent);
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
		finish();
	}

	/**
	 * The toolbar's home arrow runs the same back path, so it also clears the form and opens the
	 * list screen.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Opens the add-drug dialog only once a diagnosis is present; otherwise a prompt asks for the
	 * diagnosis first. Both paths end in the single show() below.
	 */
	public final void showIxretroDialog() {

		if(!diagnosisView.getText().toString().isEmpty()){
			dialogBuilder = new AlertDialog.Builder(this);
			dialogView = getLayoutInflater().inflate(R.layout.content_sisi_menu_ixretro, null);
			dialogBuilder.setView(dialogView);
			dialogBuilder.setCancelable(false);
			dialogBuilder.setTitle("Masukan Data");
			EditText searchText = dialogView.findViewById(R.id.cari_nama_obat_ixretro);
			TextView etDrugCode=dialogView.findViewById(R.id.isi_id_obat_ixretro);
			TextView etDrugName=dialogView.findViewById(R.id.isi_nama_obat_ixretro);
			EditText etDrugDosage=dialogView.findViewById(R.id.isi_dosis_ixretro);
			Spinner metodePengobatanSpinner=dialogView.findViewById(R.id.Spner_metode_pengobatan);
			ListView searchDrugList = dialogView.findViewById(R.id.list_daftar_obat);
			Button searchButton = dialogView.findViewById(R.id.Btn_tambah_nama_obat);
			//
			ArrayList list = dbHelper.getMetodaPengobatanList();
			ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
			arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			metodePengobatanSpinner.setAdapter(arrayAdapter);
			//
			searchButton.setOnClickListener(new IxretroSearchClickListener(this,searchText,searchDrugList,0));
			// A picked search result goes to IxretroSearchItemListener together with the dialog's
			// code, name and dosage views.
			searchDrugList.setOnItemClickListener(new IxretroSearchItemListener(etDrugCode,etDrugName, searchDrugList, etDrugDosage,0));
			// Save hands the dialog's code, name, dosage and method spinner to
			// SaveTransactionDialogListener with mode 1.
			dialogBuilder.setPositiveButton("Save", new SaveTransactionDialogListener(this,etDrugCode,etDrugName,etDrugDosage,metodePengobatanSpinner,1));
			dialogBuilder.setNegativeButton("CANCEL", new IxretroEditDialogListener(this,6));
		} else{
			dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setCancelable(true);
			dialogBuilder.setTitle("Masukan Diagnosa");
			dialogBuilder.setMessage("Data masih kosong ");
			dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,7));
		}
		dialogBuilder.show();
	}

	/**
	 * Ticking IB shows its section and, when JUMLAH_IB is known, proposes the next insemination
	 * number. Unticking hides the section and clears all five IB inputs.
	 */
	public final void onIbChecked() {
		if (ibCheck.isChecked()) {
			if (cowId != null) {
				ibLayout.setVisibility(View.VISIBLE);
				if (ibTotal != null) {
					// JUMLAH_IB must be a decimal integer string, since Integer.valueOf throws
					// otherwise; "4" puts 5 in ibCountInput. Each new tick recomputes it and
					// replaces any typed value.
					int total = Integer.valueOf(ibTotal) + 1;
					ibCountInput.setText(String.valueOf(total));
				}
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,24));
				dialogBuilder.show();
			}
		}
		if (ibCheck.isChecked() == false) {
			ibLayout.setVisibility(View.GONE);
			sireIdView.setText(null);
			costInput.setText(null);
			batchInput.setText(null);
			dosageInput.setText(null);
			ibCountInput.setText("");
		}
	}

	/**
	 * Consultation has no list to load, so ticking only shows the section; unticking clears both
	 * text inputs.
	 */
	public final void onConsultationChecked() {
		if (consultationCheck.isChecked()) {
			if (cowId != null) {
				consultationLayout.setVisibility(View.VISIBLE);
			} else {
				dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setCancelable(false);
				dialogBuilder.setMessage("Data SAPI masih kosong ");
				dialogBuilder.setPositiveButton("OKE", new IxretroEditDialogListener(this,3));
				dialogBuilder.show();
			}
		}
		if (consultationCheck.isChecked()==false){
			consultationLayout.setVisibility(View.GONE);
			consultationNoteInput.setText(null);
			consultationSolutionInput.setText(null);
		}
	}
}
