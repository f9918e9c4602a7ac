/*
 * Mutable coordinate holder. x and y default to 0, z and h default to NaN to mean absent, and it
 * also carries an int code and a label. Callers change it in place through setters or set, copy
 * another point's fields with copyFrom, and round it per axis with roundTo. roundTo leaves NaN z
 * and h untouched.
 */
package unnamed;

public class PointD
{
  public double x = 0.0D;
  public double y = 0.0D;
  public double z = Double.NaN;
  public double h = Double.NaN;
  public int code = -2;
  public String label = "NA";

  public PointD() {
  }
  
  public PointD(double x, double y, double z) { this.x = x;
    this.y = y;
    this.z = z;
  }
  
  public PointD(double x, double y, double z, double h) { this.x = x;
    this.y = y;
    this.z = z;
    this.h = h;
  }
  
  /**
   * Copies every field, including code and label. The label string reference is shared, not
   * duplicated.
   */
  public void copyFrom(PointD coordinate) { this.x = coordinate.x;
    this.y = coordinate.y;
    this.z = coordinate.z;
    this.h = coordinate.h;
    this.code = coordinate.code;
    this.label = coordinate.label;
  }
  
  public void set(double x, double y, double z, double h, int code, String label) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.h = h;
    this.code = code;
    this.label = label;
  }
  
  public void setX(double x) {
    this.x = x;
  }
  
  public void setY(double y) { this.y = y;
  }
  
  public void setZ(double z) {
    this.z = z;
  }
  
  @Override
  public String toString() {
    String xs = "NaN";
    String ys = "NaN";
    String zs = "NaN";
    String hs = "NaN";
    if (!Double.isNaN(this.x)) xs = String.valueOf(this.x);
    if (!Double.isNaN(this.y)) ys = String.valueOf(this.y);
    if (!Double.isNaN(this.z)) zs = String.valueOf(this.z);
    if (!Double.isNaN(this.h)) hs = String.valueOf(this.h);
    return "PointD x=" + xs + " y=" + ys + " z=" + zs + " h=" + hs;
  }
  
  public double getX() {
    return this.x;
  }
  
  public void setH(double h) {
    this.h = h;
  }
  
  public double getY() {
    return this.y;
  }
  
  public double getZ() {
    return this.z;
  }
  
  public void setCode(int code) {
    this.code = code;
  }
  
  public void setLabel(String label) {
    this.label = label;
  }
  
  public void roundTo(int decx, int decy, int decz, int dech) {
    // Example: x = 12.3456 with decx = 2 becomes round(1234.56) = 1235, then 12.35. Unlike z and
    // h, x and y are not checked for NaN, and Math.round maps NaN to 0, so a NaN x comes back as
    // 0.0.
    this.x = (Math.round(this.x * Math.pow(10.0D, decx)) / Math.pow(10.0D, decx));
    this.y = (Math.round(this.y * Math.pow(10.0D, decy)) / Math.pow(10.0D, decy));
    // z and h keep NaN so an absent value stays absent after rounding.
    if (!Double.isNaN(this.z)) {
      this.z = (Math.round(this.z * Math.pow(10.0D, decz)) / Math.pow(10.0D, decz));
    }
    if (!Double.isNaN(this.h))
      this.h = (Math.round(this.h * Math.pow(10.0D, dech)) / Math.pow(10.0D, dech));
  }
}
