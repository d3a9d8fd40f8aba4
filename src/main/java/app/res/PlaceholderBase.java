/*
 * Empty abstract class with no members, state or behaviour.
 */
package app.res;

public abstract class PlaceholderBase {}
