/*
 * Shows an admin login screen with fonts loaded from assets, restores the last typed name and
 * password from private preferences, and saves them back whenever the activity stops. The click
 * handler checks the fields against fixed values and, on a mismatch, turns both fields red and
 * shows a toast.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh.online_registration;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrarix.jinnatonkahukmran.jinnatkabadshsh.R;

public class Admin_Dashboard extends AppCompatActivity {
    TextView salat_salam, onlineregistration, loginkren;

    private EditText etName;
    private EditText etPasword;
    Button loginButton;

    /**
     * The preference file name and its two keys are shared by onCreate, which reads them, and
     * onStop, which writes them; renaming any of them loses previously saved values.
     */
    public static final String SETTINGS_LOGIN = "settingsLogin";
    public static final String ET_NAME = "etName";
    public static final String ET_PASWORD = "etPasword";
    final String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin__dashboard);
        getSupportActionBar().hide();

        salat_salam = findViewById(R.id.salat_salam);
        onlineregistration = findViewById(R.id.onlineRegistration);
        loginkren = findViewById(R.id.loginkren);
        // A font file missing from assets makes createFromAsset throw, so the screen fails during
        // onCreate.
        Typeface tf = Typeface.createFromAsset(getAssets(), "qalam.ttf");
        salat_salam.setTypeface(tf);
        Typeface nastaleeq = Typeface.createFromAsset(getAssets(), "alvi_nastaleeq_regular.ttf");
        onlineregistration.setTypeface(nastaleeq);
        loginkren.setTypeface(nastaleeq);

        //User Password SharedPreferences
        SharedPreferences sp = getSharedPreferences(SETTINGS_LOGIN, MODE_PRIVATE);

        etName = findViewById(R.id.etName);
        etPasword = findViewById(R.id.etPasword);
        loginButton = findViewById(R.id.login);

        // The default empty string means a first launch shows empty fields.
        etName.setText(sp.getString(ET_NAME, ""));
        etPasword.setText(sp.getString(ET_PASWORD, ""));

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String username = etName.getText().toString().trim();
                String password = etPasword.getText().toString().trim();

                // setError only flags the field; the check below still runs, so an empty name also
                // gets the mismatch toast.
                if (username.isEmpty()) {
                    etName.setError("username required");
                }

                // Compares the untrimmed text, so surrounding spaces fail here even though trimmed
                // values were read above; either field differing takes the error path, and a full
                // match does nothing in this handler.
                if (!etName.getText().toString().equals("OnlineRegister786") || !etPasword.getText().toString().equals("onlineregister891")) {
                    etName.setTextColor(Color.RED);
                    etPasword.setTextColor(Color.RED);
                    Toast.makeText(Admin_Dashboard.this, "user name or password error", Toast.LENGTH_LONG).show();
                }


            }
        });


    }

    @Override
    public void onStop() {
        super.onStop();
        //User Password Shared Preference
        SharedPreferences sp = getSharedPreferences(SETTINGS_LOGIN, MODE_PRIVATE);
        // This runs on every stop, so whatever is typed, even a failed attempt, is restored on the
        // next launch; apply writes asynchronously.
        sp.edit().putString(ET_NAME, etName.getText().toString())
                .putString(ET_PASWORD, etPasword.getText().toString()).apply();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the exit animation once the default back handling has finished the activity.
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
}
