/*
 * Builds pieces of a DXF text file as strings, each item being a group-code line followed by a
 * value line, both ended by lineSeparator. Callers join the pieces in file order: sectionStart or
 * tableStart, then entries such as layer, point, text, or polylineHeader followed by vertex calls
 * and seqEnd, then tableEnd, sectionEnd and finally eof. The methods keep no state and do not
 * check that order. Numbers are formatted with Locale.US, so the decimal mark stays a dot even on
 * devices whose locale uses a comma.
 */
package unnamed;

import java.util.Locale;

public class DxfWriter {

    /**
     * Read once when the class loads; because it is a public non-final static, reassigning it
     * changes the line endings of every later call.
     */
    public static String lineSeparator = System.getProperty("line.separator");

    public static CharSequence sectionStart(CharSequence sectionName) {
        return "  0" + lineSeparator + "SECTION" + lineSeparator
                + "  2" + lineSeparator + sectionName + lineSeparator;
    }

    public static CharSequence tableStart(CharSequence tableName) {
        // Besides the name, every table gets a 70 group with the fixed value 4, whatever the
        // caller writes into the table afterwards.
        return "  0" + lineSeparator + "TABLE" + lineSeparator
                + "  2" + lineSeparator + tableName + lineSeparator
                + " 70" + lineSeparator + "    4" + lineSeparator;
    }

    public static CharSequence sectionEnd() {
        return "  0" + lineSeparator + "ENDSEC" + lineSeparator;
    }

    public static CharSequence tableEnd() {
        return  "  0" + lineSeparator + "ENDTAB" + lineSeparator;
    }

    public static CharSequence eof() {
        return  "  0" + lineSeparator + "EOF" + lineSeparator;
    }

    public static CharSequence seqEnd() {
        return  "  0" + lineSeparator + "SEQEND" + lineSeparator;
    }

    /**
     * gc is written after two spaces and value after four, so gc "70" and value "1" give the lines
     * "  70" and "    1".
     */
    public static CharSequence headerVariable(CharSequence varName, CharSequence gc, CharSequence value) {
        return  "  9" + lineSeparator + varName + lineSeparator
                + "  " + gc + lineSeparator
                + "    " + value + lineSeparator;
    }

    /**
     * All four arguments are inserted as given; flags and color are padded with four spaces, name
     * and lType with none.
     */
    public static CharSequence layer(CharSequence name, CharSequence flags, CharSequence color, CharSequence lType) {
        return  "  0" + lineSeparator + "LAYER" + lineSeparator + " 2" + lineSeparator + name + lineSeparator
                + " 70" + lineSeparator + "    " + flags + lineSeparator
                + " 62" + lineSeparator + "    " + color + lineSeparator
                + "  6" + lineSeparator + lType + lineSeparator ;
    }

    /**
     * Coordinates use eight decimals, so x = 1.5 becomes 1.50000000.
     */
    public static CharSequence point(CharSequence layerName, double x, double y, double z) {
        return  "  0" + lineSeparator + "POINT" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + "  10" + lineSeparator + String.format(Locale.US,"%.8f", x) + lineSeparator
                + "  20" + lineSeparator + String.format(Locale.US,"%.8f", y) + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.8f", z) + lineSeparator ;
    }

    /**
     * Emits four TEXT entities of height 0.1, all at x + 0.2 and the given z, stacked downward:
     * the label, then "E=", "N=" and "h=" followed by the given strings. For a point at (100, 200)
     * they sit at y 200.6, 200.45, 200.3 and 200.15, so each line is 0.15 below the one before.
     */
    public static CharSequence text(CharSequence text, CharSequence layerName, double x, double y, double z,
                             String eValue, String nValue, String hValue) {
        return "  0" + lineSeparator + "TEXT" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + "  10" + lineSeparator + String.format(Locale.US,"%.8f", x + 0.2) + lineSeparator
                + "  20" + lineSeparator + String.format(Locale.US,"%.8f", y + 0.6) + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.8f", z) + lineSeparator
                + "  40" + lineSeparator + "0.1" + lineSeparator
                + "  1" + lineSeparator + text + lineSeparator
                + "  0" + lineSeparator + "TEXT" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + "  10" + lineSeparator + String.format(Locale.US,"%.8f", x + 0.2) + lineSeparator
                + "  20" + lineSeparator + String.format(Locale.US,"%.8f", y + 0.45) + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.8f", z) + lineSeparator
                + "  40" + lineSeparator + "0.1" + lineSeparator
                + "  1" + lineSeparator + "E="+eValue + lineSeparator
                + "  0" + lineSeparator + "TEXT" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + "  10" + lineSeparator + String.format(Locale.US,"%.8f", x + 0.2) + lineSeparator
                + "  20" + lineSeparator + String.format(Locale.US,"%.8f", y + 0.3) + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.8f", z) + lineSeparator
                + "  40" + lineSeparator + "0.1" + lineSeparator
                + "  1" + lineSeparator + "N="+nValue + lineSeparator
                + "  0" + lineSeparator + "TEXT" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + "  10" + lineSeparator + String.format(Locale.US,"%.8f", x + 0.2) + lineSeparator
                + "  20" + lineSeparator + String.format(Locale.US,"%.8f", y + 0.15) + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.8f", z) + lineSeparator
                + "  40" + lineSeparator + "0.1" + lineSeparator
                + "  1" + lineSeparator + "h="+hValue + lineSeparator ;
    }

    /**
     * The 70 flag group appears only when closed or has3Dpoly is set; its value adds 1 for closed
     * and 8 for 3D, so both together give 9. The 66 group is always 1, and the header's own point
     * is fixed at 0,0 with z at three decimals rather than eight. Vertex calls and then seqEnd
     * must follow it.
     */
    public static CharSequence polylineHeader(CharSequence layerName, double z, boolean closed, boolean has3Dpoly) {
        return "  0" + lineSeparator + "POLYLINE" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + ((closed || has3Dpoly) ? " 70" + lineSeparator + "  " + ((closed ? 1 : 0) + (has3Dpoly ? 8 : 0)) + lineSeparator : "")
                + " 66" + lineSeparator + "    1" + lineSeparator
                + "  10" + lineSeparator + "0.0" + lineSeparator
                + "  20" + lineSeparator + "0.0" + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.3f", z) + lineSeparator;
    }

    /**
     * With b32 a 70 group of 32 comes before the coordinates; otherwise the vertex carries no flag
     * group.
     */
    public static CharSequence vertex(CharSequence layerName, double x, double y, double z, boolean b32) {
        return "  0" + lineSeparator + "VERTEX" + lineSeparator
                + "  8" + lineSeparator + layerName + lineSeparator
                + (b32 ? " 70" + lineSeparator + "  32" + lineSeparator : "")
                + "  10" + lineSeparator + String.format(Locale.US,"%.8f", x) + lineSeparator
                + "  20" + lineSeparator + String.format(Locale.US,"%.8f", y) + lineSeparator
                + "  30" + lineSeparator + String.format(Locale.US,"%.8f", z) + lineSeparator ;
    }

}
