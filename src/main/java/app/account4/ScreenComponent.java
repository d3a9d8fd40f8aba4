package app.account4;

/**
 * Declares no members; a concrete subclass supplies all three interfaces.
 */
public abstract class ScreenComponent implements E9.f_2, I9.c_2.c_3, L9.a_2 {
}
