package api;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import app.diag.DebugLog;
import org.json.JSONException;
import org.json.JSONObject;
import credentials.ClientCertConfig;

/**
 * HTTPS client of the management server. Requests go to https://host:port/path; the client
 * certificate of the account (ClientCertConfig) authenticates the TLS connection, and a user and
 * password, when given, go in a basic Authorization header.
 * <p>
 * A request returns the response text, or null on failure, and describes the outcome in an
 * ApiResponse. Error codes below HTTP_ERROR_BASE are the client's own (see the ERROR_ constants
 * and the codes callers set: 3 no UTF-8 encoder, 16 invalid token, 17 json build error, 18 not
 * found); a failed HTTP status s is reported as HTTP_ERROR_BASE + s.
 */
public class ApiClient {
    private static final String TAG = "ApiClient";

    public static final int ERROR_NONE = 0;
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_TLS = 2;
    public static final int ERROR_BAD_URL = 4;
    public static final int HTTP_ERROR_BASE = 1000;

    private static final int DEFAULT_TIMEOUT_MS = 30000;

    private static ApiClient instance;

    /** Outcome of one request. */
    public static class ApiResponse {
        /** 0 on success, else an error code (see ApiClient). */
        public int errorCode;
        /** HTTP status of the response, 0 when none arrived. */
        public int httpStatus;
        /** Same as httpStatus. */
        public int statusCode;
        /** Short text of the error, for the user. */
        public String errorString;
        /** Text of the error, for the user. */
        public String errorMessage;
        /** Technical detail of the error: the server's answer or the exception. */
        public String errorDetail;
        /** Description of the outcome, set by callers. */
        public String description;
        /** The response body as bytes. */
        public byte[] responseBody;
        /** Structured error the server sent with a failed status, if any. */
        public network.AuthError authError;
        /** Response headers of a failed request. */
        public Map extras;
    }

    private final Context context;

    public final String invalidTokenMessage = "The server sent a token that could not be verified.";
    public final String notFoundMessage = "The server does not know this account.";
    public final String m_error_unknown = "An unknown error occurred.";
    public final String m_error_jsonDecode = "The server's answer could not be read.";
    public final String m_error_keychainInstallFailed = "The certificate could not be installed.";

    public ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public static boolean isHttpStatus(int errorCode) {
        return errorCode >= HTTP_ERROR_BASE;
    }

    /** The HTTP status an error code stands for, or 0 when it is not an HTTP status. */
    public static int toHttpStatus(int errorCode) {
        return isHttpStatus(errorCode) ? errorCode - HTTP_ERROR_BASE : 0;
    }

    /** Same as toHttpStatus. */
    public static int httpStatus(int errorCode) {
        return toHttpStatus(errorCode);
    }

    // ---- parameters every request carries ----

    /**
     * Form-encoded parameters that describe this client: its version, the platform and the
     * device. Callers append their own as "&amp;name=value".
     */
    public StringBuilder buildBaseParams(Context context) {
        StringBuilder params = new StringBuilder();
        try {
            params.append("clientVersion=").append(URLEncoder.encode(appVersion(context), "UTF-8"));
            params.append("&platform=Android");
            params.append("&osVersion=").append(URLEncoder.encode(String.valueOf(Build.VERSION.RELEASE), "UTF-8"));
            params.append("&deviceModel=").append(URLEncoder.encode(String.valueOf(Build.MODEL), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static String appVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The base parameters, for a query string. */
    public StringBuilder buildQueryString(Context context) {
        return buildBaseParams(context);
    }

    /** The base parameters followed by extra "name=value" pairs, for a query string. */
    public StringBuilder buildQueryParams(Context context, String[] extra) {
        StringBuilder params = buildBaseParams(context);
        for (String pair : extra) {
            params.append('&').append(pair);
        }
        return params;
    }

    /** Same as buildQueryParams. */
    public StringBuilder newUrlBuilder(Context context, String[] extra) {
        return buildQueryParams(context, extra);
    }

    // ---- requests ----

    /**
     * POST of postData (form-encoded) or of a json body when either is given, else GET. extraParams
     * are added to the form.
     */
    public String request(Context context, String host, int port, String user, String password, Map extraParams,
                          ClientCertConfig certConfig, String path, String postData, Map extraHeaders,
                          ApiResponse response, boolean binaryResponse, String json) {
        String method = postData != null || json != null ? "POST" : "GET";
        return requestWithMethod(method, context, host, port, user, password, extraParams, certConfig, path,
                postData, extraHeaders, response, binaryResponse, json);
    }

    /** Like request, with the method given. */
    public String requestWithMethod(String method, Context context, String host, int port, String user, String password,
                                    Map extraParams, ClientCertConfig certConfig, String path, String postData,
                                    Map extraHeaders, ApiResponse response, boolean binaryResponse, String json) {
        String body = json;
        if ("GET".equals(method) && extraParams != null && !extraParams.isEmpty()) {
            path = appendParams(new StringBuilder(path).append(path.indexOf('?') >= 0 ? "" : "?"), extraParams);
        } else if (body == null && (postData != null || extraParams != null)) {
            body = appendParams(postData != null ? new StringBuilder(postData) : new StringBuilder(), extraParams);
        }
        return execute(method, host, port, user, password, certConfig, path, body, extraHeaders, response,
                binaryResponse, DEFAULT_TIMEOUT_MS);
    }

    /** GET of path with the given headers, within timeoutMs. */
    public String request(Context context, String host, int port, ClientCertConfig certConfig, String path,
                          Map extraHeaders, ApiResponse response, int timeoutMs) {
        return execute("GET", host, port, null, null, certConfig, path, null, extraHeaders, response, false,
                timeoutMs);
    }

    /**
     * Request with a query string. query is either the parameters to put after path, or a path
     * with its query (it then starts with "/" and replaces path). json is the body, if any.
     */
    public String sendRequest(String method, Context context, String host, int port, String user, String password,
                              Map extraParams, ClientCertConfig certConfig, String path, String query,
                              Map extraHeaders, ApiResponse response, boolean binaryResponse, String json) {
        return sendRequest(method, context, host, port, user, password, extraParams, certConfig, path, query,
                extraHeaders, response, binaryResponse, json, 0);
    }

    /** Like sendRequest, within timeoutMs (0 for the default). */
    public String sendRequest(String method, Context context, String host, int port, String user, String password,
                              Map extraParams, ClientCertConfig certConfig, String path, String query,
                              Map extraHeaders, ApiResponse response, boolean binaryResponse, String json,
                              int timeoutMs) {
        String target;
        if (query != null && query.startsWith("/")) {
            target = query;
        } else if (query != null && query.length() > 0) {
            target = path + (path.indexOf('?') >= 0 ? (path.endsWith("?") ? "" : "&") : "?") + query;
        } else {
            target = path;
        }
        if (extraParams != null && !extraParams.isEmpty()) {
            target = appendParams(new StringBuilder(target).append(target.indexOf('?') >= 0 ? "" : "?"), extraParams);
        }
        return execute(method, host, port, user, password, certConfig, target, json, extraHeaders, response,
                binaryResponse, timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS);
    }

    /** Same as the sendRequest with a timeout. */
    public String sendRequestWithTimeout(String method, Context context, String host, int port, String user,
                                         String password, Map extraParams, ClientCertConfig certConfig, String path,
                                         String query, Map extraHeaders, ApiResponse response,
                                         boolean binaryResponse, String json, int timeoutMs) {
        return sendRequest(method, context, host, port, user, password, extraParams, certConfig, path, query,
                extraHeaders, response, binaryResponse, json, timeoutMs);
    }

    /** Same as the sendRequest with a timeout. */
    public String executeRequest(String method, Context context, String host, int port, String user,
                                 String password, Map extraParams, ClientCertConfig certConfig, String path,
                                 String query, Map extraHeaders, ApiResponse response, boolean binaryResponse,
                                 String json, int timeoutMs) {
        return sendRequest(method, context, host, port, user, password, extraParams, certConfig, path, query,
                extraHeaders, response, binaryResponse, json, timeoutMs);
    }

    /** GET of a path that carries its query string. */
    public String executeGet(Context context, String host, int port, String user, String password, Map extraParams,
                             ClientCertConfig certConfig, String pathAndQuery, String unused, Map extraHeaders,
                             ApiResponse response, boolean binaryResponse, String json) {
        return sendRequest("GET", context, host, port, user, password, extraParams, certConfig, pathAndQuery, null,
                extraHeaders, response, binaryResponse, json, 0);
    }

    private static String appendParams(StringBuilder target, Map params) {
        if (params != null) {
            try {
                for (Object entry : params.entrySet()) {
                    Map.Entry pair = (Map.Entry) entry;
                    if (target.length() > 0 && target.charAt(target.length() - 1) != '?') {
                        target.append('&');
                    }
                    target.append(URLEncoder.encode(String.valueOf(pair.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(paramValue(pair.getValue()), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return target.toString();
    }

    /**
     * A parameter's text: a map of values (an additional authentication's answer) as a JSON
     * object, bytes as base64, anything else as its string.
     */
    private static String paramValue(Object value) {
        if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            try {
                for (Object entry : ((Map) value).entrySet()) {
                    Map.Entry pair = (Map.Entry) entry;
                    Object item = pair.getValue();
                    json.put(String.valueOf(pair.getKey()), item instanceof byte[] || item instanceof Map ? paramValue(item)
                            : item == null ? JSONObject.NULL : item);
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return json.toString();
        }
        return String.valueOf(value);
    }

    /**
     * Sends one request and fills response. Returns the body text (an empty string for a binary
     * answer, whose bytes are in response.responseBody), or null on failure.
     */
    private String execute(String method, String host, int port, String user, String password,
                           ClientCertConfig certConfig, String path, String body, Map extraHeaders,
                           ApiResponse response, boolean binaryResponse, int timeoutMs) {
        response.errorCode = ERROR_NONE;
        HttpURLConnection connection = null;
        try {
            URL url = new URL("https", host, port, path.startsWith("/") ? path : "/" + path);
            DebugLog.debug(TAG, "%s %s", method, url);
            connection = (HttpURLConnection) url.openConnection();
            if (connection instanceof HttpsURLConnection && certConfig != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(certConfig.getSocketFactory());
            }
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            // A redirect is reported to the caller as its status, like any other answer.
            connection.setInstanceFollowRedirects(false);
            if (user != null && password != null) {
                String credentials = user + ":" + password;
                connection.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            boolean contentTypeSet = false;
            if (extraHeaders != null) {
                for (Object entry : extraHeaders.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    if (header.getKey() == null || header.getValue() == null) {
                        continue;
                    }
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                    contentTypeSet |= "Content-Type".equalsIgnoreCase(String.valueOf(header.getKey()));
                }
            }
            // A GET carries no body (HttpURLConnection would turn it into a POST).
            if (body != null && !"GET".equals(method)) {
                if (!contentTypeSet) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // Buffered, not streamed: the error body of a 401 stays readable.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }

            int status = connection.getResponseCode();
            response.httpStatus = status;
            response.statusCode = status;
            boolean ok = status >= 200 && status < 300;
            byte[] bytes = readAll(ok ? connection.getInputStream() : connection.getErrorStream());
            response.responseBody = bytes;
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (ok) {
                return binaryResponse ? "" : text;
            }
            response.errorCode = HTTP_ERROR_BASE + status;
            String reason = connection.getResponseMessage();
            response.errorString = "HTTP " + status;
            response.errorMessage = reason != null && reason.length() > 0 ? reason : "HTTP " + status;
            response.errorDetail = text;
            readErrorBody(text, response);
            // Header names are matched without regard to case, one value each, as callers read them.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            response.extras = headers;
            DebugLog.warn(TAG, "%s %s failed with status %d", method, path, status);
            return null;
        } catch (SSLException e) {
            fail(response, ERROR_TLS, e);
        } catch (IllegalArgumentException e) {
            fail(response, ERROR_BAD_URL, e);
        } catch (IOException e) {
            fail(response, ERROR_NETWORK, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * A JSON error body: its "message" becomes the error message, and each object in it an entry
     * of the AuthError (for example an upgrade-required entry holding "downloadURL").
     */
    private static void readErrorBody(String text, ApiResponse response) {
        try {
            JSONObject body = new JSONObject(text);
            String message = body.optString("message", "");
            if (message.length() > 0) {
                response.errorMessage = message;
            }
            network.AuthError authError = new network.AuthError();
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject entry = body.optJSONObject(key);
                if (entry != null) {
                    Bundle values = new Bundle();
                    for (Iterator<String> names = entry.keys(); names.hasNext(); ) {
                        String name = names.next();
                        values.putString(name, entry.optString(name));
                    }
                    authError.putBundle(key, values);
                }
            }
            response.authError = authError.isEmpty() ? null : authError;
        } catch (JSONException e) {
            // Not a JSON body: the status and its reason tell the error.
        }
    }

    private void fail(ApiResponse response, int code, Exception e) {
        DebugLog.warn(TAG, e, "Request failed");
        response.errorCode = code;
        response.errorString = e.getClass().getSimpleName();
        response.errorMessage = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : m_error_unknown;
        response.errorDetail = e.getLocalizedMessage() + " (" + e.getClass().getSimpleName() + ")";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
