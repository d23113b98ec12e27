// Stand-in for Fast Android Networking's JSONObjectRequestListener.
package m1;

import l1.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError error);
}
