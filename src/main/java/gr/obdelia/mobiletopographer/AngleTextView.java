package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws one line of text rotated by `angle` degrees about its start point. It sizes
 * itself to the rotated text's bounding box plus padding.
 */
public class AngleTextView extends View {

	/**
	 * Context
	 */
	public Context context;

	/**
	 * View's angle
	 */
	public float angle = 0;

	/**
	 * The font size
	 */
	public float textSize = 16;

	/**
	 * The text to display in the TextView.
	 */
	public String text = "AngleView";

	/**
	 * The text style.
	 */
	public int textStyle = 0;

	/**
	 * The height of the text.
	 */
	public int measuredHeight = 0;

	/**
	 * The width of the text.
	 */
	public int measuredWidth = 0;

	/**
	 * The default padding size.
	 */
	public int uniformPadding;

	/**
	 * The top padding.
	 */
	public int paddingTop;

	/**
	 * The down padding.
	 */
	public int paddingBottom;

	/**
	 * The right padding.
	 */
	public int paddingRight;

	/**
	 * The left padding.
	 */
	public int paddingLeft;

	/**
	 * The color with which the text will be displayed.
	 */
	public int textColor = Color.GRAY;

	/**
	 * The shadow color of the text.
	 */
	public int shadowColor = Color.BLACK;

	/**
	 * The x position of the text.
	 */
	public float posX = 0, posY = 0;

	/**
	 * The x position of the shadow.
	 */
	public float shadowDx = 0, shadowDy = 0;

	/**
	 * The radius of the shadow text.
	 */
	public float shadowRadius = 0;

	/**
	 * The paint used to draw views.
	 */
	public final Paint textPaint = new Paint();

	/**
	 * Sets the values of the text positions.
	 */
	public void updateTextPosition() {

		// Remove any full turns from the angle
		while (angle >= 360) {
			// Brings the angle into [0, 360) so the quadrant below is 0 to 3. For example, 450
			// becomes 90 and -30 becomes 330.
			angle -= 360;
		}
		// Same if the angle is negative
		while (angle < 0) {
			angle += 360;
		}

		// Angle Quadrant
		int quadrant = (int) angle / 90;

		// Plus convert from degrees to radians for trigonometric functions
		// for the remaining angle
		double angleRad = ((angle % 90) * Math.PI) / 180;

		// some constant values to make the trigonometry below a bit more
		// human readable
		double textWidth = textPaint.measureText(text);
		// The text size stands in for the text height, so the box does not follow actual glyph
		// ascent and descent.
		double textHeight = textPaint.getTextSize();
		double cosA = Math.cos(angleRad);
		double sinA = Math.sin(angleRad);

		// Switch by angle's quadrant and set the label position and
		// dimensions of the view accordingly
		switch (quadrant) {
		// 0-90
		case 0:
			// For example, with text width 100, height 16 and angle 30 (cos 0.866, sin 0.5), the
			// width is 86.6 + 8 = 94 and the height is 13.9 + 50 = 63, plus padding. The int cast
			// truncates both.
			posX = 0 + paddingLeft;
			posY = (float) (paddingTop + textHeight * cosA);
			measuredWidth = (int) (paddingLeft + paddingRight
					+ (textWidth * cosA) + (textHeight * sinA));
			measuredHeight = (int) (paddingTop + paddingBottom
					+ (textHeight * cosA) + (textWidth * sinA));
			break;
		// 90-180
		case 1:
			// angleRad counts from the start of the quadrant, so sin and cos swap roles here. At
			// exactly 90 degrees, sinA is 0, the width is the text height and the height is the
			// text width.
			posX = (float) (paddingLeft + textWidth * sinA);
			posY = 0 + paddingTop;
			measuredWidth = (int) (paddingLeft + paddingRight
					+ (textHeight * cosA) + (textWidth * sinA));
			measuredHeight = (int) (paddingTop + paddingBottom
					+ (textHeight * sinA) + (textWidth * cosA));
			break;
		// 180-270
		case 2:
			posX = (float) (paddingLeft + (textHeight * sinA) + (textWidth * cosA));
			posY = (float) (paddingTop + (textWidth * sinA));
			measuredWidth = (int) (paddingLeft + paddingRight
					+ (textHeight * sinA) + (textWidth * cosA));
			measuredHeight = (int) (paddingTop + paddingBottom
					+ (textHeight * cosA) + (textWidth * sinA));
			break;
		// 270-360
		case 3:
			posX = (float) (paddingLeft + (textHeight * cosA));
			posY = (float) (paddingTop + (textHeight * sinA)
					+ (textWidth * cosA));
			measuredWidth = (int) (paddingLeft + paddingRight
					+ (textHeight * cosA) + (textWidth * sinA));
			measuredHeight = (int) (paddingTop + paddingBottom
					+ (textWidth * cosA) + (textHeight * sinA));
			break;
		}
	}

	/**
	 * Initialise the paint used to draw the text etc.
	 */
	public void initPaint() {
		// This view draws its own content
		setWillNotDraw(false);
		setDrawingCacheEnabled(true);

		// Setup the Paint class for drawing
		textPaint.setStyle(Paint.Style.FILL);
		// The paint must be set up before updateTextPosition, because measureText depends on its
		// size and typeface.
		textPaint.setTypeface(Typeface.defaultFromStyle(textStyle));
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);

		// -1 is the constructor's default when no uniformPadding attribute is given. Any other
		// value, including 0, replaces all four paddings. The one-argument constructor leaves this
		// field at 0, so a later setter zeroes the paddings.
		if (uniformPadding != -1) {
			// A uniform padding overrides the individual paddings
			paddingTop = uniformPadding;
			paddingBottom = uniformPadding;
			paddingLeft = uniformPadding;
			paddingRight = uniformPadding;
		}

		// Setup shadow for text (and only the text)
		if (((shadowRadius != 0) || (shadowDx != 0) || (shadowDy != 0))
				&& (!isInEditMode())) {
			// The shadow is left out in the layout editor preview.
			textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
					shadowColor);
		}

		// Recompute the text position and the view size, then measure and draw again
		updateTextPosition();
		requestLayout();
		invalidate();
	}

	/**
	 * Does not call initPaint, so the paint keeps its defaults until a setter runs.
	 */
	public AngleTextView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * @param context
	 *            - the view's context
	 * @param attrs
	 *            - Attributes from XML layout
	 */
	public AngleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// Read custom XML attributes
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.AngleTextView, 0, 0);
		try {
			angle = array.getFloat(R.styleable.AngleTextView_angle, 0);
			textColor = array
					.getColor(R.styleable.AngleTextView_textColor, Color.GRAY);
			uniformPadding = array.getDimensionPixelSize(
					R.styleable.AngleTextView_uniformPadding, -1);
			paddingTop = array.getDimensionPixelSize(
					R.styleable.AngleTextView_paddingTop, 0);
			paddingBottom = array.getDimensionPixelSize(
					R.styleable.AngleTextView_paddingBottom, 0);
			paddingLeft = array.getDimensionPixelSize(
					R.styleable.AngleTextView_paddingLeft, 0);
			paddingRight = array.getDimensionPixelSize(
					R.styleable.AngleTextView_paddingRight, 0);
			// The size is read as a pixel dimension; the fallback 16 is pixels.
			textSize = array
					.getDimensionPixelSize(R.styleable.AngleTextView_textSize,
							16);
			// Without a text attribute the default text stays, so measuring never meets null.
			String attrText = array.getString(R.styleable.AngleTextView_text);
			if (attrText != null) text = attrText;
			textStyle = array.getInteger(R.styleable.AngleTextView_textStyle,
					Typeface.NORMAL);
			shadowColor = array.getColor(R.styleable.AngleTextView_shadowColor,
					Color.BLACK);
			shadowRadius = array.getFloat(R.styleable.AngleTextView_shadowRadius, 0);
			shadowDx = array.getFloat(R.styleable.AngleTextView_shadowDx, 0);
			shadowDy = array.getFloat(R.styleable.AngleTextView_shadowDy, 0);
		} finally {
			// Recycled in finally so the TypedArray is released even if a read throws.
			array.recycle();
		}
		// Runs after every attribute is read, since it applies them all to the paint and
		// recomputes the size.
		initPaint();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Rotates about the text origin. Subtracting the descent raises the baseline so descenders
		// stay inside the computed box.
		canvas.rotate(angle, posX, posY);
		canvas.drawText(text, posX, posY - fm.descent, textPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// EXACTLY keeps the parent's size, UNSPECIFIED takes the computed size and AT_MOST caps
		// the computed size. The result is never below the suggested minimum.
		int wp = MeasureSpec.getMode(widthMeasureSpec);
		int hp = MeasureSpec.getMode(heightMeasureSpec);
		int ws = MeasureSpec.getSize(widthMeasureSpec);
		int hs = MeasureSpec.getSize(heightMeasureSpec);

		switch (wp) {
		case MeasureSpec.EXACTLY:
			break;
		case MeasureSpec.UNSPECIFIED:
			ws = this.measuredWidth;
			break;
		case MeasureSpec.AT_MOST:
			ws = Math.min(ws, this.measuredWidth);
			break;
		default:
			ws = 0;
			break;
		}

		switch (hp) {
		case MeasureSpec.EXACTLY:
			break;
		case MeasureSpec.UNSPECIFIED:
			hs = this.measuredHeight;
			break;
		case MeasureSpec.AT_MOST:
			hs = Math.min(hs, this.measuredHeight);
			break;
		default:
			hs = 0;
			break;
		}

		final int NEEDED_WIDTH = Math.max(ws, getSuggestedMinimumWidth());
		final int NEEDED_HEIGHT = Math.max(hs, getSuggestedMinimumHeight());

		setMeasuredDimension(NEEDED_WIDTH, NEEDED_HEIGHT);
	}

	/**
	 * Sets the angle of rotation of the text
	 * 
	 * @param angle
	 *            - the angle which to rotate the text
	 */
	public void setAngle(float angle) {
		this.angle = angle;
		// Each setter reapplies every paint setting, recomputes position and size and asks for a
		// new layout and drawing through initPaint.
		initPaint();
	}

	/**
	 * Sets the color of the text
	 * 
	 * @param color
	 *            - text color
	 */
	public void setColor(int color) {
		textColor = color;
		initPaint();
	}

	/**
	 * Sets the text of the view
	 * 
	 * @param text
	 *            - text
	 */
	public void setText(String text) {
		this.text = text;
		initPaint();
	}

	/**
	 * Sets the size of text
	 * 
	 * @param textsize
	 *            - size of text
	 */
	public void setTextsize(int textsize) {
		this.textSize = textsize;
		initPaint();
	}
}
