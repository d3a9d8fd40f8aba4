/*
 * Builds readable diagnostic text for networks, exceptions and certificates. describeNetworks
 * takes the network list from the ConnectionManager's monitor, writes one block per network
 * through appendInterfaceInfo and logs the result at debug level. Exception text walks the cause
 * chain and, for certificate path failures, expands the chain through describeChain and
 * appendCertificate, which report validity, CA status, root trust against the Android CA store and
 * subject alternative names. The methods are static and keep no state; they append to a caller's
 * StringBuilder or return a new String.
 */
package app.diag;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.RouteInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.network.ConnectionManager;
import app.network.NetworkState;

public abstract class NetworkDiagnostics {
    /**
     * Passing null makes every network print in the monitor's order.
     */
    public static final String describeNetworks(Context context) {
        return describeNetworks(context, null);
    }

    // Describes all networks; a given network is listed first.
    public static final String describeNetworks(Context context, NetworkState networkState) {
        StringBuilder output = new StringBuilder();
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; the manager is used only
        // for type and subtype names.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        boolean printAll = false;
        // Copying into a LinkedHashSet drops duplicate states, keeps the monitor's order and gives
        // the loop its own collection to remove from.
        LinkedHashSet<NetworkState> states = new LinkedHashSet<>(ConnectionManager.getInstance().getNetworkMonitor().getAllNetworks());
        if (networkState == null) {
            printAll = true;
        }
        Iterator<NetworkState> iterator = states.iterator();
        while (iterator.hasNext()) {
            NetworkState result = iterator.next();
            // Until the requested network is found, nothing is written. On a match it is written
            // first, removed, and iteration restarts from the beginning with printAll set, so the
            // rest follow in their original order: networks A, B, C with B requested print B, A,
            // C. If nothing matches, the output is empty.
            if (printAll) {
                appendInterfaceInfo(cm, output, result);
            } else if (networkState.getNetwork().equals(result.getNetwork())) {
                appendInterfaceInfo(cm, output, result);
                // Removing through the iterator before the restart keeps the requested network
                // from printing twice and avoids a ConcurrentModificationException.
                iterator.remove();
                iterator = states.iterator();
                printAll = true;
            }
        }
        String text = output.toString();
        Object[] args = {text};
        DebugLog.debug("DiagnosticInfo", "Network Debug Info: %s", args);
        return text;
    }

    /**
     * A network without link properties adds nothing. Otherwise it adds an interface line,
     * addresses, DNS servers and one line per route, then a blank line.
     */
    public static void appendInterfaceInfo(ConnectivityManager cm, StringBuilder output, NetworkState networkState) {
        LinkProperties lp = networkState.getLinkProperties();
        if (lp == null) {
            return;
        }
        output.append("interface=");
        output.append(lp.getInterfaceName());
        // Type and subtype are added only when the manager returns info for this network.
        NetworkInfo info = cm.getNetworkInfo(networkState.getNetwork());
        if (info != null) {
            output.append(",");
            output.append(info.getTypeName());
            output.append(",");
            output.append(info.getSubtypeName());
        }
        List<LinkAddress> addresses = lp.getLinkAddresses();
        output.append("\n    IPaddress=");
        boolean firstAddress = true;
        for (LinkAddress address : addresses) {
            if (!firstAddress) {
                output.append(",");
            }
            output.append(address.getAddress().getHostAddress());
            firstAddress = false;
        }
        // "dns*" marks DNS servers of a link with a default route, the same test that puts "*"
        // after a route line.
        if (hasDefaultRoute(lp)) {
            output.append("\n    dns*=");
        } else {
            output.append("\n    dns=");
        }
        boolean firstDns = true;
        for (InetAddress address2 : lp.getDnsServers()) {
            if (!firstDns) {
                output.append(",");
            }
            output.append(address2.getHostAddress());
            firstDns = false;
        }
        output.append("\n    routes:\n");
        for (RouteInfo info2 : lp.getRoutes()) {
            output.append("        gateway=");
            output.append(info2.getGateway().getHostAddress());
            output.append(", dest=");
            output.append(info2.getDestination().getAddress().getHostAddress());
            if (info2.isDefaultRoute()) {
                output.append("*");
            }
            output.append("\n");
        }
        output.append("\n");
    }

    /**
     * True as soon as any route is a default route; a link with no routes gives false.
     */
    public static boolean hasDefaultRoute(LinkProperties lp) {
        Iterator<RouteInfo> it = lp.getRoutes().iterator();
        while (it.hasNext()) {
            if (it.next().isDefaultRoute()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null throwable gives an empty string.
     */
    public static final String describeThrowable(Throwable ex) {
        StringBuilder output = new StringBuilder();
        appendThrowable(ex, output);
        return output.toString();
    }

    public static void appendThrowable(Throwable ex, StringBuilder output) {
        if (ex == null) {
            return;
        }
        while (ex != null) {
            // One line per throwable, outermost first; a null message shows as "null", as
            // StringBuilder appends it.
            output.append(ex.getMessage()).append(" (").append(ex.getClass().getSimpleName()).append(")\n");
            if (ex instanceof CertPathValidatorException) {
                CertPath path = ((CertPathValidatorException) ex).getCertPath();
                if (path != null) {
                    // With an empty path, toArray fills the one-element array with null, which
                    // describeChain skips, leaving only its header.
                    output.append(describeChain(path.getCertificates().toArray(new Certificate[1])));
                }
            }
            ex = ex.getCause();
        }
    }

    public static final String describeCertificate(X509Certificate cert) {
        StringBuilder output = new StringBuilder();
        appendCertificate(cert, output);
        return output.toString();
    }

    /**
     * A null certificate writes "no-cert" and nothing more.
     */
    public static final void appendCertificate(X509Certificate cert, StringBuilder output) {
        if (cert == null) {
            output.append("no-cert\n");
            return;
        }
        try {
            output.append("Certificate:\n");
            output.append("    Subject:").append(cert.getSubjectDN().getName()).append("\n");
            output.append("    Issuer:").append(cert.getIssuerDN().getName()).append("\n");
            output.append("    Algorithm:").append(cert.getSigAlgOID()).append("\n");
        } catch (Exception e) {
            // A failure reading the names or the algorithm OID ends this entry here, so no
            // validity, CA or SAN lines follow.
            output.append("    Malformed Certificate\n");
            return;
        }
        try {
            // Validity is checked against the current time.
            cert.checkValidity();
            output.append("    Valid?:").append("yes").append("\n");
        } catch (CertificateExpiredException e2) {
            output.append("    Valid?:").append("no. Certificate Expired!").append("\n");
        } catch (CertificateNotYetValidException e3) {
            output.append("    Valid?:").append("no. Certificate Not valid yet!").append("\n");
        }
        // A CA either has basic constraints or the keyCertSign key usage bit.
        boolean ca = false;
        // getBasicConstraints returns -1 for a non-CA certificate and the path length limit
        // otherwise.
        if (cert.getBasicConstraints() != -1) {
            output.append("    CA:true\n");
            ca = true;
        } else {
            boolean[] keyUsage = cert.getKeyUsage();
            if (keyUsage != null) {
                // Index 5 of the key usage array is the keyCertSign bit.
                ca = keyUsage[5];
            }
            if (ca) {
                output.append("    CA:true\n");
            } else {
                output.append("    CA:false\n");
            }
        }
        // Only a self-issued CA, with issuer and subject names equal as strings, is checked
        // against the system store.
        if (ca && cert.getIssuerDN().getName().equals(cert.getSubjectDN().getName())) {
            if (isTrustedRoot(cert)) {
                output.append("    Root CA is Trusted\n");
            } else {
                output.append("    Root CA is Untrusted?\n");
            }
        }
        // The SAN text goes on this indented line without a newline; describeChain adds one after
        // each certificate.
        output.append("    ");
        appendSubjectAltNames(cert, output);
    }

    /**
     * Each SAN entry is a two-item list of an Integer type and a value; types 1, 2 and 7
     * (rfc822Name, dNSName, iPAddress) are written with a prefix and any other is skipped by
     * continue, which leaves first unchanged so no stray comma appears. Two DNS names and an IP
     * give "SAN: DNS:x,DNS:y,IP:z". A parsing failure stops the list, keeping what was already
     * written.
     */
    private static void appendSubjectAltNames(X509Certificate cert, StringBuilder output) {
        try {
            Collection<List<?>> sans = cert.getSubjectAlternativeNames();
            if (sans != null) {
                output.append("SAN: ");
                boolean first = true;
                for (List<?> san : sans) {
                    // report stays true on every path, so each kept entry gets its prefix; only
                    // the comma depends on first.
                    boolean report = true;
                    switch (((Integer) san.get(0)).intValue()) {
                        case 1:
                            if (first) {
                                report = true;
                            } else {
                                output.append(',');
                            }
                            if (report) {
                                output.append("rfc822:");
                                break;
                            } else {
                                break;
                            }
                        case 2:
                            if (first) {
                                report = true;
                            } else {
                                output.append(',');
                            }
                            if (report) {
                                output.append("DNS:");
                                break;
                            } else {
                                break;
                            }
                        case 7:
                            if (first) {
                                report = true;
                            } else {
                                output.append(',');
                            }
                            if (report) {
                                output.append("IP:");
                                break;
                            } else {
                                break;
                            }
                        default:
                            continue;
                    }
                    output.append(san.get(1).toString());
                    first = false;
                }
            }
        } catch (CertificateParsingException ex) {
        }
    }

    /**
     * Entries that are not X509Certificates, including null, are skipped; each certificate is
     * followed by a blank line.
     */
    public static String describeChain(Certificate[] chain) {
        StringBuilder output = new StringBuilder();
        output.append("Certificate Chain:\n");
        for (Certificate cert : chain) {
            if (cert instanceof X509Certificate) {
                appendCertificate((X509Certificate) cert, output);
                output.append('\n');
            }
        }
        return output.toString();
    }

    // Looks for a certificate with the same subject and serial number in the system CA store.
    private static boolean isTrustedRoot(X509Certificate cert) {
        try {
            // If the store cannot be loaded, the certificate is counted as trusted and this is
            // logged at verbose level.
            KeyStore truststore = KeyStore.getInstance("AndroidCAStore");
            if (truststore != null) {
                // A KeyStore must be loaded before its aliases can be read; null arguments load
                // the platform store without a password.
                truststore.load(null, null);
                Enumeration<String> aliases = truststore.aliases();
                while (aliases.hasMoreElements()) {
                    X509Certificate trusted = (X509Certificate) truststore.getCertificate(aliases.nextElement());
                    // A match needs both the same subject name string and the same serial number.
                    if (trusted.getSubjectDN().getName().equals(cert.getSubjectDN().getName()) && trusted.getSerialNumber().equals(cert.getSerialNumber())) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (KeyStoreException ex) {
            DebugLog.verbose("DiagnosticInfo", "Can't load the Android CA keystore - can't validate CA, presuming valid");
            return true;
        } catch (CertificateException ex2) {
            DebugLog.verbose("DiagnosticInfo", "Can't load the Android CA keystore - can't validate CA, presuming valid");
            return true;
        } catch (NoSuchAlgorithmException ex3) {
            DebugLog.verbose("DiagnosticInfo", "Can't load the Android CA keystore - can't validate CA, presuming valid");
            return true;
        } catch (IOException ex4) {
            DebugLog.verbose("DiagnosticInfo", "Can't load the Android CA keystore - can't validate CA, presuming valid");
            return true;
        }
    }
}
