/*
 * Holds an algorithm value and its parameters, both read from an n_2, and d() returns them in that
 * order inside a new u0_2.
 */
package asn1.cms;

import Lg.c_2;
import Ng.n_2;

import pg.p_2;
import pg.s_2;
import pg.u0_2;
import pg.z;

public class AlgorithmParamsHolder
    extends s_2
{
    private c_2 algorithm;
    private p_2 parameters;

    public AlgorithmParamsHolder(n_2 sid)
    {
        this.algorithm = sid.W();
        this.parameters = sid.Y();
    }

    @Override
    public z d()
    {
        return new u0_2(algorithm, parameters);
    }
}
