/*
 * Draws a red crosshair, four filled arrow triangles and, optionally, latitude and longitude text
 * onto a transparent SurfaceView. Each constructor calls initPaints, which registers the view as
 * its own surface callback and sets up the paints. surfaceCreated and surfaceChanged then lock the
 * surface canvas, pass it to draw (which reaches onDraw) and post it. setDisplayCoords stores new
 * coordinates and redraws the same way, while setShowLatLon only stores the flag, so its effect
 * appears at the next redraw.
 */
package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class CrossView extends SurfaceView implements SurfaceHolder.Callback {

	public SurfaceHolder holder;
	public Point center = new Point();
	public Paint crossPaint = new Paint(); // Cross paint
	public Paint coordPaint = new Paint(); // Text paint (Lat/Lon)
	public Paint fillPaint = new Paint(); // Filling Paint (arrows etc)

	public Path crossPath = new Path();
	public LatLng displayCoords = new LatLng(0.0,0.0);
	public boolean showLatLon = true;

	public CrossView(Context context) {
		super(context);
		initPaints();
	}

	public CrossView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public CrossView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initPaints();
	}

	public void initPaints(){
		holder = getHolder();
		// Registering this view as the callback is what makes surfaceCreated and surfaceChanged
		// paint the first frame.
		holder.addCallback(this);
		// Transparent background
		holder.setFormat(PixelFormat.TRANSPARENT);

		// Init Paints
		crossPaint.setStyle(Paint.Style.STROKE);
		crossPaint.setColor(Color.RED);
		crossPaint.setAntiAlias(true);

		coordPaint.setColor(Color.WHITE);
		coordPaint.setTextSize(30f);
		// The black shadow with radius 5 keeps the white text visible on light backgrounds.
		coordPaint.setShadowLayer(5f, 0f, 0f, Color.BLACK); 
		coordPaint.setAntiAlias(true);

		fillPaint.setColor(Color.RED);
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setAntiAlias(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		center.x = canvas.getWidth()/2;
		center.y = canvas.getHeight()/2;

		// Calculate sizes
		float radius = (float) (Math.min(center.x, center.y)/4.0);
		float sizeLeft = center.x - radius;
		float sizeRight = center.x + radius;
		float sizeTop = center.y - radius;
		float sizeBottom = center.y + radius;
		// These sizes use integer division before widening, so a half-size of 540 gives
		// strokeWidth 54, diameter 27 and spike 13 rather than 13.5.
		float strokeWidth = Math.min(center.x, center.y)/10;
		float diameter = Math.min(center.x, center.y)/20;
		float spike = Math.min(center.x, center.y)/40;

		// Clear canvas
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		// Draw center circle
		canvas.drawCircle(center.x, center.y, strokeWidth, crossPaint);
		canvas.drawCircle(center.x, center.y, diameter, crossPaint);

		// Draw filled arrows
		crossPath.reset();
		// Each triangle starts one pixel from the center and widens by spike on both sides toward
		// its base at the radius.
		crossPath.moveTo(center.x - 1, center.y);
		crossPath.lineTo(sizeLeft, center.y - spike);
		crossPath.lineTo(sizeLeft, center.y + spike);
		canvas.drawPath(crossPath, fillPaint);

		crossPath.moveTo(center.x + 1, center.y);
		crossPath.lineTo(sizeRight, center.y - spike);
		crossPath.lineTo(sizeRight, center.y + spike);
		canvas.drawPath(crossPath, fillPaint);

		crossPath.moveTo(center.x, center.y - 1);
		crossPath.lineTo(center.x - spike, sizeTop);
		crossPath.lineTo(center.x + spike, sizeTop);
		canvas.drawPath(crossPath, fillPaint);

		crossPath.moveTo(center.x, center.y + 1);
		crossPath.lineTo(center.x - spike, sizeBottom);
		crossPath.lineTo(center.x + spike, sizeBottom);
		canvas.drawPath(crossPath, fillPaint);

		// Draw Coordinates
		if(showLatLon){
			// Locale.US keeps the decimal point a dot; the two lines sit 20 px right of the center
			// and 50 and 85 px below it.
			canvas.drawText(String.format(Locale.US, "%.8f", displayCoords.latitude), center.x+20f, center.y+50f, coordPaint);
			canvas.drawText(String.format(Locale.US, "%.8f", displayCoords.longitude), center.x+20f, center.y+85f, coordPaint);
		}
	}

	public void setDisplayCoords(LatLng displayCoords) {
		this.displayCoords = displayCoords;
		// Any exception while locking, drawing or posting is swallowed, so a call made before the
		// surface exists only stores the coordinates.
		try {
			Canvas canvas = holder.lockCanvas(null);
			draw(canvas);
			holder.unlockCanvasAndPost(canvas);
		} catch (Exception e) {
		}
	}

	public void setShowLatLon(boolean showLatLon) {
		this.showLatLon = showLatLon;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Canvas c = holder.lockCanvas(null);
		draw(c); 
		holder.unlockCanvasAndPost(c); 
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Canvas c = holder.lockCanvas(null);
		draw(c); 
		holder.unlockCanvasAndPost(c);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Nothing to release
	}
}
