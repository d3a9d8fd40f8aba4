/*
 * Private key built from a t_2 key-info object. From that object, init keeps the algorithm id and
 * the parameters that Bi.a_2.b decodes. Equality and hashing both use only keyParams.b(), so keys
 * that differ only in algorithm id compare equal.
 */
package crypto.pkcs8;

import Fg.t_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import pg.D_2;

public class Pkcs8PrivateKey
  implements Key, PrivateKey
{
  private transient ri.a_2 keyParams;
  private transient D_2 algorithmId;
  
  public Pkcs8PrivateKey(t_2 keyInfo)
    throws IOException
  {
    init(keyInfo);
  }
  
  private void init(t_2 keyInfo)
    throws IOException
  {
    this.algorithmId = keyInfo.v();
    this.keyParams = ((ri.a_2)Bi.a_2.b(keyInfo));
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof Pkcs8PrivateKey)) {
      return false;
    }
    Pkcs8PrivateKey otherKey = (Pkcs8PrivateKey)other;
    return Vi.a_2.g(this.keyParams.b(), otherKey.keyParams.b());
  }
  
  @Override
  public final String getAlgorithm()
  {
    return "NH";
  }
  
  /**
   * Re-encodes the parameters with the stored algorithm id. An IOException yields null instead of
   * bytes.
   */
  @Override
  public byte[] getEncoded()
  {
    try
    {
      return Bi.b_2.a(this.keyParams, this.algorithmId).getEncoded();
    }
    catch (IOException e) {}
    return null;
  }
  
  @Override
  public String getFormat()
  {
    return "PKCS#8";
  }
  
  @Override
  public int hashCode()
  {
    return Vi.a_2.O(this.keyParams.b());
  }
}
