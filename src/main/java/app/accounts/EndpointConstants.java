/*
 * Holds a mutable public static tag string with the same value as EndpointConfig.
 */
package app.accounts;

public abstract class EndpointConstants
{
    public static String CLASS_TAG = "Ze.e";
}
