/*
 * Private key that exposes its value as the BigInteger getD, alongside its parameters.
 */
package crypto.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public abstract interface ScalarPrivateKey
  extends ParameterizedKey, PrivateKey
{
  public abstract BigInteger getD();
}
