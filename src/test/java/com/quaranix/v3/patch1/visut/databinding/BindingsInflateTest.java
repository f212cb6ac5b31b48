package com.quaranix.v3.patch1.visut.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.quaranix.v3.patch1.visut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    // Every binding's layout inflates under the app's theme with each view it binds, of the class it casts to
    @Test
    public void everyBindingInflates() throws Exception {
        // Without the app theme, layouts that use theme attributes fail to inflate, so this test
        // would fail on views that work in the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar));
        // This path is relative to the working directory; if the folder is missing, list() gives
        // null and the loop throws.
        String[] classes = new File("target/classes/com/quaranix/v3/patch1/visut/databinding").list();
        int count = 0;
        for (String file : classes) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            // The static inflate(LayoutInflater) is called with a null target.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(file, binding.getRoot());
            for (Field field : type.getFields()) {
                assertNotNull(file + "." + field.getName(), field.get(binding));
            }
            count++;
        }
        // This guards against a stale or near-empty class folder that would let the loop pass
        // without checking anything.
        assertTrue(count >= 65);
    }

    // MainhomeActivity decodes its video poster by the number 2130837573
    @Test
    public void videoPosterDecodesByItsNumber() {
        // BitmapFactory gives null when the resource cannot be decoded.
        assertNotNull(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), 2130837573));
    }
}
