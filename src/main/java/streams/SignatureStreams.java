/*
 * Public factory that lets code outside the package obtain the package-private
 * SignatureOutputStream for a Signature.
 */
package streams;

import java.io.OutputStream;
import java.security.Signature;

public abstract
class SignatureStreams
{
  public static
  OutputStream toOutputStream(Signature signature) {
    return new SignatureOutputStream(signature);
  }
}
