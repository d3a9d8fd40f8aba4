/*
 * SpecKey that is also a PublicKey and exposes the BigInteger getY.
 */
package crypto.keys;

import java.math.BigInteger;
import java.security.PublicKey;

public abstract interface SpecPublicKey
  extends SpecKey, PublicKey
{
  public abstract BigInteger getY();
}
