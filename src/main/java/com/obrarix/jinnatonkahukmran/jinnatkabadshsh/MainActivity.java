/*
 * Start screen that ties three buttons to three screens; each tap bounces the button for one
 * second and starts its screen in the same click. The layout must be set before opens runs, as
 * opens finds each button by id.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.obrarix.jinnatonkahukmran.jinnatkabadshsh.online_registration.Admin_Dashboard;

/**
 * Launcher: one button for each screen. A tap bounces the button and opens its screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        opens(R.id.jinnat, Jinnat_Ka_Badshsh.class);
        opens(R.id.munney, Munney_Ki_Lash.class);
        opens(R.id.admin, Admin_Dashboard.class);
    }

    /**
     * screen is final so the anonymous listener can keep it; one listener is made per button.
     */
    private void opens(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grows from 80% to full size about the view's own centre.
                Animation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                bounce.setDuration(1000);
                bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));
                view.startAnimation(bounce);
                // Starts without waiting for the bounce to end.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
