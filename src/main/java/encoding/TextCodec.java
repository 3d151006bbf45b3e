/*
 * Turns bytes, digit strings and text into codeword characters, appending them to a caller's
 * StringBuilder. encodeBytes packs six bytes into five base-900 values, and encodeDigits packs up
 * to 44 digits at a time into base-900 values. encodeText walks text through four sub-modes and
 * pairs the resulting 0 to 29 values. The static block turns the two character lists into reverse
 * lookup tables that encodeText and isMixedTableChar index by character code.
 */
package encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Compaction helpers that turn bytes, digit strings and text into base-900 or sub-mode codeword
 * characters.
 */
public final class TextCodec {

  /**
   * Each index is the sub-mode value: mixedChars[10] is '&', so '&' encodes as 10 in mixed mode,
   * and '\0' marks a slot with no character.
   */
  public static final byte[] mixedChars = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':',
      '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', '\0', ' ', '\0', '\0', '\0'
  };
  public static final byte[] punctuationChars = {
      ';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':',
      '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', '\0'
  };


  /**
   * Reverse maps from a character code below 128 to its sub-mode value, or -1 when the character
   * is absent; a character at 128 or above indexes past their end.
   */
  public static final byte[] mixedTable = new byte[128];
  public static final byte[] punctuationTable = new byte[128];

  public static final Charset latin1 = StandardCharsets.ISO_8859_1;

  private static final int UPPER = 0;
  private static final int LOWER = 1;
  private static final int MIXED = 2;
  private static final int PUNCT = 3;

  static {
    // Prefilling with -1 lets callers test membership by comparing against -1.
    Arrays.fill(mixedTable, (byte) -1);
    for (int i = 0; i < mixedChars.length; i++) {
      byte value = mixedChars[i];
      if (value > 0) { // ignore '\0's in the table
        mixedTable[value] = (byte) i;
      }
    }
    Arrays.fill(punctuationTable, (byte) -1);
    for (int i = 0; i < punctuationChars.length; i++) {
      byte value = punctuationChars[i];
      if (value > 0) { // ignore '\0's in the table
        punctuationTable[value] = (byte) i;
      }
    }
  }



  public static void encodeBytes(
      byte[] bytes, int start, int byteCount, int latchState, StringBuilder text) {
    // Picks one of three leading marker characters: a lone byte with latchState 0 gets the first,
    // a count divisible by 6 (including 0) gets the second, and anything else gets the third.
    if (byteCount == 1 && latchState == 0) {
      text.append('\u0391');
    } else if (byteCount % 6 == 0) {
      text.append('\u039c');
    } else {
      text.append('\u0385');
    }

    int i = start;
    if (byteCount >= 6) {
      char[] chars = new char[5];
      long longValue;
      // Each full group of six bytes is a 48-bit value below 900^5, so five base-900 digits always
      // hold it; for example, bytes 00 00 00 00 03 84 (value 900) give 0, 0, 0, 1, 0.
      for (; start + byteCount - i >= 6; i += 6) {
        longValue = 0L;
        for (int b = 0; b < 6; b++) {
          longValue = (longValue << 8) + (bytes[i + b] & 0xFF);
        }
        for (int c = 0; c < 5; c++) {
          chars[c] = (char) (longValue % 900L);
          longValue /= 900L;
        }
        for (int c = 4; c >= 0; c--) {
          text.append(chars[c]);
        }
      }
    }

    // Up to five leftover bytes are appended as one character per byte, each carrying the byte's
    // unsigned value.
    for (; i < start + byteCount; i++) {
      text.append((char) (bytes[i] & 0xff));
    }
  }

  public static void encodeDigits(String digits, int start, int count, StringBuilder result) {
    StringBuilder resultString = new StringBuilder(count / 3 + 1);
    BigInteger nineHundred = BigInteger.valueOf(900L);
    BigInteger zero = BigInteger.valueOf(0L);
    int i = 0;
    while (i < count) {
      resultString.setLength(0); //reset the buffer
      int nbDigits = Math.min(44, count - i);
      // The leading 1 keeps leading zeros: "05" becomes 105, a single codeword, and "123" becomes
      // 1123, giving 1 then 223.
      String part = "1" + digits.substring(start + i, start + i + nbDigits);
      BigInteger bigInteger = new BigInteger(part);
      do {
        char c = (char) bigInteger.mod(nineHundred).intValue();
        resultString.append(c);
        bigInteger = bigInteger.divide(nineHundred);
      } while (!bigInteger.equals(zero));
      for (int j = resultString.length() - 1; j >= 0; j--) {
        result.append(resultString.charAt(j));
      }
      i += nbDigits;
    }
  }

  /**
   * Needs count of at least 1, because the first character is read before the count is checked,
   * and needs characters within the tables' 128-entry range. Returns the sub-mode in force after
   * the last character, so a caller can continue from it.
   */
  public static int encodeText(CharSequence text, int start, int count, StringBuilder result, int initialMode) {
    StringBuilder tmpText = new StringBuilder(count);
    int mode = initialMode;
    // A mode switch appends its switch value and uses continue without advancing index, so the
    // same character is encoded again in the new mode.
    for (int index = 0; ; ) {
      int ch = text.charAt(start + index);

      switch (mode) {
        case UPPER:
          if (isUpperOrSpace((char) ch)) {
            if (ch == ' ') {
              tmpText.append((char) 26); //space
            } else {
              tmpText.append((char) (ch - 65));
            }
          } else {
            if (isLowerOrSpace((char) ch)) {
              tmpText.append((char) 27); //ll
              mode = LOWER;
              continue;
            } else if (isMixedTableChar((char) ch)) {
              tmpText.append((char) 28); //ml
              mode = MIXED;
              continue;
            }
            tmpText.append((char) 29); //ps
            tmpText.append((char) punctuationTable[ch]);
          }
          break;
        case LOWER:
          if (isLowerOrSpace((char) ch)) {
            if (ch == ' ') {
              tmpText.append((char) 26); //space
            } else {
              tmpText.append((char) (ch - 97));
            }
          } else {
            // An uppercase letter in lower mode gets a one-character shift followed by its letter
            // value, and the mode stays LOWER.
            if (isUpperOrSpace((char) ch)) {
              tmpText.append((char) 27); //us
              tmpText.append((char) (ch - 65));
            } else if (isMixedTableChar((char) ch)) {
              tmpText.append((char) 28); //ml
              mode = MIXED;
              continue;
            } else {
              tmpText.append((char) 29); //ps
              tmpText.append((char) punctuationTable[ch]);
            }
          }
          break;
        case MIXED:
          if (isMixedTableChar((char) ch)) {
            tmpText.append((char) mixedTable[ch]);
          } else if (isUpperOrSpace((char) ch)) {
            tmpText.append((char) 28); //ul
            mode = UPPER;
            continue;
          } else if (isLowerOrSpace((char) ch)) {
            tmpText.append((char) 27); //ll
            mode = LOWER;
            continue;
          } else {
            // Looks one character ahead: if that character is also punctuation, a latch to PUNCT
            // (value 25) is used instead of the two-value shift.
            if (start + index + 1 < count) {
              char next = text.charAt(start + index + 1);
              boolean nextIsPunct = punctuationTable[next] != (byte) -1;
              if (nextIsPunct) {
                tmpText.append((char) 25); //pl
                mode = PUNCT;
                continue;
              }
            }
            tmpText.append((char) 29); //ps
            tmpText.append((char) punctuationTable[ch]);
          }
          break;
        default:
          // A character outside the punctuation table leaves PUNCT by appending 29 and returning
          // to UPPER, where it is encoded again.
          if (punctuationTable[ch] == (byte) -1) {
            tmpText.append((char) 29); //ul
            mode = UPPER;
            continue;
          }
          tmpText.append((char) punctuationTable[ch]);
          break;
      }
      // After the last character, the 0 to 29 values are paired as 30 * first + second; for
      // example, "Ab" from UPPER gives 0, 27, 1, which becomes 27 and then 30 * 1 + 29 = 59.
      if (++index >= count) {
        int length = tmpText.length();
        char prevChar = '\0';
        for (int i = 0; i < length; i++) {
          boolean charIsOdd = (i % 2 != 0);
          if (charIsOdd) {
            char nextChar = tmpText.charAt(i);
            int prevCode = ((int) prevChar) * 30;
            int nextInt = (int) nextChar;

            char finalChar = (char) (prevCode + nextInt);
            result.append(finalChar);
          } else {
            prevChar = tmpText.charAt(i);
          }
        }
        // An odd count of values is padded with 29 as the second half of the final pair.
        if (length % 2 != 0) {
          int nextInt = 30 * prevChar + 29;
          char finalChar = (char) nextInt;
          result.append(finalChar);
        }
        return mode;
      }
    }
  }

  // True if the character has an entry in the mixed table.
  public static boolean isMixedTableChar(char ch) {
    return mixedTable[ch] != (byte) -1;
  }

  public static boolean isLowerOrSpace(char ch) {
    return ch == ' ' || (ch >= 'a' && ch <= 'z');
  }

  public static boolean isUpperOrSpace(char ch) {
    return ch == ' ' || (ch >= 'A' && ch <= 'Z');
  }

  public static boolean isDigit(char ch) {
    return ch >= '0' && ch <= '9';
  }

}
