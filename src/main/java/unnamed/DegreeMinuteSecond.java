/*
 * Holds an angle both as decimal degrees and as signed degree, minute and second parts, with each
 * constructor filling the missing form from the given one. Text output always uses a '.' decimal
 * point through Locale.US. The fields are public and nothing recomputes one form when the other is
 * edited.
 */
package unnamed;

import java.util.Locale;

public class DegreeMinuteSecond {

    public int degrees = 0;
    public int minutes = 0;
    public double seconds = 0;

    public double value;

    public DegreeMinuteSecond(){
        this.value = 0;
        this.degrees = 0;
        this.minutes = 0;
        this.seconds = 0;
    }

    /**
     * The sign is carried on degrees, or on minutes (else seconds) when degrees is zero. Example: 48.5125 gives 48°, then m = 30.75, so 30' and
     * 45''.
     */
    public DegreeMinuteSecond(double value){
        this.value = value;
        int sign = (value >= 0 ? 1 : -1);
        double d = Math.abs(value);
        this.degrees = ((int)d) * sign;
        double m = d % 1 * 60;
        this.minutes = (int) m; // 48.5 -> 48
        this.seconds = (m % 1) * 60;
        // Example: -0.5 gives degrees 0 and minutes 30 from the magnitude, so the sign moves to
        // minutes as -30'. For -0.0125 the minutes are 0, so seconds become -45''.
        if (this.degrees == 0 && sign < 0) {
            if (this.minutes != 0) {
                this.minutes = -this.minutes;
            } else {
                this.seconds = -this.seconds;
            }
        }
    }

    public DegreeMinuteSecond(int degrees, int minutes, double seconds){
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;

        // Only the sign of degrees counts, and minutes and seconds are added as magnitudes.
        // Example: (-48, 30, 45) gives -(48 + 0.5 + 0.0125) = -48.5125.
        double sign = this.degrees >= 0 ? +1 : -1;
        this.value =  sign *(Math.abs(this.degrees) + this.minutes / 60.0 + this.seconds / 3600.0);
    }

    public String formatValue(int decimal){
        Locale l = Locale.US;
        String form = "%." + decimal + "f";
        return String.format(l, form, value);
    }

    public String formatDms(int decimal){
        Locale l = Locale.US;
        String form = "%." + decimal + "f";
        // Example: 48, 30 and 45 with decimal 2 give 48° 30' 45.00''.
        return "" + this.degrees + "° " + this.minutes + "' "
                +  String.format(l, form, this.seconds) + "''";
    }

    public String formatDegrees(){
        return "" + this.degrees;
    }

    public String formatMinutes(){
        return "" + this.minutes;
    }

    public String formatSeconds(int decimal){
        Locale l = Locale.US;
        String form = "%." + decimal + "f";
        return String.format(l, form, this.seconds);
    }

}
