/*
 * Base for API calls whose outcome goes to a ResultCallback2: subclasses implement execute, and
 * run calls it and turns failures into errors on that callback. A failing Status is wrapped in an
 * ApiException, while a RuntimeException is passed on unchanged.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskResultCall<T> extends TypedFeatureProvider {

    public TaskResultCall(int callKey, ResultCallback2<T> taskSource) {
        super(callKey);
        this.taskSource = taskSource;
    }

    @Override
    public void failWithStatus(Status status) {
        taskSource.setException(new ApiException(status));
    }

    @Override
    public void failWithException(RuntimeException exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void run(ApiOperations.ApiCallContext<?> client) throws DeadObjectException {
        try{
            execute(client);
        }
        catch(DeadObjectException deadobjectexception) {
            failWithStatus(RemoteErrors.toStatus(deadobjectexception));
            throw deadobjectexception;
        }
        catch(RemoteException remoteexception) {
            failWithStatus(RemoteErrors.toStatus(remoteexception));
        }
        catch(RuntimeException runtimeexception) {
            failWithException(runtimeexception);
        }
    }

    public abstract void execute(ApiOperations.ApiCallContext<?> opsContext) throws RemoteException;

    public final ResultCallback2<T> taskSource;
}
