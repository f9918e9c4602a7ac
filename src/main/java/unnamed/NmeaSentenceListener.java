/*
 * Parses the NMEA sentences the platform delivers and writes the results into a shared GpsTracker.
 * From a GGA sentence it derives heightSecondary. From a GSA sentence with a 2D or 3D fix it takes
 * the last three numeric fields and passes them to notifyPosition. One-time status events 90, 92
 * and 93 mark the first sentence, the first GGA height and the first non-zero DOP triple. Every
 * sentence of at least six characters is then forwarded raw to notifyMessage.
 */
package unnamed;

import android.location.GpsStatus;
import android.location.OnNmeaMessageListener;

/**
 * Registered as GpsStatus.NmeaListener before API 24 and as OnNmeaMessageListener from API 24 on;
 * both forms end in onNmeaReceived.
 */
public class NmeaSentenceListener implements GpsStatus.NmeaListener, OnNmeaMessageListener {
    public final GpsTracker listener;
    public NmeaSentenceListener (GpsTracker listener) {
        this.listener = listener;
    }

    @Override
    public void onNmeaMessage(String message, long timestamp) {
        onNmeaReceived(timestamp, message);
    }

    @Override
    public void onNmeaReceived (long timestamp, String sentence) {
        // Anything shorter than six characters cannot hold the leading character, talker id and
        // sentence type. Such input is dropped and never reaches notifyMessage.
        if ((sentence==null) || sentence.isEmpty() || (sentence.length()<6)) return;
        final String rawSentence = sentence;
        // Split the message into single fields
        int star = sentence.indexOf("*");
        // The checksum after '*' is cut off so the last field parses as a number. With
        // "...,1.5*3A" the final field becomes "1.5". A '*' at index 0 is left in place.
        if (star>0){
            try {
                sentence = sentence.substring(0,star);
            } catch (IndexOutOfBoundsException ignored){
            }
        }
        // The limit of -1 keeps trailing empty fields, so positions counted from the end still
        // line up in the GSA branch.
        String[] sentenceFields=sentence.split(",",-1);
        if (!listener.nmeaStarted){
            listener.nmeaStarted = true;
            listener.notifyStatus(90);
        }
        // Sentence type follows the two-letter talker id
        String nmeaHeader = null;
        try {
            // The range 3 to 6 yields "GGA" from "$GPGGA". The catch covers sentences that became
            // shorter than six characters after the checksum was cut, and it leaves the header
            // null.
            nmeaHeader = sentence.substring(3,6);
        } catch (IndexOutOfBoundsException ignored){}
        if ((nmeaHeader!=null) && nmeaHeader.equals("GGA")){
            if ((sentenceFields.length>9) && (sentenceFields[9]!=null) &&
                    (!sentenceFields[9].isEmpty())){
                try {
                    // Field 9 of GGA is the altitude above mean sea level, stored as a difference
                    // from the tracker's altitude. An unparsable value leaves heightSecondary and
                    // the event-92 flag unchanged.
                    listener.heightSecondary = Double.parseDouble(sentenceFields[9]) - listener.altitude;
                    if (!listener.hasSecondary){
                        listener.hasSecondary = true;
                        listener.notifyStatus(92);
                    }
                } catch (NumberFormatException ignored){
                }
            }
        } else if ((nmeaHeader!=null) && nmeaHeader.equals("GSA")){
            if ((sentenceFields.length>6) && (sentenceFields[2]!=null) && (!sentenceFields[2].isEmpty())
                    && (sentenceFields[sentenceFields.length-3]!=null) && (!sentenceFields[sentenceFields.length-3].isEmpty())
                    && (sentenceFields[sentenceFields.length-2]!=null) && (!sentenceFields[sentenceFields.length-2].isEmpty())
                    && (sentenceFields[sentenceFields.length-1]!=null) && (!sentenceFields[sentenceFields.length-1].isEmpty())){
                try {
                    // GSA field 2 is the fix mode. Only values above 1, meaning 2D or 3D, update
                    // the DOP fields, and a non-numeric mode skips the sentence through the catch.
                    if (Integer.parseInt(sentenceFields[2])>1){
                        listener.pdop = Double.parseDouble(sentenceFields[sentenceFields.length-3]);
                        listener.primaryDistance = Double.parseDouble(sentenceFields[sentenceFields.length-2]);
                        listener.secondaryDistance = Double.parseDouble(sentenceFields[sentenceFields.length-1]);
                        // Event 93 fires once, when all three DOPs are first non-zero; from then on
                        // fixes are weighted by HDOP and VDOP. A running measurement then restarts
                        // its estimate and raises event 35.
                        if (!listener.useDifferentialFix && listener.pdop!=0 && listener.primaryDistance!=0 && listener.secondaryDistance!=0){
                            listener.useDifferentialFix = true;
                            listener.notifyStatus(93);
                            if (listener.measuring){
                                listener.resetEstimates();
                                listener.notifyStatus(35);
                            }
                        }
                        // notifyPosition is called on every valid 2D or 3D GSA, after the one-time
                        // flags above have been handled.
                        listener.notifyPosition(listener.pdop, listener.primaryDistance, listener.secondaryDistance);
                    }
                } catch (NumberFormatException ignored){
                }
            }
        }
        // The unmodified sentence, checksum included, is forwarded for every input that passed the
        // length check, whatever its type.
        listener.notifyMessage(rawSentence);
    }
}
