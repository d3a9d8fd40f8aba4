package app.oid;

import pg.u_2;

public interface OidConstants {
    /**
     * The two identifiers differ only in the arc before the trailing zero.
     */
    public static final u_2 primaryOid = new u_2("0.4.0.127.0.15.1.1.13.0");
    public static final u_2 secondaryOid = new u_2("0.4.0.127.0.15.1.1.14.0");
}
