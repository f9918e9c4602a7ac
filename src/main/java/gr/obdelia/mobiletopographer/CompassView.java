package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Compass drawn from a cached dial bitmap (cross and legend), plus magnetic north arcs that follow
 * azimut. True north arcs are added when declination is nonzero, and a needle is drawn when shown.
 */
public class CompassView extends View {

	/**
	 * Context
	 */
	public Context context;

	/**
	 * azimut is in radians while declination and bearing are in degrees. onDraw converts azimut
	 * with 360 / 2π.
	 */
	public Float azimut = 0f; // Rotation angle in radians
	public Float declination = 0f; // Declination angle in degrees
	public Float bearing = 0f; // Bearing angle in degrees

	public CharSequence text = ""; // Text to display

	public Paint crossPaint = new Paint(); // Cross paint
	public Paint bitmapPaint = new Paint(); // Dial bitmap paint
	public Paint textPaint = new Paint(); // Text paint (heading)

	public Paint trueNorthPaint = new Paint(); // True north paint
	public Paint magneticPaint = new Paint(); // Magnetic north paint

	public int width = 100; // View's width
	public int height = 100; // View's height
	public int needleWidth = 100; // Needle bitmap's width
	public int needleHeight = 100; // Needle bitmap's height
	public int scaledNeedleWidth = 100; // Scaled needle bitmap's width
	public int scaledNeedleHeight = 100; // Scaled needle bitmap's height
	public int ringRadius = 0; // The radius of the rings
	public float northTextWidth = 0; // The width of the text "N"
	public int fixColor; // Color for text heading
	public int noFixColor; // Color for magnetic north
	public int resultColor; // Color for true north

	public Bitmap dialBitmap;
	public Bitmap needleBitmap;
	public Bitmap scaledNeedleBitmap;
	public Rect needleRect = new Rect();
	public Rect viewRect = new Rect();
	public RectF trueRing = new RectF();
	public RectF magneticRing = new RectF();
	public Canvas dialCanvas;

	public boolean showNeedle = false;

	public float density;

	public int crossSize;
	public int centerX;
	public int centerY;

	public float strokeWidth = 6.6f;
	public float arcInset = 5f;
	public float arcSweep = 45f;
	public float labelSize = 13.3f;

	public float scale;
	public float trueLineY;
	public float magneticLineY;

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	public CompassView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	/****************** LISTENERS ******************/
	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Uses the final bounds. updateLayout must run before renderDial, because the dial reads
		// centerX, crossSize and the legend line positions.
		width = right - left;
		height = bottom - top;

		updateLayout();

		renderDial();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Only records the spec sizes; onLayout replaces them with the actual bounds.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
	}

	@Override
	public void onDraw(Canvas canvas) {

		// Draw dial
		canvas.drawBitmap(dialBitmap, 0, 0, bitmapPaint);

		// Draw text
		if (text != "") {
			canvas.drawText(text, 0, text.length(), 0, textPaint.getTextSize(),
					textPaint);
		}
		// Draw declination if needed
		if (declination != 0) {
			trueNorthPaint.setStyle(Paint.Style.STROKE);
			canvas.save();

			// Rotate and draw true north arcs
			float trueNortDeg = -azimut * 360 / (float) (2 * Math.PI) - declination;
			canvas.rotate(trueNortDeg, centerX, centerY);
			// The two arcs run from -90+inset to -90+sweep and from -90-sweep to -90-inset. This
			// leaves a gap of 2×arcInset at the top where the "N" sits.
			canvas.drawArc(trueRing, (float) -90 + arcInset, arcSweep
					- arcInset, false, trueNorthPaint);
			canvas.drawArc(trueRing, (float) -90 - arcSweep, arcSweep - arcInset,
					false, trueNorthPaint);
			trueNorthPaint.setStyle(Paint.Style.FILL);
			// Lowering the baseline by 0.35 of the text size places the letter over the ring line.
			canvas.drawText("N", (width - northTextWidth) / 2,
					trueRing.top + trueNorthPaint.getTextSize() * 0.35f,
					trueNorthPaint);
			canvas.restore();
		}

		// Rotate and draw magnetic north arcs
		magneticPaint.setStyle(Paint.Style.STROKE);
		canvas.save();
		float magneticNortDeg = -azimut * 360 / (float) (2 * Math.PI);
		canvas.rotate(magneticNortDeg, centerX, centerY);
		canvas.drawArc(magneticRing, (float) -90 + arcInset, arcSweep
				- arcInset, false, magneticPaint);
		canvas.drawArc(magneticRing, (float) -90 - arcSweep, arcSweep - arcInset,
				false, magneticPaint);
		magneticPaint.setStyle(Paint.Style.FILL);
		canvas.drawText("N", (width - northTextWidth) / 2, magneticRing.top
				+ trueNorthPaint.getTextSize() * 0.35f, magneticPaint);
		canvas.restore();

		if (showNeedle && (scaledNeedleWidth > 0) && (scaledNeedleHeight > 0)) {

			// Rotate and draw needle
			canvas.rotate(bearing - declination
					- azimut * 360 / (float) (2 * Math.PI), width / 2,
					height / 2);
			canvas.drawBitmap(scaledNeedleBitmap,
					(width - scaledNeedleWidth) / 2f,
					(height - scaledNeedleHeight) / 2, bitmapPaint);
		}
	}

	/****************** CUSTOM METHODS ******************/
	private void getThemeValues() {
		TypedArray array = context.getTheme().obtainStyledAttributes(
				new int[] { R.attr.fixcolor, R.attr.nofixcolor, R.attr.results });
		// Colours are read by position in the requested array: 0 fixcolor, 1 nofixcolor, 2
		// results.
		fixColor = context.getResources().getColor(array.getResourceId(0, 0));
		noFixColor = context.getResources().getColor(array.getResourceId(1, 0));
		resultColor = context.getResources().getColor(array.getResourceId(2, 0));
		array.recycle();
	}

	public void setShowNeedle(boolean visible) {
		showNeedle = visible;
	}

	// Renders the compass dial into a bitmap
	public final void renderDial() {
		// Create a bitmap to serve as a buffer
		dialBitmap = Bitmap
				.createBitmap(width == 0 ? 1 : width,
						height == 0 ? 1 : height, Bitmap.Config.ARGB_8888);
		dialCanvas = new Canvas(dialBitmap);

		// Draw cross
		dialCanvas.drawLine(centerX - (crossSize / 2), centerY, centerX
				+ (crossSize / 2), centerY, crossPaint);
		dialCanvas.drawLine(centerX, centerY - (crossSize / 2), centerX,
				centerY + (crossSize / 2), crossPaint);

		// Draw arrows
		// Draw true north texts
		trueNorthPaint.setStyle(Paint.Style.STROKE);

		// Legend row: a line, a gap two "N" widths wide with the "N" centred in it, a second line,
		// then the label half an "N" width further on.
		dialCanvas.drawLine(5, trueLineY, 5 + labelSize, trueLineY,
				trueNorthPaint);
		dialCanvas.drawLine(5 + labelSize + northTextWidth * 2, trueLineY, 5
				+ labelSize * 2 + northTextWidth * 2, trueLineY, trueNorthPaint);
		trueNorthPaint.setStyle(Paint.Style.FILL);
		dialCanvas.drawText("N", 5 + labelSize + northTextWidth / 2, trueLineY
				+ trueNorthPaint.getTextSize() * 0.35f, trueNorthPaint);
		String declinationText = "";
		// The declination label is baked into the dial bitmap, which is only rebuilt in onLayout.
		if (declination != 0) {
			// Locale.US keeps a dot separator with two decimals; 3.456 shows as "(3.46°)".
			declinationText = getResources().getText(R.string.truetext)
					.toString()
					+ " ("
					+ String.format(Locale.US, "%.2f", declination) + "\u00b0)";
		} else {
			declinationText = getResources().getText(R.string.truetext)
					.toString();
		}
		dialCanvas.drawText(declinationText, 5 + labelSize * 2 + northTextWidth
				* 2.5f, trueLineY + trueNorthPaint.getTextSize() * 0.35f,
				trueNorthPaint);

		// Draw magnetic north texts
		magneticPaint.setStyle(Paint.Style.STROKE);

		dialCanvas.drawLine(5, magneticLineY, 5 + labelSize, magneticLineY,
				magneticPaint);
		dialCanvas.drawLine(5 + labelSize + northTextWidth * 2, magneticLineY,
				5 + labelSize * 2 + northTextWidth * 2, magneticLineY,
				magneticPaint);
		magneticPaint.setStyle(Paint.Style.FILL);
		dialCanvas.drawText("N", 5 + labelSize + northTextWidth / 2,
				magneticLineY + trueNorthPaint.getTextSize() * 0.35f,
				magneticPaint);
		dialCanvas
				.drawText(
						getResources().getText(R.string.magnetictext)
								.toString(), 5 + labelSize * 2 + northTextWidth
								* 2.5f, magneticLineY
								+ trueNorthPaint.getTextSize() * 0.35f,
						magneticPaint);

	}

	/**
	 * Initialize view values and paints
	 */
	public final void initPaints() {
		density = context.getResources().getDisplayMetrics().density;
		// Scales the fields in place, so each call compounds the factor. At density 2 the stroke
		// becomes 13.2 px.
		strokeWidth *= density;
		labelSize *= density;

		try {
			// If reading the theme throws a NullPointerException, the colours stay 0 and the view
			// is still built.
			getThemeValues();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// This view draws its own content
		setWillNotDraw(false);
		setDrawingCacheEnabled(true);

		// Initialize cross paint
		crossPaint.setStyle(Paint.Style.FILL);
		crossPaint.setAntiAlias(true);
		crossPaint.setColor(resultColor);

		// Initialize dial bitmap paint
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);
		bitmapPaint.setAntiAlias(true);

		// Initialize needle image
		needleBitmap = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.needle);
		needleWidth = needleBitmap.getWidth();
		needleHeight = needleBitmap.getHeight();
		needleRect.set(0, 0, needleWidth, needleHeight);

		// Initialize text paint (compass heading)
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextSize(48);
		textPaint.setColor(fixColor);

		// Initialize paint for true north
		trueNorthPaint.setStyle(Paint.Style.STROKE);
		trueNorthPaint.setStrokeWidth(strokeWidth);
		trueNorthPaint.setAntiAlias(true);
		trueNorthPaint.setTypeface(Typeface.DEFAULT_BOLD);
		// Text size is twice the stroke width, e.g. 26.4 px at density 2.
		trueNorthPaint.setTextSize(strokeWidth * 2);
		trueNorthPaint.setColor(resultColor);

		// Initialize paint for magnetic north
		magneticPaint.setStyle(Paint.Style.STROKE);
		magneticPaint.setStrokeWidth(strokeWidth);
		magneticPaint.setAntiAlias(true);
		magneticPaint.setTypeface(Typeface.DEFAULT_BOLD);
		magneticPaint.setTextSize(strokeWidth * 2);
		magneticPaint.setColor(noFixColor);
	}

	/**
	 * Sets compass azimuth in rad
	 * 
	 * @param azimut
	 *            - Azimuth to set in rad
	 */
	public void setAzimut(Float azimut) {
		this.azimut = azimut;
		// The azimuth is used only in onDraw, so a redraw is enough.
		invalidate();
	}

	/**
	 * Sets needle bearing in degrees
	 * 
	 * @param bearing
	 *            - Bearing in degrees
	 */
	public void setBearing(Float bearing) {
		this.bearing = bearing;
		invalidate();
	}

	/**
	 * Sets current declination (deviation between magnetic north and geographic
	 * north)
	 * 
	 * @param declination
	 *            - declination in degrees
	 */
	public void setDeclination(Float declination) {
		this.declination = declination;
		// Requests a layout so onLayout re-renders the dial with the new declination label.
		requestLayout();
		invalidate();
	}

	/**
	 * Displays text in compass view.
	 * 
	 * @param text
	 *            - text to set
	 */
	public void setText(CharSequence text) {
		this.text = text;
		invalidate();
	}

	public final void updateLayout() {
		viewRect.set(0, 0, width, height);

		crossSize = Math.min(width, height);
		centerX = width / 2;
		centerY = height / 2;

		// The gap shrinks in degrees as the view grows, e.g. 1500 / 300 = 5 degrees. A zero size
		// yields Infinity rather than throwing.
		arcInset = 1500f / crossSize;

		// Fits the needle's longer side into the smaller view side minus four text sizes. For
		// example, a 200 px needle, a 500 px view and 26.4 px text give scale 200 / 394.4 ≈ 0.51
		// and a needle about 394 px long.
		scale = (float) Math.max(needleHeight, needleWidth)
				/ (float) (Math.min(height, width) - magneticPaint
						.getTextSize() * 4);
		// The floors of 3 and 10 keep createScaledBitmap's sizes positive even when scale is
		// negative or huge.
		scaledNeedleWidth = (int) Math.max((int) (needleWidth / scale), 3);
		scaledNeedleHeight = (int) Math.max((int) (needleHeight / scale), 10);
		scaledNeedleBitmap = Bitmap.createScaledBitmap(needleBitmap,
				scaledNeedleWidth, scaledNeedleHeight, true);

		// Set the radius of the true north rings
		ringRadius = (int) ((Math.min(width, height)) / 2 - strokeWidth * 1.25f);
		northTextWidth = trueNorthPaint.measureText("N");
		trueRing.set(centerX - ringRadius, centerY - ringRadius, centerX
				+ ringRadius, centerY + ringRadius);

		// Set the radius of the magnetic north rings
		ringRadius -= trueNorthPaint.getTextSize();
		magneticRing.set(centerX - ringRadius, centerY - ringRadius, centerX
				+ ringRadius, centerY + ringRadius);

		// Set Y position of texts
		trueLineY = height - trueNorthPaint.getTextSize() * 2;
		magneticLineY = height - trueNorthPaint.getTextSize();
	}
}
