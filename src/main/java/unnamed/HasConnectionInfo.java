package unnamed;

/** Provides a {@link Lifecycle}. */
public interface HasConnectionInfo {
  /**
   * Implementers expose their Lifecycle through this method.
   */
  Lifecycle getConnectionInfo();
}
