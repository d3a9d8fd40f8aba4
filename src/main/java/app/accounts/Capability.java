/*
 * Capability check whose isAvailable always returns true, with no conditions.
 */
package app.accounts;

public abstract class Capability
{
    public static boolean isAvailable()
    {
        return true;
    }
}
