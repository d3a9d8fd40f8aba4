/*
 * Contract for an object that carries attributes keyed by u_2 identifiers. It can read one, list
 * the keys, store one, and set or test a friendly name.
 */
package crypto.keys;

import java.util.Enumeration;

import pg.f_2;
import pg.u_2;

public abstract interface AttributedEntry
{
  public abstract f_2 getBagAttribute(u_2 oid);
  
  public abstract Enumeration getBagAttributeKeys();
  
  public abstract boolean hasFriendlyName();
  
  public abstract void setBagAttribute(u_2 oid, f_2 attribute);
  
  public abstract void setFriendlyName(String friendlyName);
}
