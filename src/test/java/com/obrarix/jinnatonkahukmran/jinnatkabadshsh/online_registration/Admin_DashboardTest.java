/*
 * Robolectric checks of the admin login screen, each opening it through the launcher's admin
 * button. They cover its look, the name and password kept across a stop, and the three outcomes of
 * a login tap: an empty name, a wrong pair and the accepted pair.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh.online_registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.obrarix.jinnatonkahukmran.jinnatkabadshsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.obrarix.jinnatonkahukmran.jinnatkabadshsh.MainActivityTest.open;

@RunWith(RobolectricTestRunner.class)
public class Admin_DashboardTest {

    /**
     * Reads the font file name Robolectric recorded for the view's typeface.
     */
    private static String font(Admin_Dashboard screen, int id) {
        TextView view = screen.findViewById(id);
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void opensWithoutActionBarAndWithItsFonts() {
        Admin_Dashboard screen = open(R.id.admin, Admin_Dashboard.class).get();
        // The screen uses the support action bar, which is expected to be hidden.
        assertFalse(screen.getSupportActionBar().isShowing());
        assertEquals("qalam.ttf", font(screen, R.id.salat_salam));
        assertEquals("alvi_nastaleeq_regular.ttf", font(screen, R.id.onlineRegistration));
        assertEquals("alvi_nastaleeq_regular.ttf", font(screen, R.id.loginkren));
    }

    @Test
    public void typedNameAndPasswordComeBackAfterStop() {
        ActivityController<Admin_Dashboard> first = open(R.id.admin, Admin_Dashboard.class);
        ((EditText) first.get().findViewById(R.id.etName)).setText("someone");
        ((EditText) first.get().findViewById(R.id.etPasword)).setText("secret");
        // The first screen is fully destroyed, so the text can only come back from something it
        // saved, not from its views.
        first.pause().stop().destroy();
        Admin_Dashboard again = open(R.id.admin, Admin_Dashboard.class).get();
        assertEquals("someone", ((EditText) again.findViewById(R.id.etName)).getText().toString());
        assertEquals("secret", ((EditText) again.findViewById(R.id.etPasword)).getText().toString());
    }

    /**
     * Opens a fresh screen each time, so errors and colours from an earlier attempt cannot carry
     * over.
     */
    private static Admin_Dashboard logIn(String name, String password) {
        Admin_Dashboard screen = open(R.id.admin, Admin_Dashboard.class).get();
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        ((EditText) screen.findViewById(R.id.etPasword)).setText(password);
        screen.findViewById(R.id.login).performClick();
        return screen;
    }

    @Test
    public void loginTellsEmptyAndWrongNamesFromTheRightPair() {
        Admin_Dashboard screen = logIn("", "x");
        // An empty name puts an error on the name field itself.
        assertEquals("username required", ((EditText) screen.findViewById(R.id.etName)).getError().toString());

        // A right name with a wrong password sets no field error but turns both fields red and
        // shows a toast.
        screen = logIn("OnlineRegister786", "wrong");
        assertNull(((EditText) screen.findViewById(R.id.etName)).getError());
        assertEquals(Color.RED, ((EditText) screen.findViewById(R.id.etName)).getCurrentTextColor());
        assertEquals(Color.RED, ((EditText) screen.findViewById(R.id.etPasword)).getCurrentTextColor());
        assertEquals("user name or password error", ShadowToast.getTextOfLatestToast());

        // Cleared so the last check sees only toasts from the accepted login.
        ShadowToast.reset();
        screen = logIn("OnlineRegister786", "onlineregister891");
        assertNull(((EditText) screen.findViewById(R.id.etName)).getError());
        assertNotEquals(Color.RED, ((EditText) screen.findViewById(R.id.etName)).getCurrentTextColor());
        // The accepted pair leaves the text not red and shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
