package app.account4;

/**
 * Declares no members; a concrete subclass implements all four interfaces.
 */
public abstract class CameraComponent implements E9.b_2, J9.a_2.a_3, J9.b_2.d_2, L9.a_2 {
}
