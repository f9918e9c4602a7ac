package unnamed;

/**
 * Implemented by objects exposing a ResourceRegistry via getState.
 */
public interface StateHolder {

  ResourceRegistry getState();
}
