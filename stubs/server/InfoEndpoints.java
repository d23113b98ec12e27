// Part of the API server stand-in: milk volumes by member and period, announcements, cow detail.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class InfoEndpoints {

    private InfoEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("liter", form -> {
            JSONArray rows = new JSONArray();
            JSONArray all = server.data.getJSONArray("liter");
            for (int i = 0; i < all.length(); i++) {
                JSONObject record = all.getJSONObject(i);
                if (record.getString("REG_COM").equals(form.get("REG_COM")) && record.getString("BULAN").equals(form.get("BULAN"))) {
                    rows.put(record);
                }
            }
            if (rows.length() == 0) {
                return new JSONObject().put("success", 0).put("message", "Data liter periode " + form.get("BULAN") + " tidak ada");
            }
            return new JSONObject().put("success", 1).put("message", rows.length() + " data liter").put("data_anggota", rows);
        });
        server.handle("pengumuman", form -> {
            JSONArray list = new JSONArray();
            JSONArray all = server.data.getJSONArray("pengumuman");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("KODE_DOMAIN").equals(form.get("KODE_DOMAIN"))) {
                    list.put(all.getJSONObject(i));
                }
            }
            return new JSONObject().put("success", 1).put("pengumuman", list);
        });
        server.handle("detail_sapi", form -> {
            JSONArray all = server.data.getJSONArray("sapi");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("IDSAPI").equals(form.get("IDSAPI"))) {
                    return new JSONObject().put("success", 1).put("data_sapi", all.getJSONObject(i));
                }
            }
            return new JSONObject().put("success", 0).put("message", "Sapi " + form.get("IDSAPI") + " tidak ditemukan");
        });
    }
}
