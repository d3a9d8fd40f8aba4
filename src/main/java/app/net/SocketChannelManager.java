package app.net;

import android.net.Network;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.Principal;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.SocketFactory;
import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.network.NetworkState;
import credentials.ClientCertConfig;
import app.diag.DebugLog;

// Creates the sockets for channels and wraps them in SSL where the channel is secured.

public class SocketChannelManager implements HandshakeCompletedListener {
	/**
	 * Lazily created by getInstance; the constructor is package-private, so other packages get the
	 * shared instance.
	 */
	private static SocketChannelManager instance;

	/**
	 * Creates and connects a socket for the channel
	 *
	 * @param channelName identifies context of socket
	 * @param hostname target hostname
	 * @param port target port to connect to
	 * @param sni virtual target to indicate to the host
	 * @param certConfig to use as the client cert
	 * @param networkState wrapper identifying a particular network
	 * @return ChannelSocket - loaded and ready to go
	 * @throws IOException or SSLException if communication fails or is rejected
	 */
	public ChannelSocket openChannelSocket(String channelName, String hostname, int port, String sni, ClientCertConfig certConfig, NetworkState networkState)
			throws SSLException, IOException {
		// A null networkState or one without a Network falls back to the default factory, which is
		// not bound to any particular network.
		Network network = networkState != null ? networkState.getNetwork() : null;
		// A Network's factory binds the socket to that network, so traffic does not follow the
		// default route.
		SocketFactory socketFactory = network != null ? network.getSocketFactory() : SocketFactory.getDefault();

		// Connects immediately; DNS and connect failures surface here as IOException, before any
		// TLS work.
		Socket socket = socketFactory.createSocket(hostname, port);
		// Linger off, so close() returns at once instead of waiting on unsent data.
		socket.setSoLinger(false, 0);

		// certConfig must be non-null. Unsecured channels get the plain TCP socket with the
		// secured flag false.
		if (certConfig.isUnsecured()) {
			return new ChannelSocket(channelName, socket, false, hostname, port);
		}

		DebugLog.verbose("ChannelSocketMgr","Will create Secured Socket For Channel: %s",channelName);

		SSLSocket sslSocket;
		SSLSession session;

		SSLSocketFactory sslSocketFactory = certConfig.getSocketFactory();
		// The TLS layer wraps the already connected socket, so no second TCP connection is made.
		sslSocket = createSslSocket(socket, sslSocketFactory, hostname, port, sni);

		// getSession() runs the handshake if it has not happened yet. A failed handshake yields an
		// invalid session, which then fails the hostname check below.
		session = sslSocket.getSession();
		// make sure CN matches host before proceeding
		if (!hostnameVerifier.verify(hostname, session)) {
			// The peer name only decorates the error message. Any failure reading it is ignored
			// and leaves the name empty.
			String type = "";
			try {
				Principal peerPrincipal = session.getPeerPrincipal();
				if (peerPrincipal != null) {
					type = peerPrincipal.getName();
				}
			} catch (Exception ex) {
			}

			// The check runs against hostname, not sni, so the certificate must match the host
			// actually connected to.
			SSLHandshakeException sslHandshakeException = new SSLHandshakeException("Hostname " + hostname + " not verified " + type);
			CertificateException cause = null;
			CertPath certPath;

			try {
				CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");

				try {
					// Prefers the peer's chain for the exception cause. If that is unavailable,
					// the client's own certificates are tried, then no path at all.
					certPath = certificatefactory.generateCertPath(Arrays.asList(session.getPeerCertificates()));
				} catch (Exception e) {
					try{
					certPath = certificatefactory.generateCertPath(Arrays.asList(certConfig.getCertificates()));}
					catch(Exception ee){
						certPath = null;
						DebugLog.verbose("ChannelSocketMgr", "No discernable certificate path can be created");
					};

				}

				CertificateException certificateexception = new CertificateException("Host verifier rejected certificate");
				// Index 0 marks the first certificate in the path as the one rejected.
				certificateexception.initCause(certPath != null ? new CertPathValidatorException("host certificate is not valid", null, certPath, 0) : new CertPathValidatorException("host certificate is not valid"));
				sslHandshakeException.initCause(certificateexception);
				// autoClose was set, so this also closes the underlying TCP socket.
				try {
					sslSocket.close();
				} catch (IOException closeEx) {
				}
				throw sslHandshakeException;
			} catch (CertificateException certificateexception) {
				cause = certificateexception;
			}
		}

		return new ChannelSocket(channelName, sslSocket, true, hostname, port);

	}

	/**
	 * Synchronized so concurrent first calls still create only one instance.
	 */
	public static synchronized SocketChannelManager getInstance() {
		if (instance == null) {
			instance = new SocketChannelManager();
		}
		return instance;
	}

	SocketChannelManager() {
		DebugLog.verbose("ChannelSocketMgr", "Creating ChannelSocketMgr");
	}

	private static final Object lock = new Object();
	private static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();


    private SSLSocket createSslSocket(Socket socket, SSLSocketFactory sslSocketFactory, String hostname, int port, String sni)
            throws IOException {
        SSLSocket sslSocket;

        try {
            // sni is passed as the host so it is what the TLS layer presents; autoClose true makes
            // closing the SSL socket also close the TCP socket.
            sslSocket = (SSLSocket) sslSocketFactory.createSocket(socket, sni, port, true);

            sslSocket.setSoLinger(false, 0);

            // Registers this manager so each completed handshake logs its cipher suite.
            sslSocket.addHandshakeCompletedListener(this);
            return sslSocket;
        } catch (UnknownHostException unknownHost) {
            // Logged here, then rethrown unchanged so callers still see UnknownHostException.
            DebugLog.error("ChannelSocketMgr", "DNS ERROR? %s", unknownHost.getLocalizedMessage());
            // propagate to caller
			throw unknownHost;
        }
    }

    @Override
    public void handshakeCompleted(HandshakeCompletedEvent event) {
        DebugLog.verbose("ChannelSocketMgr","handshakeCompleted with Cipher Suite: " + event.getSocket().getSession().getCipherSuite());
    }
}
