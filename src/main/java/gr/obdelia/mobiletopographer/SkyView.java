/*
 * Draws a sky plot: compass rings and N/E/S/W labels rotated by the device heading and magnetic
 * declination, plus one marker per satellite placed by elevation (centre is 90°, outer ring 0°)
 * and azimuth. Each marker is coloured by constellation, carries a translucent halo whose size
 * grows with SNR, and is filled when the satellite is used in the fix. The constructors call
 * initPaints, which reads density, theme colours and dimension resources into the paints. onLayout
 * derives the centre and ring radius and rebuilds a legend bitmap, which getLegend returns. The
 * setters store heading, declination or the satellite list and invalidate the view so onDraw
 * repaints.
 */
package gr.obdelia.mobiletopographer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import unnamed.SatelliteInfo;
import unnamed.Constellation;

public class SkyView extends View {



    public Context context;



    public float density;            //Device density
    public float scaledDensity;    //Device scaled density


    /**
     * declination is in degrees and azimut in radians, as drawCompass and drawSatellite convert
     * them.
     */
    public Float declination = 0f;
    public Float azimut = 0f;

    public Paint ringPaint = new Paint();
    public Paint labelPaint = new Paint();
    public Paint satellitePaint = new Paint();
    public Paint extraPaint = new Paint();



    public int viewWidth = 100;
    public int viewHeight = 100;
    public Rect bounds = new Rect();
    public float ringRadius = 0;
    public float strokeWidth = 1;
    /**
     * These four sizes end up in dp: initPaints divides the dimension resources by density, and
     * drawing multiplies them by scaledDensity.
     */
    public float snrScale = 10;
    public float nsweTextSize = 12;
    public float satTextSize = 10;
    public float satCircleRadius = 10;


    public int radius;

    public Bitmap legendBitmap;
    public Canvas legendCanvas;


    public final int ringColor = 0xFF2C2F34;
    public final int whiteColor = 0xFFFFFFFF;
    public final int grayColor = 0xFF808080;
    /**
     * Indexed by Constellation.getId(); entry 0 is a fully transparent colour.
     */
    public final int[] constelationLegendColors = {0, 0xFF0097A7, 0xFFE51C23, 0xFF4F9F0F, 0xFF616161, 0xFF303F9F};

    /**
     * Read from the theme in getThemeValues; noFixColor marks the north spoke and the N label.
     */
    public int fixColor, noFixColor, resultColor;

    public ArrayList<SatelliteInfo> satellites;
    public int centerX, centerY;


    /**
     * Constructor for XML use
     *
     * @param context context
     * @param attrs   attributes
     */
    public SkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set as the main context
        this.context = context;
        initPaints();
    }

    /**
     * Constructor for user defined parameters
     *
     * @param context   context
     */
    public SkyView(Context context) {
        super(context);
        // Set as the main context
        this.context = context;
        initPaints();
    }


    /**
     * Resolves three theme attributes to colour resource ids; each index passed to getResourceId
     * follows the order of the attribute array.
     */
    private void getThemeValues() {
        try {
            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(new int[]{R.attr.fixcolor, R.attr.nofixcolor, R.attr.results});

            fixColor = context.getResources().getColor(a.getResourceId(0, 0));
            noFixColor = context.getResources().getColor(a.getResourceId(1, 0));
            resultColor = context.getResources().getColor(a.getResourceId(2, 0));

            a.recycle();
        }
        catch (NullPointerException ex)
        {
            Log.e("Mobile Topographer","SkyView - getThemeValues() NullPointer exception");
        }
    }

    /**
     * Draws the compass rings and the cardinal direction labels
     *
     * @param canvas the canvas to draw on
     */
    public final void drawCompass(Canvas canvas) {

        // Rotate by the azimuth (radians) and the magnetic declination (degrees)
        canvas.save();
        // Converts azimut from radians to degrees and adds declination, then rotates by the
        // negative. Example: azimut π/2 and declination 5 rotate the canvas by -95°.
        canvas.rotate(-azimut * 360f / (2 * (float) Math.PI) - declination, centerX, centerY);

        //Draw rings
        ringPaint.setStrokeWidth(2 * strokeWidth);
        // The inner rings at 3/4, 1/2 and 1/4 of ringRadius match elevations 22.5°, 45° and 67.5°
        // under drawSatellite's mapping r = (1 - elevation / 90) * ringRadius.
        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
        ringPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, 3f * ringRadius / 4f, ringPaint);

        canvas.drawCircle(centerX, centerY, ringRadius / 2f, ringPaint);

        canvas.drawCircle(centerX, centerY, ringRadius / 4f, ringPaint);

        // Only the north half-spoke uses noFixColor; the colour is reset so the other spokes and
        // later rings use ringColor.
        ringPaint.setColor(noFixColor);
        canvas.drawLine(centerX, centerY - ringRadius, centerX, centerY, ringPaint);
        ringPaint.setColor(ringColor);
        canvas.drawLine(centerX - ringRadius, centerY, centerX + ringRadius, centerY, ringPaint);
        canvas.drawLine(centerX, centerY, centerX, centerY + ringRadius, ringPaint);

        labelPaint.setColor(noFixColor);
        // Each label sits one text size beyond the outer ring; subtracting (descent + ascent) / 2
        // centres the glyphs on that point. Each 90° rotation moves the same spot to the next
        // cardinal direction.
        canvas.drawText("N", centerX, centerY - ringRadius - labelPaint.getTextSize() - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint);
        canvas.rotate(90, centerX, centerY);
        labelPaint.setColor(ringColor);
        canvas.drawText("E", centerX, centerY - ringRadius - labelPaint.getTextSize() - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("S", centerX, centerY - ringRadius - labelPaint.getTextSize() - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("W", centerX, centerY - ringRadius - labelPaint.getTextSize() - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint);
        // Restoring removes the rotation, so satellites are drawn on an unrotated canvas and apply
        // the heading themselves in drawSatellite.
        canvas.restore();
    }


    /**
     * Builds bitmap for legend.
     */
    public void buildLegend(){
        // Let u = scaledDensity * (satCircleRadius + 20 * snrScale / 50), the halo radius of a
        // marker with SNR 20. The first loop counts the constellations other than GNSS and
        // measures the widest name.
        float textWidth = 0f;
        satellitePaint.setTextAlign(Paint.Align.LEFT);
        int counter = 0;
        for(Constellation s: Constellation.values()) {
            if(s.equals(Constellation.GNSS)) continue;
            ++counter;
            if(s.getId() != Constellation.GNSS.getId())
                textWidth = Math.max(textWidth, satellitePaint.measureText(s.name()));
        }
        satellitePaint.setTextAlign(Paint.Align.CENTER);
        // The bitmap is 8u plus the text width wide and u * (3 * count + 1) tall. Rows sit at y =
        // u * (3k - 1), so row 1 is at 2u and row 2 at 5u, spaced 3u apart.
        legendBitmap = Bitmap.createBitmap((int)Math.ceil(8* scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)
                        + textWidth),
                (int)(scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)*(3*counter+1)),
                Bitmap.Config.ARGB_8888);
        legendCanvas = new Canvas(legendBitmap);

        counter = 0;
        for(Constellation s: Constellation.values()) {
            if(s.getId() == Constellation.GNSS.getId()) continue;
            ++counter;
        //satellite not used in fix
            satellitePaint.setColor(constelationLegendColors[s.getId()]);
            // The unfilled example sits at x = 2u, the filled one at 5u and the name at 7u;
            // passing SNR 20 makes each halo exactly radius u.
            drawSatelliteMarker(legendCanvas,scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)*2,
                    scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)*(3*counter-1),
                    "XX",false,20f,satellitePaint);

            //satellite used in fix
            satellitePaint.setColor(constelationLegendColors[s.getId()]);
            drawSatelliteMarker(legendCanvas,scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)*5,
                    scaledDensity *((satCircleRadius+20.0f*snrScale/50.0f)*(3*counter-1)),
                    "XX",true,20f, satellitePaint);

            //legend text
            satellitePaint.setColor(constelationLegendColors[s.getId()]);
            // Names are left-aligned from 7u, then alignment returns to centre because
            // drawSatelliteMarker relies on centred text.
            satellitePaint.setTextAlign(Paint.Align.LEFT);

            legendCanvas.drawText(s.name(),scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)*7,
                    scaledDensity *(satCircleRadius+20.0f*snrScale/50.0f)*(3*counter-1)-(satellitePaint.descent() + satellitePaint.ascent()) / 2f, satellitePaint);
            satellitePaint.setTextAlign(Paint.Align.CENTER);
        }
    }



    public final void initPaints() {

        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The stroke width is multiplied in place, so running initPaints twice on one instance
        // would scale it twice.
        strokeWidth *= density;

        try{
        getThemeValues();
        } catch (NullPointerException e) {
        e.printStackTrace();
        }

        // Satellite signal strength circle
        snrScale = this.getResources().getDimension(R.dimen.sv_scaleSnr)/this.getResources().getDisplayMetrics().density;
        // North South East West text size
        nsweTextSize = this.getResources().getDimension(R.dimen.sv_nsweTextSize)/this.getResources().getDisplayMetrics().density;
        // Satellite number text size
        satTextSize = this.getResources().getDimension(R.dimen.sv_satTextSize)/this.getResources().getDisplayMetrics().density;
        // Satellite circle radius
        satCircleRadius = this.getResources().getDimension(R.dimen.sv_satCircleRadius)/this.getResources().getDisplayMetrics().density;

        // Without this, a plain View may skip onDraw.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(Typeface.DEFAULT);
        labelPaint.setTextSize(nsweTextSize * scaledDensity);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(ringColor);

        satellitePaint.setStyle(Paint.Style.FILL);
        satellitePaint.setAntiAlias(true);
        satellitePaint.setTypeface(Typeface.DEFAULT_BOLD);
        satellitePaint.setTextSize(satTextSize * scaledDensity);
        satellitePaint.setTextAlign(Paint.Align.CENTER);
    }



    /**
     * Return legend as bitmap.
     * @return bitmap with legend.
     */
    public Bitmap getLegend(){
        // Null until the first onLayout has built the bitmap.
        return legendBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawCompass(canvas);

        // Until a satellite list is set, only the compass is drawn.
        if(satellites!=null)
            for(SatelliteInfo s: satellites){
                drawSatellite(canvas,s);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The centre and a new legend bitmap are recomputed on every layout pass.
        viewWidth = right - left;
        viewHeight = bottom - top;
        updateCenter();
        buildLegend();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the sizes are stored here; centre and radii change only when onLayout runs.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setAzimut(Float azimut) {
        this.azimut = azimut;
        invalidate();
    }

    public void setDeclination(Float declination) {
        this.declination = declination;
        invalidate();
    }

    /**
     * The list reference is kept, so later changes to it show on the next redraw.
     */
    public void setSatelittes(ArrayList<SatelliteInfo> satelittes) {
        this.satellites = satelittes;
        invalidate();
    }

    public final void drawSatellite(Canvas canvas, SatelliteInfo sat) {
        satellitePaint.setColor(constelationLegendColors[sat.getConstellation().getId()]);
        // Example: elevation 30° and ringRadius 300 give r = 200. theta = 0 points straight up and
        // theta = 90° points right, so that satellite is drawn at (centerX + 200, centerY).
        float r = (1f - sat.getElevation() / 90f) * ringRadius;
        float theta = (float) Math.toRadians((sat.getAzimuth() - declination)) - azimut;
        drawSatelliteMarker(canvas,centerX + (float) (r * Math.sin(theta)),
                centerY - (float) (r * Math.cos(theta)),
                "" + sat.getPrn(),
                sat.isUsedInFix(),
                sat.getSnr(),satellitePaint);
    }

    /**
     * The halo radius is scaledDensity * (satCircleRadius + snrScale * snr / 50); SNR 50 adds one
     * full snrScale. The alpha changes affect p because both callers pass satellitePaint, which
     * gives a translucent halo and a solid inner circle.
     */
    public final void drawSatelliteMarker(Canvas canvas, float c, float c2, String text, boolean useFill, float snr, Paint p) {
        satellitePaint.setAlpha(64);

        // draw SNR circle
        canvas.drawCircle(c, c2, scaledDensity *(satCircleRadius + snrScale * snr / 50f)
                , p);
        satellitePaint.setAlpha(255);

        // draw circle
        canvas.drawCircle(c, c2, scaledDensity *satCircleRadius
                , p);
        // For satellites not used in the fix, a white disk smaller by 2 scaled units hollows the
        // circle into a ring.
        if (!useFill) {
            // clear the circle if not in use
            satellitePaint.setColor(whiteColor);
            canvas.drawCircle(c, c2, scaledDensity *(satCircleRadius - 2)
                    , satellitePaint);
        }
        // The colour changed here stays on the paint, so callers set the constellation colour
        // before each call.
        satellitePaint.setColor(useFill ? whiteColor : ringColor);

        //Draw svid numbers inside circles
        satellitePaint.setTypeface(useFill ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText(text, c, c2
                    - (satellitePaint.descent() + satellitePaint.ascent()) / 2f, satellitePaint);
    }

    /**
     * Integer halving can differ by one for odd sizes. For example, width 301 gives centerX 150,
     * and the min keeps the smaller half.
     */
    public final void updateCenter() {
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        bounds.set(0, 0, viewWidth, viewHeight);
        radius = Math.min(
                Math.min(centerX, centerY),
                Math.min(viewWidth - centerX, viewHeight - centerY));
        // Leaves room for the cardinal labels. Example: 600x800 px, nsweTextSize 12 and
        // scaledDensity 2 give radius 300 and ringRadius 300 - 48 = 252.
        ringRadius = radius - nsweTextSize*2*scaledDensity;
    }


}
