package unnamed;

public class ProjectionParameters implements Cloneable {
	
	public String label;
	public int maxCacheSize;
	public ProjectionParams projection;
	public int stepCount;
	public int offsetX;
	public int offsetY;
	public double scale;
	public int tileSize;
	public int margin;
	public int falseEasting;
	public int falseNorthing;
	public int zoneNumber;
	public int hemisphere;
	public int flagJ;
	public int flagK;
	public long lastUpdate;
	public long createdAt;
	public long expiresAt;
	public long sequence;
	public long lastAccess;
	public long size;
	public boolean enabled;
	public float minZoom;
	public float maxZoom;
	
	/**
	 * Defaults are a zoom range of 3 to 100, scale 2, tile size 250 and enabled; projection stays
	 * null until assigned.
	 */
	public ProjectionParameters(){
		maxCacheSize = 32600;
		stepCount = 1;
		offsetX = 0;
		offsetY = 0;
		falseEasting = 0;
		falseNorthing = 0;
		zoneNumber = 0;
		hemisphere = 0;
		flagJ = 0;
		flagK = 0;
		lastUpdate = 0;
		createdAt = 0;
		expiresAt = 0;
		sequence = 0;
		lastAccess = 0;
		size = 0;
		enabled = true;
		minZoom = 3;
		maxZoom = 100;
		label = "";
		scale = 2.0;
		
		tileSize = 250;
		margin = 0;
	}
	
	/**
	 * super.clone() only confirms Cloneable support and its result is discarded. The copy returned
	 * comes from the copy constructor, or null if cloning is unsupported.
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
	 * Shallow copy: projection is the same object as in the source, so changes to it show through
	 * both copies.
	 */
	public ProjectionParameters(final ProjectionParameters obj){
		maxCacheSize = obj.maxCacheSize;
		projection = obj.projection;
		stepCount = obj.stepCount;
		offsetX = obj.offsetX;
		offsetY = obj.offsetY;
		falseEasting = obj.falseEasting;
		falseNorthing = obj.falseNorthing;
		zoneNumber = obj.zoneNumber;
		hemisphere = obj.hemisphere;
		flagJ = obj.flagJ;
		flagK = obj.flagK;
		lastUpdate = obj.lastUpdate;
		createdAt = obj.createdAt;
		expiresAt = obj.expiresAt;
		sequence = obj.sequence;
		lastAccess = obj.lastAccess;
		size = obj.size;
		enabled = obj.enabled;
		minZoom = obj.minZoom;
		maxZoom = obj.maxZoom;
		label = obj.label;
		tileSize = obj.tileSize;
		scale = obj.scale;
		margin = obj.margin;
	}

}
