/*
 * Mutable record of a surveyed point (id, label, latitude, longitude, altitude and height) read
 * and written through plain getters and setters.
 */
package unnamed;

public class SurveyPoint {
  public long pointId;
  public String label;
  public double latitude;
  public double longitude;
  public double altitude;
  public double height;


  public void setPointId(long id) {
    pointId = id;
  }

  public double getHeight() {
    return height;
  }

  public String getLabel() {
    return label;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  @Override
  public String toString() {
    // Produces, for example, "ID=1 Label=A lat=38.0 lon=23.7 alt=100.0 height5.0".
    return "ID="+pointId+" Label="+label+" lat="+latitude+" lon="+longitude+" alt="+altitude + " height" + height;
  }

  public void setLabel(String l) {
    label = l;
  }

  public void setHeight(double h) {
    height = h;
  }

  public void setLatitude(double lt) {
    latitude = lt;
  }

  public void setLongitude(double ln) {
    longitude = ln;
  }

  public double getAltitude() {
    return altitude;
  }

  public void setAltitude(double a) {
    altitude = a;
  }
}
