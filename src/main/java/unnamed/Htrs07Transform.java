/*
 * Converts between ellipsoidal and orthometric heights for the HTRS07/TM07 (Kas) grid by bilinear
 * interpolation in a geoid-shift grid file read from external storage. notifyChanged and
 * afterSourceHeight each look up the shift at a point, then derive orthometric height from
 * ellipsoidal height, or the reverse when heightDefined is set. A point outside the grid or a
 * failed read gives NaN, which leaves heights unchanged.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Geoid grid converter for the HTRS07/TM07 (Kas) zone.
 */
public class Htrs07Transform extends GridConverter
{	
	
	public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137, 0, 298.2572221008827);
	public final String gridFileName = "HTRS07-Kas_2km_V1-0.1.grd";

	public Htrs07Transform()
	{
		crs = new ProjectionParams("HTRS07/TM07 (Kas)", "676001", 1, 0, 30, 1, 500000, -2000000, 1, 0, 0, ellipsoid, primeMeridian, 0, 0, 0, 
				Double.NaN, Double.NaN, Double.NaN, Double.NaN, 
				36.2342845100, 36.0, 29.25, 29.6482173400,
				0, 0, 432376.632, 1985599.904, 468375.885, 2011800.000, "NA", -2, -2);
	}


	@Override
	public synchronized void notifyChanged()
	{
		double gridShiftValue = lookupGridShift(result.x, result.y);
		if (Double.isNaN(gridShiftValue))
			return;
		// Without a set height, orthometric height is the ellipsoidal z minus the shift; with one,
		// the stored orthometric height goes into result and z is rebuilt by adding the shift.
		if (!heightDefined)
			result.h = orthometricHeight = result.z - gridShiftValue;
		else
		{
			result.h = orthometricHeight;
			result.z = ellipsoidHeight = orthometricHeight + gridShiftValue;
		}
	}

	@Override
	public synchronized double computeEllipsoidHeight()
	{
		// A height that was never computed is still NaN and is reported as 0.
		return (Double.isNaN(ellipsoidHeight)) ? 0d : ellipsoidHeight;
	}

	public final double lookupGridShift(double easting, double northing)
	{
		synchronized(this)
		{
			int e0, n0;
			int index;
			RandomAccessFile raf;
			double z00, z10, z01, z11, value;

			double gridDifX = 2000;
			double gridDifY = 2000;
			// Only within grid boundaries 
			if (easting < 432376 || easting > 468376 || northing < 1985800 || northing > 2011800)
				return Double.NaN;

			try 
			{
				raf = new RandomAccessFile(Environment.getExternalStorageDirectory() + File.separator + "MobileTopographer" + 
						File.separator + "assets" + File.separator + gridFileName,"r");
			} 
			catch (FileNotFoundException e) 
			{
				return Double.NaN;
			}

			try
			{
				// The file is read as rows of 19 big-endian 16-bit values, one per 2000 m node; e0
				// is the row taken from the northing and n0 the column taken from the easting.
				// Example: easting 437376 and northing 1989800 give offsets 5000 and 4000, so n0 =
				// 2, e0 = 2 and the first value is at byte (2*19+2)*2 = 80.
				northing = northing - 1985800;
				e0 = (int) (northing / gridDifX);
				easting = easting - 432376;
				n0 = (int) (easting / gridDifY);
				index = (e0 * 19 + n0) * 2;
				try 
				{
					raf.seek(index);
					value = raf.readShort();
				}
				catch (IOException e) 
				{
					return Double.NaN;
				}
				z00 = value / 100;

				try 
				{
					value = raf.readShort();
				}
				catch (IOException e) 
				{
					return Double.NaN;
				}
				z10 = value / 100;
				index = ((e0 + 1) * 19 + n0) * 2;

				try 
				{
					raf.seek(index);
					value = raf.readShort();
				}
				catch (IOException e) 
				{
					return Double.NaN;
				}
				z01 = value / 100;

				try 
				{
					value = raf.readShort();
				}
				catch (IOException e) 
				{
					return Double.NaN;
				}

				// Fractional position inside the grid cell
				double x_h = easting;
				double y_h = northing;

				x_h %= gridDifX;
				x_h = x_h / gridDifX;

				y_h %= gridDifY;
				y_h = y_h / gridDifY;

				z11 = value / 100;

				return bilinearInterpolate(x_h, y_h, z00, z10, z01, z11);
			}
			finally
			{
				try
				{
					raf.close();
				}
				catch (IOException e)
				{
					// a failed close does not affect the value read
				}
			}
		}
	}


	@Override
	public synchronized double computeSourceHeight()
	{
		return sourceHeight;
	}


	@Override
	public void afterSourceHeight()
	{
		double gridShiftValue = lookupGridShift(sourceEasting, sourceNorthing);
		if (Double.isNaN(gridShiftValue))
			return;
		if (!heightDefined)
			orthometricHeight = sourceHeight - gridShiftValue;
		else
			sourceHeight = orthometricHeight + gridShiftValue;
	}


	public final synchronized double bilinearInterpolate(double x, double y, double z00, double z10, double z01, double z11)
	{
		// x and y are the 0..1 position in the cell, so x = y = 0 returns z00 exactly.
		return (1.0-x)*(1.0-y) * z00 + x*(1.0-y) * z10 + (1.0-x)*y * z01 + x*y * z11;
	}


}
