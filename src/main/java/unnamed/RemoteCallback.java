package unnamed;

import android.os.IInterface;

/*
 * Remote interface that takes a callback and a request.
 */
public interface RemoteCallback extends IInterface {
    /**
     * The only call here; it takes the callbacks and the request together.
     */
    void notifyCallback(
            final GmsCallbacks callbacks,
            final ConnectionRequest obj
    );
}
