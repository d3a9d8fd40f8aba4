/*
 * Key contract that returns an AlgorithmParameters holding an id and names.
 */
package crypto.keys;

public abstract interface SpecKey
{
  public abstract AlgorithmParameters getParameters();
}
