/*
 * Empty abstract base type that declares no fields, methods or constructors.
 */
package app.onboarding;

public abstract class ArgsMarkerBase {}
