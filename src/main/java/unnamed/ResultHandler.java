package unnamed;

import androidx.lifecycle.MethodCallsLogger;

/**
 * Receives an event together with its source.
 */
public interface ResultHandler {
  /**
   * Handles an event.
   *
   * @param host the source of the event.
   * @param event the event.
   * @param b a flag.
   * @param response the data object.
   */
  void handle(HasConnectionInfo host, Lifecycle.Event event, boolean b, MethodCallsLogger response);
}
