/*
 * Shows the same 27-Item sample grid as the home tab, but inflates its own top-paid fragment
 * layout. After the activity is created, it rebuilds its list from nine labels repeated three
 * times. It binds the list through FragmentGridViewHomeAdapter with the home item layout, so each
 * cell is built and behaves like a home cell. newInstance packs a position into the arguments
 * bundle.
 */
package com.prilano.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.settings.Item;

import java.util.ArrayList;

public class FragmentGridViewTopPaid extends Fragment {
    private String TAG = FragmentGridViewHome.class.getName();

    /**
     * Key under which newInstance stores the position in the arguments bundle.
     */
    private static final String ARG_POSITION = "position";

    /**
     * Owned by the fragment and handed to the adapter by reference; it is cleared and refilled
     * each time onActivityCreated runs.
     */
    private ArrayList<Item> gridArray = new ArrayList<>();

    private FragmentGridViewHomeAdapter fragmentGridViewHomeAdapter;

    /**
     * The framework restores arguments set through setArguments when it recreates the fragment
     * after a configuration change.
     */
    public static FragmentGridViewTopPaid newInstance(int position) {
        FragmentGridViewTopPaid f = new FragmentGridViewTopPaid();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_gridview_toppaid, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This searches the activity's view tree, where this fragment's inflated layout is
        // attached by this point in the lifecycle.
        GridView gridView = (GridView) getActivity().findViewById(R.id.gridView1);

        gridArray.clear(); // runs again each time the view is made again (a pager page coming back); the fragment keeps its list
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "User"));
        gridArray.add(new Item(null, "House"));
        gridArray.add(new Item(null, "Friend"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "Personal"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "User"));
        gridArray.add(new Item(null, "Building"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "User"));
        gridArray.add(new Item(null, "House"));
        gridArray.add(new Item(null, "Friend"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "Personal"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "User"));
        gridArray.add(new Item(null, "Building"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "User"));
        gridArray.add(new Item(null, "House"));
        gridArray.add(new Item(null, "Friend"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "Personal"));
        gridArray.add(new Item(null, "Home"));
        gridArray.add(new Item(null, "User"));
        gridArray.add(new Item(null, "Building"));
        // The activity goes in as the context because the adapter casts it to Activity for display
        // metrics and row inflation.
        fragmentGridViewHomeAdapter = new FragmentGridViewHomeAdapter(getActivity(), R.layout.item_fragment_gridview_home_adapter, gridArray);
        gridView.setAdapter(fragmentGridViewHomeAdapter);
    }
}
