/*
 * Measures round-trip time to an account's server. getAccountLatency2 reads the account's
 * client-certificate settings from its preferences, gets an auth token through the injected
 * GetAuthTokenUseCase, sends a latency-check request through the shared ApiClient and times it.
 * The result is a boxed Long holding either elapsed milliseconds or a negative code. The code is
 * -1 when there is no usable token or the request fails, and -2 when the server answers 404.
 */
package app.accounts;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mobi.lannevel.client.DCClientApplication;

import prefs.ClientVersionConstants;

import domain.GetAuthTokenUseCase;

import account.ServerAuthToken;

import credentials.ClientCertConfig;

import api.ApiClient;

import app.diag.DebugLog;

public final class AccountLatencyImpl {
    public static final int MAX_RETRIES = 8;
    public static final Companion Companion = new Companion(null);

    private final GetAuthTokenUseCase authTokenUseCase;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The token use case is required; passing null makes the Intrinsics check throw before
     * anything is stored.
     */
    public AccountLatencyImpl(GetAuthTokenUseCase getAuthTokenUseCase) {
        Intrinsics.checkNotNullParameter(getAuthTokenUseCase, "getAuthTokenUseCase");
        this.authTokenUseCase = getAuthTokenUseCase;
    }

    public Object getAccountLatency2(String accountName, Continuation continuation) {
        // Each account has its own preferences; the keystore entry defaults to the client version
        // name and the clientCert entry defaults to dcclient.
        SharedPreferences preferences = DCClientApplication.appState.getAccountPreferences(accountName);
        ClientCertConfig clientCertConfig = new ClientCertConfig(
                preferences.getString("keystore", ClientVersionConstants.clientVersionName),
                preferences.getString("clientCert", "dcclient")
        );

        // A missing token and an expired token both return -1 before any network work, so the
        // caller cannot tell them from a failed request by the value alone.
        ServerAuthToken authToken = this.authTokenUseCase.getAuthToken(accountName);
        if (authToken == null) {
            DebugLog.debug("AccountLatencyImpl",
                    "getAccountLatency() - unable to get auth token. account = %s",
                    accountName);
            return Boxing.boxLong(-1L);
        }
        if (authToken.isExpired()) {
            DebugLog.warn("AccountLatencyImpl",
                    "getAccountLatency() - auth token expired for account %s",
                    accountName);
            return Boxing.boxLong(-1L);
        }

        // The headers carry the encoded token so the server can authenticate the check;
        // apiResponse is read after the call for its status code and error details.
        Map hashMap = new HashMap();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("X-Auth-Token", authToken.getEncodedToken());
        ApiClient.ApiResponse apiResponse = new ApiClient.ApiResponse();

        ApiClient apiClient = ApiClient.getInstance(DCClientApplication.appState.getContext());

        // The timer wraps only the request call, so the preference and token lookups are not
        // counted; the request itself gets a 10000 ms timeout.
        long currentTimeMillis = System.currentTimeMillis();
        int timeoutMs = 10000;

        CharSequence requestResult = apiClient.request(
                DCClientApplication.appState.getContext(),
                authToken.getHost(),
                authToken.getPort(),
                clientCertConfig,
                "/api/v1/clientdata/latencycheck",
                hashMap,
                apiResponse,
                timeoutMs
        );

        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;

        // a successful latency check returns an empty body
        if (requestResult == null || requestResult.length() > 0) {
            DebugLog.error("AccountLatencyImpl",
                    "getAccountLatency(%s) requestResult = %s! (should be empty)",
                    accountName,
                    requestResult);
            DebugLog.error("AccountLatencyImpl",
                    "   --> errorInfo = %s : %s",
                    apiResponse.errorString,
                    apiResponse.errorMessage);
            // A 404 means the server lacks the latency endpoint; returning -2 lets callers tell
            // that apart from a general failure (-1).
            if (apiResponse.statusCode == 404) {
                DebugLog.info("AccountLatencyImpl",
                        "getAccountLatency() got a 404 from server -- it does not support latency tests");
                return Boxing.boxLong(-2L);
            }
            return Boxing.boxLong(-1L);
        }

        DebugLog.debug("AccountLatencyImpl",
                "getAccountLatency(%s): elapsed time = %s",
                accountName,
                Boxing.boxLong(elapsedTime));
        // Example: a request started at 1000 ms that returns an empty body at 1230 ms yields 230.
        return Boxing.boxLong(elapsedTime);
    }
}
