package testing;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The system's TLS provider, "AndroidOpenSSL", which Robolectric leaves out: its SSLContexts
 * ("TLS", "TLSv1.2") are the JVM's own, so the program's mTLS clients that ask for it by name
 * connect as on a phone.
 */
public final class SystemTls extends Provider {
    private SystemTls() {
        super("AndroidOpenSSL", "1.0", "The system's TLS provider");
        for (String protocol : new String[] {"TLS", "TLSv1.2"}) {
            putService(new Service(this, "SSLContext", protocol, Context.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
                    return new Context(SSLContext.getInstance(protocol));
                }
            });
        }
    }

    /** Makes the provider available to the program (once per process). */
    public static synchronized void install() {
        if (Security.getProvider("AndroidOpenSSL") == null) {
            Security.addProvider(new SystemTls());
        }
    }

    /** An SSLContext of the JVM, under the system provider's name. */
    public static final class Context extends SSLContextSpi {
        private final SSLContext context;

        Context(SSLContext context) {
            this.context = context;
        }

        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException {
            context.init(km, tm, random);
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return context.getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return context.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return context.createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return context.createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return context.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return context.getClientSessionContext();
        }
    }
}
