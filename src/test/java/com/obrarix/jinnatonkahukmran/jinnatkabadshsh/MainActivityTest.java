/*
 * Robolectric checks that each launcher button bounces and opens its screen; open is shared with
 * the other test classes, which reach their screens through it.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrarix.jinnatonkahukmran.jinnatkabadshsh.online_registration.Admin_Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the launcher's button and starts the screen it asked for, as the app does. */
    public static <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View button = main.findViewById(buttonId);
        button.performClick();
        // The bounce is checked through its interpolator, found on the animation the click left on
        // the view.
        assertTrue(button.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        // Robolectric only records the started intent, so the target screen is built from it
        // below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so callers get it ready
        // to use.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void eachButtonBouncesAndOpensItsScreen() {
        open(R.id.jinnat, Jinnat_Ka_Badshsh.class);
        open(R.id.munney, Munney_Ki_Lash.class);
        open(R.id.admin, Admin_Dashboard.class);
    }
}
