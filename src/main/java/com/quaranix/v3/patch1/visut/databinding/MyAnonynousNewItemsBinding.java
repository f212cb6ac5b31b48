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
public final class MyAnonynousNewItemsBinding implements ViewBinding
{
    /** The reference to the root View of this layout file (e.g. &lt;LinearLayout&gt;). */
    private final LinearLayout rootView;

    /**
     * All eleven TextViews are non-null once the binding exists. bind() throws before construction
     * if any one is missing.
     */
    public final TextView vTxtAbout;
    public final TextView vTxtCover;
    public final TextView vTxtDetatil;
    public final TextView vTxtForgotPassword;
    public final TextView vTxtLogin;
    public final TextView vTxtMyLibrary;
    public final TextView vTxtRefreshShelf;
    public final TextView vTxtRegister;
    public final TextView vTxtSpineCover;
    public final TextView vTxteBookClub;
    public final TextView vTxteBookStore;

    /**
     * All eleven view parameters are TextView, so reordering arguments compiles without error and
     * silently binds text to the wrong fields. Keep the argument order in bind() identical to this
     * parameter list.
     */
    private MyAnonynousNewItemsBinding(final LinearLayout rootV, final TextView vTxtAbout, final TextView vTxtCover, final TextView vTxtDetatil, final TextView vTxtForgotPassword, final TextView vTxtLogin, final TextView vTxtMyLibrary, final TextView vTxtRefreshShelf, final TextView vTxtRegister, final TextView vTxtSpineCover, final TextView vTxteBookClub, final TextView vTxteBookStore) {
        this.rootView = rootV;
        this.vTxtAbout = vTxtAbout;
        this.vTxtCover = vTxtCover;
        this.vTxtDetatil = vTxtDetatil;
        this.vTxtForgotPassword = vTxtForgotPassword;
        this.vTxtLogin = vTxtLogin;
        this.vTxtMyLibrary = vTxtMyLibrary;
        this.vTxtRefreshShelf = vTxtRefreshShelf;
        this.vTxtRegister = vTxtRegister;
        this.vTxtSpineCover = vTxtSpineCover;
        this.vTxteBookClub = vTxteBookClub;
        this.vTxteBookStore = vTxteBookStore;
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
    public static MyAnonynousNewItemsBinding inflate(final LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes in the XML are not applied.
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
    public static MyAnonynousNewItemsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach is always false so the call returns the inflated root, not the parent. The parent
        // is still passed so the root gets layout params of the right type.
        final View rootView = inflater.inflate(R.layout.my_anonynous_new_items, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind the view passed as parameter to the reference of this class(MyAnonynousNewItemsBinding;).
     * @param rootView                          The reference to the views that will represent this class.(MyAnonynousNewItemsBinding)
     * @return
     *     The reference to the views that is being represented by this class.(MyAnonynousNewItemsBinding)
     */
    public static MyAnonynousNewItemsBinding bind(final View rootView) {
        // Lookups run in a fixed order, from vTxtAbout to vTxteBookStore. Each one runs only if
        // all earlier views were found. Only the first missing id is ever reported, so a layout
        // missing several views reports one per run.
        final TextView vTxtAbout = ViewBindings.findChildViewById(rootView, R.id.vTxtAbout);

        //The lines below is to do a null check before assigning to the views above.
        if (vTxtAbout == null) {
            // The message uses getResourceName to give the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtAbout)));
        }else{
            final TextView vTxtCover = ViewBindings.findChildViewById(rootView, R.id.vTxtCover);

            //The lines below is to do a null check before assigning to the views above.
            if (vTxtCover == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtCover)));
            }else{
                // The id name is kept exactly as written, so the field and R.id entry must stay
                // spelled alike.
                final TextView vTxtDetatil = ViewBindings.findChildViewById(rootView, R.id.vTxtDetatil);

                //The lines below is to do a null check before assigning to the views above.
                if (vTxtDetatil == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtDetatil)));
                }else{
                    final TextView vTxtForgotPassword = ViewBindings.findChildViewById(rootView, R.id.vTxtForgotPassword);

                    //The lines below is to do a null check before assigning to the views above.
                    if (vTxtForgotPassword == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtForgotPassword)));
                    }else{
                        final TextView vTxtLogin = ViewBindings.findChildViewById(rootView, R.id.vTxtLogin);

                        //The lines below is to do a null check before assigning to the views above.
                        if (vTxtLogin == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtLogin)));
                        }else{
                            final TextView vTxtMyLibrary = ViewBindings.findChildViewById(rootView, R.id.vTxtMyLibrary);

                            //The lines below is to do a null check before assigning to the views above.
                            if (vTxtMyLibrary == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtMyLibrary)));
                            }else{
                                final TextView vTxtRefreshShelf = ViewBindings.findChildViewById(rootView, R.id.vTxtRefreshShelf);

                                //The lines below is to do a null check before assigning to the views above.
                                if (vTxtRefreshShelf == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtRefreshShelf)));
                                }else{
                                    // Each nested else only deepens the chain. Adding a view means
                                    // adding one more level before the final constructor call.
                                    final TextView vTxtRegister = ViewBindings.findChildViewById(rootView, R.id.vTxtRegister);

                                    //The lines below is to do a null check before assigning to the views above.
                                    if (vTxtRegister == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtRegister)));
                                    }else{
                                        final TextView vTxtSpineCover = ViewBindings.findChildViewById(rootView, R.id.vTxtSpineCover);

                                        //The lines below is to do a null check before assigning to the views above.
                                        if (vTxtSpineCover == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxtSpineCover)));
                                        }else{
                                            final TextView vTxteBookClub = ViewBindings.findChildViewById(rootView, R.id.vTxteBookClub);

                                            //The lines below is to do a null check before assigning to the views above.
                                            if (vTxteBookClub == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxteBookClub)));
                                            }else{
                                                final TextView vTxteBookStore = ViewBindings.findChildViewById(rootView, R.id.vTxteBookStore);

                                                //The lines below is to do a null check before assigning to the views above.
                                                if (vTxteBookStore == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.vTxteBookStore)));
                                                }else{
                                                    // Argument order must match the constructor's
                                                    // parameter order. Throws ClassCastException if the
                                                    // root is not a LinearLayout.
                                                    return new MyAnonynousNewItemsBinding((LinearLayout) rootView, vTxtAbout, vTxtCover, vTxtDetatil, vTxtForgotPassword, vTxtLogin, vTxtMyLibrary, vTxtRefreshShelf, vTxtRegister, vTxtSpineCover, vTxteBookClub, vTxteBookStore);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
