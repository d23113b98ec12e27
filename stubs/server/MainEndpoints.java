// Part of the API server stand-in: the main screens' announcements with version and device flag, device
// settings, credit limit, periods, master data for the sync, and the home pager's images.
package server;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class MainEndpoints {

    private MainEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("pengumuman_versi", form -> {
            JSONArray all = server.data.getJSONArray("pengumuman");
            JSONArray list = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("KODE_DOMAIN").equals(form.get("KODE_DOMAIN"))) {
                    list.put(all.getJSONObject(i));
                }
            }
            JSONObject account = account(server, form);
            return new JSONObject().put("success", 1).put("pengumuman", list)
                    .put("VERSI", server.data.getJSONObject("app").getString("VERSI_ANDROID"))
                    .put("SETTING", account != null && LoginEndpoints.known(account, form.get("device_id")) ? "1" : "0");
        });
        server.handle("setting_perangkat", form -> {
            JSONObject account = account(server, form);
            if (account == null) {
                return new JSONObject().put("success", 0).put("message", "Akun tidak ditemukan");
            }
            if (!LoginEndpoints.known(account, form.get("device_id"))) {
                account.getJSONArray("DEVICES").put(form.get("device_id"));
            }
            return LoginEndpoints.settings(server);
        });
        server.handle("periode", form -> new JSONObject().put("success", 1)
                .put("setting_periode", server.data.getJSONArray("periods")));
        server.handle("maxdebet", form -> {
            JSONObject limits = server.data.getJSONObject("maxdebet");
            if (!limits.has(form.get("REG_COM"))) {
                return new JSONObject().put("success", 0).put("message", "Data anggota tidak ditemukan");
            }
            return new JSONObject().put("success", 1)
                    .put("MAXDEBET", String.format("Maksimal debet Rp %,d", limits.getLong(form.get("REG_COM"))).replace(',', '.'));
        });
        server.handle("master_data", form -> new JSONObject(server.data.getJSONObject("master_data").toString()).put("success", 1));
        JSONObject settings = server.data.optJSONObject("settings");
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String file = settings.optString(key);
            if (key.contains("IMAGES")) {
                server.handle("assets/images/" + file, form -> Files.readAllBytes(Paths.get("stubs/server", file)));
            }
        }
    }

    /** The signed-in account: a member by REG_COM, an officer (by STATUS_USER, as at login) by NAMA_SINGKAT. */
    private static JSONObject account(ApiServer server, Map<String, String> form) throws Exception {
        JSONArray accounts = server.data.getJSONArray("accounts");
        boolean member = !form.getOrDefault("REG_COM", "").isEmpty();
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            boolean officer = LoginEndpoints.OFFICERS.contains(account.getString("STATUS_USER"));
            if (member ? !officer && account.getString("REG_COM").equals(form.get("REG_COM"))
                    : officer && account.getString("NAMA_SINGKAT").equals(form.get("NAMA_SINGKAT"))) {
                return account;
            }
        }
        return null;
    }
}
