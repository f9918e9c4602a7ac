/*
 * Satellite navigation systems, each tagged with a fixed integer id from 0 to 5.
 */
package unnamed;

public enum Constellation {
    GNSS(0),
    GPS(1),
    GLONASS(2),
    QZSS(3),
    BEIDOU(4),
    GALILEO(5);

    public final int id;
    
    Constellation(int id) {
        this.id = id;
    }
    
    public int getId() {
        return id;
    }
}
