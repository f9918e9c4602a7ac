package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * Implemented by objects exposing a ViewModelStore via getState.
 */
public interface StateHolder {

  ViewModelStore getState();
}
