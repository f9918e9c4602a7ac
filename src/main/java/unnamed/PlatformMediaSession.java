/*
 * Adapts the platform MediaController.Callback to a PlatformCallback. wrapCallback wraps a
 * callback in an adapter whose overrides forward each controller event to the matching method
 * ending in 2. Playback info is flattened into plain ints, and AudioAttributesMapper turns the
 * stream's AudioAttributes into a stream-type code. Extras bundles pass through
 * MediaSessionCompat.ensureClassLoader before the listener sees them.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class PlatformMediaSession {

    /**
     * Generic over the callback type, so the listener field keeps the caller's exact
     * PlatformCallback subtype.
     */
    static class MediaControllerCallbackAdapter<T extends PlatformCallback> extends MediaController.Callback {
        public final T listener;

        public MediaControllerCallbackAdapter(T listener) {
            this.listener = listener;
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            // Playback info is flattened to ints, with the stream code computed by
            // AudioAttributesMapper from the info's audio attributes.
            listener.onAudioInfoChanged2(info.getPlaybackType(),
                    AudioAttributesMapper.getStreamType(info),
                    info.getVolumeControl(), info.getMaxVolume(), info.getCurrentVolume());
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            listener.onMetadataChanged2(metadata);
        }
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            listener.onPlaybackStateChanged2(state);
        }
        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            listener.onQueueChanged2(queue);
        }
        @Override
        public void onQueueTitleChanged(CharSequence title) {
            listener.onQueueTitleChanged2(title);
        }
        @Override
        public void onSessionDestroyed() {
            listener.onSessionDestroyed2();
        }
        @Override
        public void onSessionEvent(String event, Bundle extras) {
            // Extras are passed through MediaSessionCompat.ensureClassLoader before reaching the
            // listener, both here and in onExtrasChanged.
            MediaSessionCompat.ensureClassLoader(extras);
            listener.onSessionEvent2(event, extras);
        }
        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaSessionCompat.ensureClassLoader(extras);
            listener.onExtrasChanged2(extras);
        }
    }

    public static class AudioAttributesMapper {
        /**
         * The argument must be a MediaController.PlaybackInfo, or the cast throws
         * ClassCastException.
         */
        public static AudioAttributes getAudioAttributes2(Object playbackInfo) {
            return ((MediaController.PlaybackInfo) playbackInfo).getAudioAttributes();
        }

        public static int getStreamType(Object playbackInfo) {
            return toStreamType(getAudioAttributes2(playbackInfo));
        }

        /**
         * Flags are tested before usage, so either flag decides the code regardless of the usage;
         * only when neither is set does the usage choose it.
         */
        public static int toStreamType(AudioAttributes attrs) {
            // FLAG_AUDIBILITY_ENFORCED has the value 1, so the masked result equals 1 exactly when
            // the flag is set.
            if ((attrs.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED) == 1) return 7;
            if ((attrs.getFlags() & 4) == 4) return 6;
            switch (attrs.getUsage()) {
                case AudioAttributes.USAGE_MEDIA:
                case AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY:
                case AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE:
                case AudioAttributes.USAGE_GAME:
                    // Media, accessibility, navigation guidance and game usages share code 3,
                    // which the default branch also returns for any usage not listed.
                    return 3;
                case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                    return 0;
                case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                    return 8;
                case AudioAttributes.USAGE_ALARM:
                    return 4;
                case AudioAttributes.USAGE_NOTIFICATION:
                case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST:
                case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT:
                case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED:
                case AudioAttributes.USAGE_NOTIFICATION_EVENT:
                    return 5;
                case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                    return 2;
                case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                    return 1;
                default:
                    return 3;
            }
        }
    }

    public interface PlatformCallback{
        void onSessionEvent2(String event, Bundle extras);
        void onExtrasChanged2(Bundle extras);
        void onAudioInfoChanged2(int playbackType, int aAudioStream, int volumeControl, int maxVolume, int currentVolume);
        void onMetadataChanged2(Object metadata);
        void onPlaybackStateChanged2(Object state);
        void onQueueChanged2(List<?> queue);
        void onQueueTitleChanged2(CharSequence title);
        void onSessionDestroyed2();
    }

    /**
     * Returned as Object, so a caller must cast it to MediaController.Callback before registering
     * it with a controller.
     */
    public static Object wrapCallback(PlatformCallback callback) {
        return new MediaControllerCallbackAdapter<>(callback);
    }
}
