/*
 * Decodes 32-bit ints, floats and doubles from raw byte arrays in either byte order for the NTv2
 * grid reader. readInt, readFloat and readDouble always start at offset 0, so the caller passes a
 * buffer holding just that value: 4 bytes, or 8 for a double.
 */
package unnamed;

import android.util.Log;

public final class NtV2ByteReader {

    
    
    
    public static int readIntBigEndian(byte[] bytes, int offset) {

        // Bytes widen to int with sign extension, so each lower byte is masked after shifting; the
        // top byte needs no mask. Example: bytes 00 00 01 02 give 258.
        int result = bytes[offset++] << 24;
        result |= (bytes[offset++] << 16) & 0x00FF0000;
        result |= (bytes[offset++] << 8) & 0x0000FF00;
        result |= (bytes[offset++]) & 0x000000FF;

        return result;

    }
    
    
    
    public static int readIntLittleEndian(byte[] bytes, int offset) {
        
        // Mirror of the big-endian reader: byte 0 is least significant and byte 3 carries the
        // sign.
        int result = (bytes[offset++]) & 0x000000FF;
        result |= (bytes[offset++] << 8) & 0x0000FF00;
        result |= (bytes[offset++] << 16) & 0x00FF0000;
        result |= bytes[offset++] << 24;
        
        return result;
        
    }
    
   
    
    public static int readInt(byte[] bytes, boolean bigEndian) {
        
        if (bigEndian)
            return readIntBigEndian(bytes, 0);
        else
            return readIntLittleEndian(bytes, 0);
        
    }
    
    
    
    public static double readDouble(byte[] bytes, boolean bigEndian) {
        
        int x;
        int y;
        
        if (bigEndian) {
            x = readIntBigEndian(bytes, 0);
            y = readIntBigEndian(bytes, 4);
        }
        else {
            // In little-endian order the high word sits in bytes 4 to 7, so x comes from offset 4
            // and y from offset 0.
            x = readIntLittleEndian(bytes, 4);
            y = readIntLittleEndian(bytes, 0);
        }
        
        Log.d("MobileTopographer"," i="+x+" j="+y);
        
        
        long container = x;
        // Masking y to its low 32 bits stops its sign from filling the high word x once it is
        // widened to long.
        container = (container << 32) | (y & 0xffffffffL);
        
        Log.d("MobileTopographer", "l="+container);
        
        return Double.longBitsToDouble(container);
        
    }
    
   
    
    public static float readFloat(byte[] buffer, boolean bigEndian) {
        
        int fl;
        
        
            if (bigEndian){
                fl = readIntBigEndian(buffer, 0);}
            else{
                fl = readIntLittleEndian(buffer, 0);}

        
        return Float.intBitsToFloat(fl);
        
    }


}
