/*
 * Pairs a u_2 identifier with a D_2 of parameters, built either directly or from another object
 * through getInstance. d() returns both in a u0_2, identifier first.
 */
package asn1.cms;

import pg.C_2;
import pg.D_2;
import pg.s_2;
import pg.u0_2;
import pg.u_2;
import pg.z;

/**
 * PairedAlgorithmInfo object.
 * <pre>
 *  PairedAlgorithmInfo ::= SEQUENCE {
 *       identifier OBJECT IDENTIFIER,
 *       parameters SET }
 * </pre>
 */
public class PairedAlgorithmInfo
    extends s_2
{
    private u_2 identifier;
    private D_2 parameters;

    public PairedAlgorithmInfo(
        u_2 identifier,
            D_2 parameters)
    {
        this.identifier = identifier;
        this.parameters = parameters;
    }

    /**
     * Returns o itself when it is already this type and returns null for null. Any other object
     * goes through C_2.i0 and the private constructor.
     */
    public static PairedAlgorithmInfo getInstance(
            Object o)
    {
        if (o instanceof PairedAlgorithmInfo)
        {
            return (PairedAlgorithmInfo)o;
        }

        if (o != null)
        {
            return new PairedAlgorithmInfo(C_2.i0(o));
        }

        return null;
    }

	@Override
	public z d() {
		return new u0_2(this.identifier, this.parameters);
	}

    public u_2 getKeyIdentifier()
    {
        return identifier;
    }

    /**
     * Expects the identifier at index 0 and the parameters at index 1. An element of another type
     * there throws ClassCastException.
     */
    private PairedAlgorithmInfo(C_2 sequence)
    {
        this.identifier = (u_2)sequence.k0(0);

        this.parameters = (D_2)sequence.k0(1);
    }
}
