/*
 * Pairs a key algorithm with one b_2 placed in one of two slots, chosen by a type of 1 or 2. d()
 * emits the algorithm first, then that value wrapped in an x0_2 carrying the same number.
 */
package asn1.cms;

import Ng.b_2;

import pg.g_2;
import pg.s_2;
import pg.u0_2;
import pg.x0_2;
import pg.z;

public class RecipientIdentifierChoice
    extends s_2
{
	private final b_2 algorithm;
	private final b_2 firstChoice;
	private final b_2 secondChoice;

    /**
     * Null arguments throw NullPointerException, and any type other than 1 or 2 throws
     * IllegalArgumentException, so exactly one slot is always set. For example, type 2 leaves
     * firstChoice null.
     */
    public RecipientIdentifierChoice(b_2 keyAlgorithm, int type, b_2 choice)
    {
    	if(keyAlgorithm == null || choice == null)
			throw new NullPointerException("AlgorithmIdentifiers cannot be null");

        this.algorithm = keyAlgorithm;
        if(type == 1)
		{
			firstChoice = choice;
			secondChoice = null;
		}
        else
		{
			if(type != 2)
				throw new IllegalArgumentException((new StringBuilder()).append("Unknown type: ").append(type).toString());
			firstChoice = null;
			secondChoice = choice;
		}
    }

    @Override
    public z d()
    {
        g_2 vector = new g_2(3);
        vector.a(algorithm);
        if(firstChoice != null)
            vector.a(new x0_2(false, 1, firstChoice));
        if(secondChoice != null)
            vector.a(new x0_2(false, 2, secondChoice));
        return new u0_2(vector);
    }
}
