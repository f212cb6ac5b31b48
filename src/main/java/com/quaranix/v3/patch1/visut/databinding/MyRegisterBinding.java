package com.quaranix.v3.patch1.visut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.v3.patch1.visut.R;

/**
 * Use this class to access the view that was referenced from its parent view using it's id.
 * Can also be use to perform null checks before accessing it or checking if it is null.
 * This will make things easier than checking with findViewById().
 */
public final class MyRegisterBinding implements ViewBinding
{
    /** The reference to the root View of this layout file (e.g. &lt;LinearLayout&gt;). */
    private final LinearLayout rootView;

    /**
     * Guaranteed non-null once the binding exists, since bind() throws when it is absent.
     */
    public final Button btnBack;
    /**
     * Bound from the resource id web_container and never null after bind().
     */
    public final LinearLayout webContainer;

    /**
     * Only bind() calls this, and only after both views were found under the root.
     */
    private MyRegisterBinding(final LinearLayout rootV, final Button btn, final LinearLayout linearLayout) {
        this.rootView = rootV;
        this.btnBack = btn;
        this.webContainer = linearLayout;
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
    public static MyRegisterBinding inflate(final LayoutInflater inflater) {
        // No parent means the root's layout_ attributes from the XML are not applied.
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
    public static MyRegisterBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. The parent is used only for
        // layout params.
        final View rootView = inflater.inflate(R.layout.my_register, parent, false);
        // If this is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind the view passed as parameter to the reference of this class(MyRegisterBinding;).
     * @param rootView                          The reference to the views that will represent this class.(MyRegisterBinding)
     * @return
     *     The reference to the views that is being represented by this class.(MyRegisterBinding)
     */
    public static MyRegisterBinding bind(final View rootView) {
        // Lookups go btnBack first, then web_container. Whichever is missing first is the only one
        // reported.
        final Button btn = ViewBindings.findChildViewById(rootView, R.id.btnBack);

        //The lines below is to do a null check before assigning to the views above.
        if (btn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnBack)));
        }else{
            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.web_container);

            //The lines below is to do a null check before assigning to the views above.
            if (linearLayout == null) {
                // The message includes the full resource name from getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.web_container)));
            }else{
                // Throws ClassCastException unless the layout's root is a LinearLayout.
                return new MyRegisterBinding((LinearLayout) rootView, btn, linearLayout);
            }
        }
    }
}
