/*
 * Converts between byte arrays and hexadecimal strings. toHex writes two lowercase digits per
 * byte, high nibble first, and fromHex reads pairs of digits in either case back into bytes.
 */
package com.brabetix.settrade.chart;

import java.io.ByteArrayOutputStream;

public class HexCodec {

  private static char hexChar(int i) {
    // Masking keeps only the low four bits. This also drops the sign bits that >> carries in for
    // negative bytes.
    i &= 0x0F;
    if (i >= 10)
      return (char)('a' + (i - 10));
    else
      return (char)('0' + i);
  }

  public static String toHex(byte[] bytes) {
    StringBuffer sb = new StringBuffer(bytes.length * 2);

    for (int i = 0; i < bytes.length; i++) {
      // For the byte 0xAB (-85), >> 4 gives -6, which hexChar masks to 10 and prints as 'a'. The
      // second call masks to 11, 'b'.
      sb.append(hexChar(bytes[i] >> 4));
      sb.append(hexChar(bytes[i]));
    }

    return sb.toString();
  }

  public static byte[] fromHex(String hex) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();

    for (int i = 0; i < hex.length(); i += 2) {
      int dig0 = hex.charAt(i);
      // An odd-length string is rejected when its final unpaired digit is reached. An empty string
      // yields an empty array.
      if (i + 1 >= hex.length()) {
        throw new IllegalArgumentException("Odd number of digits in hex string");
      }
      byte b = 0;

      int dig1 = hex.charAt(i + 1);

      if (dig0 >= '0' && dig0 <= '9') {
        // Byte arithmetic wraps, so high digits still combine correctly: "ff" gives (byte)240 =
        // -16, plus 15 = -1, which is 0xFF.
        b += (byte)((dig0 - '0') * 16);
      }
      else if (dig0 >= 'a' && dig0 <= 'f') {
        b += (byte)(((dig0 - 'a') + 10) * 16);
      }
      else if (dig0 >= 'A' && dig0 <= 'F') {
        b += (byte)(((dig0 - 'A') + 10) * 16);
      }
      else {
        throw new IllegalArgumentException("Bad character or insufficient number of characters in hex string");
      }

      if (dig1 >= '0' && dig1 <= '9') {
        b += (byte)(dig1 - '0');
      }
      else if (dig1 >= 'a' && dig1 <= 'f') {
        b += (byte)((dig1 - 'a') + 10);
      }
      else if (dig1 >= 'A' && dig1 <= 'F') {
        b += (byte)((dig1 - 'A') + 10);
      }
      else {
        throw new IllegalArgumentException("Bad character or insufficient number of characters in hex string");
      }
      stream.write(b);
    }
    return stream.toByteArray();
  }
}
