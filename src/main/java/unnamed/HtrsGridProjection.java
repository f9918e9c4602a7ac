/*
 * Converts between WGS84 and the local projection crs, switching between ellipsoidal and
 * orthometric height with a height grid stored as a binary file on external storage. Each
 * conversion first projects the point into tm07Prj, then looks up the grid value there by bilinear
 * interpolation. It then adds or subtracts that value, choosing the direction by heightDefined.
 * lookupGridCell opens and closes the file on every call. It returns NaN in Z when the point is
 * outside the grid box or the file cannot be read, and the heights are then left unchanged.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class HtrsGridProjection extends GridConverter {

  public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137., 0., 298.2572221008827);
  public final String gridFileName;
  public ProjectionParams tm07Prj;
  
  public HtrsGridProjection() {
    gridFileName = "HTRS07-Kas_2km_V1-0.1.grd";
    // crs describes the output coordinates, while tm07Prj is used only to locate a point inside
    // the height grid.
    crs = new ProjectionParams("HGRS87 (Kas H)", "210002", 1, 0.0, 27.0, 0.9996, 500000., 0.,
        1.0, 0.0, 0.0, ellipsoid, primeMeridian, 5.02, 19.885, 12.244, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
        36.23428451, 36.0, 29.25, 29.64821734, 0.0, 0.0, 702186.582, 3986287.772, 738689.267, 4013184.498, "NA", -2, -2);
    tm07Prj = new ProjectionParams("HTRS07/TM07 (Kas)", "676001", 1, 0.0, 30.0, 1.0, 500000.,
        -2000000., 1.0, 0.0, 0.0, ellipsoid, primeMeridian, 0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
        36.23428451, 36.0, 29.25, 29.64821734, 0.0, 0.0, 432376.632, 1985599.904, 468375.885, 2011800.0, "NA",-2,-2);
  }
  
  @Override
  public synchronized void notifyChanged() {
    PointD pt = CoordinateTransformer.transform(wgs84Crs, tm07Prj, new PointD(latitude, longitude, ellipsoidHeight, orthometricHeight), pointStatus, gridZone);
    PointD gridCellVal = lookupGridCell(pt.getX(), pt.getY());
    if ( !Double.isNaN(gridCellVal.getZ())){
      if (!heightDefined){
        // Without a defined height, the orthometric height is the projected point's ellipsoidal
        // height minus the grid value, stored in both result.h and orthometricHeight.
        result.setH(pt.getZ() - gridCellVal.getZ());// Converting Ellipsoidal height to Orthometric
        orthometricHeight = result.h;
     }else{
        // With a defined height, the ellipsoidal height is orthometric plus the grid value, and
        // result is recomputed from it.
        ellipsoidHeight = orthometricHeight + gridCellVal.getZ(); // Converting Orthometric height to Ellipsoidal
        result = CoordinateTransformer.transform(wgs84Crs, crs, new PointD(latitude, longitude, ellipsoidHeight, orthometricHeight), pointStatus, gridZone);
      }
    }
  }
  
  @Override
  public synchronized double computeEllipsoidHeight() {
    // NaN means the height is not known yet; 0 is reported in that case.
    if (Double.isNaN(ellipsoidHeight))
      return 0.0D;
    return ellipsoidHeight;
  }
  
  public final synchronized PointD lookupGridCell(double tm07_gr_x, double tm07_gr_y) {
      // Grid extent in tm07Prj metres: 36000 wide and 26000 high. Outside it the NaN result makes
      // callers skip the height step.
      if ((tm07_gr_x < 432376.) || (tm07_gr_x > 468376.) || (tm07_gr_y < 1985800.) || (tm07_gr_y > 2011800.)){
         return new PointD(Double.NaN, Double.NaN, Double.NaN);
      } else {
        double dx = tm07_gr_x - 432376.;
        double dy = tm07_gr_y - 1985800.;
        // Cells are 2000 m square. Example: x = 437376 and y = 1990800 give dx = dy = 5000, so row
        // = 2, col = 2, and dx01 = dy01 = 0.5.
        int row = (int)Math.floor(dy/2000.);          
        int col = (int)Math.floor(dx/2000.);
        // Position inside the grid cell, used for bilinear interpolation
        double dx01 = (dx % 2000.)/2000.;
        double dy01 = (dy % 2000.)/2000.;
        RandomAccessFile file = null;
        short sh = 0;
        double s;
        try{
            file = new RandomAccessFile( Environment.getExternalStorageDirectory()
                    +File.separator+"MobileTopographer"+File.separator+"assets"+File.separator+gridFileName,"r");
            // A row holds 19 big-endian shorts (38 bytes), one per node across the 18 cells of the
            // 36000 m width. Each short is a value in hundredths, so 1234 reads as 12.34. For row
            // 2, col 2 the seek goes to 2*38 + 2*2 = 80 for s00, with s01 right after. The next
            // two seeks read s10 and s11 one row further.
            file.seek(row*19 * 2 * 1 + col*2);
            sh = file.readShort();
            double s00 = sh / 100.;
            sh = file.readShort();
            double s01 = sh / 100.;
            file.seek((row+1)*19 * 2 * 1 + col*2);
            sh = file.readShort();
            double s10 = sh / 100.;
            file.seek((row+1)*19 * 2 * 1 + col*2+ 2 * 1);
            sh = file.readShort();
            double s11 = sh / 100.;
  
            // With dx01 = dy01 = 0.5, each of the four corners contributes one quarter.
            s = interpolateGrid(dx01, dy01, s00, s01, s10, s11);
        } catch (FileNotFoundException fnf) {
            return new PointD(Double.NaN, Double.NaN, Double.NaN);
        } catch (IOException ex){
            return new PointD(Double.NaN, Double.NaN, Double.NaN);
        } finally {
            try{
              if(file!=null) file.close();
            }
            catch (IOException ie){
                 // A failed close does not invalidate the value already read
            }
         
        }
       
        return new PointD(Double.NaN, Double.NaN, s);
      }
   }
  
  @Override
  public synchronized double computeSourceHeight(){
    // When no source height has been set, the orthometric height stands in for it.
    if (Double.isNaN(sourceHeight))
      return orthometricHeight;
    return sourceHeight;
  }
  
  
  @Override
  public void afterSourceHeight() {
    PointD shift;
    // The source point goes back to WGS84 and then into tm07Prj only to find its grid value.
    PointD wgs = CoordinateTransformer.transform(crs, wgs84Crs, new PointD(sourceEasting, sourceNorthing, sourceHeight, Double.NaN), pointStatus, gridZone);
    PointD proj = CoordinateTransformer.transform(wgs84Crs, tm07Prj, new PointD(wgs.getX(), wgs.getY(), wgs.getZ(), Double.NaN), pointStatus, gridZone);
    shift = lookupGridCell(proj.getX(), proj.getY());
    if ( !Double.isNaN(shift.getZ())){
      if ( heightDefined ) {
        // The new Z also replaces sourceHeight, so calling this again starts from the converted
        // value.
        result.setZ(sourceHeight + orthometricHeight - (proj.getZ() - shift.getZ()));// Converting Orthometric height to Ellipsoidal
        sourceHeight = result.getZ();
      } else {
        // Without a defined height, orthometric height is the WGS84 ellipsoidal height minus the
        // grid value.
        orthometricHeight = wgs.getZ() - shift.getZ();
      }
    }
  }
  
  
  public final synchronized double interpolateGrid(double dx01, double dy01, double s00, double s01, double s10, double s11) {
    // The four weights sum to 1 anywhere in the cell, so equal corners return that same value. At
    // dx01 = dy01 = 0 the result is exactly s00.
    return s00*(1.-dx01)*(1.-dy01) + s01*dx01*(1.-dy01) + s10*(1.-dx01)*dy01 + s11*dx01*dy01;
  }
}
