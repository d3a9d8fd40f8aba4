/*
 * Feature check whose isEnabled always returns true, with no conditions.
 */
package app.accounts;

public abstract class Feature
{
    public static boolean isEnabled()
    {
        return true;
    }
}
