/*
 * A list fragment that shows a fixed set of fourteen category names, one per row, through a plain
 * ArrayAdapter of strings. newInstance stores a position in the arguments, and onCreate reads it
 * back into a field. The names are added after the adapter is attached, and the list shows them in
 * the order createDataList builds them.
 */
package com.prilano.store;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import com.quaranix.v3.patch1.visut.R;

import java.util.ArrayList;
import java.util.List;

public class ListFragmentCategories extends ListFragment {
    private static final String ARG_POSITION = "position";

    private int position;


    public static ListFragmentCategories newInstance(int position) {
        ListFragmentCategories f = new ListFragmentCategories();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the fragment to come from newInstance; without arguments, getArguments() returns
        // null and this line throws.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // We need an Adapter
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(), R.layout.listfragment_categories, androidx.media.R.id.text);
        // Each row inflates listfragment_categories and puts its string into the view with the id
        // text, so that layout must contain a TextView with this id.
        setListAdapter(adapter);

        // Let's add some data
        adapter.addAll(createDataList(10));
    }

    /**
     * Returns the fixed list of category names; the argument is not used.
     */
    private static List<String> createDataList(int position) {
        // The order of the entries here is the order of the rows on screen.
        List<String> data = new ArrayList<String>();
        data.add("การท่องเที่ยว");
        data.add("การทำอาหาร");
        data.add("ครอบครัว&ความสัมพันธ์");
        data.add("คอมพิวเตอร์&เทคโนโลยี");
        data.add("ชีวะประวัติ&อัตชีวประวัติ");
        data.add("ธุรกิจ&เศรษฐกิจ");
        data.add("นวนิยาย&คอลเล็กชันวรรณกรรม");
        data.add("ประวัติศาสตร์");
        data.add("ภาษาต่างประเทศ&สื่อสารการเรียนการสอน");
        data.add("วิทยาศาสตร์&คณิตศาสตร์");
        data.add("ศาสนา");
        data.add("สุขภาพกาย&จิต");
        data.add("หนังสือการ์ตูน&นิยายภาพ");
        data.add("หนังสือเด็ก");
        return data;
    }
}
