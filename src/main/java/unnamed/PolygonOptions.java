/*
 * Holds polygon drawing settings (outline points, holes, stroke, fill, z-index and flags) with
 * chainable setters, and writes them to a Parcel as numbered fields; CREATOR is the Parcelable
 * factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends ParcelableBase {
  public static final Parcelable.Creator<PolygonOptions> CREATOR = new PolygonOptionsCreator();

  public final List<LatLng> points;
  public final List<List<LatLng>> holes;
  public float strokeWidth = 10.0F;
  /**
   * -16777216 is 0xFF000000, opaque black; the fill default 0 is fully transparent.
   */
  public int strokeColor = -16777216;
  public int fillColor = 0;
  public float zIndex = 0.0F;
  public boolean visible = true;
  public boolean geodesic = false;
  public boolean clickable = false;
  public int strokeJointType = 0;
  public List<StrokePatternItem> strokePattern = null;

  public PolygonOptions() {
    // Fresh mutable lists, so addPoint works on a default instance.
    points = new ArrayList<>();
    holes = new ArrayList<>();
  }

  /**
   * Stores the given lists themselves, not copies, so later addPoint calls change the caller's
   * list, which must accept add; holes is a raw List written with writeList.
   */
  public PolygonOptions(List<LatLng> point, List hole, float width, int strockColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable, int strokeJoint, List<StrokePatternItem> strokePattern) {
    this.points = point;
    this.holes = hole;
    this.strokeWidth = width;
    this.strokeColor = strockColor;
    this.fillColor = fillColor;
    this.zIndex = zIndex;
    this.visible = visible;
    this.geodesic = geodesic;
    this.clickable = clickable;
    strokeJointType = strokeJoint;
    this.strokePattern = strokePattern;
  }

  /**
   * Points keep call order, which is the outline order written to the parcel; returns this for
   * chaining.
   */
  public final PolygonOptions addPoint(LatLng point) {
    points.add(point);
    return this;
  }

  public final int getFillColor() {
    return fillColor;
  }

  public final List<LatLng> getPoints() {
    return points;
  }

  public final int getStrokeColor() {
    return strokeColor;
  }

  public final int getStrokeJointType() {
    return strokeJointType;
  }

  public final List<StrokePatternItem> getStrokePattern() {
    return strokePattern;
  }

  public final float getStrokeWidth() {
    return strokeWidth;
  }

  public final float getZIndex() {
    return zIndex;
  }

  public final boolean isClickable() {
    return clickable;
  }

  public final boolean isGeodesic() {
    return geodesic;
  }

  public final boolean isVisible() {
    return visible;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Fields go under fixed ids 2 to 12 between beginObjectHeader and finishObjectHeader, which
    // needs the value returned here; changing an id or a field type changes the written layout.
    int header = ParcelWriter2.beginObjectHeader(dest);
    ParcelWriter2.writeTypedList(dest, 2, this.getPoints(), false);
    // Holes are read from the field directly, as there is no getter for them.
    ParcelWriter2.writeList(dest, 3, holes, false);
    ParcelWriter2.writeFloat(dest, 4, this.getStrokeWidth());
    ParcelWriter2.writeInt(dest, 5, this.getStrokeColor());
    ParcelWriter2.writeInt(dest, 6, this.getFillColor());
    ParcelWriter2.writeFloat(dest, 7, this.getZIndex());
    ParcelWriter2.writeBoolean(dest, 8, this.isVisible());
    ParcelWriter2.writeBoolean(dest, 9, this.isGeodesic());
    ParcelWriter2.writeBoolean(dest, 10, this.isClickable());
    ParcelWriter2.writeInt(dest, 11, this.getStrokeJointType());
    ParcelWriter2.writeTypedList(dest, 12, this.getStrokePattern(), false);
    ParcelWriter2.finishObjectHeader(dest, header);
  }

  /**
   * Setters change this instance and return it, as in new
   * PolygonOptions().setStrokeColor(c).setStrokeWidth(5f).
   */
  public final PolygonOptions setStrokeColor(int color) {
    strokeColor = color;
    return this;
  }

  public final PolygonOptions setStrokeWidth(float width) {
    strokeWidth = width;
    return this;
  }
}
