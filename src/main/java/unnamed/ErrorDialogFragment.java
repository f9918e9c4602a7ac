/*
 * Dialog fragment that shows a caller-supplied Dialog and forwards cancel events to an optional
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment
{

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public ErrorDialogFragment()
    {
        super();
        dialog = null;
        cancelListener = null;
    }

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener)
    {
        ErrorDialogFragment errordialogfragment = new ErrorDialogFragment();
        // A null dialog fails here with this message.
        Dialog dialog1 = (Preconditions.requireNonNull(dialog, "Cannot display null dialog"));
        // Listeners already on the dialog are removed, so cancellation reaches the caller only
        // through onCancel and the stored listener.
        dialog1.setOnCancelListener(null);
        dialog1.setOnDismissListener(null);
        errordialogfragment.dialog = dialog1;
        if(cancelListener != null)
        {
            errordialogfragment.cancelListener = cancelListener;
        }
        return errordialogfragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        // Without a dialog the fragment stops acting as a dialog, so the null return is never
        // shown as one.
        if(dialog == null)
        {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        if(cancelListener != null)
        {
            // With no listener set, cancellation has no further effect.
            cancelListener.onCancel(dialoginterface);
        }
    }

    @Override
    public void show(FragmentManager fragmentmanager, String s)
    {
        super.show(fragmentmanager, s);
    }
}
