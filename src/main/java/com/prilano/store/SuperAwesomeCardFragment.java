/*
 * A list page for the store pager that fills itself with ten placeholder rows, "i=0" through
 * "i=9". newInstance stores the page index in the arguments bundle, and onCreate reads it back.
 * onActivityCreated then attaches an adapter and adds the rows.
 */
package com.prilano.store;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import com.quaranix.v3.patch1.visut.R;

import java.util.ArrayList;
import java.util.List;

public class SuperAwesomeCardFragment extends ListFragment {

    private static final String ARG_POSITION = "position";

    private int position;

    /**
     * Passing the index through the arguments bundle lets the framework recreate the fragment with
     * the same value.
     */
    public static SuperAwesomeCardFragment newInstance(int position) {
        SuperAwesomeCardFragment f = new SuperAwesomeCardFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each row inflates list_column, and the string goes into the view with that text id
        // inside it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_column, androidx.media.R.id.text);
        setListAdapter(adapter);
        adapter.addAll(createDataList(10));
    }
    
    /**
     * Returns size strings; a size of 0 gives an empty list.
     */
    private static List<String> createDataList(int size) {
        List<String> list = new ArrayList<String>();
        for (int i=0; i<size; i++) {
            list.add("i="+i);
        }
        return list;
    }

}
