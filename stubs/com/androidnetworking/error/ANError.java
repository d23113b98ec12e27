// Stand-in for Fast Android Networking's ANError: the failure of a request, as the app reads it.
package com.androidnetworking.error;

public class ANError extends Exception {

    public int errorCode;
    public String errorBody;
    public String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail) {
        super(errorDetail);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }
}
