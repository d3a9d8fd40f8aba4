package app.channel;

import java.util.concurrent.Executor;

import app.diag.DebugLog;

import za.Y_2;
import za.b_2;
import za.o0_2;

/**
 * Adds up to three token headers to every call. A null token adds no header.
 */
public class TokenCallCredentials extends b_2 {
  private final String authToken;
  private String sessionToken;
  private final String biometricToken;

  public TokenCallCredentials(String authToken, String biometricToken) {
    this.authToken = authToken;
    this.biometricToken = biometricToken;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  @Override
  public void a(b_3 requestInfo, Executor appExecutor, a_2 metadataApplier) {
    // Headers are built when the executor runs the task, so a session token set before then is
    // included.
    appExecutor.execute(() -> applyCredentials(metadataApplier));
  }

  private void applyCredentials(a_2 metadataApplier) {
    try {
      Y_2 headers = new Y_2();
      if (authToken != null) {
        DebugLog.debug("GrpcCallCredentials", "adding auth token header");
        headers.o(Y_2.g_2.e("x-auth-token", Y_2.e), authToken);
      }

      if (sessionToken != null) {
        DebugLog.debug("GrpcCallCredentials", "adding session token header");
        headers.o(Y_2.g_2.e("x-auth-session", Y_2.e), sessionToken);
      }

      if (biometricToken != null) {
        DebugLog.debug("GrpcCallCredentials", "adding biometric token header");
        headers.o(Y_2.g_2.e("x-auth-biometric", Y_2.e), biometricToken);
      }

      metadataApplier.a(headers);
    } catch (Throwable e) {
      metadataApplier.b(o0_2.m.q(e));
    }
  }
}
