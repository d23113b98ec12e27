// Part of the API server stand-in: the cow download of the officer's service list, the upload of
// its identifications and service events, and the member's cow list.
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ServiceEndpoints {

    private ServiceEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("daftar_sapi", form -> {
            JSONArray cows = cows(server, form.get("REG_COM"));
            return new JSONObject().put("success", cows.length() > 0 ? 1 : 0).put("data_sapi", cows)
                    .put("message", cows.length() > 0 ? cows.length() + " data sapi" : "Data sapi tidak ditemukan");
        });
        server.handle("download_sapi", form -> {
            JSONArray accounts = server.data.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                if (!account.getString("REG_COM").isEmpty() && account.getString("REG_COM").equals(form.get("REG_COM"))) {
                    JSONObject owner = new JSONObject();
                    for (String key : new String[]{"REG_COM", "RFID", "NO_AGT", "NAMA", "ALAMAT", "KOTA", "WIL", "KEL"}) {
                        owner.put(key, account.getString(key));
                    }
                    return new JSONObject().put("success", 1).put("pemilik", owner).put("data_sapi", cows(server, form.get("REG_COM")));
                }
            }
            return new JSONObject().put("success", 0).put("message", "Anggota tidak ditemukan");
        });
        server.handle("upload_identifikasi", form -> store(server, "identifikasi_sisi", form));
        server.handle("upload_event", form -> store(server, "event_sisi", form));
    }

    private static JSONArray cows(ApiServer server, String regCom) throws Exception {
        JSONArray all = server.data.getJSONArray("sapi");
        JSONArray cows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("REG_COM").equals(regCom)) {
                cows.put(all.getJSONObject(i));
            }
        }
        return cows;
    }

    /** Keeps the posted row under key. */
    private static JSONObject store(ApiServer server, String key, Map<String, String> form) throws Exception {
        server.data.getJSONArray(key).put(new JSONObject(form));
        return new JSONObject().put("sukses", "1");
    }
}
