/*
 * Builds the cells of a GridView of Items from a row layout, reusing recycled rows through a
 * RecordHolder kept in each row's tag. The constructor reads the pixel size and whole-number
 * density of the default display and takes the application object as MyApp. getView gives each
 * cell a click toast and a popup menu on its menu icon. The cell position travels into the popup
 * through an Intent set on the first menu item, and the menu click handler reads it back to show a
 * toast of the form "position : item_n".
 */
package com.prilano.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.globalvars.MyApp;
import com.prilano.settings.Item;

import java.util.ArrayList;

public class FragmentGridViewHomeAdapter extends ArrayAdapter<Item> {

    /**
     * Taken from the application context in the constructor; the cast requires the app's
     * Application class to be MyApp.
     */
    MyApp myApp;

    Context context;
    ArrayList<Item> data = new ArrayList<Item>();
    int layoutResourceId;

    /**
     * Screen size in pixels from the default display, filled in by the constructor.
     */
    int width = 0;
    int height = 0;
    int screenDensity = 0 ;

    public FragmentGridViewHomeAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        width = size.x;
        height = size.y;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Density is truncated to a whole number: a factor of 2.75 becomes 2, and 0.75 becomes 0.
        screenDensity = (int)metrics.density;

        myApp = (MyApp) context.getApplicationContext();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is a recycled row from the grid, or null when a new row is needed.
        View row = convertView;
        RecordHolder holder = null;

        // Only new rows are inflated and searched with findViewById; the holder stored in the tag
        // spares that work when the row is reused.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();

            holder.mainItemGridviewShelf = (LinearLayout) row.findViewById(R.id.main_item_gridview_shelf);

            holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
            holder.imageMenu = (ImageView) row.findViewById(R.id.img_menu);

            holder.progressBarPreDownloadCover = (ProgressBar)row.findViewById(R.id.progressbar_predownload_cover);

            row.setTag(holder);
        } else {
            // A recycled row was built by this adapter, so its tag holds the holder set in the
            // branch above.
            holder = (RecordHolder) row.getTag();
        }

        // Action bar and window measurements; the results are not used
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        Rect rectangle= new Rect();
        Window window= ((Activity)context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        // Asks the shelf to be measured and laid out again on each bind.
        holder.mainItemGridviewShelf.requestLayout();

        // A new listener is set on every bind, replacing the one left from the row's earlier
        // position.
        holder.mainItemGridviewShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Click",
                        Toast.LENGTH_LONG).show();

            }
        });

        // The position goes into the icon's tag on each bind, and the click handler reads it back
        // at click time. A recycled icon therefore reports the position it shows now, not the one
        // it was created for.
        holder.imageMenu.setTag(position);
        holder.imageMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.test, popup.getMenu());
                // Only the first menu item carries an intent with the position, so only that
                // choice reports the real cell; the other items have no intent and report 999.
                MenuItem item1 = popup.getMenu().getItem(0);
                Bundle b = new Bundle();
                b.putInt("position", (int) v.getTag());
                Intent i = new Intent();
                i.putExtras(b);
                item1.setIntent(i);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Fallback shown when the chosen menu item carries no intent.
                        int position = 999 ;

                        if(item.getIntent() !=null)
                            position = item.getIntent().getExtras().getInt("position");

                        // respond to menu item selection
                        switch (item.getItemId()) {
                            case R.id.item_1:
                                Toast.makeText(context, position + " : item_1", Toast.LENGTH_LONG).show();
                                break;
                            case R.id.item_2:
                                Toast.makeText(context, position + " : item_2", Toast.LENGTH_LONG).show();
                                break;
                            case R.id.item_3:
                                Toast.makeText(context, position + " : item_3", Toast.LENGTH_LONG).show();
                                break;
                            case R.id.item_4:
                                Toast.makeText(context, position + " : item_4", Toast.LENGTH_LONG).show();
                                break;

                        }
                        // Returning false reports the click to the menu framework as not consumed.
                        return false;
                    }
                });

                popup.show(); // showing popup menu
            }
        }); // closing the setOnClickListener method

        Item item = data.get(position);

        Log.e("Position : ", "" + position);

        return row;
    }

    /**
     * Caches a row's child views so getView can skip findViewById on reuse; one instance lives in
     * the tag of each inflated row.
     */
    static class RecordHolder {
        LinearLayout mainItemGridviewShelf ;
        ImageView imageItem, imageMenu;
        TextView txtTitle;
        ProgressBar progressBarPreDownloadCover;
    }
}
