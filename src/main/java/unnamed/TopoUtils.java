/*
 * Static helpers shared by the app's screens. They set up the custom title bar and theme, read
 * saved preferences into a ProjectionParameters object, map CRS codes and satellite IDs to labels
 * and constellations, convert and format distances, and show custom toasts and warning dialogs.
 * loadSettings fills ProjectionParameters, and hasGoogleCenter, hasPointOnMap and hasKnownPoint
 * then read that object. updateLampIndicators combines those checks with the device's last passive
 * location to colour calibration lamps and return a coded status. The unit helpers share one
 * numbering: 2 for feet at 0.3048 m, 3 for US survey feet, and any other value for metres, left
 * unconverted. No state is kept between calls apart from the two distance constants; everything
 * comes from preferences or arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gr.obdelia.mobiletopographer.MyDialogActivity;
import gr.obdelia.mobiletopographer.R;

import java.util.Locale;

public class TopoUtils {

    /**
     * Lamp thresholds in metres, compared with the float from Location.distanceTo: up to FIVE_KM
     * rates green, above it yellow, and above TEN_KM red.
     */
    private final static int FIVE_KM = 5000;
    private final static int TEN_KM = 10000;

    /**
     * Installs layoutResID as the activity content under the shared custom title bar. When left1
     * is false, the left icon's image is swapped for the drawer icon. Each right flag that is
     * false disables its icon and removes it with GONE, so the remaining icons close up. It must
     * run before the activity adds any content, because window features can only be requested
     * first.
     */
    public static void initTitleBarLayout(Activity activity, int layoutResID, boolean left1, boolean right1, boolean right2, boolean right3){

        // requestWindowFeature has to come before setContentView, since Android rejects feature
        // requests once content exists.
        activity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        activity.setContentView(layoutResID);
        // setFeatureInt comes after setContentView and supplies window_title as the layout for the
        // custom title feature requested above.
        activity.getWindow().setFeatureInt(
                Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);

        // The default left icon stays as it is unless left1 is false.
        if(!left1) {
            ImageView IV = (ImageView) activity.findViewById(R.id.imageView0);
            IV.setImageResource(R.drawable.ic_action_drawer_dark);
        }
        if(!right1){
            activity.findViewById(R.id.imageView2).setEnabled(false);
            // GONE, unlike INVISIBLE, frees the icon's space, and setEnabled(false) stops it from
            // firing click listeners.
            activity.findViewById(R.id.imageView2).setVisibility(View.GONE);
        }
        if(!right2){
            activity.findViewById(R.id.imageView3).setEnabled(false);
            activity.findViewById(R.id.imageView3).setVisibility(View.GONE);
        }
        if(!right3){
            activity.findViewById(R.id.imageView4).setEnabled(false);
            activity.findViewById(R.id.imageView4).setVisibility(View.GONE);
        }
        // Re-tints the overscroll glow; this does something only on API levels up to KitKat.
        TopoUtils.applyOverscrollStyle(activity.getApplicationContext());
    }

    /**
     * Builds a new ProjectionParameters from the default SharedPreferences, with a default for
     * every key, so a first run still yields a usable object. It may write back: old CRS indices
     * are migrated and a wrongly typed known-point entry is reset, both with a synchronous commit.
     * Settings stored as strings go through Integer.valueOf, so a non-numeric value throws
     * NumberFormatException out of this method.
     */
    public static ProjectionParameters loadSettings(Context context){

        // A new object on each call; later changes to it are not written back to preferences.
        ProjectionParameters settings = new ProjectionParameters();
        SharedPreferences settingsData;

        settingsData = PreferenceManager.getDefaultSharedPreferences(context);

        // gs_setting holds the base CRS code as a string; when the key is absent, 32600 is used.
        settings.crsCode = Integer.valueOf(settingsData.getString("gs_setting", "32600"));

        // Values below 10 are old selection indices; migrate them to CRS codes.
        if (settings.crsCode < 10){
            // Migration example: a stored "2" becomes "2100" both in preferences and in the
            // returned object. A value below 10 that matches no case, such as 0 or 7, stays as it
            // is, and the commit adds nothing new.
            SharedPreferences.Editor settingsDataEditor = settingsData.edit();
            switch(settings.crsCode){
                case 1 :
                    settingsDataEditor.putString("gs_setting", "32600");
                    settings.crsCode = 32600;
                    break;
                case 2 :
                    settingsDataEditor.putString("gs_setting", "2100");
                    settings.crsCode = 2100;
                    break;
                case 3 :
                    settingsDataEditor.putString("gs_setting", "3057");
                    settings.crsCode = 3057;
                    break;
                case 4 :
                    settingsDataEditor.putString("gs_setting", "26191");
                    settings.crsCode = 26191;
            }
            // commit writes synchronously and returns a success flag, which is not checked here.
            settingsDataEditor.commit();
        }

        // The final code is the base plus us_zone plus ca_zone, both defaulting to "0". For
        // example, a base of 1000 with us_zone "5" and ca_zone "0" gives 1005. The sum runs after
        // migration, so a migrated base gets the offsets too.
        settings.crsCode = settings.crsCode + Integer.valueOf(settingsData.getString("us_zone", "0"));
        settings.crsCode = settings.crsCode + Integer.valueOf(settingsData.getString("ca_zone", "0"));

        // Unit code used by formatDistance and the other unit helpers: 2 is feet, 3 is US survey
        // feet, and any other value is metres.
        settings.distanceUnit = Integer.valueOf(settingsData.getString("units", "1"));

        // Google Maps calibration, read as ints; updateLampIndicators divides the centre values by
        // 1E6 to get degrees.
        settings.googleLatOffset = settingsData.getInt("googlelat", 0);
        settings.googleCenterLat = settingsData.getInt("googlecenterlat", 0);
        settings.googleLonOffset = settingsData.getInt("googlelon", 0);
        settings.googleCenterLon = settingsData.getInt("googlecenterlon", 0);

        // Point-on-map calibration. The centre ints are also degrees times 1E6, and pointOnMapTime
        // is compared with System.currentTimeMillis, so it holds epoch milliseconds.
        settings.pointOnMapLatOffset = settingsData.getInt("pointonmaplat", 0);
        settings.pointOnMapCenterLat = settingsData.getInt("pointonmapcenterlat", 0);
        settings.pointOnMapLonOffset = settingsData.getInt("pointonmaplon", 0);
        settings.pointOnMapCenterLon = settingsData.getInt("pointonmapcenterlon", 0);
        settings.pointOnMapTime = settingsData.getLong("pointonmaptime", 0);

        // If the known point values were stored with another type this causes
        // a class cast exception. Resetting the saved data to avoid further crashes.
        try {
            // Known-point values are longs scaled by 1E8, a finer scale than the int-based
            // calibrations above.
            settings.knownPointLatOffset = settingsData.getLong("knownpointlat", 0);
            settings.knownPointCenterLat = settingsData.getLong("knownpointcenterlat", 0);
            settings.knownPointLonOffset = settingsData.getLong("knownpointlon", 0);
            settings.knownPointCenterLon = settingsData.getLong("knownpointcenterlon", 0);
        } catch (ClassCastException e){
            Log.d("Mobile Topographer","ClassCastException caught!");
            SharedPreferences.Editor settingsDataEditor = settingsData.edit();
            settingsDataEditor.putLong("knownpointlat", 0);
            settingsDataEditor.putLong("knownpointlon", 0);
            settingsDataEditor.putLong("knownpointcenterlat", 0);
            settingsDataEditor.putLong("knownpointcenterlon", 0);
            // knownpointtime is zeroed as well. Because it is read only after this block, the
            // reset leaves the whole known-point record at zero, and hasKnownPoint then reports
            // false.
            settingsDataEditor.putLong("knownpointtime", 0);
            settingsDataEditor.commit();

            settings.knownPointLatOffset = 0;
            settings.knownPointCenterLat = 0;
            settings.knownPointLonOffset = 0;
            settings.knownPointCenterLon = 0;
        }

        // Read outside the try block, so after a reset it picks up the 0 just committed.
        settings.knownPointTime = settingsData.getLong("knownpointtime", 0);

        settings.measuringDetails = settingsData.getBoolean("measuringdetails", true);
        // maxdop is stored in tenths: the default 30 becomes 3.0. The float cast happens before
        // the division, so 25 gives 2.5 rather than 2.
        settings.maxDop = (float) settingsData.getInt("maxdop", 30) / 10;
        // maxacc is used as a plain int, default 100, with no scaling.
        settings.maxAccuracy = settingsData.getInt("maxacc", 100);

        // Empty string when no default address has been saved.
        settings.defaultMail = settingsData.getString("defaultmail", "");

        settings.timesRan = settingsData.getInt("timesRan", 0);

        return settings;

    }

    //-----------------------------------------------------
    // True when a point-on-map calibration is stored.     |
    //-----------------------------------------------------
    public static boolean hasPointOnMap(ProjectionParameters margins) {
        // A single non-zero field is enough to count as stored, so only an all-zero record reads
        // as absent. The offset fields are not consulted.
        if (margins.pointOnMapCenterLat != 0 || margins.pointOnMapCenterLon != 0 || margins.pointOnMapTime != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps a satellite ID to its constellation by fixed inclusive ranges: 65–96 GLONASS, 193–200
     * QZSS, 201–235 BEIDOU and 301–330 GALILEO. Every other ID, including 0, negatives and gaps
     * such as 97–192, falls back to GPS, so a constellation is always returned. Example: 70
     * returns GLONASS and 250 returns GPS.
     */
    public static Constellation getGnssSystem(int satId) {
        Constellation gnssSystem = Constellation.GPS;

        if (satId >= 65 && satId <= 96) {
            gnssSystem = Constellation.GLONASS; //GLONASS Satellite ID
        } else if (satId >= 193 && satId <= 200) {
            gnssSystem = Constellation.QZSS; //QZSS Satellite ID
        } else if (satId >= 201 && satId <= 235) {
            gnssSystem = Constellation.BEIDOU; //BDS Satellite ID
        } else if (satId >= 301 && satId <= 330) {
            gnssSystem = Constellation.GALILEO; //Galileo Satellite ID
        }

        return gnssSystem;
    }

    /**
     * Looks up the display name for a CRS code, such as the one loadSettings produces, as styled
     * text from resources. Each listed code has its own string, except 26191, 26192, 26194 and
     * 26195, which share one name; these are the same four codes isMerchichCrs accepts. Any
     * unlisted code falls through to the cgspcs83 string, so an unknown code still gets a name
     * instead of an error.
     */
    public static CharSequence getCrsName(Context context, int crsCode) {

        switch (crsCode) {
            case 2056:
                return context.getText(R.string.cg2056);
            case 2088:
                return context.getText(R.string.cg2088);
            case 2100:
                return context.getText(R.string.cggs87);
            case 2169:
                return context.getText(R.string.cg2169);
            case 2201:
                return context.getText(R.string.cg2201);
            case 2205:
                return context.getText(R.string.cg2205);
            case 2206:
                return context.getText(R.string.cg2206);
            case 2932:
                return context.getText(R.string.cg2932);
            case 2935:
                return context.getText(R.string.cg2935);
            case 2939:
                return context.getText(R.string.cg2939);
            case 2945:
                return context.getText(R.string.cg2945);
            case 2953:
                return context.getText(R.string.cg2953);
            case 2954:
                return context.getText(R.string.cg2954);
            case 3003:
                return context.getText(R.string.cgMonteZ1);
            case 3004:
                return context.getText(R.string.cgMonteZ2);
            case 3006:
                return context.getText(R.string.cg3006);
            case 3046:
                return context.getText(R.string.cgSrbEtrs);
            case 3057:
                return context.getText(R.string.cgisn93);
            case 3059:
                return context.getText(R.string.cgLKS92TM);
            case 3088:
                return context.getText(R.string.cg3088);
            case 3106:
                return context.getText(R.string.cg3106);
            case 3114:
                return context.getText(R.string.cg3114);
            case 3115:
                return context.getText(R.string.cg3115);
            case 3116:
                return context.getText(R.string.cg3116);
            case 3117:
                return context.getText(R.string.cg3117);
            case 3118:
                return context.getText(R.string.cg3118);
            case 3153:
                return context.getText(R.string.cg3153);
            case 3154:
                return context.getText(R.string.cg3154);
            case 3162:
                return context.getText(R.string.cg3162);
            case 3346:
                return context.getText(R.string.cg3346);
            case 3348:
                return context.getText(R.string.cg3348);
            case 3350:
                return context.getText(R.string.cg3350);
            case 3402:
                return context.getText(R.string.cg3402);
            case 3403:
                return context.getText(R.string.cg3403);
            case 3581:
                return context.getText(R.string.cg3581);
            case 3763:
                return context.getText(R.string.cg3763);
            case 3765:
                return context.getText(R.string.cgCrTM);
            case 3779:
                return context.getText(R.string.cg3779);
            case 3780:
                return context.getText(R.string.cg3780);
            case 3781:
                return context.getText(R.string.cg3781);
            case 3799:
                return context.getText(R.string.cg3799);
            case 3802:
                return context.getText(R.string.cg3802);
            case 3844:
                return context.getText(R.string.cgs42);
            case 3942:
                return context.getText(R.string.cg3942);
            case 3943:
                return context.getText(R.string.cg3943);
            case 3944:
                return context.getText(R.string.cg3944);
            case 3945:
                return context.getText(R.string.cg3945);
            case 3946:
                return context.getText(R.string.cg3946);
            case 3947:
                return context.getText(R.string.cg3947);
            case 3948:
                return context.getText(R.string.cg3948);
            case 3949:
                return context.getText(R.string.cg3949);
            case 3950:
                return context.getText(R.string.cg3950);
            case 3979:
                return context.getText(R.string.cg3979);
            case 4082:
                return context.getText(R.string.cg4082);
            case 4326:
                return context.getText(R.string.cwgs84);
            case 5321:
                return context.getText(R.string.cg5321);
            case 5343:
                return context.getText(R.string.cg5343);
            case 5367:
                return context.getText(R.string.cg5367);
            case 5456:
                return context.getText(R.string.cg5456);
            case 5457:
                return context.getText(R.string.cg5457);
            case 5634:
                return context.getText(R.string.cg5634);
            case 5635:
                return context.getText(R.string.cg5635);
            case 5875:
                return context.getText(R.string.cg5875);
            case 6372:
                return context.getText(R.string.cg6372);
            case 6760:
                return context.getText(R.string.cg6760);
            case 7300:
                return context.getText(R.string.cgCGRS93);
            case 7392:
                return context.getText(R.string.cgKosova);
            case 7834:
                return context.getText(R.string.cg7834);
            case 20248:
                return context.getText(R.string.cgamg66);
            case 20348:
                return context.getText(R.string.cgamg84);
            case 22181:
                return context.getText(R.string.cg22181);
            case 22300:
                return context.getText(R.string.cg22300);
            case 22332:
                return context.getText(R.string.cg22332);
            case 22391:
                return context.getText(R.string.cg22391);
            case 22392:
                return context.getText(R.string.cg22392);
            case 22780:
                return context.getText(R.string.deir);
            case 22991:
                return context.getText(R.string.cg22991);
            case 22992:
                return context.getText(R.string.cg22992);
            case 22993:
                return context.getText(R.string.cg22993);
            case 22994:
                return context.getText(R.string.cg22994);
            case 23029:
                return context.getText(R.string.cgED50Z29);
            case 23030:
                return context.getText(R.string.cgED50Z30);
            case 23031:
                return context.getText(R.string.cgED50Z31);
            case 23035:
                return context.getText(R.string.cg23035);
            case 23700:
                return context.getText(R.string.cgEOV);
            case 23781:
                return context.getText(R.string.cg23781);
            case 23782:
                return context.getText(R.string.cg23782);
            case 24378:
                return context.getText(R.string.cg24378);
            case 24379:
                return context.getText(R.string.cg24379);
            case 24380:
                return context.getText(R.string.cg24380);
            case 24381:
                return context.getText(R.string.cg24381);
            case 24383:
                return context.getText(R.string.cg24383);
            // Fall-through: these four codes return the same label.
            case 26191:
            case 26192:
            case 26194:
            case 26195:
                return context.getText(R.string.cgmerchich);
            case 26331:
                return context.getText(R.string.cg26331);
            case 26391:
                return context.getText(R.string.cg26391);
            case 26392:
                return context.getText(R.string.cg26392);
            case 26393:
                return context.getText(R.string.cg26393);
            case 26891:
                return context.getText(R.string.cg26891);
            case 26898:
                return context.getText(R.string.cg26898);
            case 26929:
                return context.getText(R.string.cg26929);
            case 26930:
                return context.getText(R.string.cg26930);
            case 26931:
                return context.getText(R.string.cg26931);
            case 26932:
                return context.getText(R.string.cg26932);
            case 26933:
                return context.getText(R.string.cg26933);
            case 26934:
                return context.getText(R.string.cg26934);
            case 26935:
                return context.getText(R.string.cg26935);
            case 26936:
                return context.getText(R.string.cg26936);
            case 26937:
                return context.getText(R.string.cg26937);
            case 26938:
                return context.getText(R.string.cg26938);
            case 26939:
                return context.getText(R.string.cg26939);
            case 26940:
                return context.getText(R.string.cg26940);
            case 26941:
                return context.getText(R.string.cg26941);
            case 26942:
                return context.getText(R.string.cg26942);
            case 26943:
                return context.getText(R.string.cg26943);
            case 26944:
                return context.getText(R.string.cg26944);
            case 26945:
                return context.getText(R.string.cg26945);
            case 26946:
                return context.getText(R.string.cg26946);
            case 26948:
                return context.getText(R.string.cg26948);
            case 26949:
                return context.getText(R.string.cg26949);
            case 26950:
                return context.getText(R.string.cg26950);
            case 26951:
                return context.getText(R.string.cg26951);
            case 26952:
                return context.getText(R.string.cg26952);
            case 26953:
                return context.getText(R.string.cg26953);
            case 26954:
                return context.getText(R.string.cg26954);
            case 26955:
                return context.getText(R.string.cg26955);
            case 26956:
                return context.getText(R.string.cg26956);
            case 26957:
                return context.getText(R.string.cg26957);
            case 26958:
                return context.getText(R.string.cg26958);
            case 26959:
                return context.getText(R.string.cg26959);
            case 26960:
                return context.getText(R.string.cg26960);
            case 26961:
                return context.getText(R.string.cg26961);
            case 26962:
                return context.getText(R.string.cg26962);
            case 26963:
                return context.getText(R.string.cg26963);
            case 26964:
                return context.getText(R.string.cg26964);
            case 26965:
                return context.getText(R.string.cg26965);
            case 26966:
                return context.getText(R.string.cg26966);
            case 26967:
                return context.getText(R.string.cg26967);
            case 26968:
                return context.getText(R.string.cg26968);
            case 26969:
                return context.getText(R.string.cg26969);
            case 26970:
                return context.getText(R.string.cg26970);
            case 26971:
                return context.getText(R.string.cg26971);
            case 26972:
                return context.getText(R.string.cg26972);
            case 26973:
                return context.getText(R.string.cg26973);
            case 26974:
                return context.getText(R.string.cg26974);
            case 26975:
                return context.getText(R.string.cg26975);
            case 26976:
                return context.getText(R.string.cg26976);
            case 26977:
                return context.getText(R.string.cg26977);
            case 26978:
                return context.getText(R.string.cg26978);
            case 26980:
                return context.getText(R.string.cg26980);
            case 26981:
                return context.getText(R.string.cg26981);
            case 26982:
                return context.getText(R.string.cg26982);
            case 26983:
                return context.getText(R.string.cg26983);
            case 26984:
                return context.getText(R.string.cg26984);
            case 26985:
                return context.getText(R.string.cg26985);
            case 26986:
                return context.getText(R.string.cg26986);
            case 26987:
                return context.getText(R.string.cg26987);
            case 26988:
                return context.getText(R.string.cg26988);
            case 26989:
                return context.getText(R.string.cg26989);
            case 26990:
                return context.getText(R.string.cg26990);
            case 26991:
                return context.getText(R.string.cg26991);
            case 26992:
                return context.getText(R.string.cg26992);
            case 26993:
                return context.getText(R.string.cg26993);
            case 26994:
                return context.getText(R.string.cg26994);
            case 26995:
                return context.getText(R.string.cg26995);
            case 26996:
                return context.getText(R.string.cg26996);
            case 26997:
                return context.getText(R.string.cg26997);
            case 26998:
                return context.getText(R.string.cg26998);
            case 27700:
                return context.getText(R.string.cg27700);
            case 28348:
                return context.getText(R.string.cgmga94);
            case 28992:
                return context.getText(R.string.cg28992);
            case 29188:
                return context.getText(R.string.cg29188);
            case 29702:
                return context.getText(R.string.cg29702);
            case 29738:
                return context.getText(R.string.cg29738);
            case 30729:
                return context.getText(R.string.cg30729);
            case 31275:
                return context.getText(R.string.cgMgiBZ5);
            case 31276:
                return context.getText(R.string.cgMgiBZ6);
            case 31277:
                return context.getText(R.string.cgMgiBZ7);
            case 31965:
                return context.getText(R.string.cg31965);
            case 32100:
                return context.getText(R.string.cg32100);
            case 32104:
                return context.getText(R.string.cg32104);
            case 32107:
                return context.getText(R.string.cg32107);
            case 32108:
                return context.getText(R.string.cg32108);
            case 32109:
                return context.getText(R.string.cg32109);
            case 32110:
                return context.getText(R.string.cg32110);
            case 32111:
                return context.getText(R.string.cg32111);
            case 32112:
                return context.getText(R.string.cg32112);
            case 32113:
                return context.getText(R.string.cg32113);
            case 32114:
                return context.getText(R.string.cg32114);
            case 32115:
                return context.getText(R.string.cg32115);
            case 32116:
                return context.getText(R.string.cg32116);
            case 32117:
                return context.getText(R.string.cg32117);
            case 32118:
                return context.getText(R.string.cg32118);
            case 32119:
                return context.getText(R.string.cg32119);
            case 32120:
                return context.getText(R.string.cg32120);
            case 32121:
                return context.getText(R.string.cg32121);
            case 32122:
                return context.getText(R.string.cg32122);
            case 32123:
                return context.getText(R.string.cg32123);
            case 32124:
                return context.getText(R.string.cg32124);
            case 32125:
                return context.getText(R.string.cg32125);
            case 32126:
                return context.getText(R.string.cg32126);
            case 32127:
                return context.getText(R.string.cg32127);
            case 32128:
                return context.getText(R.string.cg32128);
            case 32129:
                return context.getText(R.string.cg32129);
            case 32130:
                return context.getText(R.string.cg32130);
            case 32133:
                return context.getText(R.string.cg32133);
            case 32134:
                return context.getText(R.string.cg32134);
            case 32135:
                return context.getText(R.string.cg32135);
            case 32136:
                return context.getText(R.string.cg32136);
            case 32137:
                return context.getText(R.string.cg32137);
            case 32138:
                return context.getText(R.string.cg32138);
            case 32139:
                return context.getText(R.string.cg32139);
            case 32140:
                return context.getText(R.string.cg32140);
            case 32141:
                return context.getText(R.string.cg32141);
            case 32142:
                return context.getText(R.string.cg32142);
            case 32143:
                return context.getText(R.string.cg32143);
            case 32144:
                return context.getText(R.string.cg32144);
            case 32145:
                return context.getText(R.string.cg32145);
            case 32146:
                return context.getText(R.string.cg32146);
            case 32147:
                return context.getText(R.string.cg32147);
            case 32148:
                return context.getText(R.string.cg32148);
            case 32149:
                return context.getText(R.string.cg32149);
            case 32150:
                return context.getText(R.string.cg32150);
            case 32151:
                return context.getText(R.string.cg32151);
            case 32152:
                return context.getText(R.string.cg32152);
            case 32153:
                return context.getText(R.string.cg32153);
            case 32154:
                return context.getText(R.string.cg32154);
            case 32155:
                return context.getText(R.string.cg32155);
            case 32156:
                return context.getText(R.string.cg32156);
            case 32157:
                return context.getText(R.string.cg32157);
            case 32158:
                return context.getText(R.string.cg32158);
            case 32161:
                return context.getText(R.string.cg32161);
            case 32199:
                return context.getText(R.string.cg32199);
            case 32600:
                return context.getText(R.string.cgutm);
            case 39420:
                return context.getText(R.string.cg39420);
            // Six- and seven-digit codes are matched exactly like the others; nothing here splits
            // them into a base code and a suffix.
            case 210001:
                return context.getText(R.string.cggs87h);
            case 210002:
                return context.getText(R.string.cggs87hk);
            case 230291:
                return context.getText(R.string.cgED50Z291);
            case 230301:
                return context.getText(R.string.cgED50Z301);
            case 230311:
                return context.getText(R.string.cgED50Z311);
            case 258280:
                return context.getText(R.string.cgETRS89Z2838);
            case 263311:
                return context.getText(R.string.cg263311);
            case 263911:
                return context.getText(R.string.cg263911);
            case 263921:
                return context.getText(R.string.cg263921);
            case 263931:
                return context.getText(R.string.cg263931);
            case 300301:
                return context.getText(R.string.cgMonteZ101);
            case 300401:
                return context.getText(R.string.cgMonteZ201);
            case 312770:
                return context.getText(R.string.cgSrbMgi);
            case 676001:
                return context.getText(R.string.cg676001);
            case 2024801:
                return context.getText(R.string.cgamg66A);
            case 2024802:
                return context.getText(R.string.cgamg66N);
            case 2024803:
                return context.getText(R.string.cgamg66V);
            case 2024804:
                return context.getText(R.string.cgamg66T);
            // Reached by any unlisted code, including 0 and negative values.
            default:
                return context.getText(R.string.cgspcs83);
        }
    }

    //-----------------------------------------------------
    // Applies the app theme and the overscroll colour.    |
    //-----------------------------------------------------
    public static void applyWindowTheme(Activity activity) {
        // setTheme has to be called before the activity inflates its views, or those views keep
        // the previous theme's attributes.
        activity.setTheme(R.style.mystyle);
        TopoUtils.applyOverscrollStyle(activity.getApplicationContext());

    }

    /**
     * Returns the label for a unit code: 2 and 3 have their own strings, and every other value,
     * including 1 and 0, gets the metre label.
     */
    public static String getDistanceUnitSymbol(Context context, int units) {
        switch (units) {
            case 2:
                return context.getString(R.string.monf);
            case 3:
                return context.getString(R.string.monsf);
            default:
                return context.getString(R.string.monm);
        }
    }

    /**
     * Converts a distance given in desiredUnits into metres, the reverse of toDisplayUnits.
     * Example: 10 with units 2 gives 3.048, and with units 3 about 3.048006. Any other code
     * returns the input unchanged.
     */
    public static double convertDistance(double distance, int desiredUnits) {
        switch (desiredUnits) {
            case 2:
                return feetToMeters(distance);
            case 3:
                return usSurveyFeetToMeters(distance);
            default:
                return distance;
        }
    }

    /**
     * Takes a distance in metres, converts it to the chosen unit and formats it with precision
     * decimal places. Locale.US keeps a dot as the decimal separator whatever the device locale.
     * When requested, the symbol is appended with no space. Example: 1.0 m with units 2 and
     * precision 3 gives 3.281 followed by the feet label.
     */
    public static String formatDistance(Context context, int desiredUnits, double distance, int precision, boolean showSymbol) {
        String unitSymbol;

        switch (desiredUnits) {
            case 2:
                distance = metersToFeet(distance);
                unitSymbol = context.getString(R.string.monf);
                break;
            case 3:
                distance = metersToUsSurveyFeet(distance);
                unitSymbol = context.getString(R.string.monsf);
                break;
            default:
                unitSymbol = context.getString(R.string.monm);
        }

        // precision is spliced into the pattern, so 2 builds "%.2f". A negative value makes the
        // pattern malformed, and String.format throws.
        return String.format(Locale.US, "%." + precision + "f", distance) + (showSymbol ? unitSymbol : "");

    }

    /**
     * Same steps as the double overload, for float input. The feet case converts in double
     * precision and narrows back to float. The US survey feet case uses the float conversion with
     * the rounded factor 0.3048006f, so results can differ from the double overload in the last
     * digits.
     */
    public static String formatDistance(Context context, int desiredUnits, float distance, int precision, boolean showSymbol) {
        String unitSymbol;

        switch (desiredUnits) {
            case 2:
                distance = (float) metersToFeet(distance);
                unitSymbol = context.getString(R.string.monf);
                break;
            case 3:
                distance = metersToUsSurveyFeet(distance);
                unitSymbol = context.getString(R.string.monsf);
                break;
            default:
                unitSymbol = context.getString(R.string.monm);
        }

        // The float is boxed as a Float, which %f accepts just like a Double.
        return String.format(Locale.US, "%." + precision + "f", distance) + (showSymbol ? unitSymbol : "");

    }

    /**
     * Resolves the message string from its resource id and hands it to showToast; the icon rules
     * are those of showToast.
     */
    public static void showToastResource(Context context, int iconResource, int messageResource, int duration) {

        showToast(context, iconResource, context.getString(messageResource), duration);

    }

    /**
     * Shows a toast with a custom layout. iconResource -1 hides the image, 0 shows the default
     * drawable mt_o_dark, and any other value is used as a drawable id. context is cast to
     * Activity, so any other Context throws ClassCastException before anything is shown. duration
     * goes straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, int iconResource, String message, int duration) {

        Activity activity = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout;

        // With a null root, the layout_ attributes on the layout's top element are not applied;
        // the toast supplies its own window.
        layout = inflater.inflate(R.layout.custom_toast, null);

        if (iconResource != -1) {

            if (iconResource == 0) {
                ((ImageView) layout.findViewById(R.id.toast_imageView)).setImageResource(R.drawable.mt_o_dark);
            } else {
                ((ImageView) layout.findViewById(R.id.toast_imageView)).setImageResource(iconResource);
            }
        } else {
            // GONE removes the image's space, so the text stands alone.
            layout.findViewById(R.id.toast_imageView).setVisibility(View.GONE);
        }

        ((TextView) layout.findViewById(R.id.text)).setText(message);

        // Building the Toast with new and attaching the view through setView, rather than using
        // makeText, is what lets the custom layout be shown.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Area unit label: the long unit label of getDistanceUnitSymbol, squared.
     */
    public static String getAreaUnit(Context context, int units) {
        // Example: units 2 gives the feet label followed by a superscript two; unknown codes get
        // the metre label with the same suffix.
        return getDistanceUnitSymbol(context, units) + "\u00b2";
    }

    /**
     * Chooses among three separate resources, monf2, monsf2 and monm2, using the same unit codes;
     * the default covers every code other than 2 and 3.
     */
    public static String getLengthUnit(Context context, int units) {
        switch (units) {
            case 2:
                return context.getString(R.string.monf2);
            case 3:
                return context.getString(R.string.monsf2);
            default:
                return context.getString(R.string.monm2);
        }
    }

    //-----------------------------------------------------
    // True when a Google Maps calibration is stored.      |
    //-----------------------------------------------------
    public static boolean hasGoogleCenter(ProjectionParameters margins) {
        // Uses googleCenterLat and googleCenterLon, which loadSettings fills from googlecenterlat and
        // googlecenterlon.
        if (margins.googleCenterLat != 0 || margins.googleCenterLon != 0) {
            // Unlike hasPointOnMap, no time field is tested, so only a non-zero centre counts.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts metres into the given unit, the reverse of convertDistance: 3.048 with units 2
     * gives 10. Unknown codes return the input.
     */
    public static double toDisplayUnits(double distance, int sourceUnits) {
        switch (sourceUnits) {
            case 2:
                return metersToFeet(distance);
            case 3:
                return metersToUsSurveyFeet(distance);
            default:
                return distance;
        }
    }

    /**
     * Phone variant: calls the full version with tablet set to false, so only the first set of
     * lamp views is updated.
     */
    public static int updateLampIndicators(Activity activity, ProjectionParameters margins, boolean googleMaps, boolean onMap, boolean pointRegistered) {

        return updateLampIndicators(activity, margins, googleMaps, onMap, pointRegistered, false);
    }

    /**
     * Colours up to three calibration lamps, each only when its flag is set, and returns a status
     * with one decimal digit per lamp: ones for Google Maps, tens for point on map, hundreds for
     * known point. In each digit, 1 is red, 2 yellow, 3 green, and 0 means off or not checked.
     * Example: Google green, on-map yellow and known point off gives 3 + 20 + 0 = 23. With tablet
     * true, a second set of lamp views is updated too, and those views must exist in the layout.
     */
    public static int updateLampIndicators(Activity activity, ProjectionParameters margins, boolean googleMaps, boolean onMap, boolean pointRegistered, boolean tablet) {

        float distanceMeters;
        int threat = 0;

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        Location targetCoordinates;
        // PASSIVE_PROVIDER returns the last fix any provider produced, without requesting a new
        // one, so the fix may be stale. It is null when no fix exists, a case the branches below
        // rate as red. Location permission is required, or Android throws SecurityException here.
        Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        // The root view of the whole window is searched, not only the content frame, so lamp views
        // outside that frame are found as well.
        View view = activity.findViewById(android.R.id.content).getRootView();

        // One Location is reused for every target; each branch overwrites its latitude and
        // longitude before measuring.
        targetCoordinates = new Location("");

        if (googleMaps) {
            if (hasGoogleCenter(margins)) {
                // The stored ints are degrees times 1E6, so 12345678 becomes 12.345678.
                targetCoordinates.setLatitude((double) margins.googleCenterLat / 1E6);
                targetCoordinates.setLongitude((double) margins.googleCenterLon / 1E6);
                if (location != null) {
                    distanceMeters = location.distanceTo(targetCoordinates);
                } else {
                    // Without a fix the distance is set to 0, which the next test rates red, so a
                    // missing location never shows green.
                    distanceMeters = 0;
                }
                // Bands: 0 or over 10000 m is red, over 5000 m is yellow, and anything else is
                // green. Exactly 5000 m is still green, and exactly 10000 m is yellow.
                if (distanceMeters == 0 || (distanceMeters > TEN_KM)) {
                    ((ImageView) view.findViewById(R.id.IVcalGoogleMaps)).setImageResource(R.drawable.lamp_red);
                    if (tablet) {
                        ((ImageView) view.findViewById(R.id.IVcalGoogleMaps2)).setImageResource(R.drawable.lamp_red);
                    }
                    // Ones digit of the status. It stays 0 when the lamp is off or Google Maps is
                    // not checked.
                    threat = 1;
                } else if (distanceMeters > FIVE_KM) {
                    ((ImageView) view.findViewById(R.id.IVcalGoogleMaps)).setImageResource(R.drawable.lamp_yellow);
                    if (tablet) {
                        ((ImageView) view.findViewById(R.id.IVcalGoogleMaps2)).setImageResource(R.drawable.lamp_yellow);
                    }
                    threat = 2;
                } else {
                    ((ImageView) view.findViewById(R.id.IVcalGoogleMaps)).setImageResource(R.drawable.lamp_green);
                    if (tablet) {
                        ((ImageView) view.findViewById(R.id.IVcalGoogleMaps2)).setImageResource(R.drawable.lamp_green);
                    }
                    threat = 3;
                }
            } else {
                ((ImageView) view.findViewById(R.id.IVcalGoogleMaps)).setImageResource(R.drawable.lamp_off);
                if (tablet) {
                    ((ImageView) view.findViewById(R.id.IVcalGoogleMaps2)).setImageResource(R.drawable.lamp_off);
                }
            }
        }

        if (onMap) {
            if (!hasPointOnMap(margins)) {
                ((ImageView) view.findViewById(R.id.IVcalOnMap)).setImageResource(R.drawable.lamp_off);
                if (tablet) {
                    ((ImageView) view.findViewById(R.id.IVcalOnMap2)).setImageResource(R.drawable.lamp_off);
                }
            } else {
                // Age rating from the calibration time in epoch ms: older than 14400000 ms (4 h)
                // gives 0, older than 10800000 ms (3 h) gives 1, otherwise 2. A stored centre with
                // a time of 0 counts as very old and rates 0.
                int mapModel = 0;
                if ((System.currentTimeMillis() - margins.pointOnMapTime) > 14400000)
                    mapModel = 0;
                else if ((System.currentTimeMillis() - margins.pointOnMapTime) > 10800000)
                    mapModel = 1;
                else
                    mapModel = 2;

                // Same 1e6 scaling as the Google centre.
                targetCoordinates.setLatitude((double) margins.pointOnMapCenterLat / 1e6);
                targetCoordinates.setLongitude((double) margins.pointOnMapCenterLon / 1e6);
                if (location != null) {
                    distanceMeters = location.distanceTo(targetCoordinates);
                } else {
                    distanceMeters = 0;
                }
                // The lamp shows the worse of the age and the distance ratings.
                int distanceModel;
                // Distance rating with the same bands as the Google lamp: 0 for missing or far, 1
                // for medium, 2 for near.
                if (distanceMeters == 0 || (distanceMeters > TEN_KM)) {
                    distanceModel = 0;
                } else if (distanceMeters > FIVE_KM) {
                    distanceModel = 1;
                } else {
                    distanceModel = 2;
                }
                // Example: calibrated 3.5 h ago (rating 1) and 2 km away (rating 2) gives min 1, a
                // yellow lamp and +20.
                mapModel = Math.min(mapModel, distanceModel);
                switch (mapModel) {
                    case 0:
                        ((ImageView) view.findViewById(R.id.IVcalOnMap)).setImageResource(R.drawable.lamp_red);
                        if (tablet) {
                            ((ImageView) view.findViewById(R.id.IVcalOnMap2)).setImageResource(R.drawable.lamp_red);
                        }
                        // Tens digit: 10, 20 or 30 for red, yellow or green.
                        threat = threat + 10;
                        break;
                    case 1:
                        ((ImageView) view.findViewById(R.id.IVcalOnMap)).setImageResource(R.drawable.lamp_yellow);
                        if (tablet) {
                            ((ImageView) view.findViewById(R.id.IVcalOnMap2)).setImageResource(R.drawable.lamp_yellow);
                        }
                        threat = threat + 20;
                        break;
                    case 2:
                        ((ImageView) view.findViewById(R.id.IVcalOnMap)).setImageResource(R.drawable.lamp_green);
                        if (tablet) {
                            ((ImageView) view.findViewById(R.id.IVcalOnMap2)).setImageResource(R.drawable.lamp_green);
                        }
                        threat = threat + 30;
                        break;
                }
            }
        }

        if (pointRegistered) {
            if (!hasKnownPoint(margins)) {
                ((ImageView) view.findViewById(R.id.IVcalOnPoint)).setImageResource(R.drawable.lamp_off);
                if (tablet) {
                    ((ImageView) view.findViewById(R.id.IVcalOnPoint2)).setImageResource(R.drawable.lamp_off);
                }
            } else {
                // Same age bands as the point-on-map lamp, measured from knownPointTime.
                int pointModel = 0;
                if ((System.currentTimeMillis() - margins.knownPointTime) > 14400000)
                    pointModel = 0;
                else if ((System.currentTimeMillis() - margins.knownPointTime) > 10800000)
                    pointModel = 1;
                else
                    pointModel = 2;

                // Known-point centres are longs scaled by 1e8, unlike the 1e6 ints above, so
                // 1234567890 becomes 12.3456789 degrees.
                targetCoordinates.setLatitude((double) margins.knownPointCenterLat / 1e8);
                targetCoordinates.setLongitude((double) margins.knownPointCenterLon / 1e8);
                if (location != null) {
                    distanceMeters = location.distanceTo(targetCoordinates);
                } else {
                    distanceMeters = 0;
                }
                // The lamp shows the worse of the age and the distance ratings.
                int distanceModel;
                if (distanceMeters == 0 || (distanceMeters > TEN_KM)) {
                    distanceModel = 0;
                } else if (distanceMeters > FIVE_KM) {
                    distanceModel = 1;
                } else {
                    distanceModel = 2;
                }
                // Takes the worse of the age and distance ratings, as for the point-on-map lamp.
                pointModel = Math.min(pointModel, distanceModel);
                switch (pointModel) {
                    case 0:
                        ((ImageView) view.findViewById(R.id.IVcalOnPoint)).setImageResource(R.drawable.lamp_red);
                        if (tablet) {
                            ((ImageView) view.findViewById(R.id.IVcalOnPoint2)).setImageResource(R.drawable.lamp_red);
                        }
                        // Hundreds digit: 100, 200 or 300 for red, yellow or green.
                        threat = threat + 100;
                        break;
                    case 1:
                        ((ImageView) view.findViewById(R.id.IVcalOnPoint)).setImageResource(R.drawable.lamp_yellow);
                        if (tablet) {
                            ((ImageView) view.findViewById(R.id.IVcalOnPoint2)).setImageResource(R.drawable.lamp_yellow);
                        }
                        threat = threat + 200;
                        break;
                    case 2:
                        ((ImageView) view.findViewById(R.id.IVcalOnPoint)).setImageResource(R.drawable.lamp_green);
                        if (tablet) {
                            ((ImageView) view.findViewById(R.id.IVcalOnPoint2)).setImageResource(R.drawable.lamp_green);
                        }
                        threat = threat + 300;
                        break;
                }
            }
        }

        // The digits are independent, so a caller can recover each lamp with expressions such as
        // (threat / 10) % 10. A lamp that is checked but not calibrated contributes 0, the same as
        // one that is not checked.
        return threat;

    }


    //-----------------------------------------------------
    // True when a known point calibration is stored.      |
    //-----------------------------------------------------
    public static boolean hasKnownPoint(ProjectionParameters margins) {
        // Tests the center coordinates and the time. knownPointLatOffset and knownPointLonOffset are not consulted.
        if (margins.knownPointCenterLat != 0 || margins.knownPointCenterLon != 0 || margins.knownPointTime != 0) {
            // A record with only a time set still counts as stored. After loadSettings resets all
            // three fields, the result is false.
            return true;
        } else {
            return false;
        }
    }

    //-----------------------------------------------------
    // Shows a warning that the coordinates are out of the |
    // active region of the used CRS using a Dialog with   |
    // a customized icon and text.                         |
    //-----------------------------------------------------
    public static void showOutOfBoundsWarning(Context context, FullPoint point) {
        int reverseCoords = 0;
        int crsInUse = 4326;
        Intent dialogIntent;
        SharedPreferences settingsData;

        // A null point selects code 4326 with type 1, which leads only to the fixed
        // outofboundswgstext message, so point is never dereferenced on that path. Any other point
        // needs a datum, since the composed messages read its bounds.
        if (point != null) {
            crsInUse = point.getProjection();
            // getType chooses the wording of the bounds: 1 gives degree bounds, and any other
            // value gives projected easting and northing bounds.
            reverseCoords = point.getType();
        } else {
            crsInUse = 4326;
            reverseCoords = 1;
        }

        settingsData = PreferenceManager.getDefaultSharedPreferences(context);
        // Same key and default as loadSettings; the easting and northing figures are formatted in
        // this unit.
        int units = Integer.valueOf(settingsData.getString("units", "1"));


        // MyDialogActivity gets everything through extras: the icon, the title, the message, and
        // one button's icon, toast icon and label.
        dialogIntent = new Intent(context, MyDialogActivity.class);
        dialogIntent.putExtra("Icon", R.drawable.important_dark);
        dialogIntent.putExtra("Title", R.string.warning);

        // For the fixed messages, the Message extra holds an int string resource id. In the
        // default branch it holds a built String, so the extra's type depends on the branch.
        if (reverseCoords == 1) {
            switch (crsInUse) {
                case 4326:
                    dialogIntent.putExtra("Message", R.string.outofboundswgstext);
                    break;
                case 26191:
                case 26192:
                case 26194:
                case 26195:
                    dialogIntent.putExtra("Message", R.string.outofboundsmerchichtext);
                    break;
                default:
                    // Degree bounds with two decimals in Locale.US: longitude min and max, then
                    // latitude min and max, each pair joined by the shared outofboundstext3
                    // separator.
                    dialogIntent.putExtra("Message", context.getResources().getText(R.string.outofboundstext1).toString()
                            + getCrsName(context, crsInUse).toString()
                            + context.getText(R.string.outofboundstext2).toString()
                            + String.format(Locale.US, "%.2f", point.datum.minLongitude)
                            + context.getText(R.string.outofboundstext3).toString()
                            + String.format(Locale.US, "%.2f", point.datum.maxLongitude)
                            + context.getText(R.string.outofboundstext4).toString()
                            + String.format(Locale.US, "%.2f", point.datum.minLatitude)
                            + context.getText(R.string.outofboundstext3).toString()
                            + String.format(Locale.US, "%.2f", point.datum.maxLatitude)
                            + context.getText(R.string.outofboundstext5).toString());
            }
        } else {
            // The 4326 check comes first, so the plain message is used even when the point's type
            // is not 1.
            if (crsInUse == 4326) {
                dialogIntent.putExtra("Message", R.string.outofboundswgstext);
            } else {
                // The zone number is appended only for the four codes accepted by isMerchichCrs.
                // The zone range sentence is appended only when minZone differs from maxZone.
                dialogIntent.putExtra("Message", context.getResources().getText(R.string.outofboundstext1rev).toString() + getCrsName(context, crsInUse).toString()
                        + context.getText(R.string.outofboundstext2rev).toString() + formatDistance(context, units, point.datum.minEasting, 3, true)
                        + context.getText(R.string.outofboundstext3rev).toString() + formatDistance(context, units, point.datum.maxEasting, 3, true)
                        + context.getText(R.string.outofboundstext4rev).toString() + formatDistance(context, units, point.datum.minNorthing, 3, true)
                        + context.getText(R.string.outofboundstext3rev).toString() + formatDistance(context, units, point.datum.maxNorthing, 3, true)
                        + (isMerchichCrs(crsInUse) ? (context.getText(R.string.outofboundsmerchichtext1rev) + Integer.toString(point.zoneNumber)) : "")
                        + context.getText(R.string.outofboundstext5rev).toString()
                        + ((point.datum.minZone != point.datum.maxZone) ?
                            (context.getText(R.string.outofboundstext6rev).toString() + getCrsName(context, crsInUse).toString() + context.getText(R.string.outofboundstext7rev).toString()
                            + point.datum.minZone + context.getText(R.string.outofboundstext3rev).toString()
                             + point.datum.maxZone + ((point.datum.zoneLetters != "NA") ? (" " + point.datum.zoneLetters) : ""))
                             + context.getText(R.string.outofboundstext5rev).toString()
                        : ""));
            }
        }
        // Only one button is configured, and all extras are set before startActivity sends the
        // intent.
        dialogIntent.putExtra("Button1Icon", R.drawable.check_light);
        dialogIntent.putExtra("Button1ToastIcon", R.drawable.check_dark);
        dialogIntent.putExtra("Button1Desc", R.string.button_ok);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // Context, and this intent sets no flags, so the caller's context is expected to be an
        // Activity.
        context.startActivity(dialogIntent);
    }

    /**
     * Tints the framework overscroll drawables with the app's blackFF colour. The drawables are
     * looked up by name in the android package with getIdentifier. The SRC_IN filter keeps each
     * drawable's alpha but replaces its colour. Nothing is returned or stored.
     */
    public static void applyOverscrollStyle(Context context) {

        // KITKAT is API 19; on later levels the whole block is skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            int overscrollEffectColor = context.getResources().getColor(R.color.blackFF);

            int edge = context.getResources().getIdentifier("overscroll_glow",
                    "drawable", "android");

            Drawable edgeDrawable = context.getResources().getDrawable(edge);

            edgeDrawable.setColorFilter(overscrollEffectColor,
                    PorterDuff.Mode.SRC_IN);

            int glow = context.getResources().getIdentifier(
                    "overscroll_edge", "drawable", "android");
            Drawable glowDrawable = context.getResources().getDrawable(glow);

            glowDrawable.setColorFilter(overscrollEffectColor,
                    PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * 0.3048 m per international foot: 10 ft gives 3.048 m.
     */
    public static double feetToMeters(double feet) {
        return feet * 0.30480;
    }

    /**
     * Float overload with the same factor, for callers holding float values.
     */
    public static float feetToMeters(float feet) {
        return feet * 0.30480f;
    }

    /**
     * Exact matches against a fixed list of codes, with no ranges, so neighbouring codes return
     * false. None of these codes is also accepted by isUsSurveyFootCrs.
     */
    public static boolean isFootUnitCrs(int crsId) {
        return crsId == 3154 || crsId == 26898 || crsId == 2945 || crsId == 26891 || crsId == 2953 || crsId == 2954 || crsId == 3153 || crsId == 3162
                || crsId == 3348 || crsId == 3402 || crsId == 3403 || crsId == 3581 || crsId == 3779 || crsId == 3780 || crsId == 3781 || crsId == 3802
                || crsId == 3799 || crsId == 3979 || crsId == 5321;
    }

    /**
     * Takes metres despite the parameter name and divides by 0.3048: 1 m gives about 3.28084 ft.
     */
    public static double metersToFeet(double feet) {
        return feet / 0.30480;
    }

    /**
     * Float version with the factor rounded to 0.3048006f, so results can differ slightly from the
     * double version.
     */
    public static float metersToUsSurveyFeet(float feet) {
        return feet / 0.3048006f;
    }

    /**
     * Accepts 26191, 26192, 26194 and 26195; 26193 is excluded explicitly, matching the four-code
     * case in getCrsName.
     */
    public static boolean isMerchichCrs(int crsId) {
        return crsId >= 26191 && crsId <= 26195 && crsId != 26193;
    }

    /**
     * 0.3048006096012192 is 1200/3937, the US survey foot in metres: 1 m gives about 3.280833
     * survey ft.
     */
    public static double metersToUsSurveyFeet(double feet) {
        return feet / 0.3048006096012192;
    }

    /**
     * Single codes plus inclusive ranges; gaps such as 26947, 26979, 32131 and 32132 return false.
     */
    public static boolean isUsSurveyFootCrs(int crsId) {
        return crsId == 2205 || crsId == 3088 || crsId == 32100 || crsId == 32104 || crsId == 32161 || crsId == 32199
                || (crsId >= 26929 && crsId <= 26946) || (crsId >= 26948 && crsId <= 26978) || (crsId >= 26980 && crsId <= 26998)
                || (crsId >= 32107 && crsId <= 32130) || (crsId >= 32133 && crsId <= 32158);
    }

    /**
     * Inverse of metersToUsSurveyFeet(double), with the same exact factor: 10 survey ft gives
     * about 3.048006 m.
     */
    public static double usSurveyFeetToMeters(double feet) {
        return feet * 0.3048006096012192;
    }

}
