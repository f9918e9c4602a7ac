/*
 * Base for receiving media-session updates, with empty on* hooks that subclasses override. The
 * constructor picks a route by API level: from 21 a platform callback wraps
 * PlatformCallbackBridge, and before 21 LegacyCallbackBridge acts as a binder stub. Either route
 * is stored in callbackObject for registration. The legacy bridge turns each call into a numbered
 * Message through postEvent, while the platform bridge converts platform objects and calls the
 * hooks directly. Both bridges reach the owner through a WeakReference and drop events once it has
 * been collected. Binder death posts the same code as session destruction.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {
    /**
     * This is set only by the pre-21 constructor path. PlatformCallbackBridge checks it for null
     * to decide whether session events and playback state are forwarded.
     */
    public MediaSessionBinder legacyCallback;
    /**
     * This is the target of every posted event. While it is null, postEvent discards events
     * silently.
     */
    public CallbackHandler handler;
    /**
     * This is the object handed to the session: either the wrapped platform callback, or the very
     * same instance as legacyCallback.
     */
    public final Object callbackObject;

    public static class LegacyCallbackBridge extends MediaSessionBinder.Stub {

        /**
         * A weak reference, so the stub does not keep the owner reachable. Each callback below
         * checks get() and returns quietly once the owner is gone.
         */
        public final WeakReference<MediaControllerCallback> owner;

        public LegacyCallbackBridge(MediaControllerCallback mediaControllerCallback) {
            owner = new WeakReference<>(mediaControllerCallback);
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                // Code 8 is also posted by binderDied, so a destroyed session and a dead binder
                // reach the handler as the same event.
                mediaControllerCallback.postEvent(8, null, null);
            }
        }

        @Override
        public void onEvent(String str, Bundle bundle) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(1, str, bundle);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(3, mediaMetadataCompat, null);
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> list) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(5, list, null);
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence charSequence) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(6, charSequence, null);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(2, playbackStateCompat, null);
            }
        }

        @Override
        public void onExtrasChanged(Bundle bundle) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(7, bundle, null);
            }
        }

        @Override
        public void onSessionReady() {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(13, null, null);
            }
        }

        @Override
        public void onCaptioningEnabledChanged(boolean z) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                // The boolean is autoboxed into Message.obj. Repeat mode (9) and shuffle mode (12)
                // likewise box their int.
                mediaControllerCallback.postEvent(11, z, null);
            }
        }

        @Override
        public void onRepeatModeChanged(int i) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(9, i, null);
            }
        }

        /**
         * Only the int variant, onShuffleModeChanged, posts code 12. This boolean variant posts
         * nothing.
         */
        @Override
        public void onShuffleModeChangedRemoved(boolean z) {
        }

        @Override
        public void onShuffleModeChanged(int i) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.postEvent(12, i, null);
            }
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo parcelableVolumeInfo) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                // The parcel's five fields are copied into a VolumeInfo in the same order the
                // platform bridge uses. A null parcel is posted as a null payload rather than
                // skipped.
                VolumeInfo playbackInfo;
                if (parcelableVolumeInfo != null) {
                    playbackInfo = new VolumeInfo(parcelableVolumeInfo.volumeType, parcelableVolumeInfo.audioStream, parcelableVolumeInfo.controlType, parcelableVolumeInfo.maxVolume, parcelableVolumeInfo.currentVolume);
                } else {
                    playbackInfo = null;
                }
                mediaControllerCallback.postEvent(4, playbackInfo, null);
            }
        }
    }

    private class CallbackHandler extends Handler {

    }

    private static class PlatformCallbackBridge implements PlatformMediaSession.PlatformCallback {

        public final WeakReference<MediaControllerCallback> owner;

        public PlatformCallbackBridge(MediaControllerCallback mediaControllerCallback) {
            owner = new WeakReference<>(mediaControllerCallback);
        }

        @Override
        public void onSessionReady() {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.onSessionReady();
            }
        }

        @Override
        public void onSessionEvent(String str, Bundle bundle) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            // On the constructor's API 21+ path legacyCallback stays null, so events are
            // forwarded. If legacyCallback is set, forwarding happens only from API 23 on.
            if (mediaControllerCallback != null && (mediaControllerCallback.legacyCallback == null || Build.VERSION.SDK_INT >= 23)) {
                mediaControllerCallback.onSessionEvent(str, bundle);
            }
        }

        @Override
        public void onMetadataChanged(Object obj) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                // The platform metadata object is converted to MediaMetadataCompat before the hook
                // sees it. The queue below is converted the same way, through
                // QueueItem.fromQueueItemList.
                mediaControllerCallback.onMetadataChanged(MediaMetadataCompat.fromMediaMetadata(obj));
            }
        }

        @Override
        public void onPlaybackStateChanged(Object obj) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            // Unlike session events, playback state has no API-level exception. It is dropped
            // whenever legacyCallback is non-null.
            if (mediaControllerCallback != null && mediaControllerCallback.legacyCallback == null) {
                mediaControllerCallback.onPlaybackStateChanged(PlaybackStateCompat.fromPlaybackState(obj));
            }
        }

        @Override
        public void onQueueChanged(List<?> list) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.onQueueChanged(MediaSessionCompat.QueueItem.fromQueueItemList(list));
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence charSequence) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.onQueueTitleChanged(charSequence);
            }
        }

        @Override
        public void onExtrasChanged(Bundle bundle) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                mediaControllerCallback.onExtrasChanged(bundle);
            }
        }

        @Override
        public void onSessionInfoChanged(int i, int i2, int i3, int i4, int i5) {
            MediaControllerCallback mediaControllerCallback = owner.get();
            if (mediaControllerCallback != null) {
                // The five ints are wrapped in the order volumeType, audioStream, controlType,
                // maxVolume, currentVolume, matching the legacy ParcelableVolumeInfo copy.
                mediaControllerCallback.onSessionInfoChanged(new VolumeInfo(i, i2, i3, i4, i5));
            }
        }
    }

    /**
     * callbackObject is final and is assigned exactly once on each branch. The early return keeps
     * the API 21+ path from also creating a legacy bridge.
     */
    public MediaControllerCallback() {
        // Platform callback object from API 21 on, binder stub before
        if (Build.VERSION.SDK_INT >= 21) {
            this.callbackObject = PlatformMediaSession.wrapCallback(new PlatformCallbackBridge(this));
            return;
        }
        this.legacyCallback = new LegacyCallbackBridge(this);
        this.callbackObject = this.legacyCallback;
    }

    /**
     * Each hook is a no-op by default, so subclasses override only the events they need.
     */
    public void onSessionReady() {
    }

    public void onSessionEvent(String event, Bundle extras) {
    }

    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
    }

    public void onQueueTitleChanged(CharSequence title) {
    }

    public void onExtrasChanged(Bundle extras) {
    }

    public void onSessionInfoChanged(VolumeInfo info) {
    }

    /**
     * The message carries type as what, data as obj and extras as its data Bundle. sendToTarget
     * queues it on the handler's looper thread, so handling happens later and not on the binder
     * thread.
     */
    public void postEvent(int type, Object data, Bundle extras) {
        if (this.handler != null) {
            Message msg = this.handler.obtainMessage(type, data);
            msg.setData(extras);
            msg.sendToTarget();
        }
    }

    @Override
    public void binderDied() {
        // Binder death is reported as code 8, the same as onSessionDestroyed.
        postEvent(8, null, null);
    }
}
