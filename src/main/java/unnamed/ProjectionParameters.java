/*
 * Bundles configuration values: a coordinate system code and projection, a distance unit, and map
 * and known-point offsets and centers with their times. It also holds DOP and accuracy limits,
 * auto-stop settings, a default mail address and a run counter. One constructor sets the defaults,
 * and a copy constructor backs clone.
 */
package unnamed;

public class ProjectionParameters implements Cloneable {
	
	public String defaultMail;
	public int crsCode;
	public ProjectionParams projection;
	public int distanceUnit;
	public int googleLatOffset;
	public int googleLonOffset;
	public double autoStopRadius;
	public int autoStopSamples;
	public int timesRan;
	public int googleCenterLat;
	public int googleCenterLon;
	public int pointOnMapLatOffset;
	public int pointOnMapLonOffset;
	public int pointOnMapCenterLat;
	public int pointOnMapCenterLon;
	public long pointOnMapTime;
	public long knownPointLatOffset;
	public long knownPointLonOffset;
	public long knownPointCenterLat;
	public long knownPointCenterLon;
	public long knownPointTime;
	public boolean measuringDetails;
	public float maxDop;
	public float maxAccuracy;
	
	/**
	 * Defaults are a maximum DOP of 3, a maximum accuracy of 100, an auto-stop after 250 samples
	 * within a radius of 2, and measuring details on; projection stays null until assigned.
	 */
	public ProjectionParameters(){
		// crsCode starts at 32600 and distanceUnit at 1. Every offset, center and time value, and
		// timesRan, starts at zero.
		crsCode = 32600;
		distanceUnit = 1;
		googleLatOffset = 0;
		googleLonOffset = 0;
		googleCenterLat = 0;
		googleCenterLon = 0;
		pointOnMapLatOffset = 0;
		pointOnMapLonOffset = 0;
		pointOnMapCenterLat = 0;
		pointOnMapCenterLon = 0;
		pointOnMapTime = 0;
		knownPointLatOffset = 0;
		knownPointLonOffset = 0;
		knownPointCenterLat = 0;
		knownPointCenterLon = 0;
		knownPointTime = 0;
		measuringDetails = true;
		maxDop = 3;
		maxAccuracy = 100;
		defaultMail = "";
		autoStopRadius = 2.0;
		
		autoStopSamples = 250;
		timesRan = 0;
	}
	
	/**
	 * super.clone() only checks that cloning is allowed, and its result is replaced by a
	 * copy-constructor instance. Because the class implements Cloneable, the null branch is not
	 * reached.
	 */
	@Override
	public Object clone(){
		
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e){
			return null;
		}
		
		obj = new ProjectionParameters(this);
		return obj;
	}
	
	/**
	 * Copies every field one by one. The ProjectionParams reference is shared, so changes made to
	 * that object through one copy show in the other.
	 */
	public ProjectionParameters(final ProjectionParameters obj){
		crsCode = obj.crsCode;
		projection = obj.projection;
		distanceUnit = obj.distanceUnit;
		googleLatOffset = obj.googleLatOffset;
		googleLonOffset = obj.googleLonOffset;
		googleCenterLat = obj.googleCenterLat;
		googleCenterLon = obj.googleCenterLon;
		pointOnMapLatOffset = obj.pointOnMapLatOffset;
		pointOnMapLonOffset = obj.pointOnMapLonOffset;
		pointOnMapCenterLat = obj.pointOnMapCenterLat;
		pointOnMapCenterLon = obj.pointOnMapCenterLon;
		pointOnMapTime = obj.pointOnMapTime;
		knownPointLatOffset = obj.knownPointLatOffset;
		knownPointLonOffset = obj.knownPointLonOffset;
		knownPointCenterLat = obj.knownPointCenterLat;
		knownPointCenterLon = obj.knownPointCenterLon;
		knownPointTime = obj.knownPointTime;
		measuringDetails = obj.measuringDetails;
		maxDop = obj.maxDop;
		maxAccuracy = obj.maxAccuracy;
		defaultMail = obj.defaultMail;
		autoStopSamples = obj.autoStopSamples;
		autoStopRadius = obj.autoStopRadius;
		timesRan = obj.timesRan;
	}

}
