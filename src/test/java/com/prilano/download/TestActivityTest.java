package com.prilano.download;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    // J20: the test screen opens with an up arrow in its action bar
    @Test
    public void testScreenOpens() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // DISPLAY_HOME_AS_UP is one bit of the options mask; other bits may be set, so only this
        // one is tested.
        assertTrue((test.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
