/*
 * Diffie-Hellman public key that joins the parameter-carrying key with DHPublicKey and redeclares
 * getY.
 */
package crypto.keys;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

public abstract interface DhPublicKey
  extends DhKeyWithParameters, DHPublicKey
{
  @Override
  public abstract BigInteger getY();
}
