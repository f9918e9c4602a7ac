package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Byte-order helpers for GridReader buffers.
 */
public class GridIo {

  // Read an 8 bytes double in the given byte order
  public static double readDouble(byte[] data, boolean bigEndian) {
    long bitsL;
    if (bigEndian) {
      long bitsH = readIntBigEndian(data, 0x00);
      bitsL = readIntBigEndian(data, 0x04);

      // The mask keeps a negative low word from sign-extending: a low int of -1 unmasked would set
      // all 64 bits.
      bitsL = (bitsH << 32) | (bitsL & 0xFFFFFFFFL);
    } else {
      // In little-endian order the high word is bytes 4..7.
      long bitsH = readIntLittleEndian(data, 0x04);
      bitsL = readIntLittleEndian(data, 0x00);

      bitsL = (bitsH << 32) | (bitsL & 0xFFFFFFFFL);
    }

    return Double.longBitsToDouble(bitsL);
  }

  // Read an unsigned 2 bytes short in the given byte order
  public static int readShort(byte[] data, boolean bigEndian) {
    if (bigEndian) {
      return readShortBigEndian(data, 0x00);
    } else {
      return readShortLittleEndian(data, 0x00);
    }
  }

  // Read a 4 bytes float in the given byte order
  public static float readFloat(byte[] data, boolean bigEndian) {
    if (bigEndian) {
      return Float.intBitsToFloat(readIntBigEndian(data, 0x00));
    } else {
      return Float.intBitsToFloat(readIntLittleEndian(data, 0x00));
    }
  }

  // Read a Big Endian 4 bytes int
  public static int readIntBigEndian(byte[] data, int offset) {
    // The top byte needs no mask because the 24-bit shift pushes its sign bits out. The lower
    // bytes are masked against sign extension.
    return ((data[offset] << 0x18)                  // +0
        | ((data[offset+1] << 0x10) & 0xFF0000)     // +1
        | ((data[offset+2] << 0x08) & 0xFF00)       // +2
        | (data[offset+3] & 0xFF));                 // +3
  }

  // Read a Little Endian 4 bytes int
  public static int readIntLittleEndian(byte[] data, int offset) {
    return ((data[offset] & 0xff)                   // +0
        | ((data[offset+1] << 0x08) & 0xFF00)       // +1
        | ((data[offset+2] << 0x10) & 0xFF0000)     // +2
        | (data[offset+3] << 0x18));                // +3
  }

  // Read a Little Endian unsigned 2 bytes short
  public static int readShortLittleEndian(byte[] data, int offset) {
    // The mask makes the result unsigned: bytes FF FF give 65535, not -1.
    return ((data[offset] & 0xFF) | ((data[offset+1] << 0x08) & 0xFF00));
  }

  // Read a Big Endian unsigned 2 bytes short
  public static int readShortBigEndian(byte[] data, int offset) {
    return ((data[offset] << 0x08) & 0xFF00) | (data[offset+1] & 0xFF);
  }

  // Read a string of a given length
  public static String readString(RandomAccessFile file, int len) {
    try {
      byte[] data = new byte[len];
      // Reads up to len bytes; on IOException the method returns null.
      file.read(data);

      // Decodes with the platform default charset.
      return new String(data);
    } catch (IOException e) {}

    return null;
  }

}
