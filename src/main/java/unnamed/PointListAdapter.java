package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gr.obdelia.mobiletopographer.R;

import java.util.ArrayList;

/**
 * List adapter that shows a list of points.
 */
public class PointListAdapter extends BaseAdapter {
	/**
	 * Static, so every adapter instance shares one list; the constructor and updateData replace it
	 * for all of them.
	 */
	public static ArrayList<FullPoint> points;
	public LayoutInflater inflater;
	public Context context;
	public String geoidLabel;
	public String mslLabel;
	public ProjectionParameters settings;
	public int fixColorRes = 0;
	public int noFixColorRes = 0;
	public int fixColor;
	public int noFixColor;
	/**
	 * Scratch value for the current getView call only; it holds no meaning between calls.
	 */
	public int nextIndex = 0;
	/**
	 * Starts at -1 so the first row drawn, position 0, slides in from below.
	 */
	public int lastPosition = -1;
	
	/**
	 * Sets up a new adapter to be used by a list view.
	 * @param applicationContext The context for accessing framework services.
	 * @param lsettings The active projection parameters.
	 * @param vpoints An arraylist containing the points to show.
	 */
	public PointListAdapter(Context applicationContext, 
			ProjectionParameters lsettings,
			ArrayList<FullPoint> vpoints) {
		points = vpoints;
		inflater = LayoutInflater.from(applicationContext);
		context = applicationContext;
		settings = lsettings;
		
		//Get color resources.
		int[] deviceAttributes = new int[] {R.attr.fixcolor,
				R.attr.nofixcolor};
		// Index 0 is fixcolor and index 1 is nofixcolor, in the order of deviceAttributes; a theme
		// without one of them yields resource id 0.
		TypedArray sa = context.getTheme().obtainStyledAttributes(deviceAttributes);
		fixColorRes = sa.getResourceId(0, 0);
		noFixColorRes = sa.getResourceId(1, 0);
		// The TypedArray must not be read after recycle, so both ids are copied out first.
		sa.recycle();
		
		geoidLabel = this.context.getResources().getString(R.string.altgeoid);
		mslLabel = this.context.getResources().getString(R.string.altmsl);
		
		fixColor = this.context.getResources().getColor(fixColorRes);
		noFixColor = this.context.getResources().getColor(noFixColorRes);
	}
	
	//View holder design pattern for enhanced performance.
	static class RowHolder {
		public TextView nameView;
		public TextView wxView;
		public TextView wyView;
		public TextView wzView;
		public TextView whView;
		public TextView lgs1View;
		public TextView gxView;
		public TextView gyView;
		public TextView gzView;
		public TextView distFromView;
		public TextView distDataView;
		public TextView azimuthView;

		public RowHolder() {}
	}
	
	/**
	 * Every listener gets this adapter, so handlers act on the shared static point list.
	 */
	public final void setLongClickListeners(View view) {
		View button = view.findViewById(R.id.BTPointDel);
		button.setOnLongClickListener(new DeleteLongClickListener(this));
		button = view.findViewById(R.id.BTPointEdit);
		button.setOnLongClickListener(new EditLongClickListener(this));
		button = view.findViewById(R.id.BTPointUp);
		button.setOnLongClickListener(new ArrowUpLongClickListener(this));
		button = view.findViewById(R.id.BTPointDown);
		button.setOnLongClickListener(new ArrowDownLongClickListener(this));
		button = view.findViewById(R.id.BTDriveMe);
		button.setOnLongClickListener(new DriveMeLongClickListener(this));
	}
	
	@Override
	public int getCount() {
		return points.size(); //Using the size of our point array as list length.
	}

	@Override
	public Object getItem(int position) {
		return points.get(position); //Using the object of the position as the position in our array.
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so an id moves to another point after a reorder or updateData.
		return position; //We return the ListView position as the Ids.
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) { //Here we create our row views from our data source.
		View view = convertView;
		RowHolder holder;
		if(convertView == null) { //If there is no row view to recycle, create a new one.
			view = inflater.inflate(R.layout.custom_row_view, null); //Inflate the custom row view to a View object.
			holder = new RowHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.wxView = (TextView) view.findViewById(R.id.wx);
			holder.wyView = (TextView) view.findViewById(R.id.wy);
			holder.wzView = (TextView) view.findViewById(R.id.wz);
			holder.whView = (TextView) view.findViewById(R.id.wh);
			holder.lgs1View = (TextView) view.findViewById(R.id.lgs1);
			holder.gxView = (TextView) view.findViewById(R.id.gx);
			holder.gyView = (TextView) view.findViewById(R.id.gy);
			holder.gzView = (TextView) view.findViewById(R.id.gz);
			holder.distFromView = (TextView) view.findViewById(R.id.TVdistfrom);
			holder.distDataView = (TextView) view.findViewById(R.id.TVdistdata);
			holder.azimuthView = (TextView) view.findViewById(R.id.TVazimuthdata);
			view.setTag(holder);
			// Only freshly inflated rows get listeners; a recycled row already carries them.
			setLongClickListeners(view);
		} else { //Else get the holder that is associated with this view.
			holder = (RowHolder) view.getTag();
		}
		holder.nameView.setText(points.get(position).getName()); //Set the item data values.
		holder.wxView.setText(points.get(position).getPhiString());
		holder.wyView.setText(points.get(position).getLambdaString());
		holder.wzView.setText(points.get(position).formatAltitude(context, settings.distanceUnit) + " " + geoidLabel);
		holder.whView.setText(points.get(position).formatHeight(context, settings.distanceUnit) + " " + mslLabel);
		
		if(points.get(position).isOutOfRange()) {
			holder.lgs1View.setTextColor(noFixColor);
		} else {
			holder.lgs1View.setTextColor(fixColor);
		}
		holder.lgs1View.setText(TopoUtils.getCrsName(context, settings.crsCode));
		holder.gxView.setText(points.get(position).formatEasting(context, settings.distanceUnit));
		holder.gyView.setText(points.get(position).formatNorthing(context, settings.distanceUnit));
		holder.gzView.setText(points.get(position).formatGridHeight(context, settings.distanceUnit) + " " + geoidLabel);
		holder.distFromView.setText("");
		holder.distDataView.setText("");
		// Each row shows the distance and bearing to the next point, and the last row wraps to the
		// first. With 3 points, row 2 measures to row 0.
		if(points.size() > 1) { //Set the distance and azimuth between each point.
			nextIndex = position+1;
			if(nextIndex == points.size()) nextIndex = 0;
			// The provider name is only a label; distanceTo and bearingTo use just the latitude
			// and longitude set here.
			Location start = new Location("mock");
			start.setLatitude(points.get(position).phi);
			start.setLongitude(points.get(position).lambda);
			Location end = new Location("mock");
			end.setLatitude(points.get(nextIndex).phi);
			end.setLongitude(points.get(nextIndex).lambda);
			holder.distFromView.setText("(" + points.get(nextIndex).getName() + ")");
			holder.distDataView.setText(TopoUtils.formatDistance(this.context, settings.distanceUnit, start.distanceTo(end), 2, true));
			// bearingTo returns -180 to 180 degrees; adding 360 and taking the remainder maps it
			// to 0 to 360, so -90 becomes 270.
			holder.azimuthView.setText(((start.bearingTo(end) + 360D) % 360D) + "\u00B0");
		} else {
			holder.distFromView.setText("(-)");
			holder.distDataView.setText("-");
			holder.azimuthView.setText("-");
		}
		//Slide the row in from below or above depending on the scroll direction.
		Animation animation = new TranslateAnimation(0, 0, position > lastPosition ? 200 : - 200, 0);
	    animation.setDuration(250);
	    view.startAnimation(animation);
	    lastPosition = position;
		
		return view; //The newly created or recycled by the use of the holder row view.
	}
	
	/**
	 * Change the underlying data source for the view.
	 * @param newPoints The new arraylist of points to show.
	 * @param lsettings The active projection parameters
	 */
	public void updateData(ArrayList<FullPoint> newPoints, ProjectionParameters lsettings) {
		// Replaces the shared static list, then asks the list view to redraw.
		points = newPoints;
		settings = lsettings;
		notifyDataSetChanged();
	}
}
