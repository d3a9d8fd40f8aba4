/*
 * Wraps an EC private key held in a C_2 element list. The public constructors assemble a version,
 * the key as fixed-width octets, and optional tagged parameters and public key. getInstance wraps
 * an existing object through C_2.i0. The accessors read back either by position (element 1) or by
 * scanning for tagged entries, and d returns the stored list as it is.
 */
package ecc;

import java.math.BigInteger;
import java.util.Enumeration;

import pg.C_2;
import pg.I_2;
import pg.f_2;
import pg.g_2;
import pg.p_2;
import pg.q0_2;
import pg.s_2;
import pg.u0_2;
import pg.v_2;
import pg.x0_2;
import pg.z;

public
class EcPrivateKey
extends s_2
{
  private C_2 keyData;

  public static
  EcPrivateKey getInstance(Object o) {
    // An existing instance is returned unchanged, and null maps to null rather than throwing.
    if(o instanceof EcPrivateKey)
      return (EcPrivateKey)o;

    if(o != null)
      return new EcPrivateKey(C_2.i0(o));

    return null;
  }

  public
  EcPrivateKey(
    int orderBitLength,
    BigInteger key,
    pg.b_2 publicKey,
    f_2 parameters)
  {
    // Rounds the bit length up to whole bytes: 256 bits gives 32 and 521 bits gives (521+7)/8 =
    // 66.
    int byteSize = (orderBitLength + 7) / 8;
    byte[] bytes = Vi.b_2.b(byteSize, key);

    g_2 vec = new g_2(4);

    // The version goes first, so the key octets land at index 1, which is where getPrivateKey
    // reads them.
    vec.a(new p_2(1L));
    vec.a(new q0_2(bytes));

    // Tags 0 and 1 are the numbers that getParameters and getPublicKey search for later.
    if (parameters != null)
      vec.a(new x0_2(true, 0, parameters));

    if (publicKey != null)
      vec.a(new x0_2(true, 1, publicKey));

    this.keyData = new u0_2(vec);
  }

  public
  EcPrivateKey(
    int orderBitLength,
    BigInteger key,
    f_2 parameters)
  {
    this(orderBitLength, key, null, parameters);
  }

  private
  EcPrivateKey(C_2 keyData) {
    this.keyData = keyData;
  }

  public
  BigInteger getPrivateKey() {
    v_2 octets = (v_2)keyData.k0(1);
    // Signum 1 reads the octets as unsigned, so a key whose first byte has its high bit set does
    // not come back negative.
    return new BigInteger(1, octets.j0());
  }

  private
  s_2 getTaggedObject(int tagNo, int parseTag) {
    Enumeration sequenceObjects = keyData.l0();

    while(sequenceObjects.hasMoreElements()) {
      f_2 nextObject =
        (f_2)sequenceObjects.nextElement();

      if(nextObject instanceof I_2) {
        I_2 taggedObject =
          (I_2)nextObject;

        // Returns the first entry carrying the tag. A negative parseTag (used by getParameters)
        // returns o0().d(), otherwise m0(true, parseTag) is used, with getPublicKey passing 3.
        if(taggedObject.u0(tagNo))
          return (parseTag < 0) ?
            taggedObject.o0().d() :
            taggedObject.m0(true, parseTag);
      }
    }

    // Reached when no tagged entry matches, for example for a key built without a public key.
    return null;
  }

  public
  s_2 getParameters() {
    return getTaggedObject(0, -1);
  }

  public
  pg.b_2 getPublicKey() {
    return (pg.b_2)getTaggedObject(1, 3);
  }

  @Override
  public
  z d() {
    return this.keyData;
  }
}
