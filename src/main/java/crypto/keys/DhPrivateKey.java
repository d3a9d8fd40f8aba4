/*
 * Diffie-Hellman private key that joins the parameter-carrying key with DHPrivateKey and
 * redeclares getX.
 */
package crypto.keys;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;

public abstract interface DhPrivateKey
  extends DhKeyWithParameters, DHPrivateKey
{
  @Override
  public abstract BigInteger getX();
}
