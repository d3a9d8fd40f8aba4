/*
 * Maps a point x, y to a float array, given a caller-supplied output array.
 */
package app.res;

public abstract interface PointMapper {
    public abstract float[] map(float x, float y, float[] out);
}
