/*
 * Writes and reads a parcel as a run of keyed sections, each headed by an int length and an int
 * key. Writers call setOutputField before a section's values and closeField after the last one to
 * fill in its length. Readers call readField to jump to a key's payload, then use the typed reads.
 * Scanning stays between startPosition and endPosition.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class ParcelSectionWriter extends SectionedParcel {
   public final Parcel parcel;
   public final int startPosition;
   public final int endPosition;
   public int currentPosition = 0;
   /**
    * Maps each written key to the parcel position of its length placeholder, which closeField
    * patches.
    */
   public final SparseIntArray positions = new SparseIntArray();
   /**
    * Key of the open output section; -1 means none is open, so closeField does nothing.
    */
   public int lastKey = -1;
   public final String indent;

   public ParcelSectionWriter(Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
   }

   @Override
   public boolean readField(int section) {
      int position = this.findSectionPosition(section);
      if (position == -1) {
         return false;
      } else {
         parcel.setDataPosition(position);
         return true;
      }
   }

   @Override
   public void setOutputField(int section) {
      // Closes the previous section first, so its length is final before the next header starts.
      this.closeField();
      this.lastKey = section;
      this.positions.put(this.lastKey, parcel.dataPosition());
      this.writeInt(0);
      this.writeInt(this.lastKey);
   }

   public ParcelSectionWriter(Parcel parcel, int startPosition, int endPosition, String indent) {
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.currentPosition = this.startPosition;
      this.indent = indent;
   }

   @Override
   public void closeField() {
      if (this.lastKey >= 0) {
         int limit = this.positions.get(this.lastKey);
         int current = parcel.dataPosition();
         parcel.setDataPosition(limit);
         // The length counts from the length int itself, header included. A section holding one
         // int is 4 + 4 + 4 = 12 bytes, so adding the length to a section start reaches the next
         // section.
         parcel.writeInt(current - limit);
         parcel.setDataPosition(current);
      }

   }

   @Override
   public SectionedParcel createSubParcel() {
      int start = parcel.dataPosition();
      int limit;
      // Before any scan the child region may reach endPosition; after a scan it ends where the
      // section after the one just found begins.
      if (this.currentPosition == this.startPosition) {
         limit = this.endPosition;
      } else {
         limit = this.currentPosition;
      }

      String subIndent = this.indent + "  ";
      return new ParcelSectionWriter(parcel, start, limit, subIndent);
   }

   public final int findSectionPosition(int section) {
      int current;
      do {
         if (this.currentPosition >= this.endPosition) {
            return -1;
         }

         parcel.setDataPosition(this.currentPosition);
         int length = parcel.readInt();
         current = parcel.readInt();
         // The cursor is never rewound, so sections must be read in the order they were written; a
         // key already skipped past later returns -1.
         this.currentPosition += length;
      } while(current != section);

      return parcel.dataPosition();
   }

   @Override
   public int readInt() {
      return parcel.readInt();
   }

   @Override
   public void writeInt(int value) {
      parcel.writeInt(value);
   }

   @Override
   public String readString() {
      return parcel.readString();
   }

   @Override
   public void writeString(String value) {
      parcel.writeString(value);
   }

   @Override
   public <T extends Parcelable> T readParcelable() {
      ClassLoader classLoader = ParcelSectionWriter.class.getClassLoader();
      return parcel.readParcelable(classLoader);
   }

   @Override
   public void writeParcelable(Parcelable value) {
      parcel.writeParcelable(value, 0);
   }

   @Override
   public byte[] readByteArray() {
      int length = parcel.readInt();
      byte[] bytes;
      // A negative length prefix, written by writeByteArray for null, reads back as null.
      if (length < 0) {
         bytes = null;
      } else {
         bytes = new byte[length];
         parcel.readByteArray(bytes);
      }

      return bytes;
   }

   @Override
   public void writeByteArray(byte[] bytes) {
      if (bytes != null) {
         parcel.writeInt(bytes.length);
         parcel.writeByteArray(bytes);
      } else {
         parcel.writeInt(-1);
      }

   }
}
