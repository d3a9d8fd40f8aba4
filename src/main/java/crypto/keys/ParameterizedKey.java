/*
 * Single-method contract for keys that expose an Nh.e_2 parameter object.
 */
package crypto.keys;

public interface ParameterizedKey
{
  Nh.e_2 getParameters();
}
