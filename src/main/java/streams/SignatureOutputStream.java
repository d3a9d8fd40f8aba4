/*
 * Adapts a Signature to OutputStream, so data is signed or verified simply by writing it. Each
 * write overload passes its bytes straight to the matching update call and keeps nothing. A
 * SignatureException is caught and the result of f_2.c is thrown in its place.
 */
package streams;

import Vi.f_2;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

class SignatureOutputStream
extends OutputStream
{
  private Signature signature;

  SignatureOutputStream(Signature signature) {
    this.signature = signature;
  }

  @Override
  public
  void write(int b)
  throws IOException
  {
    try {
      // The cast keeps only the low 8 bits, so 0x1FF feeds 0xFF.
      signature.update((byte)b);
    }
    catch(SignatureException e) {
      throw f_2.c(e.getMessage(), e);
    }
  }

  @Override
  public
  void write(byte[] bytes)
  throws IOException
  {
    try {
      signature.update(bytes);
    }
    catch(SignatureException e) {
      throw f_2.c(e.getMessage(), e);
    }
  }

  @Override
  public
  void write(byte[] bytes, int offset, int length)
  throws IOException
  {
    try {
      signature.update(bytes, offset, length);
    }
    catch(SignatureException e) {
      throw f_2.c(e.getMessage(), e);
    }
  }
}
