package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * Use this class to access the view that was referenced from its parent view using it's id.
 * Can also be use to perform null checks before accessing it or checking if it is null.
 * This will make things easier than checking with findViewById().
 */
public final class MyDialogShelfMenuItems2Binding implements ViewBinding
{
    /** The reference to the root View of this layout file (e.g. &lt;LinearLayout&gt;). */
    private final LinearLayout rootView;

    /**
     * Both buttons and the group are non-null once the binding exists.
     */
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    /**
     * The field name is derived from the resource id radiogroup_moderead.
     */
    public final RadioGroup radiogroupModeread;

    /**
     * The two RadioButton parameters share a type, so swapping them compiles and silently crosses
     * radioButton1 and radioButton2. Keep bind()'s argument order the same.
     */
    private MyDialogShelfMenuItems2Binding(final LinearLayout rootV, final RadioButton radioButton1, final RadioButton radioButton2, final RadioGroup radiogroupModeread) {
        this.rootView = rootV;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radiogroupModeread = radiogroupModeread;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the views that is bind to this class and returns its reference.
     * @param inflater                          The layout inflater.
     * @return
     *     The reference to the inflated views that is bind to this class.
     */
    public static MyDialogShelfMenuItems2Binding inflate(final LayoutInflater inflater) {
        // Inflating without a parent drops the root's layout_ attributes, because no parent can
        // supply layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views that is bind to this class and returns its reference.
     * @param inflater                          The layout inflater.
     * @param parent                            The view group reference to attach the inflated views.
     *                                          Can be null.
     * @param attachToParent
     *     If this view is used on view group and if true then this inflated view will add to parent view group reference.
     * @return
     *     The reference to the inflated views that is bind to this class.
     */
    public static MyDialogShelfMenuItems2Binding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach is forced off so the inflated root is returned rather than the parent. The parent
        // only informs the layout params.
        final View rootView = inflater.inflate(R.layout.my_dialog_shelf_menu_items_2, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind the view passed as parameter to the reference of this class(MyDialogShelfMenuItems2Binding;).
     * @param rootView                          The reference to the views that will represent this class.(MyDialogShelfMenuItems2Binding)
     * @return
     *     The reference to the views that is being represented by this class.(MyDialogShelfMenuItems2Binding)
     */
    public static MyDialogShelfMenuItems2Binding bind(final View rootView) {
        // Checked in order: radioButton1, radioButton2, then the group. The first missing view
        // throws, and the rest are skipped.
        final RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, R.id.radioButton1);

        //The lines below is to do a null check before assigning to the views above.
        if (radioButton1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioButton1)));
        }else{
            final RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, R.id.radioButton2);

            //The lines below is to do a null check before assigning to the views above.
            if (radioButton2 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioButton2)));
            }else{
                // Each lookup searches the whole subtree under rootView, so it does not depend on
                // whether the buttons sit inside the group.
                final RadioGroup radiogroupModeread = ViewBindings.findChildViewById(rootView, R.id.radiogroup_moderead);

                //The lines below is to do a null check before assigning to the views above.
                if (radiogroupModeread == null) {
                    // The message shows the full resource name of the missing id, including
                    // radiogroup_moderead.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radiogroup_moderead)));
                }else{
                    // The root must be a LinearLayout, or a ClassCastException is thrown.
                    return new MyDialogShelfMenuItems2Binding((LinearLayout) rootView, radioButton1, radioButton2, radiogroupModeread);
                }
            }
        }
    }
}
