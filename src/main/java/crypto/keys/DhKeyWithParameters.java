/*
 * Extends the JDK DHKey with a getter that returns an Nh.i_2 parameter object.
 */
package crypto.keys;

import javax.crypto.interfaces.DHKey;

public abstract interface DhKeyWithParameters
  extends DHKey
{
  public abstract Nh.i_2 getParameters();
}
