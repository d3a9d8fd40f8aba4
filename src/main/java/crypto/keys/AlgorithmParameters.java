/*
 * Read-only view of key parameters: an n_2 algorithm id plus curve, hash and cipher names.
 */
package crypto.keys;

import Nh.n_2;

public abstract interface AlgorithmParameters
{
  public abstract n_2 getAlgorithmId();
  
  public abstract String getCurveName();
  
  public abstract String getHashName();
  
  public abstract String getCipherName();
}
