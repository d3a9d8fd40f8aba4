/*
 * SpecKey that is also a PrivateKey and exposes the BigInteger getX.
 */
package crypto.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

public abstract interface SpecPrivateKey
  extends SpecKey, PrivateKey
{
  public abstract BigInteger getX();
}
