// Part of the API server stand-in: a member's loans with their instalments, and savings by kind and by date.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SavingsLoanEndpoints {

    private SavingsLoanEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("pinjaman", form -> {
            JSONArray loans = new JSONArray();
            for (JSONObject loan : rows(server, "pinjaman", "REG_COM", form.get("REG_COM"))) {
                loans.put(withRest(server, loan));
            }
            return answer("data_pinjaman", loans, "Data pinjaman tidak ada");
        });
        server.handle("detail_pinjaman", form -> {
            JSONArray instalments = new JSONArray();
            for (JSONObject instalment : rows(server, "angsuran", "NO_PINJAMAN", form.get("NO_PINJAMAN"))) {
                instalments.put(instalment);
            }
            List<JSONObject> loan = rows(server, "pinjaman", "NO_PINJAMAN", form.get("NO_PINJAMAN"));
            if (loan.isEmpty()) {
                return new JSONObject().put("success", 0).put("message", "Pinjaman tidak ditemukan");
            }
            return answer("angsuran", instalments, "Belum ada angsuran").put("pinjaman", withRest(server, loan.get(0)));
        });
        server.handle("simpanan", form -> {
            Map<String, Long> balances = new LinkedHashMap<>();
            for (JSONObject entry : rows(server, "simpanan", "REG_COM", form.get("REG_COM"))) {
                balances.merge(entry.getString("JENIS"), entry.getLong("KREDIT") - entry.getLong("DEBET"), Long::sum);
            }
            JSONArray kinds = new JSONArray();
            for (Map.Entry<String, Long> balance : balances.entrySet()) {
                kinds.put(new JSONObject().put("JENIS", balance.getKey()).put("SALDO", String.valueOf(balance.getValue())));
            }
            return answer("data_simpanan", kinds, "Data simpanan tidak ada");
        });
        server.handle("detail_simpanan", form -> {
            JSONArray entries = new JSONArray();
            for (JSONObject entry : rows(server, "simpanan", "REG_COM", form.get("REG_COM"))) {
                String date = entry.getString("TANGGAL");
                if (date.compareTo(form.get("TGL_AWAL")) >= 0 && date.compareTo(form.get("TGL_AKHIR")) <= 0) {
                    entries.put(entry);
                }
            }
            return answer("data_simpanan", entries, "Tidak ada transaksi simpanan pada tanggal itu");
        });
    }

    private static List<JSONObject> rows(ApiServer server, String table, String key, String value) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = server.data.getJSONArray(table);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equals(value)) {
                found.add(all.getJSONObject(i));
            }
        }
        return found;
    }

    /** The loan with SISA: its amount less the principal of the instalments paid. */
    private static JSONObject withRest(ApiServer server, JSONObject loan) throws Exception {
        long rest = loan.getLong("JUMLAH");
        for (JSONObject instalment : rows(server, "angsuran", "NO_PINJAMAN", loan.getString("NO_PINJAMAN"))) {
            rest -= instalment.getLong("POKOK");
        }
        return new JSONObject(loan.toString()).put("SISA", String.valueOf(rest));
    }

    private static JSONObject answer(String key, JSONArray rows, String none) throws Exception {
        return new JSONObject().put("success", rows.length() > 0 ? 1 : 0).put(key, rows)
                .put("message", rows.length() > 0 ? rows.length() + " data" : none);
    }
}
