/*
 * Declares two fixed ASN.1 object identifiers, parsed once via Bouncy Castle, for other code to
 * use.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    public static final ASN1ObjectIdentifier primaryOid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    public static final ASN1ObjectIdentifier secondaryOid = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
