package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * Use this class to access the view that was referenced from its parent view using it's id.
 * Can also be use to perform null checks before accessing it or checking if it is null.
 * This will make things easier than checking with findViewById().
 */
public final class ManageLibraryBinding implements ViewBinding
{
    /** The reference to the root View of this layout file (&lt;RelativeLayout&gt;). */
    private final RelativeLayout rootView;

    /**
     * The list, progress bar and empty text are all non-null once bind() has returned.
     */
    public final ListView MyListview;
    public final ProgressBar MyProgressBar;
    public final TextView empty;

    /**
     * Arguments must follow the order list, progress bar, text, matching the assignments below.
     */
    private ManageLibraryBinding(final RelativeLayout rootV, final ListView listV, final ProgressBar pB, final TextView txt) {
        this.rootView = rootV;
        this.MyListview = listV;
        this.MyProgressBar = pB;
        this.empty = txt;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the views that is bind to this class and returns its reference.
     * @param inflater                          The layout inflater.
     * @return
     *     The reference to the inflated views that is bind to this class.
     */
    public static ManageLibraryBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML have no parent to apply to and
        // are dropped.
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
    public static ManageLibraryBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach stays false so the inflated root is what comes back. The parent is given only so
        // layout params suit it.
        final View rootView = inflater.inflate(R.layout.manage_library, parent, false);
        // If true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind the view passed as parameter to the reference of this class(ManageLibraryBinding;).
     * @param rootView                          The reference to the views that will represent this class.(ManageLibraryBinding)
     * @return
     *     The reference to the views that is being represented by this class.(ManageLibraryBinding)
     */
    public static ManageLibraryBinding bind(final View rootView) {
        // Checked in the order MyListview, MyProgressBar, empty. The first view not found throws,
        // and the later ones are not looked up.
        final ListView listV = ViewBindings.findChildViewById(rootView, R.id.MyListview);

        //The lines below is to do a null check before assigning to the views above.
        if (listV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.MyListview)));
        }else{
            final ProgressBar pB = ViewBindings.findChildViewById(rootView, R.id.MyProgressBar);

            //The lines below is to do a null check before assigning to the views above.
            if (pB == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.MyProgressBar)));
            }else{
                // The resource id is R.id.empty, which is stored in the field of the same name.
                final TextView txt = ViewBindings.findChildViewById(rootView, R.id.empty);

                //The lines below is to do a null check before assigning to the views above.
                if (txt == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty)));
                }else{
                    // A root that is not a RelativeLayout throws ClassCastException here.
                    return new ManageLibraryBinding((RelativeLayout) rootView, listV, pB, txt);
                }
            }
        }
    }
}
