/*
 * Sets up the RGF93 / CC46 parameters on a GRS 80 ellipsoid and answers false to each of its four
 * has queries.
 */
package unnamed;

public class Rgf93Cc46Transform extends GridConverter
{
	public Rgf93Cc46Transform()
	{
		// The ellipsoid field is already set here, because Java runs field initializers before the
		// constructor body wherever they appear.
		crs = new ProjectionParams("RGF93 / CC46", "3946", 2,
				46.0,3.0,1.0,1700000.0,5200000.0, 1.0,45.25, 46.75, ellipsoid, primeMeridian, 0,0,0,0,0,0,0,
				47.0,45.0,-2.21,7.16,0,0,1289473.773,5097426.675,2027875.373,5324113.396,"NA", 46,46);
	}
	
	public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137, 0, 298.2572221008827);
	
	@Override
	public boolean hasCode()
	{
		return false;
	}
	
	@Override
	public boolean hasLongZoneName()
	{
		return false;
	}
	
	@Override
	public boolean hasZoneRange()
	{
		return false;
	}
	
	@Override
	public boolean hasDistinctZoneRange()
	{
		return false;
	}
}
