package unnamed;

import com.google.android.gms.maps.model.Marker;

/**
 * Represents a Geographical Point and a Marker which can be placed on it
 */
public class MapPoint {

    public FullPoint position;

    public Marker marker;

    /**
     * Neither argument is checked. A null position makes toString fail, while a null marker prints
     * as null.
     */
    public MapPoint(FullPoint fp, Marker mi){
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

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
