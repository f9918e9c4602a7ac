package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Clase que utilizza una modelo de grilla para realizar las conversiones entre alturas geoidales y elipsoídicas.
 * Válida para alturas geodésicas sobre el elisoide GRS80 en coordenadas HTRS07.
 * Se requiere el archivo de la grilla en la carpeta MobileTopographer/assets del almacenamiento externo.
 */
public class Htrs07GeoidModel extends GridConverter {

	public final Ellipsoid ellipsoid;
	public final String gridFileName;

	public Htrs07GeoidModel() {
		ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137D, 0D, 298.2572221008827D);
		gridFileName = "HTRS07_2km_V1-0.1.grd";

		// minZone and maxZone are both -2, and the four trailing shifts are NaN.
		crs = new ProjectionParams("HTRS07/TM07", "6760", 1, 0D, 24D, 0.9996D, 500000D, -2000000D, 1.0D, 0D, 0D, ellipsoid, primeMeridian, 0D, 0D, 0D, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 41.75D, 34.75D, 19.36D, 28.3D, 0D, 0D, 75144.829D, 1845319.586D, 893702.144D, 2632434D, "NA", -2, -2);
	}

	/**
	 * Actualiza el valor de las alturas.
	 */
	@Override
	public synchronized void notifyChanged() {
		// The undulation is h - H, and NaN leaves every height untouched. If heightDefined, the
		// orthometric height is kept and h is derived from it. Otherwise H = h - N, so h 100 and N
		// 40 give H 60.
		double ondulation = interpolateGeoidHeight(result.x, result.y); // h - H

		if (!Double.isNaN(ondulation)) {
			if (!heightDefined) {
				result.h = result.z - ondulation;
				orthometricHeight = result.h;
			} else {
				result.h = orthometricHeight;
				result.z = orthometricHeight + ondulation;
				ellipsoidHeight = result.z;
			}
		}
	}

	/**
	 * Calcula la altura geodésica.
	 *
	 * @return Altura geodéxica
	 */
	@Override
	public synchronized double computeEllipsoidHeight() {
		// An undefined ellipsoid height is reported as 0 rather than NaN.
		return Double.isNaN(ellipsoidHeight) ? 0D : ellipsoidHeight;
	}

	/**
	 * Interpolación bilineal de la altura geoidal (también conocida como altura de la ondulación geoidal) para la latitud y longitud especificada.
	 * @param easting Coordenada Este
	 * @param northing Coordenada Norte
	 * @return altura de la ondulación geoidal indicada, o Double.NaN si no se pudo calcular.
	 */
	public final synchronized double interpolateGeoidHeight(double easting, double northing) {
		int maxGridCellCount = 422;
		double geoidHeight00 = 0D;   // alturas de la ondulación geoidal en la grilla
		double geoidHeight01 = 0D;
		double geoidHeight10 = 0D;
		double geoidHeight11 = 0D;

		// The grid starts at 41600 / 1845619, with 2000 m cells and 422 values per row. Points
		// outside the box give NaN before any file access.
		if ((easting < 41600D) || (easting > 883600D) || (northing < 1845619D) || (northing > 2659619D)) {
			return Double.NaN;     // fuera de la grilla de geoides
		}
		double dx = 2000D;    // tamaño de cada celda de la grilla (en metros)
		double deast = easting - 41600D;
		double dnorth = northing - 1845619D;
		int ngrid = (int) (deast / dx);
		int mgrid = (int) (dnorth / dx);
		// The offset counts whole rows plus columns, and each value is 2 bytes. Easting 45600 and
		// northing 1849619 give row 2, column 2 and byte offset (2*422+2)*2 = 1692.
		long offset = mgrid * maxGridCellCount + ngrid;
		offset *= 2;    // cada valor en la grilla es un short

		try (RandomAccessFile geoidFile = new RandomAccessFile(Environment.getExternalStorageDirectory() + File.separator + "MobileTopographer" + File.separator + "assets" + File.separator + gridFileName, "r")) {
			geoidFile.seek(offset);
			// RandomAccessFile reads big-endian shorts stored in centimetres, so 4523 becomes
			// 45.23 m.
			geoidHeight00 = geoidFile.readShort() / 100D;
			geoidHeight01 = geoidFile.readShort() / 100D;
			// The second pair comes from the next row north, at the same columns.
			offset = (mgrid + 1) * maxGridCellCount + ngrid;
			offset *= 2;    // cada valor en la grilla es un short
			geoidFile.seek(offset);
			geoidHeight10 = geoidFile.readShort() / 100D;
			geoidHeight11 = geoidFile.readShort() / 100D;

			// calcular la interpolación bilineal
			double dnorm = (dnorth % dx) / dx;
			double eoffset = (easting - 41600D);
			double deastm = (eoffset % dx) / dx;
			return bilinearInterpolate(deastm, dnorm,
					geoidHeight00, geoidHeight01, geoidHeight10, geoidHeight11);
		} catch (FileNotFoundException ex) {
			return Double.NaN;   // archivo de la grilla no encontrado
		} catch (IOException ex) {
			return Double.NaN;
		}
	}

	/**
	 * Devuelve la altura de origen.
	 *
	 * @return Altura de origen
	 */
	@Override
	public synchronized double computeSourceHeight() {
		return sourceHeight;
	}

	/**
	 * Actualiza el valor de las alturas.
	 */
	@Override
	public void afterSourceHeight() {
		// This uses the same rule as notifyChanged but on the source fields. With NaN,
		// sourceHeight and orthometricHeight keep their values.
		double ondulation = interpolateGeoidHeight(sourceEasting, sourceNorthing); // h - H

		if (!Double.isNaN(ondulation)) {
			if (!heightDefined) {
				orthometricHeight = sourceHeight - ondulation;
			} else {
				sourceHeight = orthometricHeight + ondulation;
			}
		}
	}

	// Calcular la interpolación bilineal
	public final synchronized double bilinearInterpolate(double deltax, double deltay, double z00, double z01, double z10, double z11) {
		// deltax is the fraction along easting and deltay along northing, both in [0,1). The
		// weights sum to 1, so 0,0 returns z00.
		return z00 * (1 - deltax) * (1 - deltay) + z01 * deltax * (1 - deltay) + z10 * (1 - deltax) * deltay + z11 * deltax * deltay;
	}
}
