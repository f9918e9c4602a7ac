/*
 * Hosts two full-size panels stacked in one layout and slides the top one sideways to open or
 * close a side menu, by drag, fling or toggleMenu. Touches go through onInterceptTouchEvent and
 * onTouchEvent, which track the pointer and a VelocityTracker; during a drag each move goes to
 * setScrollOffset, and on release settleScroll starts the Scroller that computeScroll replays
 * frame by frame into the same setScrollOffset. All position state is derived in measurePanels
 * from the view width and the ratios read by readAttributes, so onLayout must run before any
 * scroll math is meaningful. The current offset is never stored separately; it is recovered from
 * menuPanel's scroll.
 */
package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import unnamed.QuinticEaseOutInterpolator;
import androidx.core.view.ViewCompat;

public class SlidingMenu extends RelativeLayout {

	public Context context;
	
	public View menuPanel;
	public SlidingPanel contentPanel;
	public ImageView shadowImage;
	public LinearLayout shadowLayout;
	
	public boolean parallaxEnabled = false;
	public boolean hasShadowImage = false;
	public boolean shadowEnabled = false;
	public int shadowWidth;
	public int shadowFadeStart; // x position that shadow fade begins
	public int fadeEnd; // x position that shadow fade ends
	public int shadowFadeDistance; // distance of shadow fade
	
	public int viewWidth = 0;
	public int viewHeight = 0;
	
	public float downX = 0;
	public float lastX = 0; // last x of pointer, used for scrolling delta in ACTION_MOVE
	public float currentX = 0; // current x of pointer
	public float downY = 0;
	public float startY = 0; 
	public float currentY = 0; // current y of pointer
	
	/**
	 * These four are recomputed in measurePanels on every layout; offsets always run from
	 * closedPosition, which is 0, up to openPosition.
	 */
	public int openPosition;
    public int closedPosition;
    public int travelDistance;
    public int midpoint;
    /**
     * Offset at the start of the current step, recovered as the negated scroll of menuPanel, so it
     * lies in 0..openPosition.
     */
    public int scrollStartX = 0;

    public boolean menuOpen = false;
    public boolean dragging = false;
    public boolean childScrolling = false;
    public boolean animating = false;
    /**
     * Set on each ACTION_DOWN when the press lands within edgeWidth of the left side or right of
     * openPosition while open, and cleared in endTouch.
     */
    public boolean edgeTouch = false;
    
    /**
     * Ten percent of the view width, set in measurePanels.
     */
    public int edgeWidth;
    public int touchSlop;
    /**
     * Minimum horizontal speed in pixels per second that counts as a fling; with density 2 it is
     * 800.
     */
    public int flingVelocityThreshold;
    public int maxFlingVelocity;
    
    // stores information about current speed
    public VelocityTracker velocityTracker;
    
    public final static int LEFT_MODE = 0;
    public final static int RIGHT_MODE = 1;
    public int primaryMode;
    public int secondaryMode;
    
    public float parallaxFactor;
    /**
     * Scroll applied to contentPanel when closed, negative: width 1000 and factor 0.25 give -250,
     * so parallaxRange is 250.
     */
    public int parallaxOffset;
    public int restOffset;
    public int parallaxRange;
    public float openRatio;
    public float shadowRatio;
    public float shadowAlpha;
    public float shadowFadeRatio;
    
    public int mainLayoutId;
    public int menuLayoutId;
    
    /**
     * Shared by every instance; the Scroller in init uses it for both toggle and settle
     * animations.
     */
    public static final Interpolator scrollInterpolator =
            new QuinticEaseOutInterpolator();
    
    public Scroller scroller;
    
    public SlidingMenu(Context context) {
    	this(context, null);
    }
    
    public SlidingMenu(Context context, AttributeSet attrs) {
    	this(context, attrs, 0);
    }
    
    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	init(context, attrs);
    }
    
    // builds the content panel, optional dimming image, shadow and menu panel
    public final void init(Context context, AttributeSet attrs) {
    	// readAttributes must run before the panels are built, because it supplies the layout ids
    	// and the flags that decide which children exist.
    	setWillNotDraw(false);
    	setDrawingCacheEnabled(true);
    	this.context = context;
    	
    	if (attrs != null) {
    		//get custom attributes
    		readAttributes(context, attrs);
    	}
    	
    	ViewConfiguration configuration = ViewConfiguration.get(context);
    	final float density = context.getResources().getDisplayMetrics().density;
    	
    	// scroll distance before a drag starts
    	touchSlop = configuration.getScaledPagingTouchSlop();
    	
    	// in dp per second
    	final int minFlingVelocity = 400;
    	flingVelocityThreshold = (int) (minFlingVelocity * density);
    	
    	maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    	
    	// The context must be an Activity, or the cast throws. Children are added bottom to top:
    	// contentPanel, the optional dimming image, the shadow strip, then menuPanel on top.
    	contentPanel = new SlidingPanel(context, RIGHT_MODE,
    			((Activity)context).getLayoutInflater().inflate(mainLayoutId, null));
    	addView(contentPanel, new RelativeLayout.LayoutParams(
    			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	
    	if (hasShadowImage) {
    		shadowImage = new ImageView(context);
    		shadowImage.setImageResource(R.color.black);
    		addView(shadowImage,
    				new RelativeLayout.LayoutParams(
    				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	}
    	
    	ImageView shadowResource = new ImageView(context);
    	shadowResource.setImageResource(R.drawable.left_shadow);
    	shadowLayout = new LinearLayout(context);
    	shadowLayout.addView(shadowResource, new RelativeLayout.LayoutParams(
    			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	
    	addView(shadowLayout, new ViewGroup.LayoutParams(
    			LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	
    	menuPanel = new SlidingPanel(context, LEFT_MODE,
    			((Activity)context).getLayoutInflater().inflate(menuLayoutId, null));
    	addView(menuPanel, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	
    	// Animates the offset alone; computeScroll reads it back each frame and feeds
    	// setScrollOffset.
    	scroller = new Scroller(getContext(), scrollInterpolator);
    	
    }
    
    /**
     * Animates over 400 ms from the resting end matching menuOpen to the other end, discarding any
     * animation in flight.
     */
    public void toggleMenu() {
    	scroller.forceFinished(true);
    	scroller.startScroll(
    			menuOpen ? openPosition : closedPosition, 0,
    			menuOpen ? travelDistance * -1 : travelDistance, 0, 400);
    	ViewCompat.postInvalidateOnAnimation(this);
    	// The flag flips as the animation starts, so a second call mid-flight runs back from the
    	// new end state.
    	menuOpen = !menuOpen;
    }
    
    /**
     * While the Scroller has frames left, applies its current x through setScrollOffset and
     * schedules the next frame; when it finishes, nothing more is posted.
     */
    public void computeScroll() {
    	super.computeScroll();
    	
    	if (scroller.computeScrollOffset()) {
    		final int oldX = scroller.getCurrX();
    		
    		setScrollOffset(oldX);
    		ViewCompat.postInvalidateOnAnimation(this);
    	}
    }

    
    /**
     * Decides whether this layout steals the gesture from its children. A press while the menu
     * sits between its ends is taken at once; otherwise a move is kept only when it is mostly
     * horizontal and past touchSlop, and a mostly vertical move that a child can scroll marks
     * childScrolling so later moves are ignored.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	final int action = ev.getAction();
    	switch (action) {
    		case MotionEvent.ACTION_MOVE:
    			// Handle inter-child scrolling patterns, if child scrolling from X,
    			// don't follow.
    			
    			currentX = ev.getX();
    			currentY = ev.getY();
    			
    			if (!childScrolling && !dragging) {
    				float yDiff = Math.abs(currentY - downY);
    				float xDiff = Math.abs(currentX - downX);
    				
    				// primarily vertical motion: let a scrollable child take it
    				if (yDiff > xDiff && yDiff >= touchSlop) {
    					// Probes the panel not shown by menuOpen, passing the vertical delta;
    					// canScrollChild tests vertical scrolling despite the parameter name.
    					if (canScrollChild(menuOpen ? contentPanel : menuPanel, false, (int) (currentY - downY),
    							(int)currentX, (int)currentY)) {
    						childScrolling = true;
    						dragging = false;
    						return false;
    					}
    				}
    				
    				// primarily horizontal, decided earlier to handle
    				if (xDiff > yDiff && xDiff >= touchSlop) {
    					// Restarting downX and lastX here means the drag begins from this point
    					// instead of jumping by the slop distance.
    					downX = currentX = lastX = ev.getX();
    					dragging = true;
    					childScrolling = false;
    				}
    			}
    			
    			return dragging;
    		
    		case MotionEvent.ACTION_DOWN:
    			// Each gesture restarts its tracking here, before the branch below may claim the
    			// drag.
    			downX = currentX = lastX = ev.getX();
    			downY = startY = currentY = ev.getY();
    			
    			// Captures the offset at press time so it can be compared with the two resting
    			// ends below.
    			scrollStartX = -menuPanel.getScrollX();
    			// get edge detection
    			edgeTouch = downX < edgeWidth || (downX > openPosition && menuOpen); 
    			
    			scroller.forceFinished(true);
    			
    			setChildrenDrawingCache(menuPanel, true);
    			setChildrenDrawingCache(contentPanel, true);
    			setChildrenDrawingCache(shadowLayout, true);
    			
    			// touched while the menu is between positions: take over the drag
    			if (scrollStartX != closedPosition && scrollStartX != openPosition) {
    				dragging = true;
    				trackVelocity(ev);
    				return true;
    			}
    			
    			trackVelocity(ev);
    			return false;
    			
    		case MotionEvent.ACTION_UP:
    		case MotionEvent.ACTION_CANCEL:
    			endTouch();
    			return false;
    	}
    	
    	return super.onInterceptTouchEvent(ev);  	
    }
    
    /**
     * measurePanels runs first so the positions and panel widths match the new size before the
     * children are placed, each at the full bounds.
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	viewWidth = right - left;
    	viewHeight = bottom - top;
    	
    	measurePanels();
    	
    	contentPanel.layout(0, 0, viewWidth, viewHeight);
    	if (hasShadowImage) {
    		shadowImage.layout(0, 0, viewWidth, viewHeight);
    	}
    	shadowLayout.layout(0, 0, viewWidth, viewHeight);
    	menuPanel.layout(0, 0, viewWidth, viewHeight);
    	
    }
    
    /**
     * Feeds every event to the velocity tracker. ACTION_DOWN returns true so the rest of the
     * gesture arrives here.
     */
    public boolean onTouchEvent(MotionEvent event) {
    	trackVelocity(event);
    	
    	final int action = event.getAction();
    	
    	switch (action)  {
    	case MotionEvent.ACTION_DOWN:
    		downX = currentX = lastX = event.getX();
    		
    		scrollStartX = -menuPanel.getScrollX();
    		
    		// get edge detection
    		edgeTouch = downX < edgeWidth || (downX > openPosition && menuOpen);
    		
    		scroller.forceFinished(true);
    		
    		setChildrenDrawingCache(menuPanel, true);
    		setChildrenDrawingCache(contentPanel, true);
    		setChildrenDrawingCache(shadowLayout, true);
    		
    		if (scrollStartX != closedPosition && scrollStartX != openPosition) {
    			dragging = true;
    		}
    		
    		return true;
    		
    	case MotionEvent.ACTION_MOVE:
    		currentX = event.getX();
    		currentY = event.getY();
    		
    		scrollStartX = -menuPanel.getScrollX();
    		
    		if (!childScrolling && !dragging) {
    			float yDiff = Math.abs(currentY - downY);
    			float xDiff = Math.abs(currentX - downX);
    			
    			// Unlike the intercept path, only horizontal distance is tested here; any move
    			// past touchSlop starts a drag.
    			if (xDiff >= touchSlop) {
    				downX = currentX = lastX = event.getX();
    				dragging = true;
    				childScrolling = false;
    			}
    		}
    		
    		if (dragging) {
    			// Adds the pointer step since the last move to the current offset: offset 300 and
    			// a 20 px move right give 320, clamped in setScrollOffset.
    			setScrollOffset(scrollStartX + (int) (currentX - lastX));
    			
    			lastX = currentX;
    		}
    		
    		return dragging;
    		
    	case MotionEvent.ACTION_UP:
    		currentX = event.getX();
    		scrollStartX = -menuPanel.getScrollX();
    		
    		if (dragging) {
    			// Only a real drag settles; a tap with no drag just resets state in endTouch.
    			settleScroll(scrollStartX);
    		}
    		endTouch();
    		return true;
    		
    	case MotionEvent.ACTION_CANCEL:
    		// A cancelled drag still settles to an end, so the menu is not left halfway.
    		if (dragging) {
    			scrollStartX = -menuPanel.getScrollX();
    			settleScroll(scrollStartX);
    		}
    		endTouch();
    		return false;
    	
    	}
    	return true;
    }
    
    // helper method for attributes
    public final void readAttributes(Context context, AttributeSet attrs) {
    	// Attributes are read by position; each feature flag below is true exactly when its value
    	// is non-zero, so a missing attribute turns that feature off.
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
		primaryMode = a.getInt(1, -1);
		secondaryMode = a.getInt(2, -1);
		menuLayoutId = a.getResourceId(8, -1);
		mainLayoutId = a.getResourceId(9, -1);
		parallaxFactor = a.getFloat(4, 0);
		parallaxEnabled = parallaxFactor != 0 ? true : false;
		openRatio = a.getFloat(3, 0);
		shadowRatio = a.getFloat(7, 0);
		shadowEnabled = shadowRatio != 0 ? true : false;
		shadowAlpha = a.getFloat(5, 0);
		hasShadowImage = shadowAlpha != 0 ? true : false;
		shadowFadeRatio = a.getFloat(6, 0);
		a.recycle();
    }
    
    /**
     * With width 1000 and openRatio 0.8: openPosition 800, travelDistance 800, midpoint 400,
     * edgeWidth 100.
     */
    public final void measurePanels() {
    	closedPosition = 0;
        openPosition = (int) (viewWidth * openRatio);
        travelDistance = openPosition - closedPosition;
        midpoint = closedPosition + travelDistance / 2;
        
        edgeWidth = (int) (0.1f * viewWidth);
        
        parallaxOffset = -(int) (viewWidth * parallaxFactor);
        restOffset = 0;
        parallaxRange = restOffset - parallaxOffset;
        
        // contentPanel is narrowed to the open width and measured with exact specs.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentPanel.getLayoutParams();
        params.width = openPosition;
        contentPanel.setLayoutParams(params);
        
        // set child panel measurement specs
        int childWidthSpec = MeasureSpec.makeMeasureSpec(openPosition, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        contentPanel.measure(childWidthSpec, childHeightSpec);
        
        
        // When closed, the parallax and shadow scrolls are set to their closed values here, since
        // no setScrollOffset call would place them after a layout.
        if (!menuOpen) {
        	contentPanel.scrollTo(-parallaxOffset, 0);
        }
        
        shadowWidth = (int) (viewWidth * shadowRatio);
        RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) shadowLayout.getLayoutParams();
        shadowParams.width = shadowWidth;
        shadowLayout.setLayoutParams(shadowParams);
        
        childWidthSpec = MeasureSpec.makeMeasureSpec(shadowWidth, MeasureSpec.EXACTLY);
        childHeightSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        shadowLayout.measure(childWidthSpec, childHeightSpec);
        
        if (!menuOpen) {
        	// Scrolls by shadowWidth, so the strip's content sits one strip width to the left when
        	// closed.
        	shadowLayout.scrollTo(-(closedPosition - shadowWidth), 0);
        }
        
        fadeEnd = openPosition;
        shadowFadeDistance = (int) (viewWidth * shadowFadeRatio);
        // Shadow ratio 0.2 at width 1000 and open 800 gives a 200 px fade starting at 600.
        shadowFadeStart = fadeEnd - shadowFadeDistance;
        
        if (hasShadowImage && !menuOpen) {
        	shadowImage.setAlpha((int)(255 * shadowAlpha));
        }
    }
    
    
    /**
     * Clears per-gesture flags, turns child caches off and recycles the tracker so trackVelocity
     * obtains a fresh one on the next event.
     */
    public final void endTouch() {
    	dragging = false;
        childScrolling = false;
        edgeTouch = false;
        
        setChildrenDrawingCache(menuPanel, false);
        setChildrenDrawingCache(contentPanel, false);
        setChildrenDrawingCache(shadowLayout, false);
        
        if (velocityTracker != null) {
        	velocityTracker.recycle();
        	velocityTracker = null;
        }
    }
    
    /**
     * Picks the end to settle at and animates there from scrollStartX. The parameter is compared
     * with midpoint; callers pass scrollStartX.
     */
    public final void settleScroll(int currentX) {
    	int velocity = 0;
    	if (velocityTracker != null) {
    		velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
    		
    		velocity = (int) velocityTracker.getXVelocity();
    	}
    	
    	int finalPosition;
    	boolean toOpen;
    	
    	// A fast enough fling wins regardless of position: right opens, left closes. Otherwise the
    	// offset decides, e.g. 450 past midpoint 400 opens.
    	if (Math.abs(velocity) > flingVelocityThreshold) {
    		if (velocity > 0) {
    			finalPosition = openPosition;
    			toOpen = true;
    		} else {
    			finalPosition = closedPosition;
    			toOpen = false;
    		}
    	} else {
    		if (currentX > midpoint) {
    			finalPosition = openPosition;
    			toOpen = true;
    		} else {
    			finalPosition = closedPosition;
    			toOpen = false;
    		}
    	}
    	
    	// stop any current motion before settling

    	scroller.forceFinished(true);
    	
    	// Runs 400 ms from the field scrollStartX; finishing the previous scroll first keeps two
    	// animations from competing.
    	scroller.startScroll(scrollStartX, 0, finalPosition - scrollStartX, 0, 400);
    	ViewCompat.postInvalidateOnAnimation(this);
    	menuOpen = toOpen;
    }
    
    /**
     * Lazily obtains the tracker, so the first event after endTouch starts a new sample.
     */
    public final void trackVelocity(MotionEvent ev) {
    	if (velocityTracker == null) {
    		velocityTracker = VelocityTracker.obtain();
    	}
    	velocityTracker.addMovement(ev);
    }
    
    /**
     * Hit-tests down the tree from the topmost child under (x, y), translating the point into each
     * child's coordinates, and answers whether any descendant can scroll vertically against dx.
     * The root call passes checkV false, so the view itself is not counted, only its descendants.
     */
    public boolean canScrollChild(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            // Count backwards - let topmost views consume scroll distance first.
            for (int i = count - 1; i >= 0; i--) {
                // This will not work for transformed views
                final View child = group.getChildAt(i);
                // The point is shifted by the parent's scroll before the bounds test, and the
                // child-relative point is passed down.
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() &&
                        y + scrollY >= child.getTop() && y + scrollY < child.getBottom() &&
                        canScrollChild(child, true, dx, x + scrollX - child.getLeft(),
                        y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }

        return checkV && ViewCompat.canScrollVertically(v, -dx);
    }
    
    /**
     * The single place that turns an offset into view positions for the top panel, the shadow
     * strip, the parallax panel and the dimming alpha.
     */
    public final void setScrollOffset(int x) {
    	// Clamps to 0..openPosition, so 900 with openPosition 800 becomes 800 and -30 becomes 0.
    	final int scrollPosition = Math.min(Math.max(x, closedPosition), openPosition);
    	
    	// let out of view menu translate back
    	menuPanel.scrollTo(-scrollPosition, 0);
    	// Shadow scroll is shadowWidth minus the offset: 150 at rest for a 150 px strip, -650 at
    	// offset 800.
    	shadowLayout.scrollTo(-(scrollPosition - shadowWidth), 0);
    	
    	if (parallaxEnabled) {
    		// Parallax scroll moves linearly from 250 at 0 to 0 at openPosition; with range 250
    		// and travel 800, offset 400 gives 250 - 125 = 125.
    		contentPanel.scrollTo(-parallaxOffset - parallaxRange * scrollPosition / travelDistance, 0);
    	}
    	
    	if (hasShadowImage) {
    		// Alpha stays at shadowAlpha*255 until the fade start, then drops linearly: offset 700
    		// with start 600 and distance 200 gives half of it.
    		final int toAlpha = (int) (shadowAlpha *
    				(1 - (float)Math.max(scrollPosition - shadowFadeStart, 0) / shadowFadeDistance) * 255);
    		shadowImage.setAlpha(toAlpha);
    	}
    	
    }
    
    // toggles the drawing cache of all visible children of this layout
    public final void setChildrenDrawingCache(View child, boolean enabled) {
    	// Walks every direct child of this layout that is not GONE and sets its drawing cache
    	// flag.
    	final int count = getChildCount();
    	for (int i = 0; i < count; ++i) {
    		View v = getChildAt(i);
    		if (v.getVisibility() != View.GONE) {
    			v.setDrawingCacheEnabled(enabled);
    		}
    	}
    }
    
    /**
     * Wraps one inflated view, sizes it to the panel and, depending on mode and menu state,
     * intercepts touches so the wrapped view does not get them.
     */
    private class SlidingPanel extends ViewGroup {
    	
    	public View child;
    	public int panelMode;
    	
    	public SlidingPanel(Context context, int mode, View child) {
    		this(context, mode, child, null);
    	}
    	
    	public SlidingPanel(Context context, int mode, View child, AttributeSet attrs) {
    		super(context, attrs);
    		this.child = child;
    		this.panelMode = mode;
    		setWillNotDraw(false);
    		
    		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    		setFocusable(true);
    		
    		addView(this.child);
    	}
    	
    	@Override
    	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    		// The panel takes the size its parent allows and hands the same exact size to its
    		// single child.
    		int width = getDefaultSize(0, widthMeasureSpec);
    		int height = getDefaultSize(0, heightMeasureSpec);
    		setMeasuredDimension(width, height);
    		
    		int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, width);
    		int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, height);
    		child.measure(childWidthSpec, childHeightSpec);
    	}
    	
    	@Override
    	public void onLayout(boolean changed, int l, int t, int r, int b) {
    		// onLayout always places panels at the origin, so these bounds equal the panel's own
    		// coordinates.
    		child.layout(l, t, r, b);
    	}
    	
    	/**
    	 * The left-mode panel intercepts while the menu is open, the right-mode panel while it is
    	 * closed; in the other state touches pass through to the wrapped view.
    	 */
    	@Override
    	public boolean onInterceptTouchEvent(MotionEvent ev) {
    		switch (panelMode) {
    		case LEFT_MODE:
    			if (SlidingMenu.this.menuOpen) {
    				return true;
    			}
    			break;
    		
    		case RIGHT_MODE:
    			if (!SlidingMenu.this.menuOpen) {
    				return true;
    			}
    			break;
    		}
    		
    		// otherwise allow motion to happen
    		return super.onInterceptTouchEvent(ev);
    		
    	}
    	
    	
    }
}
