package unnamed;

import com.google.android.gms.maps.SupportMapFragment;

public final class DelegatingCallback extends MapReadyStub {
	public final MapReadyListener delegate;

	/**
	 * @param callback The fragment callback (not used).
	 * @param customDelegate Delegate to be notified when the map is ready.
	 */
	public DelegatingCallback(SupportMapFragment.a callback, MapReadyListener customDelegate) {
		delegate = customDelegate;
	}

	/**
	 * Called when the map is ready.
	 */
	@Override
	public final void onMapReady(MapDelegate map) {
		// Each ready event wraps the map in a new MapEventCallbacks before the delegate sees it.
		delegate.onMapReady(new MapEventCallbacks(map));
	}
}
