// Part of the API server stand-in: member search and password change, over the accounts of data.json.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class MemberEndpoints {

    /** What the search tells of each member: the list's columns and the officer's biodata screen. */
    static final String[] BIODATA = {"REG_COM", "NAMA", "NIK", "ALAMAT", "KELURAHAN", "KECAMATAN", "KABUPATEN", "KOTA", "KODEPOS",
            "STATUS", "FOTO", "WIL", "KET_WIL"};

    private MemberEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("cari_anggota", form -> {
            String text = form.getOrDefault("cari_data", "").toUpperCase();
            JSONArray found = new JSONArray();
            JSONArray accounts = server.data.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (!LoginEndpoints.OFFICERS.contains(account.getString("STATUS_USER"))
                        && (account.getString("REG_COM").contains(text) || account.getString("NAMA").toUpperCase().contains(text))) {
                    JSONObject member = new JSONObject();
                    for (String key : BIODATA) {
                        member.put(key, account.optString(key));
                    }
                    found.put(member);
                }
            }
            return new JSONObject().put("success", 1).put("cek_list", Math.min(found.length(), 2)).put("cari_data_anggota", found)
                    .put("message", found.length() == 0 ? "Data anggota tidak ditemukan" : found.length() + " data anggota ditemukan");
        });
        server.handle("ganti_password", form -> {
            JSONArray accounts = server.data.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (account.getString("REG_COM").equals(form.get("REG_COM"))) {
                    if (!account.getString("PASSWORD").equals(form.get("password_lama"))) {
                        return new JSONObject().put("success", 2).put("message", "Password lama salah");
                    }
                    account.put("PASSWORD", form.get("password_baru"));
                    return new JSONObject().put("success", 1).put("message", "Password berhasil diganti");
                }
            }
            return new JSONObject().put("success", 0).put("message", "Akun tidak ditemukan");
        });
    }
}
