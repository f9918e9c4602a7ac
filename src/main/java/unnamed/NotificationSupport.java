package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Helper for building {@link android.app.Notification}s.
 */
public class NotificationSupport {

    /**
     * The extras field is read directly from API 19. On 16 to 18 the bundle comes through
     * JellyBeanNotificationExtras, and below 16 this returns null, so callers must handle null.
     */
    public static Bundle getExtras(Notification notification) {
        if (Build.VERSION.SDK_INT >= 19) {
            return notification.extras;
        } else if (Build.VERSION.SDK_INT >= 16) {
            return JellyBeanNotificationExtras.getExtras(notification);
        }
        return null;
    }

    /**
     * An action attached to a notification.
     */
    public static class NotificationAction {
        public boolean showsUserInterface = true;
        public final Bundle extras;
        public final RemoteInputHelper[] remoteInputs;
        public final RemoteInputHelper[] dataOnlyRemoteInputs;
        public final int semanticAction;
        public int icon;
        public CharSequence title;
        public PendingIntent actionIntent;
        public boolean allowGeneratedReplies;
        /**
         * Defaults: a new empty bundle, no remote inputs, generated replies allowed, semantic
         * action 0, and it shows a user interface.
         */
        public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
            this(icon, title, intent, new Bundle(), null, null, true, 0, true);
        }
        public NotificationAction(int icon, CharSequence title, PendingIntent intent, Bundle extras, RemoteInputHelper[] remoteInputs, RemoteInputHelper[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface) {
            this.icon = icon;
            // The title is cut to at most 5120 characters.
            this.title = NotificationBuilder.limitLength(title);
            this.actionIntent = intent;
            // A null bundle is replaced with an empty one, so getExtras never returns null.
            this.extras = extras == null ? new Bundle() : extras;
            this.remoteInputs = remoteInputs;
            this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
            this.allowGeneratedReplies = allowGeneratedReplies;
            this.semanticAction = semanticAction;
            this.showsUserInterface = showsUserInterface;
        }

        public PendingIntent getActionIntent() {
            return actionIntent;
        }

        public boolean getAllowGeneratedReplies() {
            return allowGeneratedReplies;
        }

        public RemoteInputHelper[] getDataOnlyRemoteInputs() {
            return dataOnlyRemoteInputs;
        }

        public Bundle getExtras() {
            return extras;
        }

        public int getIcon() {
            return icon;
        }

        public RemoteInputHelper[] getRemoteInputs() {
            return remoteInputs;
        }

        public int getSemanticAction() {
            return semanticAction;
        }

        public boolean showsUserInterface() {
            return showsUserInterface;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    /**
     * A helper class for building notifications
     */
    public static class NotificationBuilder {
        public String category;
        public Bundle extras;
        public Notification publicVersion;
        public RemoteViews contentView;
        public RemoteViews bigContentView;
        public RemoteViews headsUpContentView;
        public String shortcutId;
        public long timeout;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public PendingIntent fullScreenIntent;
        public RemoteViews largeIconView;
        public Bitmap largeIcon;
        public CharSequence contentInfo;
        public int number;
        public boolean ongoing;
        public NotificationStyle style;
        public CharSequence subText;
        public CharSequence[] remoteInputHistory;
        public int progressMax;
        public int progress;
        public boolean progressIndeterminate;
        public String groupKey;
        public boolean groupSummary;
        public String sortKey;
        public boolean localOnly;
        public boolean showBadge;
        public ArrayList<NotificationAction> actions = new ArrayList<>();
        public ArrayList<NotificationAction> publicActions = new ArrayList<>();
        public boolean showWhen = true;
        public boolean silent = false;
        public int color = 0;
        public int visibility = 0;
        public int badgeIconType = 0;
        public int groupAlertBehavior = 0;
        public Notification notification = new Notification();
        public Context context;
        public String channelId;
        public int priority;
        @Deprecated
        public ArrayList<String> people;

        /**
         * Create a new notification builder
         *
         * @param context The Context which will be used to build children.
         */
        @Deprecated
        public NotificationBuilder(Context context) {
            this(context, null);
        }

        /**
         * Create a new notification builder
         *
         * @param context The Context which will be used to build children.
         * @param channel The notification channel id.
         */
        public NotificationBuilder(Context context, String channel) {
            // The time is set to now and the audio stream type to -1. The people list is created
            // here, even for the one-argument constructor.
            this.context = context;
            this.channelId = channel;
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = -1;
            priority = 0;
            people = new ArrayList<>();
        }

        /**
         * Set the time that the event occurred.
         */
        public NotificationBuilder setWhen(long when) {
            notification.when = when;
            return this;
        }

        /**
         * Set the small icon to use in the notification layouts.
         *
         * @param value Reference to a drawable that will be used to draw the icon.
         */
        public NotificationBuilder setSmallIcon(int value) {
            notification.icon = value;
            return this;
        }

        /**
         * Set the title (first row) of the notification, in a standard notification.
         */
        public NotificationBuilder setContentTitle(CharSequence value) {
            contentTitle = limitLength(value);
            return this;
        }

        /**
         * Set the text that is displayed in the status bar when the notification first arrives.
         */
        public NotificationBuilder setTicker(CharSequence value) {
            notification.tickerText = limitLength(value);
            return this;
        }

        /**
         * Supply a {@link PendingIntent} to be sent when the notification is clicked.
         */
        public NotificationBuilder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        /**
         * Set the text (second row) of the notification, in a standard notification.
         */
        public NotificationBuilder setContentText(CharSequence value) {
            contentText = limitLength(value);
            return this;
        }

        /**
         * Set or clear the auto-cancel flag (16) of the notification.
         */
        public NotificationBuilder setAutoCancel(boolean value) {
            setFlag(16, value);
            return this;
        }

        public NotificationBuilder setSilent(boolean z) {
            silent = z;
            return this;
        }

        /**
         * Sets or clears bits in the notification flags.
         *
         * @param value If true, the bits are set into the flags, if false, they are
         *              removed from the flags.
         */
        public final void setFlag(int mask, boolean value) {
            // Example: flags 0x12 with mask 16 cleared gives 0x02, and setting it again gives
            // 0x12.
            if (value) {
                notification.flags |= mask;
            } else {
                notification.flags &= ~mask;
            }
        }

        public Bundle getExtras() {
            // The bundle is created on first request, and later calls return that same bundle.
            if (extras == null) {
                extras = new Bundle();
            }
            return extras;
        }

        public NotificationBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Add an action to this notification.
         */
        public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            actions.add(new NotificationAction(icon, title, intent));
            return this;
        }

        /**
         * Add a rich notification style to be applied at build time.
         */
        public NotificationBuilder setStyle(NotificationStyle style) {
            // setStyle and NotificationStyle.setBuilder call each other. The reference check is
            // what ends that mutual call once both sides point at each other.
            if (this.style != style) {
                this.style = style;
                if (this.style != null) {
                    this.style.setBuilder(this);
                }
            }
            return this;
        }

        /**
         * Set the channel id of the notification.
         */
        public NotificationBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Build the notification.
         */
        public Notification build() {
            // The fields of this builder are read when build is called, not when they are set.
            return new PlatformNotificationBuilder(this).build();
        }

        /** Truncates the text to at most 5120 characters. */
        public static CharSequence limitLength(CharSequence charSequence) {
            // Null passes through unchanged. A 6000-character text becomes its first 5120
            // characters, and shorter text is returned as is.
            return charSequence != null && charSequence.length() > 5120
                    ? charSequence.subSequence(0, 5120)
                    : charSequence;
        }
    }

    /**
     * Base class for rich notification styles.
     */
    public abstract static class NotificationStyle {
        public NotificationBuilder builder;
        public CharSequence contentTitle;
        public CharSequence summaryText;
        /**
         * This flag, not a null check, decides whether apply passes summaryText on, so a null
         * summary can still be set deliberately.
         */
        public boolean summaryTextSet = false;

        public void setBuilder(NotificationBuilder builder) {
            if (this.builder != builder) {
                this.builder = builder;
                if (this.builder != null) {
                    this.builder.setStyle(this);
                }
            }
        }

        public abstract void apply(NotificationBuilderProvider builder);

        /**
         * By default a style adds no extras and returns null for every custom view.
         */
        public void addCompatExtras(Bundle target) {
        }

        public RemoteViews createBigContentView(NotificationBuilderProvider builder) {
            return null;
        }

        public RemoteViews createContentView(NotificationBuilderProvider builder) {
            return null;
        }

        public RemoteViews createHeadsUpContentView(NotificationBuilderProvider builder) {
            return null;
        }
    }

    /**
     * Style for large-format notifications that include more text.
     *
     * @see NotificationBuilder#setStyle
     */
    public static class BigTextNotificationStyle extends NotificationStyle {

        public CharSequence bigText;

        /**
         * Sets the longer text shown in the expanded notification.
         */
        public BigTextNotificationStyle setBigText(CharSequence value) {
            bigText = NotificationBuilder.limitLength(value);
            return this;
        }

        @Override
        public void apply(NotificationBuilderProvider provider) {
            // Below API 16 this does nothing. The summary is only set if one was set on this
            // style.
            if (Build.VERSION.SDK_INT >= 16) {
                Notification.BigTextStyle style = new Notification.BigTextStyle(provider.getBuilder())
                        .setBigContentTitle(contentTitle)
                        .bigText(bigText);
                if (summaryTextSet) {
                    style.setSummaryText(summaryText);
                }
            }
        }
    }
}
