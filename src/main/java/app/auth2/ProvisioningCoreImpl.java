/*
 * Requests a client certificate from the provisioning server and installs what comes back.
 * provision picks the credentials, URL path, HTTP method and client cert config from the
 * provisioning context, and sends the request with the OTP header. It parses the payload first as
 * a PKCS12 result and then as a CSR result. importKey installs the Base64 PKCS12 from the first
 * kind, replaceCertificate installs the certificate from the second, and buildCertName derives a
 * certificate name. Failures become AuthException tagged with the failing stage, rethrown
 * unchecked.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import account.OwnershipType;

import app.diag.DebugLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import credentials.ClientCertConfig;
import credentials.CredentialStore;

import mobi.lannevel.accountmgr.newui.ProvisioningCsrResult;
import mobi.lannevel.accountmgr.newui.ProvisioningResult;
import mobi.lannevel.client.DCClientApplication;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import api.ApiClient;

public final class ProvisioningCoreImpl implements ProvisioningCore{
    public static final int RETRY_LIMIT = 8;

    public ProvisioningCoreImpl(Context appContext, ApiClient httpClient) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.context = appContext;
        this.httpClient = httpClient;
    }

    /**
     * Application context passed to the URL builder and to the request.
     */
    private final Context context;
    /**
     * Builds the request URL, sends the provisioning request and supplies the error strings used
     * in AuthException.
     */
    private final ApiClient httpClient;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
    @Override
    public ProvisioningResponse provision(ProvisionContext pc) {
        try {
            Intrinsics.checkNotNullParameter(pc, "pc");
            ApiClient.ApiResponse response = new ApiClient.ApiResponse();
            // Legacy servers get the fixed user name "default" and a fresh random password. Other
            // servers get the context's user name and password, with a random password only when
            // the stored one is empty. The chosen password is carried back in the response.
            String provisionUserName = !pc.getLegacyServer() ? pc.getUserName() : "default";
            String provisionPassword = "";
            if (pc.getLegacyServer()) {
                provisionPassword = CredentialStore.getInstance().generateRandomPassword();
                Intrinsics.checkNotNullExpressionValue(provisionPassword, "generateRandomPassword(...)");
            } else {
                provisionPassword = pc.getAuthPassword();
                if (provisionPassword.length() == 0) {
                    provisionPassword = CredentialStore.getInstance().generateRandomPassword();
                    Intrinsics.checkNotNullExpressionValue(provisionPassword, "generateRandomPassword(...)");
                }
            }
            HashMap hashHeaders = new HashMap();
            hashHeaders.put("Content-Type", "application/json");
            // Query parameters are appended to the client's URL builder. Shared-ownership devices
            // add their ownership type and URL-encoded device id; for example, an id "a b" becomes
            // "a+b".
            StringBuilder sb = this.httpClient.newUrlBuilder(this.context, new String[0]);
            if (pc.getOwnershipType() == OwnershipType.SHARED) {
                sb.append("&clientdeviceownershiptype=shared");
                String deviceIdString = DCClientApplication.appState.getDeviceId();
                sb.append("&clientdeviceid=");
                sb.append(URLEncoder.encode(deviceIdString, "UTF-8"));
            }
            // An existing crypto context is used when claiming a cert. With no crypto context in a
            // manual setup, the saved alias is used when claiming and the plain alias when not,
            // provided that alias is non-empty. Every other case, including a crypto context
            // without claiming, gets a config with null type and alias.
            ClientCertConfig cc = pc.getCryptoContext() != null && pc.getClaimCert() ? pc.getCryptoContext()
                    : pc.getCryptoContext() == null && pc.isManual()
                    ? pc.getSavedCertAlias().length() > 0 && pc.getClaimCert() ? new ClientCertConfig(ClientCertConfig.KeyType.SAVED_CERT, pc.getSavedCertAlias())
                    : pc.getCertAlias().length() > 0 && !pc.getClaimCert() ? new ClientCertConfig(ClientCertConfig.KeyType.ALIAS, pc.getCertAlias())
                    : new ClientCertConfig((String) null, (String) null) : new ClientCertConfig((String) null, (String) null);
            // Caller headers are copied after Content-Type, so a caller value for that key
            // replaces it.
            for (Map.Entry item : ((Map<?, ?>) pc.getRequestHeaders()).entrySet()) {
                hashHeaders.put(item.getKey(), item.getValue());
            }
            // Legacy servers use getclientcert over GET. Otherwise the request is a POST: to v3
            // claimcert (pending) or rekeycert when claiming a cert, else to v1 claimcert (manual)
            // or signcert.
            String urlPathOverride = pc.getLegacyServer() ? "/api/v1/userprov/getclientcert" : pc.getClaimCert() ? pc.isPending() ? "/api/v3/authenticate/claimcert" : "/api/v3/authenticate/rekeycert" : pc.isManual() ? "/api/v1/userprov/claimcert" : "/api/v1/userprov/signcert";
            String method = pc.getLegacyServer() ? "GET" : "POST";
            DebugLog.debug("ProvisioningCoreImpl", "calling : " + urlPathOverride);
            String payload;
            try {
                // The OTP header is set last, so it replaces any caller header with the same name.
                hashHeaders.put("X-Auth-Token-OTP", pc.getOtp());
                payload = this.httpClient.sendRequest(method, this.context, pc.getProvisionHost(), pc.getProvisionPort(), provisionUserName, provisionPassword, pc.getAdditionalAuthValues(), cc, urlPathOverride, sb.toString(), hashHeaders, response, false, pc.getCsrPayload(), 0);
            } catch (Exception e) {
                DebugLog.error("ProvisioningCoreImpl", "error found during provisioning: unable to get payload");
                e.printStackTrace();
                // A send failure reports whatever error details the client already placed in
                // response.
                throw new AuthException(ProvisioningStage.PROVISIONING, response.errorCode, response.errorString, response.errorMessage, response.authError, response.extras);
            }
            // Null and empty payloads both fail with the response's error details; only a
            // non-empty payload is parsed.
            if (payload != null) {
                if (payload.length() == 0) {
                    throw new AuthException(ProvisioningStage.PROVISIONING, response.errorCode, response.errorString, response.errorMessage, response.authError, response.extras);
                }
                // The payload is tried as the PKCS12 result type first; a null parse or a parse
                // exception falls through to the CSR result type.
                Moshi.Builder builder = new Moshi.Builder();
                Moshi provisioningResultMapper = builder.build();
                JsonAdapter provisioningResultAdapter = provisioningResultMapper.adapter(ProvisioningResult.class);
                Intrinsics.checkNotNullExpressionValue(provisioningResultAdapter, "adapter(...)");
                try {
                    ProvisioningResult provResult = (ProvisioningResult) provisioningResultAdapter.fromJson(payload);
                    if (provResult != null) {
                        return new ProvisioningResponse.ResultResponse(provisionPassword, provResult);
                    }
                    DebugLog.debug("ProvisioningCoreImpl", "old provisioning result failed to parse, trying csr provisioning result");
                } catch (Exception e2) {
                    DebugLog.debug("ProvisioningCoreImpl", "failed to parse old json, trying new json: " + e2.getLocalizedMessage());
                }
                try {
                    JsonAdapter csrResultAdapter = provisioningResultMapper.adapter(ProvisioningCsrResult.class);
                    Intrinsics.checkNotNullExpressionValue(csrResultAdapter, "adapter(...)");
                    ProvisioningCsrResult csrResult = (ProvisioningCsrResult) csrResultAdapter.fromJson(payload);
                    if (csrResult != null) {
                        return new ProvisioningResponse.CsrResultResponse(provisionPassword, csrResult);
                    }
                    // Code 25 with the client's JSON-decode error string is reported when neither
                    // result type can be read from the payload.
                    throw new AuthException(ProvisioningStage.PROVISIONING, 25, this.httpClient.m_error_jsonDecode, null, null, null, 56, null);
                } catch (Exception e3) {
                    throw new AuthException(ProvisioningStage.PROVISIONING, 25, this.httpClient.m_error_jsonDecode, null, null, null, 56, null);
                }
            } else {
                DebugLog.error("ProvisioningCoreImpl", "OTP payload is null");
                throw new AuthException(ProvisioningStage.PROVISIONING, response.errorCode, response.errorString, response.errorMessage, response.authError, response.extras);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the Base64 PKCS12 from the result and installs it with the config's key type and
     * alias. The password is the result's basic password, or the context's provisioning password
     * when that is empty. A failed install throws code 27 at the IMPORT stage. The returned delay
     * flag is true only for the DELAYED key type.
     */
    @Override
    public ImportResultResponse importKey(Activity activity, ProvisionContext pc, ProvisioningResponse.ResultResponse provResult, ClientCertConfig cc) {
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(pc, "pc");
            Intrinsics.checkNotNullParameter(provResult, "provResult");
            Intrinsics.checkNotNullParameter(cc, "cc");
            byte[] pkcs12Bytes = Base64.decode(provResult.getResult().getEncodedPKCS12(), 0);
            ClientCertConfig.KeyType install = cc.getCertificateInfo().getKeyType();
            String certAlias = cc.getCertificateInfo().getAlias();
            String basicPass = provResult.getBasicPass();
            String pkcs12Password = basicPass.length() == 0 ? pc.getProvisionPassword() : basicPass;
            boolean savedKey = false;
            if (!cc.installKey(activity, install, pkcs12Bytes, pkcs12Password, certAlias)) {
                DebugLog.error("ProvisioningCoreImpl", "Cannot import the key");
                throw new AuthException(ProvisioningStage.IMPORT, 27, this.httpClient.m_error_keychainInstallFailed, null, null, null, 56, null);
            }
            if (install == ClientCertConfig.KeyType.DELAYED) {
                savedKey = true;
            }
            boolean delayAuth = savedKey;
            return new ImportResultResponse(cc, delayAuth);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String buildCertName(String account, String authHost, String pkcs12name) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(authHost, "authHost");
        Intrinsics.checkNotNullParameter(pkcs12name, "pkcs12name");
        String oldName = pkcs12name;
        String oldHost = authHost;
        int dot = oldHost.indexOf('.');
        int pkcsExt = oldName.lastIndexOf(".p12");
        if (dot != -1) {
            String substring = oldHost.substring(0, dot);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            oldHost = substring;
        }
        if (pkcsExt != -1) {
            String substring2 = oldName.substring(0, pkcsExt);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            oldName = substring2;
        }
        return account + "-" + oldHost + "-" + oldName;
    }

    /**
     * Installs the Base64-decoded certificate from the CSR result under the config's existing
     * alias. A failure throws code 27 at the SAVE stage; success returns the same config with the
     * delay flag false.
     */
    @Override
    public ImportResultResponse replaceCertificate(ClientCertConfig cc, ProvisioningCsrResult result) {
        try {
            Intrinsics.checkNotNullParameter(cc, "cc");
            Intrinsics.checkNotNullParameter(result, "result");
            String certAlias = cc.getCertificateInfo().getAlias();
            byte[] newCertBytes = Base64.decode(result.getEncodedCertificate(), 0);
            if (!cc.installCertificate(newCertBytes, certAlias)) {
                DebugLog.error("ProvisioningCoreImpl", "Cannot replace the certificate");
                throw new AuthException(ProvisioningStage.SAVE, 27, this.httpClient.m_error_keychainInstallFailed, null, null, null, 56, null);
            }
            return new ImportResultResponse(cc, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
