package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * Use this class to access the view that was referenced from its parent view using it's id.
 * Can also be use to perform null checks before accessing it or checking if it is null.
 * This will make things easier than checking with findViewById().
 */
public final class ListfragmentCategoriesBinding implements ViewBinding
{
    /** The reference to the root View of this layout file (e.g. &lt;LinearLayout&gt;). */
    private final LinearLayout rootView;

    /**
     * Never null once the binding exists, because bind() throws first when the view is absent.
     */
    public final TextView text;

    /**
     * Reachable only from bind(), which has already checked every argument against the root.
     */
    private ListfragmentCategoriesBinding(final LinearLayout rootV, final TextView text) {
        this.rootView = rootV;
        this.text = text;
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
    public static ListfragmentCategoriesBinding inflate(final LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes cannot be turned into
        // layout params and are ignored.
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
    public static ListfragmentCategoriesBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach is forced off so the call returns the inflated root itself. The parent is passed
        // only so layout params match its type.
        final View rootView = inflater.inflate(R.layout.listfragment_categories, parent, false);
        // A null parent with attachToParent true fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind the view passed as parameter to the reference of this class(ListfragmentCategoriesBinding;).
     * @param rootView                          The reference to the views that will represent this class.(ListfragmentCategoriesBinding)
     * @return
     *     The reference to the views that is being represented by this class.(ListfragmentCategoriesBinding)
     */
    public static ListfragmentCategoriesBinding bind(final View rootView) {
        // Only views below rootView are searched. A root that is not a ViewGroup gives null and
        // leads to the throw.
        final TextView txt = ViewBindings.findChildViewById(rootView, R.id.text);

        //The lines below is to do a null check before assigning to the views above.
        if (txt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
        }else{
            // A root of any other type than LinearLayout fails here with ClassCastException.
            return new ListfragmentCategoriesBinding((LinearLayout) rootView, txt);
        }
    }
}
