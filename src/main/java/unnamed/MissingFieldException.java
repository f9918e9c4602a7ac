/*
 * Unchecked exception recording which Feature was missing; its message is "Missing " plus
 * String.valueOf of it, so a null field gives "Missing null".
 */
package unnamed;

public final class MissingFieldException extends UnsupportedOperationException {

    public final Feature field;

    public MissingFieldException(Feature field) {
        this.field = field;
    }

    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.field);
        // 8 is the length of "Missing ", so the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(8 + String.valueOf(valueOf).length());
        stringBuilder.append("Missing ");
        stringBuilder.append(valueOf);
        return stringBuilder.toString();
    }
}
