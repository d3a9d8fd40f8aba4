/*
 * A shared zero-length array that is reusable wherever an empty wb.e_2 array is needed.
 */
package app.flow;

public abstract class EmptyContinuations {
   public static final wb.e_2[] EMPTY = new wb.e_2[0];
}
