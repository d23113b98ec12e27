/*
 * Keeps a cattle-service app's records in one encrypted SQLCipher database and gives callers
 * static methods to create, read, change and delete them. getInstance opens the database once with
 * a passphrase and stores the handle in a static field, and every other method works through that
 * handle, so getInstance must run before any of them. Per-cow event tables (insemination,
 * pregnancy checks, treatment, births and so on) are written with insert*, read back as open
 * cursors with query*, and cleared per cow with delete*. Lookup tables are turned into plain lists
 * of strings or maps by the get* and search* methods, which close their own cursors.
 */
package app.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Besides the constructor and the two SQLiteOpenHelper callbacks, every member is static and
 * shares the single database handle below. No table declares a foreign key, so each method touches
 * only the table it names; keeping rows across tables consistent is up to the caller.
 */
public final class SapiDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The null factory selects the default cursor type, and the version is fixed at 1. Creating
     * the helper does not open the file; that happens in getInstance through getWritableDatabase,
     * which runs onCreate when the file is new.
     */
    public SapiDatabaseHelper(Context context) {
        super(context, "DB_DATASOFT_INDONESIA.db", null, 1);
    }

    /**
     * Removes every abortion row of this cow, however many events it had, because IDSapi is not
     * unique in Sapi_ABORTUS.
     */
    public static void deleteAbortus(String idSapi) {
        database.delete("Sapi_ABORTUS", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Removes all body-condition rows stored for the cow, across all its events.
     */
    public static void deleteBcs(String idSapi) {
        database.delete("Sapi_BCS", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * column goes into the WHERE text as a column name of Sapi_Detail_PENGOBATAN. Only value is
     * bound.
     * Every matching row is removed.
     */
    public static void deleteDetailPengobatanBy(String column, String value) {
        // Example: deleteDetailPengobatanBy("SubIDEvent", "E1") builds the clause SubIDEvent = ?
        // and drops every drug line of that sub-event.
        database.delete("Sapi_Detail_PENGOBATAN", column.concat(" = ?"), new String[] {
                value
        });
    }

    public static void deleteDetailPengobatanMatching(String namaObat, String idMetode, String dosis) {
        // The three conditions are joined with OR, so a row goes if any one field matches.
        // Example: ("X", "2", "5") removes a row with NamaObat X and Dosis 10 as well as a row
        // with drug Y and Dosis 5.
        database.delete("Sapi_Detail_PENGOBATAN", "NamaObat = ? OR IDMetode =? OR Dosis =?", new String[] {
                namaObat, idMetode, dosis
        });
    }

    /**
     * Sapi_EVENT has no event id column, so the cow id is the only key here, and every event row
     * of the cow is removed at once.
     */
    public static void deleteEvent(String idSapi) {
        database.delete("Sapi_EVENT", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Removes the identification of one cow (IDSapi) of one owner (REG_COM).
     */
    public static void deleteIdentifikasi(String regCom, String idSapi) {
        // Both values must match, so the same cow listed under a different owner is left in place.
        database.delete("Sapi_IDENTIFIKASI", "REG_COM = ? and IDSapi = ?", new String[] {
                regCom, idSapi
        });
    }

    /**
     * Clears all insemination rows of the cow; insemination detail tables are not linked, so
     * nothing else is touched.
     */
    public static void deleteInseminasi(String idSapi) {
        database.delete("Sapi_IB", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Clears the cow's birth records in Sapi_KELAHIRAN only.
     */
    public static void deleteKelahiran(String idSapi) {
        database.delete("Sapi_KELAHIRAN", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Clears the cow's consultation notes, whatever event they came from.
     */
    public static void deleteKonsultasi(String idSapi) {
        database.delete("Sapi_KONSULTASI", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * REG_COM is the primary key of sys_Pelayanan_Sisi, so this removes at most one row.
     */
    public static void deletePelayananSisi(String regCom) {
        database.delete("sys_Pelayanan_Sisi", "REG_COM = ?", new String[] {
                regCom
        });
    }

    /**
     * REG_COM is the primary key of sys_Pemilik_Sapi, so at most one owner row goes; the owner's
     * cows in sys_Sapi stay.
     */
    public static void deletePemilikSapi(String regCom) {
        database.delete("sys_Pemilik_Sapi", "REG_COM = ?", new String[] {
                regCom
        });
    }

    /**
     * Removes the cow's treatment headers only; their drug lines in Sapi_Detail_PENGOBATAN are
     * keyed by SubIDEvent and must be removed through the detail delete methods.
     */
    public static void deletePengobatan(String idSapi) {
        database.delete("Sapi_PENGOBATAN", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Clears the cow's pregnancy-check rows in Sapi_PKB.
     */
    public static void deletePkb(String idSapi) {
        database.delete("Sapi_PKB", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Clears all hoof-trimming rows of the cow.
     */
    public static void deletePotongKuku(String idSapi) {
        database.delete("Sapi_POTONG_KUKU", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Removes every dated detail line kept for the cow in sys_Rincian_Sapi.
     */
    public static void deleteRincianSapi(String idSapi) {
        database.delete("sys_Rincian_Sapi", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * sys_Sapi has no primary key, so all rows carrying this IDSapi go, for any owner.
     */
    public static void deleteSapi(String idSapi) {
        database.delete("sys_Sapi", "IDSapi = ?", new String[] {
                idSapi
        });
    }

    /**
     * Returns the AlasanPotngKuku text of every row of the lookup table, one string per row.
     */
    public static ArrayList getAlasanPotongKukuList() {
        ArrayList arraylist = new ArrayList();
        // WHERE 1 is true for every row, so the whole table is read; with no ORDER BY the order is
        // whatever SQLite yields.
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_ALASAN_POTONGKUKU WHERE 1 ", null);
        // The add sits in the loop's update clause and the body is empty: each successful
        // moveToNext adds one value, and an empty table leaves the list empty because the first
        // moveToNext returns false.
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("AlasanPotngKuku"))))
        	;
        // Closed here because the cursor never leaves the method; callers get only the copied
        // strings.
        cursor.close();
        return arraylist;
    }

    /**
     * Builds one map per drug line of the sub-event, with keys NamaObat, Dosis and
     * MetodaPengobatan.
     */
    public static ArrayList getDetailPengobatanList(String subIdEvent) {
        ArrayList arraylist = new ArrayList();
        // The inner join keeps only lines whose IDMetode equals some IdMetodaPengobatan, so a line
        // stored with any other value is left out of the list. SubIDEvent is unqualified but
        // exists only in Sapi_Detail_PENGOBATAN, so it filters A.
        Cursor cursor = database.rawQuery("SELECT A.NamaObat ,A.Dosis ,B.MetodaPengobatan FROM Sapi_Detail_PENGOBATAN as A INNER JOIN sys_Sapi_METODA_PENGOBATAN as B ON A.IDMetode = B.IdMetodaPengobatan WHERE SubIDEvent =?", new String[] {
            subIdEvent
        });
        // One new HashMap per row, so entries never share state; no rows gives an empty list.
        for (; cursor.moveToNext();) {
            HashMap hashmap = new HashMap();
            hashmap.put("NamaObat", cursor.getString(cursor.getColumnIndex("NamaObat")));
            hashmap.put("Dosis", cursor.getString(cursor.getColumnIndex("Dosis")));
            hashmap.put("MetodaPengobatan", cursor.getString(cursor.getColumnIndex("MetodaPengobatan")));
            arraylist.add(hashmap);
        }

        cursor.close();
        return arraylist;
    }

    /**
     * Returns each Metoda name in sys_Sapi_METODA as a string; the IdMetoda codes are not
     * included.
     */
    public static ArrayList getMetodaList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_METODA WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("Metoda"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Returns the treatment-method names only; to get the code stored in IDMetode a caller looks
     * the name up with queryMetodaPengobatanBy.
     */
    public static ArrayList getMetodaPengobatanList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_METODA_PENGOBATAN WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("MetodaPengobatan"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Returns each NoBCS value of sys_Sapi_BCS as a string, in table order.
     */
    public static ArrayList getNoBcsList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_BCS WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("NoBCS"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Returns the PenyebabAbortus text of each row of the abortion-cause lookup.
     */
    public static ArrayList getPenyebabAbortusList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_PENYEBAB_ABORTUS WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("PenyebabAbortus"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Unlike the single-column list methods, each row becomes a map, so the caller gets the id
     * alongside the month.
     */
    public static ArrayList getPeriodeList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_PERIODE WHERE 1 ", null);
        // Only ID_periode, BULAN, PERIODE1 and PERIODE4 are copied into the map; a caller reading
        // PERIODE2 or PERIODE3 from it gets null.
        for (; cursor.moveToNext();) {
            HashMap hashmap = new HashMap();
            // ID_periode is an autoincrement integer, read back as text by getString, for example
            // 3 becomes "3".
            hashmap.put("ID_periode", cursor.getString(cursor.getColumnIndex("ID_periode")));
            hashmap.put("BULAN", cursor.getString(cursor.getColumnIndex("BULAN")));
            hashmap.put("PERIODE1", cursor.getString(cursor.getColumnIndex("PERIODE1")));
            hashmap.put("PERIODE4", cursor.getString(cursor.getColumnIndex("PERIODE4")));
            arraylist.add(hashmap);
        }

        cursor.close();
        return arraylist;
    }

    /**
     * Returns the NamaPKB text of each pregnancy-check option.
     */
    public static ArrayList getPkbList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_PKB WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("NamaPKB"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Synchronized so two threads calling at the same moment cannot each build a helper. Context
     * and key are used only on the first call; later calls return the existing instance and ignore
     * both arguments.
     */
    public static synchronized SapiDatabaseHelper getInstance(Context context, String key) {
        if (instance == null) {
            instance = new SapiDatabaseHelper(context);
            // The key is the SQLCipher passphrase that opens or, for a new file, creates the
            // encrypted database; the handle is stored in the static field that every other method
            // reads.
            database = instance.getWritableDatabase(key);
        }
        return instance;
    }

    /**
     * Returns the NamaStatusKesehatan text of each health-status option.
     */
    public static ArrayList getStatusKesehatanList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_KESEHATAN WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("NamaStatusKesehatan"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Returns the StatusLaktasi text of each lactation-status option, without its IdStatusLaktasi.
     */
    public static ArrayList getStatusLaktasiList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_LAKTASI WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("StatusLaktasi"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Returns the StatusReproduksi text of each option; the matching IdStatusReproduksi is not
     * returned.
     */
    public static ArrayList getStatusReproduksiList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_STATUS_REPRODUKSI WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("StatusReproduksi"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * Returns the Tipe name of each row of sys_Sapi_TYPE.
     */
    public static ArrayList getTipeList() {
        ArrayList arraylist = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT  * FROM sys_Sapi_TYPE WHERE 1 ", null);
        for (; cursor.moveToNext(); arraylist.add(cursor.getString(cursor.getColumnIndex("Tipe"))))
        	;
        cursor.close();
        return arraylist;
    }

    /**
     * All values go in as text; IDSapi and IDEvent are not unique in Sapi_ABORTUS, so a second
     * call for the same event adds a second row.
     */
    public static void insertAbortus(String idSapi, String idEvent, String penyebabAbortus, String masaKebuntingan, String komentar) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("PenyebabAbortus", penyebabAbortus);
        contentvalues.put("MasaKebuntingan", masaKebuntingan);
        contentvalues.put("Komentar", komentar);
        database.insert("Sapi_ABORTUS", null, contentvalues);
    }

    /**
     * Parameters map to columns purely by position, s through s63, in the order of the puts below;
     * date_added is not set and stays null.
     */
    public static void insertAccount(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, 
            String s10, String s11, String s12, String s13, String s14, String s15, String s16, String s17, String s18, String s19, 
            String s20, String s21, String s22, String s23, String s24, String s25, String s26, String s27, String s28, String s29, 
            String s30, String s31, String s32, String s33, String s34, String s35, String s36, String s37, String s38, String s39, 
            String s40, String s41, String s42, String s43, String s44, String s45, String s46, String s47, String s48, String s49, 
            String s50, String s51, String s52, String s53, String s54, String s55, String s56, String s57, String s58, String s59, 
            String s60, String s61, String s62, String s63) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("REG_COM", s);
        contentvalues.put("REFERENSI", s1);
        contentvalues.put("EKSTENSI", s2);
        contentvalues.put("RFID", s3);
        contentvalues.put("NO_AGT", s4);
        contentvalues.put("LEVEL", s5);
        contentvalues.put("PIN", s6);
        contentvalues.put("NIK", s7);
        contentvalues.put("TGL_MSK", s8);
        contentvalues.put("TGL_KLR", s9);
        contentvalues.put("TGL_SKAP", s10);
        contentvalues.put("NAMA", s11);
        contentvalues.put("TMP_LHR", s12);
        contentvalues.put("TGL_LHR", s13);
        contentvalues.put("GOL_DRH", s14);
        contentvalues.put("KELAMIN", s15);
        contentvalues.put("STATUS", s16);
        contentvalues.put("ALAMAT", s17);
        contentvalues.put("ALAMAT_SRT", s18);
        contentvalues.put("KOTA", s19);
        contentvalues.put("KODEPOS", s20);
        contentvalues.put("RT", s21);
        contentvalues.put("RW", s22);
        contentvalues.put("DUSUN", s23);
        contentvalues.put("KELURAHAN", s24);
        contentvalues.put("KECAMATAN", s25);
        contentvalues.put("KABUPATEN", s26);
        contentvalues.put("PROPINSI", s27);
        contentvalues.put("EMAIL", s28);
        contentvalues.put("REK_BANK", s29);
        contentvalues.put("KODE_BANK", s30);
        contentvalues.put("TELEPON", s31);
        contentvalues.put("NAMA_SI", s32);
        contentvalues.put("PHASIL_SI", s33);
        contentvalues.put("AGAMA", s34);
        contentvalues.put("PENDIDIKAN", s35);
        contentvalues.put("PEKERJAAN", s36);
        contentvalues.put("ALAMAT_KRJ", s37);
        contentvalues.put("KOTA_KRJ", s38);
        contentvalues.put("TLP_KTR", s39);
        contentvalues.put("KODE_USAHA", s40);
        contentvalues.put("KET_USAHA", s41);
        contentvalues.put("KEAHLIAN", s42);
        contentvalues.put("AKTIF", s43);
        contentvalues.put("BLOKIR", s44);
        contentvalues.put("KET_BLOKIR", s45);
        contentvalues.put("KETERANGAN", s46);
        contentvalues.put("CATATAN", s47);
        contentvalues.put("FOTO", s48);
        contentvalues.put("NPWP", s49);
        contentvalues.put("TGL_UPDATE", s50);
        contentvalues.put("WIL", s51);
        contentvalues.put("KET_WIL", s52);
        contentvalues.put("WIL_UPDATE", s53);
        contentvalues.put("KEL", s54);
        contentvalues.put("INDIKATOR", s55);
        contentvalues.put("PERIODE", s56);
        contentvalues.put("PERIODE1", s57);
        contentvalues.put("PERIODE2", s58);
        contentvalues.put("PERIODE3", s59);
        contentvalues.put("PERIODE4", s60);
        contentvalues.put("KODE_DOMAIN", s61);
        contentvalues.put("NAMA_SINGKAT", s62);
        contentvalues.put("STATUS_USER", s63);
        // REG_COM is the primary key of sys_account, so inserting an existing REG_COM fails; the
        // result of insert is dropped, so the caller is not told, and updateAccount is the path
        // for a row that already exists.
        database.insert("sys_account", null, contentvalues);
    }

    /**
     * Positions differ from insertAccount because sys_account_Search lacks TGL_SKAP, RT, RW,
     * DUSUN, KET_USAHA, KET_WIL, INDIKATOR, KODE_DOMAIN, NAMA_SINGKAT and STATUS_USER. Example:
     * the name is s11 in insertAccount but s10 here.
     */
    public static void insertAccountSearch(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, 
            String s10, String s11, String s12, String s13, String s14, String s15, String s16, String s17, String s18, String s19, 
            String s20, String s21, String s22, String s23, String s24, String s25, String s26, String s27, String s28, String s29, 
            String s30, String s31, String s32, String s33, String s34, String s35, String s36, String s37, String s38, String s39, 
            String s40, String s41, String s42, String s43, String s44, String s45, String s46, String s47, String s48, String s49, 
            String s50, String s51, String s52, String s53) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("REG_COM", s);
        contentvalues.put("REFERENSI", s1);
        contentvalues.put("EKSTENSI", s2);
        contentvalues.put("RFID", s3);
        contentvalues.put("NO_AGT", s4);
        contentvalues.put("LEVEL", s5);
        contentvalues.put("PIN", s6);
        contentvalues.put("NIK", s7);
        contentvalues.put("TGL_MSK", s8);
        contentvalues.put("TGL_KLR", s9);
        contentvalues.put("NAMA", s10);
        contentvalues.put("TMP_LHR", s11);
        contentvalues.put("TGL_LHR", s12);
        contentvalues.put("GOL_DRH", s13);
        contentvalues.put("KELAMIN", s14);
        contentvalues.put("STATUS", s15);
        contentvalues.put("ALAMAT", s16);
        contentvalues.put("ALAMAT_SRT", s17);
        contentvalues.put("KOTA", s18);
        contentvalues.put("KODEPOS", s19);
        contentvalues.put("KELURAHAN", s20);
        contentvalues.put("KECAMATAN", s21);
        contentvalues.put("KABUPATEN", s22);
        contentvalues.put("PROPINSI", s23);
        contentvalues.put("EMAIL", s24);
        contentvalues.put("REK_BANK", s25);
        contentvalues.put("KODE_BANK", s26);
        contentvalues.put("TELEPON", s27);
        contentvalues.put("NAMA_SI", s28);
        contentvalues.put("PHASIL_SI", s29);
        contentvalues.put("AGAMA", s30);
        contentvalues.put("PENDIDIKAN", s31);
        contentvalues.put("PEKERJAAN", s32);
        contentvalues.put("ALAMAT_KRJ", s33);
        contentvalues.put("KOTA_KRJ", s34);
        contentvalues.put("TLP_KTR", s35);
        contentvalues.put("KODE_USAHA", s36);
        contentvalues.put("KEAHLIAN", s37);
        contentvalues.put("AKTIF", s38);
        contentvalues.put("BLOKIR", s39);
        contentvalues.put("KET_BLOKIR", s40);
        contentvalues.put("KETERANGAN", s41);
        contentvalues.put("CATATAN", s42);
        contentvalues.put("FOTO", s43);
        contentvalues.put("NPWP", s44);
        contentvalues.put("TGL_UPDATE", s45);
        contentvalues.put("WIL", s46);
        contentvalues.put("WIL_UPDATE", s47);
        contentvalues.put("KEL", s48);
        contentvalues.put("PERIODE", s49);
        contentvalues.put("PERIODE1", s50);
        contentvalues.put("PERIODE2", s51);
        contentvalues.put("PERIODE3", s52);
        contentvalues.put("PERIODE4", s53);
        // REG_COM is the primary key here too, so a repeat insert for the same account does not
        // add a second row; use updateAccountSearch instead.
        database.insert("sys_account_Search", null, contentvalues);
    }

    /**
     * Stores one body-condition score per call; nothing stops several rows for the same event.
     */
    public static void insertBcs(String idSapi, String idEvent, String bcs) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("BCS", bcs);
        database.insert("Sapi_BCS", null, contentvalues);
    }

    /**
     * Argument order differs from column order: dosis is Dosis and idMetode is IDMetode. Status always
     * starts at "0", the value markDetailPengobatanDone looks for.
     */
    public static void insertDetailPengobatan(String subIdEvent, String idObat, String namaObat, String dosis, String idMetode) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("SubIDEvent", subIdEvent);
        contentvalues.put("IDObat", idObat);
        contentvalues.put("NamaObat", namaObat);
        contentvalues.put("IDMetode", idMetode);
        contentvalues.put("Dosis", dosis);
        // Status holds the declared INTEGER-like type, so SQLite stores this "0" as the integer 0;
        // a bound "0" in a later comparison is converted the same way, which is why
        // markDetailPengobatanDone still matches it.
        contentvalues.put("Status", "0");
        database.insert("Sapi_Detail_PENGOBATAN", null, contentvalues);
    }

    /**
     * Sapi_EVENT has no IDEvent column, so these rows are tied to the cow only; Status and Sender
     * both start at "0".
     */
    public static void insertEvent(String idSapi, String tglKejadian, String jamKejadian, String tanggalPelayanan, String petugas, String ket) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("TglKejadian", tglKejadian);
        contentvalues.put("JamKejadian", jamKejadian);
        contentvalues.put("TANGGAL_PELAYANAN", tanggalPelayanan);
        contentvalues.put("Petugas", petugas);
        contentvalues.put("Ket", ket);
        // Status on Sapi_EVENT is declared VARCHAR(1), so this value stays the text "0", unlike
        // Status on the drug lines.
        contentvalues.put("Status", "0");
        contentvalues.put("Sender", "0");
        database.insert("Sapi_EVENT", null, contentvalues);
    }

    /**
     * Status and Sender start at "0". idEvent, the IDEvent, is the key that updateIdentifikasiField
     * matches on.
     */
    public static void insertIdentifikasi(String idEvent, String regCom, String namaPemilik, String idSapi, String idMetoda, String idStatusReproduksi, String idTipe, String idStatusLaktasi, String idSapiIbu, String idSapiBapak, 
            String tglLahir, String tglLayanan, String tglKejadian, String jamKejadian, String petugas) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("REG_COM", regCom);
        contentvalues.put("NAMA_PEMILIK", namaPemilik);
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDMetoda", idMetoda);
        contentvalues.put("IDStatusReproduksi", idStatusReproduksi);
        contentvalues.put("IDTipe", idTipe);
        contentvalues.put("IDStatusLaktasi", idStatusLaktasi);
        contentvalues.put("IDsapiIbu", idSapiIbu);
        contentvalues.put("IDsapiBapak", idSapiBapak);
        contentvalues.put("TglLahir", tglLahir);
        contentvalues.put("TGL_LAYANAN", tglLayanan);
        contentvalues.put("TglKejadian", tglKejadian);
        contentvalues.put("JamKejadian", jamKejadian);
        contentvalues.put("Status", "0");
        contentvalues.put("Petugas", petugas);
        contentvalues.put("Sender", "0");
        database.insert("Sapi_IDENTIFIKASI", null, contentvalues);
    }

    /**
     * IB_KE and Biaya are stored as text like every other value here; the table does no numeric
     * check.
     */
    public static void insertInseminasi(String idSapi, String idEvent, String noPejantan, String noBatch, String dosis, String ibKe, String biaya) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("NoPejantan", noPejantan);
        contentvalues.put("NoBatch", noBatch);
        contentvalues.put("Dosis", dosis);
        contentvalues.put("IB_KE", ibKe);
        contentvalues.put("Biaya", biaya);
        database.insert("Sapi_IB", null, contentvalues);
    }

    /**
     * Adds one birth record; JumlahygLahir and both ear-tag numbers are stored as given, as text.
     */
    public static void insertKelahiran(String idSapi, String idEvent, String tglLahir, String jumlahYgLahir, String idJenisKelamin, String noTelinga1, String noTelinga2, String idBapak) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("TglLahir", tglLahir);
        contentvalues.put("JumlahygLahir", jumlahYgLahir);
        contentvalues.put("IDJenisKelamin", idJenisKelamin);
        contentvalues.put("No_Telinga1", noTelinga1);
        contentvalues.put("No_Telinga2", noTelinga2);
        contentvalues.put("IDBapak", idBapak);
        database.insert("Sapi_KELAHIRAN", null, contentvalues);
    }

    /**
     * CATATAN and SOLUSI are TEXT columns, so long notes are kept whole.
     */
    public static void insertKonsultasi(String idSapi, String idEvent, String catatan, String solusi) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("CATATAN", catatan);
        contentvalues.put("SOLUSI", solusi);
        database.insert("Sapi_KONSULTASI", null, contentvalues);
    }

    /**
     * ID is assigned by SQLite; IdObat is not unique, so calling twice with the same code yields
     * two drug rows and two hits in searchObat.
     */
    public static void insertObat(String idObat, String namaObat, String idKategoriObat) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IdObat", idObat);
        contentvalues.put("NamaObat", namaObat);
        contentvalues.put("IdKategoriObat", idKategoriObat);
        // IdKategoriObat is the value searchObat joins against sys_Sapi_KategoriOBAT to fetch the
        // category name.
        database.insert("sys_Sapi_OBAT", null, contentvalues);
    }

    /**
     * REG_COM is the primary key, so a second call for the same REG_COM does not add a row; the
     * three flags start at "0" and are changed later with updatePelayananSisiField.
     */
    public static void insertPelayananSisi(String regCom, String nama) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("REG_COM", regCom);
        contentvalues.put("NAMA", nama);
        contentvalues.put("STATUS_DOWNLOAD", "0");
        contentvalues.put("STATUS_PELAYANAN", "0");
        contentvalues.put("STATUS_UPLOAD", "0");
        database.insert("sys_Pelayanan_Sisi", null, contentvalues);
    }

    /**
     * IdSubSistem is the value searchPenyakit joins against sys_Sapi_SubSistemPENYAKIT; IdKasus is
     * not unique in this table.
     */
    public static void insertPenyakit(String idKasus, String kasusPenyakit, String idSubSistem) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IdKasus", idKasus);
        contentvalues.put("KasusPenyakit", kasusPenyakit);
        contentvalues.put("IdSubSistem", idSubSistem);
        database.insert("sys_Sapi_PENYAKIT", null, contentvalues);
    }

    /**
     * ID_periode is not passed; SQLite assigns the next autoincrement value, which getPeriodeList
     * and queryPeriodeBy then expose.
     */
    public static void insertPeriode(String bulan, String periode1, String periode2, String periode3, String periode4) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("BULAN", bulan);
        contentvalues.put("PERIODE1", periode1);
        contentvalues.put("PERIODE2", periode2);
        contentvalues.put("PERIODE3", periode3);
        contentvalues.put("PERIODE4", periode4);
        database.insert("sys_PERIODE", null, contentvalues);
    }

    /**
     * Argument order differs from column order: subIdEvent is SubIDEvent, the key shared with
     * Sapi_Detail_PENGOBATAN, and statusKesehatan is StatusKesehatan.
     */
    public static void insertPengobatan(String idSapi, String idEvent, String idKasus, String subIdEvent, String statusKesehatan) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("IDKasus", idKasus);
        contentvalues.put("StatusKesehatan", statusKesehatan);
        contentvalues.put("SubIDEvent", subIdEvent);
        database.insert("Sapi_PENGOBATAN", null, contentvalues);
    }

    /**
     * Adds one pregnancy-check result for the event; Keterangan is TEXT.
     */
    public static void insertPkb(String idSapi, String idEvent, String pelayananPkb, String keterangan) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("PelayananPKB", pelayananPkb);
        contentvalues.put("Keterangan", keterangan);
        database.insert("Sapi_PKB", null, contentvalues);
    }

    /**
     * The four hoof fields and two extra-treatment fields go in exactly as given; IDAlsPotongKuku
     * is the code column of the hoof-trimming reason lookup.
     */
    public static void insertPotongKuku(String idSapi, String idEvent, String idAlsPotongKuku, String depanKiri, String depanKanan, String belakangKiri, String belakangKanan, String pengobatanLain1, String pengobatanLain2) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("IDSapi", idSapi);
        contentvalues.put("IDEvent", idEvent);
        contentvalues.put("IDAlsPotongKuku", idAlsPotongKuku);
        contentvalues.put("DepanKiri", depanKiri);
        contentvalues.put("DepanKanan", depanKanan);
        contentvalues.put("BelakangKiri", belakangKiri);
        contentvalues.put("BelakangKanan", belakangKanan);
        contentvalues.put("PengobatanLain1", pengobatanLain1);
        contentvalues.put("PengobatanLain2", pengobatanLain2);
        database.insert("Sapi_POTONG_KUKU", null, contentvalues);
    }

    /**
     * sys_SETTING has no unique key besides ID_SET, so storing the same domain and KEY twice adds
     * a second row; querySettingByDomain then returns both.
     */
    public static void insertSetting(String kodeDomain, String key, String value) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("KODE_DOMAIN", kodeDomain);
        contentvalues.put("KEY", key);
        contentvalues.put("VALUE", value);
        database.insert("sys_SETTING", null, contentvalues);
    }

    /**
     * Flips every drug line of the sub-event that is still "0" to "1"; lines already at any other
     * value are left alone, so calling it twice changes nothing the second time.
     */
    public static void markDetailPengobatanDone(String subIdEvent) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("Status", "1");
        database.update("Sapi_Detail_PENGOBATAN", contentvalues, "SubIDEvent = ? AND Status = ?", new String[] {
            subIdEvent, "0"
        });
    }

    /**
     * Runs only when getWritableDatabase finds no database file. Because the version passed to the
     * constructor stays 1, editing these statements changes only fresh installs; existing files
     * keep their old tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // No foreign keys or cross-table references are declared, so the statements can run in any
        // order.
        db.execSQL("CREATE TABLE sys_account(REG_COM CHAR(12) PRIMARY KEY,REFERENSI CHAR(12),EKSTENSI VARCHAR(12),RFID VARCHAR(20),NO_AGT VARCHAR(12),LEVEL CHAR(2),PIN VARCHAR(50),NIK VARCHAR(40),TGL_MSK VARCHAR(40),TGL_KLR VARCHAR(40),TGL_SKAP VARCHAR(40),NAMA VARCHAR(40),TMP_LHR VARCHAR(30),TGL_LHR VARCHAR(40),GOL_DRH VARCHAR(2),KELAMIN VARCHAR(1),STATUS CHAR(20),ALAMAT VARCHAR(100),ALAMAT_SRT VARCHAR(100),KOTA VARCHAR(30),KODEPOS BIGINT(20),RT VARCHAR(3),RW VARCHAR(3),DUSUN VARCHAR(50),KELURAHAN VARCHAR(50),KECAMATAN VARCHAR(50),KABUPATEN VARCHAR(50),PROPINSI VARCHAR(50),EMAIL VARCHAR(100),REK_BANK VARCHAR(30),KODE_BANK VARCHAR(10),TELEPON VARCHAR(40),NAMA_SI VARCHAR(40),PHASIL_SI DECIMAL(20,2),AGAMA VARCHAR(20),PENDIDIKAN VARCHAR(30),PEKERJAAN VARCHAR(30),ALAMAT_KRJ VARCHAR(100),KOTA_KRJ VARCHAR(30),TLP_KTR VARCHAR(40),KODE_USAHA VARCHAR(2),KET_USAHA VARCHAR(50),KEAHLIAN VARCHAR(40),AKTIF SMALLINT(1),BLOKIR SMALLINT(1),KET_BLOKIR CHAR(254),KETERANGAN CHAR(200),CATATAN TEXT,FOTO TEXT,NPWP CHAR(30),TGL_UPDATE VARCHAR(40),WIL CHAR(4),KET_WIL CHAR(20),WIL_UPDATE VARCHAR(40),KEL CHAR(100),INDIKATOR VARCHAR(100),NAMA_SINGKAT CHAR(100),STATUS_USER CHAR(100),PERIODE VARCHAR(40),PERIODE1 CHAR(100),PERIODE2 CHAR(100),PERIODE3 CHAR(100),PERIODE4 CHAR(100),KODE_DOMAIN CHAR(100),date_added DATETIME)");
        db.execSQL("CREATE TABLE sys_account_Search(REG_COM CHAR(12) PRIMARY KEY,REFERENSI CHAR(12),EKSTENSI VARCHAR(12),RFID VARCHAR(20),NO_AGT VARCHAR(12),LEVEL CHAR(2),PIN VARCHAR(50),NIK VARCHAR(40),TGL_MSK VARCHAR(40),TGL_KLR VARCHAR(40),NAMA VARCHAR(40),TMP_LHR VARCHAR(30),TGL_LHR VARCHAR(40),GOL_DRH VARCHAR(2),KELAMIN VARCHAR(1),STATUS CHAR(20),ALAMAT VARCHAR(100),ALAMAT_SRT VARCHAR(100),KOTA VARCHAR(30),KODEPOS BIGINT(20),KELURAHAN VARCHAR(50),KECAMATAN VARCHAR(50),KABUPATEN VARCHAR(50),PROPINSI VARCHAR(50),EMAIL VARCHAR(100),REK_BANK VARCHAR(30),KODE_BANK VARCHAR(10),TELEPON VARCHAR(40),NAMA_SI VARCHAR(40),PHASIL_SI DECIMAL(20,2),AGAMA VARCHAR(20),PENDIDIKAN VARCHAR(30),PEKERJAAN VARCHAR(30),ALAMAT_KRJ VARCHAR(100),KOTA_KRJ VARCHAR(30),TLP_KTR VARCHAR(40),KODE_USAHA VARCHAR(2),KEAHLIAN VARCHAR(40),AKTIF SMALLINT(1),BLOKIR SMALLINT(1),KET_BLOKIR CHAR(254),KETERANGAN CHAR(200),CATATAN TEXT,FOTO TEXT,NPWP CHAR(30),TGL_UPDATE VARCHAR(40),WIL CHAR(4),WIL_UPDATE VARCHAR(40),KEL CHAR(100),PERIODE CHAR(100),PERIODE1 CHAR(100),PERIODE2 CHAR(100),PERIODE3 CHAR(100),PERIODE4 CHAR(100),date_added DATETIME)");
        // STATUS_DOWNLOAD, STATUS_PELAYANAN and STATUS_UPLOAD are the one-character flags set by
        // insertPelayananSisi and updatePelayananSisiField.
        db.execSQL("CREATE TABLE sys_Pelayanan_Sisi(REG_COM CHAR(12) PRIMARY KEY,NAMA VARCHAR(100) ,STATUS_DOWNLOAD CHAR(1) ,STATUS_PELAYANAN CHAR(1) ,STATUS_UPLOAD CHAR(1))");
        db.execSQL("CREATE TABLE sys_Pemilik_Sapi(REG_COM VARCHAR(12) PRIMARY KEY,RFID VARCHAR(100),NO_AGT VARCHAR(100),NAMA VARCHAR(100),ALAMAT VARCHAR(100),KOTA VARCHAR(100),WIL VARCHAR(100),KEL VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi(IDSapi VARCHAR(12),REG_COM VARCHAR(12),TELINGA VARCHAR(100),NAMASAPI VARCHAR(100),TGLLAHIR VARCHAR(100),IDSAPIIBU VARCHAR(100),IDSAPIBAPAK VARCHAR(100),METODA VARCHAR(100),KETMETODA VARCHAR(100),TGL_AWAL VARCHAR(100),TGL_IB_AKHIR VARCHAR(100),JUMLAH_IB VARCHAR(100),ID_BAPAK VARCHAR(100),JUMLAH_LAHIR VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Rincian_Sapi(IDSapi VARCHAR(12),TANGGAL VARCHAR(20),KODE VARCHAR(10),SUBJECT VARCHAR(100),KETERANGAN TEXT)");
        db.execSQL("CREATE TABLE Sapi_IB(IDSapi VARCHAR(100),IDEvent VARCHAR(100),NoPejantan VARCHAR(100),NoBatch VARCHAR(100),Dosis VARCHAR(100),IB_KE VARCHAR(100),Biaya VARCHAR(100))");
        db.execSQL("CREATE TABLE Sapi_PKB(IDSapi VARCHAR(100),IDEvent VARCHAR(100),PelayananPKB VARCHAR(100),Keterangan TEXT)");
        db.execSQL("CREATE TABLE Sapi_PENGOBATAN(IDSapi VARCHAR(100),IDEvent VARCHAR(100),IDKasus VARCHAR(100),StatusKesehatan VARCHAR(100),SubIDEvent VARCHAR(100))");
        // The only per-cow table with its own row id; SubIDEvent ties its rows to Sapi_PENGOBATAN.
        db.execSQL("CREATE TABLE Sapi_Detail_PENGOBATAN(ID INTEGER PRIMARY KEY   AUTOINCREMENT,SubIDEvent VARCHAR(100),IDObat VARCHAR(100),NamaObat VARCHAR(100),IDMetode VARCHAR(100),Dosis VARCHAR(100),Status INTERGER(1))");
        db.execSQL("CREATE TABLE Sapi_BCS(IDSapi VARCHAR(100),IDEvent VARCHAR(100),BCS VARCHAR(100))");
        db.execSQL("CREATE TABLE Sapi_POTONG_KUKU(IDSapi VARCHAR(100),IDEvent VARCHAR(100),IDAlsPotongKuku VARCHAR(100),DepanKiri VARCHAR(100),DepanKanan VARCHAR(100),BelakangKiri VARCHAR(100),BelakangKanan VARCHAR(100),PengobatanLain1 VARCHAR(100),PengobatanLain2 VARCHAR(100))");
        db.execSQL("CREATE TABLE Sapi_KONSULTASI(IDSapi VARCHAR(100),IDEvent VARCHAR(100),CATATAN TEXT,SOLUSI TEXT)");
        db.execSQL("CREATE TABLE Sapi_KELAHIRAN(IDSapi VARCHAR(100),IDEvent VARCHAR(100),TglLahir VARCHAR(100),JumlahygLahir VARCHAR(100),IDJenisKelamin VARCHAR(100),No_Telinga1 VARCHAR(100),No_Telinga2 VARCHAR(100),IDBapak VARCHAR(100))");
        db.execSQL("CREATE TABLE Sapi_ABORTUS(IDSapi VARCHAR(100),IDEvent VARCHAR(100),PenyebabAbortus VARCHAR(100),MasaKebuntingan VARCHAR(100),Komentar TEXT)");
        // Keyed by IDSapi alone; there is no event id, which is why updateEventField and
        // deleteEvent act on all of a cow's events.
        db.execSQL("CREATE TABLE Sapi_EVENT(IDSapi VARCHAR(100),TglKejadian VARCHAR(100),JamKejadian VARCHAR(100),TANGGAL_PELAYANAN VARCHAR(100),Petugas VARCHAR(100),Ket TEXT,Status VARCHAR(1),Sender VARCHAR(100))");
        db.execSQL("CREATE TABLE Sapi_IDENTIFIKASI(IDEvent VARCHAR(100),REG_COM VARCHAR(100),NAMA_PEMILIK VARCHAR(100),IDSapi VARCHAR(100),IDMetoda VARCHAR(100),IDStatusReproduksi VARCHAR(100),IDTipe VARCHAR(100),IDStatusLaktasi VARCHAR(100),IDsapiIbu VARCHAR(100),IDsapiBapak VARCHAR(100),TglLahir VARCHAR(100),TGL_LAYANAN VARCHAR(100),TglKejadian VARCHAR(100),JamKejadian VARCHAR(100),Petugas VARCHAR(100),Status VARCHAR(100),Sender VARCHAR(100))");
        // From here on the sys_Sapi_* tables hold lookup values; each gets an autoincrement ID in
        // addition to its own code column.
        db.execSQL("CREATE TABLE sys_Sapi_OBAT(ID INTEGER PRIMARY KEY   AUTOINCREMENT,IdObat VARCHAR(10),NamaObat VARCHAR(100),IdKategoriObat VARCHAR(10))");
        db.execSQL("CREATE TABLE sys_Sapi_PENYAKIT(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdKasus VARCHAR(10),KasusPenyakit VARCHAR(100),IdSubSistem VARCHAR(5))");
        db.execSQL("CREATE TABLE sys_Sapi_KategoriOBAT(ID INTEGER PRIMARY KEY   AUTOINCREMENT,IdKategoriObat VARCHAR(10),KategoriObat VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_SubSistemPENYAKIT(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdSubSistem VARCHAR(5),SubSistem VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_STATUS_LAKTASI(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdStatusLaktasi VARCHAR(100),StatusLaktasi VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_STATUS_REPRODUKSI(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdStatusReproduksi VARCHAR(10),StatusReproduksi VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_PENYEBAB_ABORTUS(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdPenyebabAbortus VARCHAR(10),PenyebabAbortus VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_PEJANTAN(ID INTEGER PRIMARY KEY AUTOINCREMENT,NoPejantan VARCHAR(100),NamaPejantan VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_TYPE(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdTipe VARCHAR(10),Tipe VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_METODA(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdMetoda VARCHAR(10),Metoda VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_METODA_PENGOBATAN(ID INTEGER PRIMARY KEY AUTOINCREMENT,IdMetodaPengobatan VARCHAR(10),MetodaPengobatan VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_STATUS_KESEHATAN(ID INTEGER PRIMARY KEY AUTOINCREMENT,NamaStatusKesehatan VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_PKB(ID INTEGER PRIMARY KEY AUTOINCREMENT,NamaPKB VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_BCS(ID INTEGER PRIMARY KEY AUTOINCREMENT,NoBCS VARCHAR(100))");
        db.execSQL("CREATE TABLE sys_Sapi_ALASAN_POTONGKUKU(ID INTEGER PRIMARY KEY AUTOINCREMENT,IDAlsPotongKuku VARCHAR(10),AlasanPotngKuku VARCHAR(100))");
        // ID_periode is this table's autoincrement key and also the name getPeriodeList uses as a
        // map key.
        db.execSQL("CREATE TABLE sys_PERIODE(ID_periode INTEGER PRIMARY KEY AUTOINCREMENT,BULAN VARCHAR(100),PERIODE1 CHAR(100),PERIODE2 CHAR(100),PERIODE3 CHAR(100),PERIODE4 CHAR(100))");
        // KEY and VALUE are used as column names, and the settings methods refer to them by those
        // names.
        db.execSQL("CREATE TABLE sys_SETTING(ID_SET INTEGER PRIMARY KEY AUTOINCREMENT,KODE_DOMAIN VARCHAR(100),KEY VARCHAR(100),VALUE TEXT)");
    }

    // No schema migrations.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Like every query* method, returns an open cursor positioned before the first row; the caller
     * must close it.
     */
    public static Cursor queryAbortusBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_ABORTUS WHERE IDSapi =?", new String[] {
            idSapi
        });
    }

    /**
     * REG_COM is the primary key of sys_account, so the cursor holds zero or one row.
     */
    public static Cursor queryAccountByRegCom(String regCom) {
        return database.rawQuery("SELECT  * FROM sys_account WHERE REG_COM =?", new String[] {
            regCom
        });
    }

    /**
     * Matches on the primary key of sys_account_Search, so at most one row comes back.
     */
    public static Cursor queryAccountSearchByRegCom(String regCom) {
        return database.rawQuery("SELECT  * FROM sys_account_Search WHERE REG_COM =?", new String[] {
            regCom
        });
    }

    /**
     * Looks a reason up by its text; the row carries IDAlsPotongKuku, the code insertPotongKuku
     * stores.
     */
    public static Cursor queryAlasanPotongKuku(String alasanPotongKuku) {
        return database.rawQuery("SELECT  * FROM sys_Sapi_ALASAN_POTONGKUKU WHERE AlasanPotngKuku =?", new String[] {
            alasanPotongKuku
        });
    }

    /** Returns the cursor's row count and closes it. */
    public static int countAndClose(Cursor cursor) {
        // getCount may walk the whole result to count it, so this costs a full pass; the cursor is
        // unusable afterwards. Example: countAndClose(queryObatByNama("X")) returns 0 when no drug
        // has that name.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns every period row as a cursor, including PERIODE2 and PERIODE3, which getPeriodeList
     * leaves out.
     */
    public static Cursor queryAllPeriode() {
        return database.rawQuery("SELECT  * FROM sys_PERIODE WHERE 1 ", null);
    }

    /**
     * Returns all settings of all domains; querySettingByDomain narrows this to one domain.
     */
    public static Cursor queryAllSetting() {
        return database.rawQuery("SELECT  * FROM sys_SETTING WHERE 1 ", null);
    }

    /**
     * Returns all body-condition rows of the cow, one per stored score.
     */
    public static Cursor queryBcsBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_BCS WHERE IDSapi =?", new String[] {
            idSapi
        });
    }

    /**
     * Returns the drug lines of the sub-event with all their columns, Status included, and without
     * the method-name join that getDetailPengobatanList adds.
     */
    public static Cursor queryDetailPengobatanBySubEvent(String subIdEvent) {
        return database.rawQuery("SELECT  * FROM Sapi_Detail_PENGOBATAN WHERE SubIDEvent =?", new String[] {
            subIdEvent
        });
    }

    /**
     * column is placed in the statement text as a column name; only value is bound. column must be
     * a column of
     * Sapi_EVENT or rawQuery fails. The caller owns the returned cursor.
     */
    public static Cursor queryEventBy(String column, String value) {
        return database.rawQuery((new StringBuilder()).append("SELECT * FROM Sapi_EVENT WHERE ").append(column).append(" =?").toString(), new String[] {
            value
        });
    }

    /**
     * column goes into the statement as a column name and must exist in Sapi_IDENTIFIKASI. Only value is
     * bound.
     */
    public static Cursor queryIdentifikasiBy(String column, String value) {
        return database.rawQuery((new StringBuilder()).append("SELECT  * FROM Sapi_IDENTIFIKASI WHERE ").append(column).append(" =?").toString(), new String[] {
            value
        });
    }

    /**
     * Returns all insemination rows of the cow as an open cursor.
     */
    public static Cursor queryInseminasiBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_IB WHERE IDSapi =?", new String[] {
            idSapi
        });
    }

    /**
     * Returns all birth rows stored for the cow.
     */
    public static Cursor queryKelahiranBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_KELAHIRAN WHERE IDSapi =?", new String[] {
            idSapi
        });
    }

    /**
     * Returns the cow's consultation rows with their notes and solutions.
     */
    public static Cursor queryKonsultasiBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_KONSULTASI WHERE IDSapi =?", new String[] {
            idSapi
        });
    }

    /**
     * The row found carries IdMetodaPengobatan, the value getDetailPengobatanList compares
     * IDMetode against.
     */
    public static Cursor queryMetodaPengobatanBy(String metodaPengobatan) {
        return database.rawQuery("SELECT  * FROM sys_Sapi_METODA_PENGOBATAN WHERE MetodaPengobatan =?", new String[] {
            metodaPengobatan
        });
    }

    /**
     * NamaObat is not unique in sys_Sapi_OBAT, so the cursor may hold several rows.
     */
    public static Cursor queryObatByNama(String namaObat) {
        return database.rawQuery("SELECT  * FROM sys_Sapi_OBAT WHERE NamaObat =?", new String[] {
            namaObat
        });
    }

    /**
     * column goes into the statement as a column name and must exist in sys_Pelayanan_Sisi.
     */
    public static Cursor queryPelayananSisiBy(String column, String value) {
        return database.rawQuery((new StringBuilder()).append("SELECT  * FROM sys_Pelayanan_Sisi WHERE ").append(column).append(" =?").toString(), new String[] {
            value
        });
    }

    /**
     * Finds a disease by its name text; the row's IdKasus matches the IDKasus column that
     * insertPengobatan fills.
     */
    public static Cursor queryPenyakitByKasus(String kasusPenyakit) {
        return database.rawQuery("SELECT  * FROM sys_Sapi_PENYAKIT WHERE KasusPenyakit =?", new String[] {
            kasusPenyakit
        });
    }

    /**
     * Matches on the cause text; the row also holds IdPenyebabAbortus.
     */
    public static Cursor queryPenyebabAbortusBy(String penyebabAbortus) {
        return database.rawQuery("SELECT  * FROM sys_Sapi_PENYEBAB_ABORTUS WHERE PenyebabAbortus =?", new String[] {
            penyebabAbortus
        });
    }

    /**
     * column goes into the statement as a column name and must exist in sys_PERIODE, for example
     * ID_periode or BULAN.
     */
    public static Cursor queryPeriodeBy(String column, String value) {
        return database.rawQuery((new StringBuilder()).append("SELECT  * FROM sys_PERIODE WHERE ").append(column).append(" =?").toString(), new String[] {
            value
        });
    }

    /**
     * Returns the cow's treatment headers; their SubIDEvent values lead to the drug lines.
     */
    public static Cursor queryPengobatanBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_PENGOBATAN WHERE IDSapi =?", new String[] {
        	idSapi
        });
    }

    /**
     * Returns the cow's pregnancy-check rows as an open cursor.
     */
    public static Cursor queryPkbBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_PKB WHERE IDSapi =?", new String[] {
        	idSapi
        });
    }

    /**
     * Returns the cow's hoof-trimming rows with all four hoof fields.
     */
    public static Cursor queryPotongKukuBySapi(String idSapi) {
        return database.rawQuery("SELECT  * FROM Sapi_POTONG_KUKU WHERE IDSapi =?", new String[] {
        	idSapi
        });
    }

    /**
     * column goes into the statement as a column name and must exist in sys_Sapi, for example IDSapi or
     * REG_COM.
     */
    public static Cursor querySapiBy(String column, String value) {
        return database.rawQuery((new StringBuilder()).append("SELECT  * FROM sys_Sapi WHERE ").append(column).append(" =?").toString(), new String[] {
        	value
        });
    }

    /**
     * Returns every setting row of the domain, one per KEY, and more than one if a KEY was
     * inserted twice.
     */
    public static Cursor querySettingByDomain(String kodeDomain) {
        return database.rawQuery("SELECT  * FROM sys_SETTING WHERE KODE_DOMAIN =?", new String[] {
        	kodeDomain
        });
    }

    /**
     * Matches on VALUE, not KEY, so it finds which keys of a domain hold the given value.
     */
    public static Cursor querySettingByDomainAndValue(String kodeDomain, String value) {
        return database.rawQuery("SELECT  * FROM sys_SETTING WHERE KODE_DOMAIN = ? AND VALUE = ?", new String[] {
        	kodeDomain, value
        });
    }

    /**
     * text is wrapped as "%s%", so "amox" becomes "%amox%". It is bound to both placeholders, so a
     * row matches on drug name or on category name. A % or _ typed into text acts as a LIKE
     * wildcard.
     * SQLite's LIKE ignores case only for ASCII letters.
     */
    public static ArrayList searchObat(String text) {
        ArrayList arraylist = new ArrayList();
        String sql = "SELECT A.IdObat ,A.NamaObat , B.KategoriObat FROM sys_Sapi_OBAT as A LEFT JOIN sys_Sapi_KategoriOBAT as B ON A.IdKategoriObat = B.IdKategoriObat WHERE  A.NamaObat  like ? or B.KategoriObat  like ?";
        // An empty text gives "%%", which matches every non-null drug name, so the whole drug list
        // comes back.
        String pattern = (new StringBuilder()).append("%").append(text).append("%").toString();
        // The LEFT JOIN keeps drugs with no matching category, and KategoriObat is then null in
        // the map. A drug appears once for each category row sharing its IdKategoriObat, since
        // that column is not unique.
        Cursor cursor = database.rawQuery(sql, new String[] {
            pattern, pattern
        });
        for (; cursor.moveToNext();) {
            HashMap hashmap = new HashMap();
            hashmap.put("IdObat", cursor.getString(cursor.getColumnIndex("IdObat")));
            hashmap.put("NamaObat", cursor.getString(cursor.getColumnIndex("NamaObat")));
            hashmap.put("KategoriObat", cursor.getString(cursor.getColumnIndex("KategoriObat")));
            arraylist.add(hashmap);
        }

        cursor.close();
        return arraylist;
    }

    /**
     * Same pattern as searchObat without a join: text is wrapped as %text% and matched against the
     * bull number or the bull name, so "12" finds both "A12" and a name containing 12.
     */
    public static ArrayList searchPejantan(String text) {
        ArrayList arraylist = new ArrayList();
        String sql = "SELECT  * FROM sys_Sapi_PEJANTAN WHERE  NoPejantan  like ? or NamaPejantan  like ?";
        String pattern = (new StringBuilder()).append("%").append(text).append("%").toString();
        Cursor cursor = database.rawQuery(sql, new String[] {
            pattern, pattern
        });
        for (; cursor.moveToNext();) {
            HashMap hashmap = new HashMap();
            hashmap.put("NoPejantan", cursor.getString(cursor.getColumnIndex("NoPejantan")));
            hashmap.put("NamaPejantan", cursor.getString(cursor.getColumnIndex("NamaPejantan")));
            arraylist.add(hashmap);
        }

        cursor.close();
        return arraylist;
    }

    /**
     * A disease with no subsystem row still appears through the LEFT JOIN, with SubSistem null; an
     * IdSubSistem shared by two subsystem rows makes the disease appear twice.
     */
    public static ArrayList searchPenyakit(String text) {
        ArrayList arraylist = new ArrayList();
        String sql = "SELECT A.IdKasus ,A.KasusPenyakit , B.SubSistem FROM sys_Sapi_PENYAKIT as A LEFT JOIN sys_Sapi_SubSistemPENYAKIT as B ON A.IdSubSistem = B.IdSubSistem WHERE  A.KasusPenyakit  like ? or B.SubSistem  like ?";
        // With empty text the pattern is "%%", which returns every disease whose name is not null.
        String pattern = (new StringBuilder()).append("%").append(text).append("%").toString();
        Cursor cursor = database.rawQuery(sql, new String[] {
            pattern, pattern
        });
        for (; cursor.moveToNext();) {
            HashMap hashmap = new HashMap();
            hashmap.put("IdKasus", cursor.getString(cursor.getColumnIndex("IdKasus")));
            hashmap.put("KasusPenyakit", cursor.getString(cursor.getColumnIndex("KasusPenyakit")));
            hashmap.put("SubSistem", cursor.getString(cursor.getColumnIndex("SubSistem")));
            arraylist.add(hashmap);
        }

        cursor.close();
        return arraylist;
    }

    /**
     * Every column is overwritten, including with null for any null argument, so a caller must
     * pass the full current record; parameter positions match insertAccount exactly.
     */
    public static void updateAccount(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, 
            String s10, String s11, String s12, String s13, String s14, String s15, String s16, String s17, String s18, String s19, 
            String s20, String s21, String s22, String s23, String s24, String s25, String s26, String s27, String s28, String s29, 
            String s30, String s31, String s32, String s33, String s34, String s35, String s36, String s37, String s38, String s39, 
            String s40, String s41, String s42, String s43, String s44, String s45, String s46, String s47, String s48, String s49, 
            String s50, String s51, String s52, String s53, String s54, String s55, String s56, String s57, String s58, String s59, 
            String s60, String s61, String s62, String s63) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        // REG_COM is set to the same value the WHERE uses, so the key of the row does not change.
        contentvalues.put("REG_COM", s);
        contentvalues.put("REFERENSI", s1);
        contentvalues.put("EKSTENSI", s2);
        contentvalues.put("RFID", s3);
        contentvalues.put("NO_AGT", s4);
        contentvalues.put("LEVEL", s5);
        contentvalues.put("PIN", s6);
        contentvalues.put("NIK", s7);
        contentvalues.put("TGL_MSK", s8);
        contentvalues.put("TGL_KLR", s9);
        contentvalues.put("TGL_SKAP", s10);
        contentvalues.put("NAMA", s11);
        contentvalues.put("TMP_LHR", s12);
        contentvalues.put("TGL_LHR", s13);
        contentvalues.put("GOL_DRH", s14);
        contentvalues.put("KELAMIN", s15);
        contentvalues.put("STATUS", s16);
        contentvalues.put("ALAMAT", s17);
        contentvalues.put("ALAMAT_SRT", s18);
        contentvalues.put("KOTA", s19);
        contentvalues.put("KODEPOS", s20);
        contentvalues.put("RT", s21);
        contentvalues.put("RW", s22);
        contentvalues.put("DUSUN", s23);
        contentvalues.put("KELURAHAN", s24);
        contentvalues.put("KECAMATAN", s25);
        contentvalues.put("KABUPATEN", s26);
        contentvalues.put("PROPINSI", s27);
        contentvalues.put("EMAIL", s28);
        contentvalues.put("REK_BANK", s29);
        contentvalues.put("KODE_BANK", s30);
        contentvalues.put("TELEPON", s31);
        contentvalues.put("NAMA_SI", s32);
        contentvalues.put("PHASIL_SI", s33);
        contentvalues.put("AGAMA", s34);
        contentvalues.put("PENDIDIKAN", s35);
        contentvalues.put("PEKERJAAN", s36);
        contentvalues.put("ALAMAT_KRJ", s37);
        contentvalues.put("KOTA_KRJ", s38);
        contentvalues.put("TLP_KTR", s39);
        contentvalues.put("KODE_USAHA", s40);
        contentvalues.put("KET_USAHA", s41);
        contentvalues.put("KEAHLIAN", s42);
        contentvalues.put("AKTIF", s43);
        contentvalues.put("BLOKIR", s44);
        contentvalues.put("KET_BLOKIR", s45);
        contentvalues.put("KETERANGAN", s46);
        contentvalues.put("CATATAN", s47);
        contentvalues.put("FOTO", s48);
        contentvalues.put("NPWP", s49);
        contentvalues.put("TGL_UPDATE", s50);
        contentvalues.put("WIL", s51);
        contentvalues.put("KET_WIL", s52);
        contentvalues.put("WIL_UPDATE", s53);
        contentvalues.put("KEL", s54);
        contentvalues.put("INDIKATOR", s55);
        contentvalues.put("PERIODE", s56);
        contentvalues.put("PERIODE1", s57);
        contentvalues.put("PERIODE2", s58);
        contentvalues.put("PERIODE3", s59);
        contentvalues.put("PERIODE4", s60);
        contentvalues.put("KODE_DOMAIN", s61);
        contentvalues.put("NAMA_SINGKAT", s62);
        contentvalues.put("STATUS_USER", s63);
        // String.valueOf turns a null s into the text "null", so a null key matches only a row
        // whose REG_COM is that text, and otherwise updates nothing.
        database.update("sys_account", contentvalues, "REG_COM = ?", new String[] {
            String.valueOf(s)
        });
    }

    /**
     * Positions match insertAccountSearch, not insertAccount, because this table has ten fewer
     * columns.
     */
    public static void updateAccountSearch(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, 
            String s10, String s11, String s12, String s13, String s14, String s15, String s16, String s17, String s18, String s19, 
            String s20, String s21, String s22, String s23, String s24, String s25, String s26, String s27, String s28, String s29, 
            String s30, String s31, String s32, String s33, String s34, String s35, String s36, String s37, String s38, String s39, 
            String s40, String s41, String s42, String s43, String s44, String s45, String s46, String s47, String s48, String s49, 
            String s50, String s51, String s52, String s53) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        contentvalues.put("REG_COM", s);
        contentvalues.put("REFERENSI", s1);
        contentvalues.put("EKSTENSI", s2);
        contentvalues.put("RFID", s3);
        contentvalues.put("NO_AGT", s4);
        contentvalues.put("LEVEL", s5);
        contentvalues.put("PIN", s6);
        contentvalues.put("NIK", s7);
        contentvalues.put("TGL_MSK", s8);
        contentvalues.put("TGL_KLR", s9);
        contentvalues.put("NAMA", s10);
        contentvalues.put("TMP_LHR", s11);
        contentvalues.put("TGL_LHR", s12);
        contentvalues.put("GOL_DRH", s13);
        contentvalues.put("KELAMIN", s14);
        contentvalues.put("STATUS", s15);
        contentvalues.put("ALAMAT", s16);
        contentvalues.put("ALAMAT_SRT", s17);
        contentvalues.put("KOTA", s18);
        contentvalues.put("KODEPOS", s19);
        contentvalues.put("KELURAHAN", s20);
        contentvalues.put("KECAMATAN", s21);
        contentvalues.put("KABUPATEN", s22);
        contentvalues.put("PROPINSI", s23);
        contentvalues.put("EMAIL", s24);
        contentvalues.put("REK_BANK", s25);
        contentvalues.put("KODE_BANK", s26);
        contentvalues.put("TELEPON", s27);
        contentvalues.put("NAMA_SI", s28);
        contentvalues.put("PHASIL_SI", s29);
        contentvalues.put("AGAMA", s30);
        contentvalues.put("PENDIDIKAN", s31);
        contentvalues.put("PEKERJAAN", s32);
        contentvalues.put("ALAMAT_KRJ", s33);
        contentvalues.put("KOTA_KRJ", s34);
        contentvalues.put("TLP_KTR", s35);
        contentvalues.put("KODE_USAHA", s36);
        contentvalues.put("KEAHLIAN", s37);
        contentvalues.put("AKTIF", s38);
        contentvalues.put("BLOKIR", s39);
        contentvalues.put("KET_BLOKIR", s40);
        contentvalues.put("KETERANGAN", s41);
        contentvalues.put("CATATAN", s42);
        contentvalues.put("FOTO", s43);
        contentvalues.put("NPWP", s44);
        contentvalues.put("TGL_UPDATE", s45);
        contentvalues.put("WIL", s46);
        contentvalues.put("WIL_UPDATE", s47);
        contentvalues.put("KEL", s48);
        contentvalues.put("PERIODE", s49);
        contentvalues.put("PERIODE1", s50);
        contentvalues.put("PERIODE2", s51);
        contentvalues.put("PERIODE3", s52);
        contentvalues.put("PERIODE4", s53);
        // Updates at most one row, since REG_COM is the primary key of sys_account_Search.
        database.update("sys_account_Search", contentvalues, "REG_COM = ?", new String[] {
            String.valueOf(s)
        });
    }

    /**
     * column is put in as a column name, so it must name a column of Sapi_EVENT or the update fails.
     * Every event row of the cow idSapi gets the new value, not just the latest.
     */
    public static void updateEventField(String idSapi, String column, String value) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        // The column name is used as the ContentValues key, which becomes the SET target of the
        // update.
        contentvalues.put(column, value);
        database.update("Sapi_EVENT", contentvalues, "IDSapi = ?", new String[] {
            String.valueOf(idSapi)
        });
    }

    /**
     * column must name a column of Sapi_IDENTIFIKASI. The row is chosen by IDEvent, not IDSapi.
     */
    public static void updateIdentifikasiField(String idEvent, String column, String value) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        // Used together with insertIdentifikasi: the IDEvent given there is the key that picks the
        // row here, for example to change Status or Sender.
        contentvalues.put(column, value);
        database.update("Sapi_IDENTIFIKASI", contentvalues, "IDEvent = ?", new String[] {
            String.valueOf(idEvent)
        });
    }

    /**
     * column must name a column of sys_Pelayanan_Sisi, such as one of the three STATUS_ flags that
     * insertPelayananSisi starts at "0".
     */
    public static void updatePelayananSisiField(String regCom, String column, String value) {
        android.content.ContentValues contentvalues = new android.content.ContentValues();
        // Matches on the primary key, so at most one row changes; an unknown REG_COM changes
        // nothing.
        contentvalues.put(column, value);
        database.update("sys_Pelayanan_Sisi", contentvalues, "REG_COM = ?", new String[] {
            String.valueOf(regCom)
        });
    }

    /**
     * Set once by getInstance and never reset, so it is the single helper for the whole process.
     */
    public static SapiDatabaseHelper instance;

    /**
     * The open encrypted handle shared by every static method; it stays null until getInstance has
     * run, and any call made before that fails with a NullPointerException.
     */
    public static SQLiteDatabase database;

}
