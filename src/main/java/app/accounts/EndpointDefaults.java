/*
 * Holds a mutable public static tag string with the same value as EndpointSettings.
 */
package app.accounts;

public abstract class EndpointDefaults
{
    public static String CLASS_TAG = "Ze.w";
}
