/*
 * Empty abstract base class with no fields, methods or constructors.
 */
package app.onboarding;

public abstract class FragmentArgsBase {}
