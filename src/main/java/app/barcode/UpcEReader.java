/*
 * Decodes the six-digit body of a UPC-E row and checks it against the full 12-digit form.
 * decodeMiddle records, as six bits, which pattern set each digit matched. appendNumberSystem
 * finds that value in parityTable to prepend the number system and append the check digit.
 * checkChecksum expands the resulting eight-character string with expandUpcE before the inherited
 * check runs.
 */
package app.barcode;

import Q6.f_2;
import Q6.i_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitArray;

public final class UpcEReader extends UpcEanReader {
   private static final int[] ones = new int[]{1, 1, 1, 1, 1, 1};
   // Parity patterns of the six digits, indexed by number system and check digit.
   static final int[][] parityTable = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
   /**
    * Per-instance width buffer that decodeMiddle reuses for every digit.
    */
   private final int[] counters = new int[4];

   // Inserts the zeros a UPC-E code leaves out, depending on its last digit.
   public static String expandUpcE(String upcE) {
      char[] input = new char[6];
      // Characters 1 to 6 are read, so a string shorter than seven makes getChars throw; an eighth
      // character, if present, is appended unchanged at the end.
      upcE.getChars(1, 7, input, 0);
      StringBuilder result = new StringBuilder(12);
      result.append(upcE.charAt(0));
      char lastChar = input[5];
      // Example: "01234565" ends its six digits in '6' and becomes "012345000065"; "01234507" ends
      // in '0' and becomes "012000003457".
      switch (lastChar) {
         case '0':
         case '1':
         case '2':
            result.append(input, 0, 2);
            result.append(lastChar);
            result.append("0000");
            result.append(input, 2, 3);
            break;
         case '3':
            result.append(input, 0, 3);
            result.append("00000");
            result.append(input, 3, 2);
            break;
         case '4':
            result.append(input, 0, 4);
            result.append("00000");
            result.append(input[4]);
            break;
         default:
            result.append(input, 0, 5);
            result.append("0000");
            result.append(lastChar);
      }

      if (upcE.length() >= 8) {
         result.append(upcE.charAt(7));
      }

      return result.toString();
   }

   private static void appendNumberSystem(StringBuilder resultString, int lgPatternFound) throws i_2 {
      for(int numSys = 0; numSys <= 1; ++numSys) {
         for(int d = 0; d < 10; ++d) {
            // Row 0 is scanned first; a value equal to parityTable[1][4] inserts '1' at the front
            // and appends '4'.
            if (lgPatternFound == parityTable[numSys][d]) {
               resultString.insert(0, (char)(numSys + 48));
               resultString.append((char)(d + 48));
               return;
            }
         }
      }

      // A value found in neither row rejects the digits.
      throw i_2.a();
   }

   @Override
   protected boolean checkChecksum(String s) throws f_2 {
      return super.checkChecksum(expandUpcE(s));
   }

   @Override
   protected int[] findStartGuard(BitArray row, int rowOffset) throws i_2 {
      return UpcEanReader.findGuardPattern(row, rowOffset, true, ones);
   }

   @Override
   protected int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws i_2 {
      // The shared counters are zeroed before any digit is read.
      int[] counters = this.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.getSize();
      int rowOffset = startRange[1];
      int lgPatternFound = 0;

      // Stops early at the row end, so fewer than six digits can reach the parity lookup.
      for(int x = 0; x < 6 && rowOffset < end; ++x) {
         int bestMatch = UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.UPC_EAN_PATTERNS);
         result.append((char)(48 + bestMatch % 10));

         // Summing the widths moves rowOffset past this digit; after the last digit it is the end
         // position the method returns.
         for(int counter : counters) {
            rowOffset += counter;
         }

         if (bestMatch >= 10) {
            // Digit x adds bit 5 - x, so digit 0 weighs 32 and digit 5 weighs 1.
            lgPatternFound |= 1 << 5 - x;
         }
      }

      appendNumberSystem(result, lgPatternFound);
      return rowOffset;
   }

   @Override
   BarcodeFormat getBarcodeFormat() {
      return BarcodeFormat.UPC_E;
   }
}
