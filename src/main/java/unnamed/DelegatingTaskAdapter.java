package unnamed;

public final class DelegatingTaskAdapter extends InfoWindowAdapterStub {
	/**
	 * The adapter that provides the info window views.
	 */
	public final MapEventCallbacks.InfoWindowAdapter delegate;

	/**
	 * @param map The map the adapter belongs to (not used).
	 * @param customDelegate The adapter calls are forwarded to.
	 */
	public DelegatingTaskAdapter(MapEventCallbacks map, MapEventCallbacks.InfoWindowAdapter customDelegate) {
		this.delegate = customDelegate;
	}

	@Override
	public final BitmapDescriptor createInfoWindow(RemoteItem marker) {
		// Each call wraps the marker in a new MarkerInfo, and the delegate's result goes straight
		// to RemoteWrappers.wrap.
		return RemoteWrappers.wrap(this.delegate.getInfoWindow(new MarkerInfo(marker)));
	}

	@Override
	public final BitmapDescriptor createInfoContents(RemoteItem marker) {
		// Same forwarding as createInfoWindow, for the contents view.
		return RemoteWrappers.wrap(this.delegate.getInfoContents(new MarkerInfo(marker)));
	}

}
