package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A CameraChangeListener that forwards changes to another.
 */
public final class CameraChangeForwarder extends CameraChangeListenerStub
{
  /** The listener we forward events to. */
  public final MapEventCallbacks.CameraChangeListener listener;

  /**
   * Constructs an instance.
   *
   * @param callbacks the owning callbacks instance, not kept
   * @param listener the listener we forward events to
   */
  public CameraChangeForwarder(
      MapEventCallbacks callbacks, MapEventCallbacks.CameraChangeListener listener)
  {
    this.listener = listener;
  }
  
  /**
   * Forwards every change unchanged. A null listener throws on the first event, because the
   * constructor does not check it.
   */
  @Override
  public final void onCameraChange(CameraPosition pos)
  {
    listener.onCameraChange(pos);
  }
}
