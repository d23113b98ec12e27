// Part of the API server stand-in: the member lookup before a payment, and the payment checked with the payer's PIN.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(ApiServer server) {
        server.handle("cek_reg_com", form -> {
            JSONObject member = member(server, form.get("REG_COM"));
            return member == null ? failure("REG_COM tidak terdaftar")
                    : new JSONObject().put("success", 1).put("NAMA", member.getString("NAMA"));
        });
        server.handle("pembayaran", form -> {
            JSONObject payer = member(server, form.get("DARI"));
            if (payer == null || member(server, form.get("KE")) == null) {
                return failure("REG_COM tidak terdaftar");
            }
            if (!payer.getString("PIN").equals(form.get("PIN"))) {
                return failure("PIN salah");
            }
            server.data.getJSONArray("payments").put(new JSONObject().put("DARI", form.get("DARI"))
                    .put("KE", form.get("KE")).put("NOMINAL", form.get("NOMINAL")).put("KETERANGAN", form.get("KETERANGAN")));
            return new JSONObject().put("success", 1).put("message", "Pembayaran berhasil");
        });
    }

    private static JSONObject member(ApiServer server, String regCom) throws Exception {
        JSONArray accounts = server.data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (!account.getString("REG_COM").isEmpty() && account.getString("REG_COM").equals(regCom)) {
                return account;
            }
        }
        return null;
    }

    private static JSONObject failure(String message) throws Exception {
        return new JSONObject().put("success", 0).put("message", message);
    }
}
