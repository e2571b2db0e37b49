/*
 * Reads the UPC-E form of a barcode row on top of UPCEANReader. decodeMiddle decodes six digits
 * and records which ones used the G parity pattern as a six-bit mask. determineNumSysAndCheckDigit
 * then matches that mask against the table to add the number system and check digits. Checksum
 * checking expands the code to UPC-A before deferring to the parent.
 */
package barcode;

import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * <p>
 * 一个UPC-E编码的实现
 * </p>
 *
 */
public final class UpcEReader extends UPCEANReader {

  // UPC-E 的结束保护图案
  public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

  // 奇偶模式表, 按数字系统(0或1)和校验位(0到9)索引
  public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
      {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

  /**
   * This array is reused on every call to decodeMiddle, which is why its four slots are zeroed
   * before decoding.
   */
  public final int[] decodeMiddleCounters = new int[4];

  @Override
  public int decodeMiddle(BitArray row,
                          int[] startRange,
                          StringBuilder result) throws NotFoundException {
    int[] counters = decodeMiddleCounters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int rowSize = row.getSize();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    for (int x = 0; x < 6 && rowOffset < rowSize; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        // The counters hold the run widths that decodeDigit measured for this digit, so their sum
        // moves the offset to the next digit.
        rowOffset += counter;
      }
      // A match at index 10 or above comes from the G half of L_AND_G_PATTERNS. Digit 0 sets bit 5
      // and digit 5 sets bit 0, so G on the second and last digits gives 0b010001.
      if (bestMatch >= 10) {
        lgPatternFound |= 1 << (5 - x);
      }
    }

    determineNumSysAndCheckDigit(result, lgPatternFound);

    return rowOffset;
  }

  @Override
  public int[] decodeEnd(BitArray row, int endStart) throws NotFoundException {
    return findGuardPattern(row, endStart, true, MIDDLE_END_PATTERN);
  }

  @Override
  public boolean checkChecksum(String s) throws FormatException {
    return super.checkChecksum(convertUPCEtoUPCA(s));
  }

  public static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound) throws NotFoundException {

    // Row 0 is tried before row 1, so the first matching entry decides. A match puts the number
    // system digit in front and the check digit at the end, giving eight characters; no match
    // throws NotFoundException.
    for (int numSys = 0; numSys <= 1; numSys++) {
      for (int d = 0; d < 10; d++) {
        if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
          resultString.insert(0, (char) ('0' + numSys));
          resultString.append((char) ('0' + d));
          return;
        }
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.UPC_E;
  }

  /**
   * 将UPC-E code转换为UPC-A code
   *
   * @param upce UPC-E code as string of digits
   * @return 转换成UPC-A code 作为一串数字
   */
  public static String convertUPCEtoUPCA(String upce) {
    char[] upceChars = new char[6];
    // Copies characters 1 to 6, so the input needs at least seven characters; the last of these
    // six picks the expansion.
    upce.getChars(1, 7, upceChars, 0);
    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    char lastChar = upceChars[5];
    // Each branch yields eleven digits before the check digit. For example, "01234565" takes the
    // default branch: 0 + 12345 + 0000 + 6, and the check digit 5 then gives "012345000065".
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
        result.append(upceChars, 0, 2);
        result.append(lastChar);
        result.append("0000");
        result.append(upceChars, 2, 3);
        break;
      case '3':
        result.append(upceChars, 0, 3);
        result.append("00000");
        result.append(upceChars, 3, 2);
        break;
      case '4':
        result.append(upceChars, 0, 4);
        result.append("00000");
        result.append(upceChars[4]);
        break;
      default:
        result.append(upceChars, 0, 5);
        result.append("0000");
        result.append(lastChar);
        break;
    }
    // Only append check digit in conversion if supplied
    if (upce.length() >= 8) {
      result.append(upce.charAt(7));
    }
    return result.toString();
  }

}
