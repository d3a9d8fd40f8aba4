/*
 * Empty abstract class with no members; it declares nothing for subclasses.
 */
package app.onboarding;

public abstract class BaseNavArgs {
}
