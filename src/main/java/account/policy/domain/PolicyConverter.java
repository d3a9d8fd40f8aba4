package account.policy.domain;

import handles.PolicyCertificateHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import app.platform.PlatformInfo;
import certificate.CertificateHandle;

public final class PolicyConverter {
    private final PlatformInfo platformProvider;

    public PolicyConverter(PlatformInfo platformProvider) {
        this.platformProvider = platformProvider;
    }

    /**
     * Serializes the policy model to JSON and wraps it in a certificate handle.
     * @param policyModel policy to convert
     * @return handle holding the JSON (null if serialization failed) and the policy data
     */
    public final CertificateHandle createPolicy(PolicyModel policyModel) {
        // Stays null if any exception is thrown during encoding. The handle is still built, so
        // callers must handle a null policy string.
        String policy;
        try {
            Json json = Json.Default;
            json.getSerializersModule();
            policy = json.encodeToString((KSerializer) PolicyModel.Companion.serializer(), policyModel);
        } catch (Exception e) {
            policy = null;
        }
        // A null policyModel is not guarded here, because getSystem() runs outside the try. The
        // platform type is read again on each call.
        return new PolicyCertificateHandle(policy, policyModel.getSystem(), policyModel.getSettings(), platformProvider.getType());
    }
}
