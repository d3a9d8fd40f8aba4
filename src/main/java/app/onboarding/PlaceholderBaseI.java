/*
 * Declares an empty abstract class with no fields or methods to inherit.
 */
package app.onboarding;

public abstract class PlaceholderBaseI {
}
