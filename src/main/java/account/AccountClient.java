/*
 * Talks to the server API for a client: it authenticates through a v2 or v3 endpoint, fetches
 * client policies, a virtual device template and overlay icon bytes, and sends a virtual device
 * start request. Each fetch hands its request to the wrapped ApiClient and reports failure through
 * a null result and the caller's ApiResponse fields. Authentication reads a stored connectRestart
 * flag to send "restart" or "start", brackets the request with start and end notices to a static
 * listener, checks the returned tokens, then clears the flag. The start request runs on its own
 * thread, and its future sits in a static field shared by all instances, so later calls and
 * wasVdStartRecentlySent can tell whether one succeeded recently.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import app.account4.ClientContext;
import app.crash.CrashReporter;
import app.diag.DebugLog;
import org.json.JSONException;
import org.json.JSONObject;
import api.ApiClient;
import api.ApiClient.ApiResponse;
import policy.ClientPolicies;
import credentials.ClientCertConfig;
import mobi.lannevel.client.DCClientApplication;

public class AccountClient {

    // Yields the time of the last successful start request, or 0 if it failed.
    private static FutureTask startRequestTask = null;
    private static final String API_AUTHENTICATE_VM_PATH = "/api/v2/authenticate/auth";
    private static final String API_AUTHENTICATE_V3_VM_PATH = "/api/v3/authenticate/auth";
    private static final String API_CLIENT_POLICIES_PATH = "/api/v1/clientpolicies";
    private static final String API_GET_VD_TEMPLATE = "/api/v1/vdtemplates/getbytoken";
    private static final String API_IMAGE_REQUEST = "/api/v1/repo/imagerequest";
    private static final String API_START_VD = "/api/v3/clientvdops/startrequest";
    /**
     * Form parameter name under which sendAuthRequest sends the start or restart action.
     */
    private static final String LAST_VM_OP_KEY = "startOp";
    private static final String LOG_TAG = "DCAccountClient";
    /**
     * Appended as is by sendAuthRequest when skipVip is set, which only authenticateV3 does; it
     * already carries its leading ampersand.
     */
    private static final String SKIPWAITVDIP_PARAM = "&skipWaitForVDIP=true";
    /**
     * Static, so one listener serves every instance; notifyConnectionEnd clears it after calling
     * it, so a listener hears at most one end notice unless it is set again.
     */
    private static ConnectionListener connectionListener;
    private final ApiClient apiClient;

    /**
     * Callbacks around each auth request: sendAuthRequest calls start before the request and end
     * in a finally block, so end runs even if the request throws.
     */
    public interface ConnectionListener {
        void onConnectionStart();

        void onConnectionEnd();
    }

    /**
     * Filled by authenticateV3 from the v3 response; any field may stay null when the response
     * lacks that part or it fails to verify or parse.
     */
    public static class AuthResult {
        ServerAuthToken vmToken;
        ServerAuthToken notificationToken;
        ClientPolicies clientPolicies;

        public ClientPolicies getClientPolicies() {
            return this.clientPolicies;
        }

        public ServerAuthToken getNotificationToken() {
            return this.notificationToken;
        }

        public ServerAuthToken getVmToken() {
            return this.vmToken;
        }
    }
    public static void clearConnectionListener() {
        connectionListener = null;
    }

    /**
     * Package-private, so other packages get an instance through AccountClientFactory or
     * fromContext.
     */
    AccountClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Only the restart action resets the stored flag to false, so the next authentication sends
     * start; commit writes the change synchronously.
     */
    private void clearRestartFlag(SharedPreferences settings, String vmAction) {
        if (vmAction.equals("restart")) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("connectRestart", false);
            editor.commit();
        }
    }

    /**
     * Returns the instance held by the context's account session rather than building a new one.
     */
    public static final AccountClient fromContext(Context context) {
        return ClientContext.from(context).getAccountSession();
    }

    public static void notifyConnectionEnd() {
        DebugLog.debug(LOG_TAG, "Notifying end of connection");
        // Reads the static field once into a local, so the null check and the call use the same
        // listener.
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectionEnd();
            // Cleared only after the end notice; start notices leave the listener in place.
            connectionListener = null;
        }
    }

    public static void notifyConnectionStart() {
        DebugLog.debug(LOG_TAG, "Notifying start of connection");
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectionStart();
        }
    }

    /**
     * Parses a token string and checks its type. Returns null if parsing fails, and on a failed
     * check also sets the invalid-token message and error code 16 in apiResponse. An expired token
     * is only logged and still returned, since the log notes that expiry depends on clock
     * synchronization.
     */
    private ServerAuthToken verifyToken(String token, TokenType expectedType, ApiResponse apiResponse) {
        ServerAuthToken ret = ServerAuthToken.parse(token);
        // A token that fails to parse returns null without touching apiResponse, so callers can't
        // tell it from a failed check by the response fields.
        if (ret != null) {
            // A request that names no type gets the server's default, a VM token.
            if (ret.validateFor(null, (expectedType != null ? expectedType : TokenType.VM_TYPE).type, null, null)) {
                if (ret.isExpired()) {
                    DebugLog.debug(LOG_TAG, "Warning: Token may have expired (depending upon clock synchronization");
                }
            } else {
                DebugLog.warn(LOG_TAG, "token is invalid - did not verify");
                apiResponse.errorMessage = this.apiClient.invalidTokenMessage;
                apiResponse.errorCode = 16;
                return null;
            }
        }
        return ret;
    }

    public static void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    /**
     * Dropping the task makes the next startVirtualDevice send a new request and makes
     * wasVdStartRecentlySent return false.
     */
    public void clearVdStartRequestTime() {
        DebugLog.debug(LOG_TAG, "Clearing virtual device start request time");
        startRequestTask = null;
    }

    /**
     * Requests the policies path with no body and no extra headers. A null or empty body returns
     * null after logging the error code, and a body ClientPolicies can't parse also returns null.
     */
    public ClientPolicies fetchClientPolicies(Context context, String host, int port, String appId, String trustKey, String id, ClientCertConfig pinningConfig) {
        String url = API_CLIENT_POLICIES_PATH;
        ApiResponse ret = new ApiResponse();
        String policyString = this.apiClient.request(context, host, port, trustKey, id, null, pinningConfig, url, null, null, ret, false, null);
        if (policyString == null || policyString.length() == 0) {
            if (ret.errorMessage != null) {
                DebugLog.warn(LOG_TAG, "Could not fetch client policies from server: %d, %s", new Object[]{Integer.valueOf(ret.errorCode), ret.errorMessage});
            } else {
                DebugLog.warn(LOG_TAG, "Could not fetch client policies from server: %d", new Object[]{Integer.valueOf(ret.errorCode)});
            }
            return null;
        }
        ClientPolicies clientPolicies = ClientPolicies.parseResponse(appId, policyString);
        if (clientPolicies == null) {
            DebugLog.warn(LOG_TAG, "Client policy is malformed");
        }
        return clientPolicies;
    }

    /**
     * Sends a JSON body naming the template, file type OVERLAY, file name and density, with the
     * virtual device id in the X-Auth-Token header. It returns the raw bytes left in
     * apiResponse.responseBody rather than the string response.
     */
    public byte[] fetchOverlayIcon(Context context, String host, int port, String trustKey, String id, ClientCertConfig pinningConfig, String virtualDeviceId, String templateId, String name, String size, ApiResponse apiResponse) {
        HashMap extraHeaders = new HashMap();
        extraHeaders.put("X-Auth-Token", virtualDeviceId);
        extraHeaders.put("Content-Type", "application/json");
        String strJson;
        try {
            JSONObject json = new JSONObject();
            json.put("templateId", templateId);
            json.put("fileType", "OVERLAY");
            json.put("fileName", name);
            json.put("density", size);
            strJson = json.toString();
        } catch (Exception e) {
            apiResponse.errorMessage = "Internal json parameter build error: " + e.getLocalizedMessage();
            apiResponse.errorCode = 17;
            DebugLog.debug(LOG_TAG, "Internal json parameter build error");
            return null;
        }
        String response = this.apiClient.request(context, host, port, trustKey, id, null, pinningConfig, API_IMAGE_REQUEST, strJson, extraHeaders, apiResponse, true, null);
        if (response == null) {
            DebugLog.error(LOG_TAG, "Got overlay icon error = %s", apiResponse.errorMessage);
            return null;
        }
        // A non-null string response can still come with a null body, in which case null is
        // returned.
        if (apiResponse.responseBody != null) {
            DebugLog.debug(LOG_TAG, "Got an overlay icon %s bytes long", Integer.valueOf(apiResponse.responseBody.length));
        }
        return apiResponse.responseBody;
    }

    /**
     * Sends the token in the X-Auth-Token header with a fresh ApiResponse the caller never sees,
     * so errors surface only as a null result.
     */
    public VirtualDeviceTemplate fetchVdTemplateByToken(Context context, String host, int port, String trustKey, String id, ClientCertConfig pinningConfig, String token) {
        HashMap extraHeaders = new HashMap();
        extraHeaders.put("X-Auth-Token", token);
        String vdTemplate = this.apiClient.request(context, host, port, trustKey, id, null, pinningConfig, API_GET_VD_TEMPLATE, null, extraHeaders, new ApiResponse(), false, null);
        if (vdTemplate == null || vdTemplate.length() == 0) {
            return null;
        }
        return VirtualDeviceTemplate.parse(vdTemplate);
    }

    /**
     * Sends at most one POST start request per window, across all instances. The check and the
     * task replacement happen under the class lock, and get() waits for the previous request to
     * finish, so a second caller blocks until the first result is known. A failed previous request
     * yields 0, and currentTimeMillis minus 0 is far past 90000, so a new request goes out.
     */
    public void startVirtualDevice(final Context context, final String host, final int port, final ClientCertConfig pinningConfig) {
        try {
            synchronized (AccountClient.class) {
            // Skip the request if one succeeded within the last 90 seconds.
            if (startRequestTask != null && System.currentTimeMillis() - ((Long) startRequestTask.get()).longValue() < 90000) {
                DebugLog.debug(LOG_TAG, "Asked to start virtual device, but don't bother since we already did it recently.");
            } else {
                // A new single-thread executor per request; shutdown right after execute lets its
                // thread end once the task finishes, without blocking this caller.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The task is stored before it runs, so a later check under the lock waits on it
                // instead of starting another.
                executor.execute(startRequestTask = new FutureTask(new Callable<Long>() {
                    @Override
                    public Long call() {
                        try {
                            String responseString;
                            DebugLog.debug(AccountClient.LOG_TAG, "Sending message to start virtual device...");
                            ApiResponse apiResponse = new ApiResponse();
                            responseString = AccountClient.this.apiClient.requestWithMethod("POST", context, host, port, null, null, null, pinningConfig, AccountClient.API_START_VD, null, null, apiResponse, false, null);
                            // Success is judged by errorCode 0. The response must then hold a
                            // startrequest object with id and initialstatus, or the JSON branch
                            // treats it as failed and returns 0.
                            if (apiResponse.errorCode == 0) {
                                try {
                                    // The timestamp is taken after the response arrives, so the
                                    // 90-second window starts when the request completes, not when
                                    // it was sent.
                                    long startTime = System.currentTimeMillis();
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    DebugLog.debug(AccountClient.LOG_TAG, "Started virtual device successfully at " + startTime + ". Start request ID was " + jsonObject.getJSONObject("startrequest").getString("id") + " and initial status was " + jsonObject.getJSONObject("startrequest").getString("initialstatus"));
                                    return Long.valueOf(startTime);
                                } catch (JSONException e) {
                                    DebugLog.error(AccountClient.LOG_TAG, "Bad JSON in response for virtual device start request");
                                }
                            } else {
                                DebugLog.error(AccountClient.LOG_TAG, "Error starting virtual device " + apiResponse.errorMessage);
                            }
                        } catch (Exception ex) {
                            DebugLog.error(AccountClient.LOG_TAG, "Caught expection trying to start virtual device" + ex);
                        }
                        // Every failure path returns 0, so the window check treats it as never
                        // sent.
                        return Long.valueOf(0L);
                    }
                }));
                executor.shutdown();
            }
            }
        } catch (ExecutionException e) {
        } catch (InterruptedException e2) {
            // Restores the interrupt status after get() was interrupted.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * v2 authentication that returns a single token string. The restart flag is cleared on success
     * and on failures other than HTTP 401 or 308, so after those two the next call still sends
     * restart. Exceptions from sendAuthRequest are logged and return null.
     */
    public ServerAuthToken authenticate(Context context, String host, int port, String appId, String trustKey, String id, Map extraParams, boolean aToken, ClientCertConfig pinningConfig, TokenType requestedTokenType, ApiResponse apiResponse) {
        SharedPreferences settings = DCClientApplication.getAppPreferences(appId);
        String restartOrStart = settings.getBoolean("connectRestart", false) ? "restart" : "start";
        try {
            String sendAuthRequest = sendAuthRequest(context, host, port, API_AUTHENTICATE_VM_PATH, appId, trustKey, id, null, extraParams, aToken, restartOrStart, false, pinningConfig, requestedTokenType, apiResponse);
            if (sendAuthRequest == null) {
                if (apiResponse.httpStatus != 401 && apiResponse.httpStatus != 308) {
                    clearRestartFlag(settings, restartOrStart);
                }
                return null;
            }
            ServerAuthToken ret = verifyToken(sendAuthRequest, requestedTokenType, apiResponse);
            // Runs even when verifyToken returned null, so a rejected token still resets the flag.
            clearRestartFlag(settings, restartOrStart);
            return ret;
        } catch (Exception e) {
            DebugLog.error(LOG_TAG, "Caught exception trying to authenticate", e);
            return null;
        }
    }

    /**
     * Builds a form-encoded body from ApiClient's base params plus the action, token type, any
     * crash report and the skip flag, then posts it to urlPath. Returns the raw response string or
     * null; errors go into apiResponse, and a 404 gets the not-found message and code 18.
     */
    public String sendAuthRequest(Context context, String host, int port, String urlPath, String appId, String trustKey, String id, Map extraHeaders, Map extraParams, boolean aToken, String vmAction, boolean skipVip, ClientCertConfig pinningConfig, TokenType requestedTokenType, ApiResponse apiResponse) {
        StringBuilder postData;
        try {
            postData = this.apiClient.buildBaseParams(context);
            // Equivalent to requestedTokenType == VM_TYPE, so the action is sent only for VM
            // tokens and not when the type is null. For the VM type with action restart, the body
            // gains "&startOp=restart" followed by "&tokenType=" and the VM type's name.
            if (!(requestedTokenType == null || requestedTokenType != TokenType.VM_TYPE)) {
                postData.append("&" + LAST_VM_OP_KEY + "=").append(URLEncoder.encode(vmAction, "UTF-8"));
            }
            if (requestedTokenType != null) {
                postData.append("&tokenType=").append(URLEncoder.encode(requestedTokenType.type, "UTF-8"));
            }
            // A non-null crash report is appended after an ampersand without encoding.
            String crashMessage = CrashReporter.buildReport(appId);
            if (crashMessage != null) {
                postData.append("&");
                postData.append(crashMessage);
            }
            if (skipVip) {
                postData.append(SKIPWAITVDIP_PARAM);
            }
        } catch (UnsupportedEncodingException e) {
            apiResponse.errorMessage = "Internal Error - No UTF-8 encoder";
            apiResponse.errorDetail = e.getLocalizedMessage() + " (" + e.getClass().getSimpleName() + ")";
            apiResponse.errorCode = 3;
            DebugLog.debug(LOG_TAG, "No UTF-8 encoder");
            return null;
        }
        String response;
        try {
            // Start is notified inside the try, so the finally's end notice pairs with it even
            // when the request throws.
            notifyConnectionStart();
            response = this.apiClient.request(context, host, port, trustKey, id, extraParams, pinningConfig, urlPath, postData.toString(), extraHeaders, apiResponse, false, null);
            if (ApiClient.toHttpStatus(apiResponse.errorCode) == 404) {
                apiResponse.errorMessage = this.apiClient.notFoundMessage;
                apiResponse.errorCode = 18;
            }
        } catch (Exception e) {
            DebugLog.error(LOG_TAG, "Caught exception trying to authenticate", e);
            // Rethrown after logging; authenticate catches it but authenticateV3 does not, so
            // there it reaches the caller.
            throw e;
        } finally {
            notifyConnectionEnd();
        }
        return response;
    }

    /**
     * v3 authentication whose JSON response can carry a VM token, a notification token and client
     * policies. An AuthResult is created only when at least one of the three keys is present, so a
     * response with none, or one that is not JSON, returns null while the restart flag is still
     * cleared.
     */
    public AuthResult authenticateV3(Context context, String host, int port, String appId, String trustKey, String id, Map extraHeaders, Map extraParams, boolean aToken, ClientCertConfig pinningConfig, TokenType requestedTokenType, ApiResponse apiResponse) {
        AuthResult ret = null;
        SharedPreferences settings = DCClientApplication.getAppPreferences(appId);
        String restartOrStart = settings.getBoolean("connectRestart", false) ? "restart" : "start";
        String sendAuthRequest = sendAuthRequest(context, host, port, API_AUTHENTICATE_V3_VM_PATH, appId, trustKey, id, extraHeaders, extraParams, aToken, restartOrStart, true, pinningConfig, requestedTokenType, apiResponse);
        if (sendAuthRequest == null) {
            if (apiResponse.httpStatus != 401 && apiResponse.httpStatus != 308) {
                clearRestartFlag(settings, restartOrStart);
            }
            return null;
        }
        try {
            JSONObject json = new JSONObject(sendAuthRequest);
            String vmToken = json.optString("authToken", null);
            if (vmToken != null) {
                ret = new AuthResult();
                // Checked against the requested type, or the VM type when it is null. Both
                // verifyToken calls share apiResponse, so a second failure overwrites the first
                // one's error fields.
                ret.vmToken = verifyToken(vmToken, requestedTokenType, apiResponse);
                if (ret.vmToken == null) {
                    DebugLog.warn(LOG_TAG, "VM Authtoken did not parse!");
                }
            } else {
                DebugLog.warn(LOG_TAG, "VM token not returned by authentication service");
            }
            String notificationToken = json.optString("notificationToken", null);
            if (notificationToken != null) {
                if (ret == null) {
                    ret = new AuthResult();
                }
                // Always checked as a notification token, whatever type was requested.
                ret.notificationToken = verifyToken(notificationToken, TokenType.NOTIFICATION_TYPE, apiResponse);
                if (ret.notificationToken == null) {
                    DebugLog.warn(LOG_TAG, "Notification Authtoken did not parse!");
                }
            } else {
                DebugLog.warn(LOG_TAG, "Notification token not returned by authentication service");
            }
            String policyString = json.optString("clientPolicies", null);
            if (policyString != null) {
                if (ret == null) {
                    ret = new AuthResult();
                }
                // Uses parseEmbedded here, while fetchClientPolicies uses parseResponse on a
                // standalone policies body.
                ret.clientPolicies = ClientPolicies.parseEmbedded(appId, policyString);
                if (ret.clientPolicies == null) {
                    DebugLog.warn(LOG_TAG, "Client policy is malformed");
                }
            } else {
                DebugLog.warn(LOG_TAG, "Client policy not returned by authentication service");
            }
        } catch (JSONException je) {
            DebugLog.warn(LOG_TAG, "Error parsing the v3 authentication response");
        }
        clearRestartFlag(settings, restartOrStart);
        return ret;
    }

    /**
     * True only when the stored task finished with a timestamp under 90 seconds old. It waits on
     * get(), so it blocks while a start request is in flight, and a failed request yields 0 and
     * therefore false.
     */
    public boolean wasVdStartRecentlySent() {
        boolean vdStartRequestSent = false;
        DebugLog.debug(LOG_TAG, "Checking for recent successful virtual device start request...");
        try {
            if (!(startRequestTask == null || System.currentTimeMillis() - ((Long) startRequestTask.get()).longValue() >= 90000)) {
                vdStartRequestSent = true;
            }
            DebugLog.debug(LOG_TAG, "vdStartRequestSent is " + vdStartRequestSent);
            return vdStartRequestSent;
        } catch (ExecutionException e) {
            return false;
        } catch (InterruptedException e2) {
            return false;
        }
    }
}
