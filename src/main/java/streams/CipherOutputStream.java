package streams;

import dh.d_2;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * A CipherOutputStream is composed of an OutputStream and a Cipher so
 * that write() methods first process the data before writing them
 * out to the underlying OutputStream. The cipher must be fully
 * initialized before being used by a CipherOutputStream.
 * <p>
 * For example, if the cipher is initialized for encryption, the
 * CipherOutputStream will attempt to encrypt data before writing out the
 * encrypted data.
 * <p>
 * In particular:
 * <ul>
 * <li>The {@link #flush flush} method of CipherOutputStream
 * calls the flush method of its underlying output stream.
 * 
 * <li>The {@link #close close} method of CipherOutputStream
 * calls the close method of its underlying output stream.
 * 
 * </ul>
 * 
 * @see javax.crypto.Cipher
 * @see java.io.FilterOutputStream
 */

public class CipherOutputStream
extends FilterOutputStream
{
  private final Cipher cipher;
  /**
   * Reused by every write(int), so one stream must not be written from two threads at once.
   */
  private final byte[] singleByteBuffer = new byte[1];

  /**
   * Constructs a CipherOutputStream from an OutputStream and a Cipher.
   * 
   * @param out the OutputStream object
   * @param cipher an initialized Cipher object
   */
  public CipherOutputStream(OutputStream out, Cipher cipher) {
    super(out);
    this.cipher = cipher;
  }

  /**
   * Closes the underlying OutputStream, finishing up by calling doFinal()
   * on the cipher state <em>first</em>.
   * 
   * @throws IOException if finalising the cipher or an I/O operation fails
   */
  @Override
  public
  void close()
  throws IOException
  {
    // doFinal runs before closing so the last block reaches the stream. The stream is still
    // flushed and closed when finalisation fails, and only the first failure is thrown.
    IOException exception = null;
    try {
      byte[] bytes = cipher.doFinal();

      if(bytes != null)
        out.write(bytes);
    }
    catch(GeneralSecurityException e) {
      // A security failure keeps its cause. Any other exception, including a write error, becomes
      // an IOException carrying only its text.
      exception = new d_2(
        "Error during cipher finalisation", e
      );
    }
    catch(Exception e) {
      exception = new IOException("Error closing stream: " + e);
    }

    try {
      flush();
      out.close();
    }
    catch(IOException e) {
      // A close error never replaces an earlier finalisation error.
      if(exception == null)
        exception = e;
    }

    if(exception != null)
      throw exception;
  }

  /**
   * Flushes the underlying java.io.OutputStream by calling its
   * <code>flush</code> method.
   * 
   * @throws IOException if an I/O error occurs on the underlying java.io.OutputStream
   */
  @Override
  public
  void flush()
  throws IOException
  {
    out.flush();
  }

  /**
   * Writes a single byte through the cipher.
   * 
   * @param value the byte to be written
   * @throws IOException if an I/O error occurs
   * @see #write(byte[], int, int)
   */
  @Override
  public
  void write(int value)
  throws IOException
  {
    // Only the low 8 bits are kept, so 0x1FF is written as 0xFF.
    singleByteBuffer[0] = (byte)value;
    write(singleByteBuffer, 0, 1);
  }

  /**
   * Passes the given bytes through the cipher's update() method and
   * writes any output it returns to the underlying stream.
   * 
   * @param bytes the data to be written
   * @param off the start offset in the data
   * @param len the number of bytes to write
   * @throws IOException if an I/O error occurs
   */
  @Override
  public
  void write(byte[] bytes, int off, int len)
  throws IOException
  {
    // A block cipher may hold back partial input and return null. That data comes out only from
    // doFinal, so close must be called.
    byte[] processed = cipher.update(bytes, off, len);

    if(processed != null)
      out.write(processed);
  }
}
