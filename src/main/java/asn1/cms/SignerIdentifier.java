/*
 * Wraps a single value built from a v_2, an AlgorithmParamsHolder or an existing z, stores it as
 * an f_2, and delegates d() to it. A v_2 is first wrapped in an x0_2 with the number 0. isTagged
 * reports whether the stored value is an I_2.
 */
package asn1.cms;

import pg.I_2;
import pg.e_2;
import pg.f_2;
import pg.s_2;
import pg.v_2;
import pg.x0_2;
import pg.z;

public class SignerIdentifier
    extends s_2
    implements e_2
{
    /*
    SignerIdentifier ::= CHOICE {
      issuerAndSerialNumber  IssuerAndSerialNumber,
      subjectKeyIdentifier   [0] SubjectKeyIdentifier
      }
     */

    private f_2 id;

    public SignerIdentifier(
        v_2 issuerAndSerial)
    {
        this.id = new x0_2(false, 0, issuerAndSerial);
    }

    public SignerIdentifier(
        z id)
    {
        this.id = id;
    }

    public SignerIdentifier(
        AlgorithmParamsHolder id)
    {
        this.id = id;
    }

    /**
     * Checks types in a fixed order: null or an existing instance is returned unchanged, then
     * AlgorithmParamsHolder, then v_2, then z. If an object matches more than one type, the
     * earlier check decides which constructor runs. Anything else throws IllegalArgumentException.
     */
    public static SignerIdentifier getInstance(
        Object  o)
    {
        if (o == null || o instanceof SignerIdentifier)
        {
            return (SignerIdentifier)o;
        }

        if (o instanceof AlgorithmParamsHolder)
        {
            return new SignerIdentifier((AlgorithmParamsHolder)o);
        }

        if (o instanceof v_2)
        {
            return new SignerIdentifier((v_2)o);
        }

        if (o instanceof z)
        {
            return new SignerIdentifier((z)o);
        }

        throw new IllegalArgumentException("Illegal object in SignerIdentifier: " + o.getClass().getName());
    }

    public boolean isTagged()
    {
        return (id instanceof I_2);
    }

    @Override
    public z d()
    {
        return id.d();
    }
}
