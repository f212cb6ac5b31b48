package com.prilano;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

// Activity's managed dialogs as Android runs them: Robolectric's own shadow calls onCreateDialog(int) only,
// while the app's screens build their dialogs in onCreateDialog(int, Bundle); a new dialog is created (its onCreate)
// before onPrepareDialog, so that its views are there
@Implements(Activity.class)
public class ShadowManagedDialogs extends ShadowActivity {

    /**
     * The activity this shadow stands for; onCreateDialog and onPrepareDialog are called on it.
     */
    @RealObject
    private Activity activity;
    /**
     * Dialogs by id, kept from their first show until removeDialog, so onCreateDialog runs once
     * per id.
     */
    private final Map<Integer, Dialog> dialogs = new HashMap<Integer, Dialog>();

    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        Dialog dialog = dialogs.get(id);
        if (dialog == null) {
            // Called by name to reach the protected two-argument overload that the screens
            // override.
            dialog = ReflectionHelpers.callInstanceMethod(activity, "onCreateDialog", from(int.class, id), from(Bundle.class, args));
            if (dialog == null) {
                // A null dialog would only fail later in onPrepareDialog or show; failing here
                // names the id.
                throw new IllegalArgumentException("Activity#onCreateDialog did not create a dialog for id " + id);
            }
            // dispatchOnCreate comes before onPrepareDialog, so views set in the dialog's onCreate
            // exist when prepare looks them up.
            ReflectionHelpers.callInstanceMethod(dialog, "dispatchOnCreate", from(Bundle.class, null));
            dialogs.put(id, dialog);
        }
        // Runs on every show with this call's args, also for a reused dialog.
        ReflectionHelpers.callInstanceMethod(activity, "onPrepareDialog", from(int.class, id), from(Dialog.class, dialog), from(Bundle.class, args));
        dialog.show();
        return true;
    }

    @Implementation
    protected void showDialog(int id) {
        showDialog(id, null);
    }

    /**
     * Dismissing keeps the dialog for the next show of this id; only removeDialog drops it.
     */
    @Implementation
    protected void dismissDialog(int id) {
        Dialog dialog = dialogs.get(id);
        if (dialog == null) {
            throw new IllegalArgumentException("no dialog with id " + id + " was ever shown via Activity#showDialog");
        }
        dialog.dismiss();
    }

    @Implementation
    protected void removeDialog(int id) {
        // Removing an id that was never shown does nothing.
        Dialog dialog = dialogs.remove(id);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
