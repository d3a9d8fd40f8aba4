/*
 * Protobuf-lite enum of four quarter-turn rotations with wire numbers 0 to 3. forNumber maps a
 * number back to its constant and returns null for any other value, and the verifier from
 * getValueMap uses that null to judge range.
 */
package proto.geometry;

import com.google.protobuf.Internal;

public enum Rotation implements Internal.EnumLite {
  Rotation_0(0),
  Rotation_90(1),
  Rotation_180(2),
  Rotation_270(3);
  /**
   * Lookup object resolving numbers through forNumber.
   */
  private static final Internal.EnumLiteMap verifier = new Internal.EnumLiteMap() {
    @Override
    public Rotation findValueByNumber(int number) {
      return Rotation.forNumber(number);
    }
  };

  private final int number;

  Rotation(final int value) {
    number = value;
  }

  public static Rotation forNumber(final int value) {
    // Example: 2 gives Rotation_180, while 4 or -1 give null.
    switch (value) {
      case 0:
        return Rotation_0;
      case 1:
        return Rotation_90;
      case 2:
        return Rotation_180;
      case 3:
        return Rotation_270;
      default:
        return null;
    }
  }

  public static Internal.EnumVerifier getValueMap() {
    return RotationVerifier.INSTANCE;
  }

  @Override
  public final int getNumber() {
    return number;
  }

  private static final class RotationVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new RotationVerifier();

    private RotationVerifier() {
    }

    @Override
    public boolean isInRange(final int number) {
      // In range exactly when forNumber finds a constant, that is 0 to 3.
      return Rotation.forNumber(number) != null;
    }
  }
}
