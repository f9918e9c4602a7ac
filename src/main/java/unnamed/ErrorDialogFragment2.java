/*
 * Subclass of Nc that adds no fields or behaviour of its own.
 */
package unnamed;

public class ErrorDialogFragment2 extends Nc {
}
