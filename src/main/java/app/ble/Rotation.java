/*
 * Gives four rotation constants the wire numbers 0 through 3 for protobuf lite. getNumber returns
 * each constant's constructor argument and forNumber maps a number back to its constant, while the
 * value map and the verifier both delegate to forNumber and so accept the same range.
 */
package app.ble;

import com.google.protobuf.Internal;

public enum Rotation implements Internal.EnumLite {
  Rotation_0(0),
  Rotation_90(1),
  Rotation_180(2),
  Rotation_270(3),
  ;

  private static final Internal.EnumLiteMap<Rotation> internalValueMap =
      new Internal.EnumLiteMap<Rotation>() {
        @Override
        public Rotation findValueByNumber(int number) {
          return Rotation.forNumber(number);
        }
      };

  @Override
  public final int getNumber() {
    return degrees;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Rotation forNumber(int value) {
    switch (value) {
      case 0: return Rotation_0;
      case 1: return Rotation_90;
      case 2: return Rotation_180;
      case 3: return Rotation_270;
      // Any number outside 0 to 3, such as 4 or -1, yields null, which isInRange turns into false.
      default: return null;
    }
  }

  public static Internal.EnumVerifier getVerifier() {
    return RotationVerifier.INSTANCE;
  }

  private static final class RotationVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new RotationVerifier();

    @Override
    public boolean isInRange(int number) {
      return Rotation.forNumber(number) != null;
    }
  };

  /**
   * Holds the wire number, not an angle: Rotation_90 stores 1, so getNumber returns 1 for it.
   */
  private final int degrees;

  private Rotation(int degrees) {
    this.degrees = degrees;
  }
}
