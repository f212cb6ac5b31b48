/*
 * Runs a swipeable store screen: a ViewPager with eight tabbed pages and a tab strip linked to it,
 * plus an accent colour that tints the strip's indicator. onCreate builds the pager, attaches the
 * strip and applies the current colour. Only on a fresh start does it open on the second page. The
 * colour lives in currentColor: it is written to the saved state, read back on restore and
 * reapplied, so a recreated activity keeps the chosen tint. onColorClicked takes a new colour from
 * the tag of the tapped view.
 */
package com.prilano.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaranix.v3.patch1.visut.R;
import com.prilano.other.PagerSlidingTabStrip;

public class StoreMain extends FragmentActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    /**
     * Layer built by the previous changeColor call. It is null until the first call, and that is
     * how changeColor tells the first colour from a later change.
     */
    private Drawable oldBackground = null;
    /**
     * Opaque grey in ARGB form (alpha 0xFF). It is the starting tint until a restored or clicked
     * colour replaces it.
     */
    private int currentColor = 0xFF666666;
    /**
     * Bound to the thread that constructs the activity, so runnables posted through
     * drawableCallback run on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_main);

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels for this screen's density. At a density of 2.0 this gives 8.0,
        // cast to 8 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Linked after setAdapter, so the pager already holds its pages when the strip is
        // attached.
        tabs.setViewPager(pager);
        changeColor(currentColor);
        setActionBar();
        // On a recreate the pager's restored state picks the page, so position 1 ("Home") is
        // forced only on first creation.
        if(savedInstanceState==null){
        	pager.setCurrentItem(1);
        }
    }

	private void setActionBar() {
	}
	
	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// android.R.id.home is the up/home button. It acts like Back here, and the event is still
		// passed on to the superclass below.
		if (itemId == android.R.id.home) {
			onBackPressed();
		} 
		
		return super.onOptionsItemSelected(item);
	}


    /**
     * Maps each page position to a title and a fragment. The page count is the length of TITLES,
     * 8, so valid positions are 0 to 7.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = { "Categories", "Home", "Top Paid", "Top Free", "Top Grossing", "Top New Paid", "Top New Free" ,"Trending" };

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0..7 throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
        	
        	// Position 0 gets the categories list and 1 the home grid. Positions 2 through 7 each
        	// get the generic list fragment carrying its own index.
        	switch (position) {
    		case 0:
    			return ListFragmentCategories.newInstance(position);
    		case 1:
    			return FragmentGridViewHome.newInstance(position);
    		default:
    			return SuperAwesomeCardFragment.newInstance(position);

    		}
        }

    }

    /**
     * Sets the tab indicator to the colour, then builds a background of a solid colour layer under
     * the actionbar_bottom drawable. Both the layer and the colour are kept for the next call and
     * for saved state.
     */
    private void changeColor(int newColor) {

        tabs.setIndicatorColor(newColor);

        Drawable colorDrawable = new ColorDrawable(newColor);
        Drawable bottomDrawable = getResources().getDrawable(R.drawable.actionbar_bottom);
        LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable, bottomDrawable });

        // From the second call on, a 200 ms cross-fade is set up from the previous layer to the
        // new one.
        if (oldBackground != null) {

            TransitionDrawable td = new TransitionDrawable(new Drawable[] { oldBackground, ld });

            td.startTransition(200);

        }

        oldBackground = ld;

        currentColor = newColor;

    }

    public void onColorClicked(View v) {
        // The tag must be a string Color.parseColor accepts, such as "#FF4444". A missing tag
        // throws NullPointerException, and an unparseable string throws IllegalArgumentException.
        int color = Color.parseColor(v.getTag().toString());
        changeColor(color);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentColor", currentColor);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the value written in onSaveInstanceState. If the key is absent, getInt
        // returns 0, which is fully transparent.
        currentColor = savedInstanceState.getInt("currentColor");
        changeColor(currentColor);
    }
    
    
    /**
     * Routes drawable animation frames onto handler: a scheduled runnable is posted at its uptime,
     * and unscheduling removes it. Invalidation does nothing here.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what);
        }
    };
}
