/*
 * Holds sign-in options: an account name, a server client id, four flags (ID token, forced
 * refresh, dialog, offline access) and two optional millisecond times, each read through its
 * getter. The constructor sets every field to false or null whatever it receives, so all instances
 * hold the same values, including the shared DEFAULT that the static initializer builds.
 */
package unnamed;

public final class AuthOptions
    implements Api.ApiOptions.e {

    public final String accountName;
    public final String serverClientId;
    /**
     * Boxed Long, so null can stand for an unset time; every instance holds null here.
     */
    public final Long expirationMillis;
    public final Long timestampMillis;
    public final boolean idTokenRequested;
    public final boolean forceRefresh;
    public final boolean showDialog;
    public final boolean offlineAccess;

    public final String getAccountName() {
        return accountName;
    }

    public final boolean getIdTokenRequested() {
        return idTokenRequested;
    }

    public final boolean getOfflineAccess() {
        return offlineAccess;
    }

    public final String getServerClientId() {
        return serverClientId;
    }

    public final boolean getShowDialog() {
        return showDialog;
    }

    public final boolean getForceRefresh() {
        return forceRefresh;
    }

    public final Long getExpirationMillis() {
        return expirationMillis;
    }

    public final Long getTimestampMillis() {
        return timestampMillis;
    }

    static {
        // Builder has no members, so this instance carries no state and is not kept.
        new Builder();
        DEFAULT = new AuthOptions(false, false, null, false, null, false, null, null);
    }

    // Every instance holds the default values; the arguments are not used
    public AuthOptions(boolean flag, boolean flag1, String s, boolean flag2, String s1, boolean flag3, Long long1, Long long2)
    {
        forceRefresh = false;
        offlineAccess = false;
        accountName = null;
        idTokenRequested = false;
        showDialog = false;
        serverClientId = null;
        expirationMillis = null;
        timestampMillis = null;
    }
    public static final class Builder
    {

    }

    /**
     * Assigned once in the static initializer; all its flags are false and its references are
     * null.
     */
    public static final AuthOptions DEFAULT;
}
