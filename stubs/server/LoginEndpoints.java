// Part of the API server stand-in: sign-in (device registration and settings are in MainEndpoints).
package server;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoginEndpoints {

    /** STATUS_USER values of officers; every other account signs in as a member. */
    static final List<String> OFFICERS = Arrays.asList("PETUGAS", "ADMIN", "ADMIN-SISI", "PETUGAS-SISI");

    private LoginEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("login", form -> {
            JSONObject account = account(server, form.get("username"));
            if (account == null || !account.getString("PASSWORD").equals(form.get("password"))) {
                return new JSONObject().put("success", 0).put("message", "Username atau password salah");
            }
            JSONObject setting = new JSONObject(account.toString());
            setting.remove("USERNAME");
            setting.remove("PASSWORD");
            setting.remove("DEVICES");
            JSONObject app = server.data.getJSONObject("app");
            setting.put("VERSI_ANDROID", app.getString("VERSI_ANDROID"));
            setting.put("SETTING", known(account, form.get("device_id")) ? 1 : 0);
            return new JSONObject()
                    .put("success", OFFICERS.contains(account.getString("STATUS_USER")) ? 2 : 1)
                    .put("message", "Selamat datang " + account.getString("NAMA_SINGKAT"))
                    .put("id_sqlite", app.getString("id_sqlite"))
                    .put("setting_login", new JSONArray().put(setting));
        });
    }

    static JSONObject account(ApiServer server, String username) throws Exception {
        JSONArray accounts = server.data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("USERNAME").equals(username)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    static boolean known(JSONObject account, String deviceId) throws Exception {
        JSONArray devices = account.getJSONArray("DEVICES");
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getString(i).equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject settings(ApiServer server) throws Exception {
        return new JSONObject().put("success", 1)
                .put("setting_company", new JSONArray().put(server.data.getJSONObject("settings")))
                .put("setting_periode", server.data.getJSONArray("periods"));
    }
}
