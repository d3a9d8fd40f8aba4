/*
 * Protobuf-lite enum of the four sides Top, Bottom, Left and Right, numbered 0 to 3 on the wire.
 * forNumber maps a number back to its constant and yields null outside that range, which the
 * verifier from getValueMap relies on.
 */
package proto.geometry;

import com.google.protobuf.Internal;

public enum Side implements Internal.EnumLite {
  Top(0),
  Bottom(1),
  Left(2),
  Right(3);
  private static final Internal.EnumLiteMap verifier = new Internal.EnumLiteMap() {
    @Override
    public Side findValueByNumber(int number) {
      return Side.forNumber(number);
    }
  };

  private final int number;

  Side(final int value) {
    number = value;
  }

  public static Side forNumber(final int value) {
    // Example: 3 gives Right, 7 gives null.
    switch (value) {
      case 0:
        return Top;
      case 1:
        return Bottom;
      case 2:
        return Left;
      case 3:
        return Right;
      default:
        return null;
    }
  }

  public static Internal.EnumVerifier getValueMap() {
    return SideVerifier.INSTANCE;
  }

  @Override
  public final int getNumber() {
    return number;
  }

  private static final class SideVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new SideVerifier();

    private SideVerifier() {
    }

    @Override
    public boolean isInRange(final int number) {
      // Accepts just the numbers 0 to 3.
      return Side.forNumber(number) != null;
    }
  }
}
