/*
 * Declares one operation that applies an edit to an input at a text index.
 */
package text.edit;

public abstract interface EditFunction
{
  public abstract Object applyEdit(Object input, CharSequence text, int index);
}
