package app.account4;

/**
 * Declares no members; a concrete subclass supplies both interfaces.
 */
public abstract class InputComponent implements E9.g_2, L9.a_2 {
}
