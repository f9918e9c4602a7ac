package unnamed;

/**
 * Represents a Geographical Point and a Marker which can be placed on it
 */
public class MapPoint {

    public FullPoint position;

    public MarkerInfo marker;

    /**
     * Neither argument is checked. A null position makes toString fail, while a null marker prints
     * as null.
     */
    public MapPoint(FullPoint fp, MarkerInfo mi){
        position = fp;
        marker = mi;
    }

    public FullPoint getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "MapPoint{" +
                "fp=" + position.toString() +
                ", marker=" + marker +
                '}';
    }

    public void setMarker(MarkerInfo marker) {
        this.marker = marker;
    }
}
