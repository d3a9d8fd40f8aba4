/*
 * Public key that exposes its value through getQ as a Ph.i_2, alongside its parameters.
 */
package crypto.keys;

import java.security.PublicKey;

public abstract interface PointPublicKey
  extends ParameterizedKey, PublicKey
{
  public abstract Ph.i_2 getQ();
}
