package api;

import android.content.Context;

import app.diag.DebugLog;

import credentials.ClientCertConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Client of the management server's notification API. Requests go to the host and port of the
 * account's token, authenticated by the token and the account's client certificate.
 */
public class AppsProvider {
    private static final String TAG = "AppsProvider";

    public static final String NOTIFICATION_COUNT_PATH = "/api/v2/notification/count";

    private static final int TIMEOUT_MS = 10000;

    public AppsProvider() {
    }

    /** GET of path; returns the body, or null on failure (the outcome is in response). */
    public String get(Context context, String host, int port, ClientCertConfig certConfig, String encodedToken,
            String path, ApiClient.ApiResponse response) {
        Map headers = new HashMap();
        headers.put("X-Auth-Token", encodedToken);
        return ApiClient.getInstance(context).request(context, host, port, certConfig, path, headers, response, TIMEOUT_MS);
    }

    /**
     * The number of notifications waiting on the server. The body is a bare integer; 0 when the
     * request fails or the body is not a number.
     */
    public int getNotificationCount(Context context, String host, int port, ClientCertConfig certConfig,
            String encodedToken) {
        ApiClient.ApiResponse response = new ApiClient.ApiResponse();
        String body = get(context, host, port, certConfig, encodedToken, NOTIFICATION_COUNT_PATH, response);
        if (body == null) {
            DebugLog.warn(TAG, "getNotificationCount: request failed (%s) %s", response.errorCode, response.errorMessage);
            return 0;
        }
        try {
            return Integer.parseInt(body);
        } catch (NumberFormatException e) {
            DebugLog.warn(TAG, "getNotificationCount: not a number: %s", body);
            return 0;
        }
    }
}
