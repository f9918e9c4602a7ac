/*
 * Holds a lookup table from each Lifecycle.Event ordinal to a case number from 1 to 7, so a switch
 * over events can index this array instead of using ordinals directly. Any slot left unassigned
 * stays 0.
 */
package unnamed;

public class ActivityLifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$ComponentLifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        // Each assignment sits in its own try so that an event constant missing at run time
        // (NoSuchFieldError) leaves only that slot at 0 and does not stop class initialization.
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentLifecycle$Event[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
