package app.channel;

import java.util.concurrent.Executor;

import app.diag.DebugLog;

import io.grpc.CallCredentials;
import io.grpc.Metadata;
import io.grpc.Status;

/**
 * Adds up to three token headers to every call. A null token adds no header.
 */
public class TokenCallCredentials extends CallCredentials {
  private final String authToken;
  private volatile String sessionToken;
  private final String biometricToken;

  public TokenCallCredentials(String authToken, String biometricToken) {
    this.authToken = authToken;
    this.biometricToken = biometricToken;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  @Override
  public void applyRequestMetadata(RequestInfo requestInfo, Executor appExecutor, MetadataApplier metadataApplier) {
    // Headers are built when the executor runs the task, so a session token set before then is
    // included.
    appExecutor.execute(() -> applyCredentials(metadataApplier));
  }

  private void applyCredentials(MetadataApplier metadataApplier) {
    try {
      Metadata headers = new Metadata();
      if (authToken != null) {
        DebugLog.debug("GrpcCallCredentials", "adding auth token header");
        headers.put(Metadata.Key.of("x-auth-token", Metadata.ASCII_STRING_MARSHALLER), authToken);
      }

      String session = sessionToken;
      if (session != null) {
        DebugLog.debug("GrpcCallCredentials", "adding session token header");
        headers.put(Metadata.Key.of("x-auth-session", Metadata.ASCII_STRING_MARSHALLER), session);
      }

      if (biometricToken != null) {
        DebugLog.debug("GrpcCallCredentials", "adding biometric token header");
        headers.put(Metadata.Key.of("x-auth-biometric", Metadata.ASCII_STRING_MARSHALLER), biometricToken);
      }

      metadataApplier.apply(headers);
    } catch (Throwable e) {
      metadataApplier.fail(Status.UNAUTHENTICATED.withCause(e));
    }
  }
}
