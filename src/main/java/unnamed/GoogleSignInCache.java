/*
 * Reads the default signed-in Google account from a shared preferences file. getInstance creates a
 * single instance lazily under a static lock. getDefaultAccount reads the stored account id, and
 * loadAccount parses the JSON kept under "googleSignInAccount:" plus that id. Every preference
 * read goes through readPref, which holds the per-instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class GoogleSignInCache {

    public static final Lock instanceLock = new ReentrantLock();
    public static GoogleSignInCache instance;

    public final SharedPreferences prefs;
    public final Lock prefsLock = new ReentrantLock();

    public static GoogleSignInCache getInstance(Context context) {
        Preconditions2.checkNotNull(context);
        instanceLock.lock();
        
        try {
            // Built from the application context, so the shared instance holds that context and
            // not the caller's.
            if(instance == null)
                instance = new GoogleSignInCache(context.getApplicationContext());
            return instance;
        }finally{
            instanceLock.unlock();
        }
    }


    public GoogleSignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public GoogleSignInAccount getDefaultAccount() {
        String s = readPref("defaultGoogleSignInAccount");
        return loadAccount(s);
    }


    public final String readPref(String s) {
        prefsLock.lock();
        
        try {
            // Null when the key is absent.
            return prefs.getString(s, null);
        }finally{
            prefsLock.unlock();
        }
    }


    public final GoogleSignInAccount loadAccount(String key) {
        // A null or empty id gives null.
        if(TextUtils.isEmpty(key))
            return null;
        String value = readPref(buildPrefKey("googleSignInAccount", key));
        if(value != null)
            try {
                // Unparsable JSON yields null instead of an exception.
                return GoogleSignInAccount.a(value);
            }
            catch(JSONException e) {
                return null;
            }
        else
            return null;
    }


    public static String buildPrefKey(String prefix, String key) {
        // Example: ("googleSignInAccount", "42") gives "googleSignInAccount:42"; the builder is
        // sized for both parts plus the colon.
        return (new StringBuilder(1 + String.valueOf(prefix).length() + String.valueOf(key).length())).append(prefix).append(":").append(key).toString();
    }
}
