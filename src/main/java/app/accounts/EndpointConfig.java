/*
 * Holds a mutable public static tag string with the same value as EndpointConstants.
 */
package app.accounts;

public abstract class EndpointConfig
{
    public static String CLASS_TAG = "Ze.e";
}
