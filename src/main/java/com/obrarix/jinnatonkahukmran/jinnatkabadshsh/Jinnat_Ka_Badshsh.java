/*
 * Shows twenty page images in a ViewPager fed by CustomSwipeAdapter and offers several ways to
 * move through them: swiping, left and right arrow buttons, a dialog of fixed topic jumps, and a
 * dialog that picks a page number with minus, plus and a seek bar. The shared count field carries
 * the number chosen by those controls to the Go button, which turns number n into pager position
 * 20 - n because the adapter stores pages in reverse. onPause writes the current position to
 * preferences and onResume reads it back, so the reader reopens where it left off; with nothing
 * saved it opens at position 19.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

public class Jinnat_Ka_Badshsh extends Activity {
    private MediaPlayer mediaPlayer;
    ViewPager viewPager;
    CustomSwipeAdapter adapter;
    /**
     * Preferences key under which onPause saves and onResume reads the pager position, in the
     * preferences file named "name".
     */
    private static final String INDEX_KEY_STRINGFULL = "INDEX_KEY_STRINGFULL";
    public static final String SETTING_INFOS_ONEP = "SETTING_INFOS_ONEP";
    ImageButton btnSurahleft;
    ImageButton btnSurahright;
    MaterialButton btnPages, btnSurah;
    ImageButton recite_on;
    ImageButton recite_stop;
    /**
     * Zoom state for the pinch listener: scale is the running factor and matrix carries it to iv.
     */
    private Matrix matrix = new Matrix();
    private float scale = 1f;
    TextView tv1;
    private ScaleGestureDetector SGD;
    private ImageView iv;
    public static final String PCOUNT1 = "PCOUNT1";
    /**
     * Page number picked in the page dialog; minus and plus keep it within 0 to 20, and as a field
     * it carries over to the Go handler and to the next opening of the dialog.
     */
    int count = 0;
    final Context context = this;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jinnat_ka_badshsh);
        // Keeps the display from sleeping while this activity's window is visible, so a page being
        // read stays on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        btnPages = findViewById(R.id.pageIndex);

        btnSurah = findViewById(R.id.surahIndex);
        btnSurah.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                //Inflating the Layout
                View dialogLayout = getLayoutInflater().inflate(R.layout.index_jinnat, null);
                // Builds the topic dialog around index_jinnat with a transparent window
                // background, so only the layout's own shapes show, sized to its content and
                // centred.
                AlertDialog.Builder builder = new AlertDialog.Builder(Jinnat_Ka_Badshsh.this);
                builder.setView(dialogLayout);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow()
                        .setBackgroundDrawableResource(
                                android.R.color.transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                window.setGravity(Gravity.CENTER);

                // The dialog's views are created when it is shown, so the button lookups below
                // come after show(); before it they would return null.
                dialog.show();

                 MaterialButton namaz_gosia_ka = dialog.findViewById(R.id.namaz_gosia_ka);
                 MaterialButton allah_k_siwa = dialog.findViewById(R.id.alla_ka_siwa);
                 MaterialButton nuskha_bagdadi = dialog.findViewById(R.id.nuskha_bagdadi);
                 MaterialButton auliya_hayat_hen = dialog.findViewById(R.id.auliya_hayat_hen);
                 MaterialButton qibla_rukha = dialog.findViewById(R.id.qibla_rukh);

                // Each topic button closes the dialog and jumps to a fixed pager position;
                // position p shows pg(20 - p), so for example position 14 holds pg6.
                namaz_gosia_ka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == namaz_gosia_ka) {
                            viewPager.setCurrentItem(14);
                        }
                        Jinnat_Ka_Badshsh.this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });

                allah_k_siwa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == allah_k_siwa) {
                            viewPager.setCurrentItem(13);
                        }

                    }
                });
                nuskha_bagdadi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == nuskha_bagdadi) {
                            viewPager.setCurrentItem(2);
                        }

                    }
                });
                auliya_hayat_hen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == auliya_hayat_hen) {
                            viewPager.setCurrentItem(9);
                        }

                    }
                });
                qibla_rukha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == qibla_rukha) {
                            viewPager.setCurrentItem(5);
                        }

                    }
                });
                dialog.show();
            }
        });
        btnPages.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Inflating the Layout
                View dialogLayout = getLayoutInflater().inflate(R.layout.custom_jinnat, null);
                // Same transparent, centred, content-sized dialog setup as the topic dialog, here
                // around custom_jinnat, again shown before its views are looked up.
                AlertDialog.Builder builder = new AlertDialog.Builder(Jinnat_Ka_Badshsh.this);
                builder.setView(dialogLayout);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow()
                        .setBackgroundDrawableResource(
                                android.R.color.transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                window.setGravity(Gravity.CENTER);

                dialog.show();

                final MaterialButton btnMinus = dialog.findViewById(R.id.btnminus);
                final MaterialButton btnPlus = dialog.findViewById(R.id.btnplus);
                SeekBar seekbarPages = dialog.findViewById(R.id.seekbar);
                // tv1 is a field reassigned on each opening, so the listeners below always write
                // to the label of the dialog now showing.
                tv1 = dialog.findViewById(R.id.tv1);
                MaterialButton btnGo = dialog.findViewById(R.id.gobtn);
                MaterialButton btnCancel = dialog.findViewById(R.id.cancel);

                btnMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (view == btnMinus) {
                            // Decrements but never below 0; setProgress then moves the seek bar,
                            // whose change callback writes the same value back into count and tv1.
                            count = Math.max(count - 1, 0);
                            tv1.setText(Integer.toString(count));

                            seekbarPages.setProgress(count);
                        }

                    }
                });

                btnPlus.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (v == btnPlus) {
                            // Increments up to 20, the highest page number, so 20 stays 20 rather
                            // than becoming 21.
                            count = Math.min(count + 1, 20);
                            tv1.setText(Integer.toString(count));
                            seekbarPages.setProgress(count);

                        }


                    }
                });

                seekbarPages.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The bar's maximum is set to 20 only when a drag ends; until then it is
                        // whatever custom_jinnat declares.
                        seekbarPages.setMax(20);
                        if (count < 0) {
                            count = 0;
                            seekbarPages.setProgress(count);
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Any change, from a drag or from setProgress, becomes the chosen page
                        // number and is shown in tv1.
                        count = progress;
                        tv1.setText(Integer.toString(count));


                    }
                });

                btnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Maps page number n to position 20 - n, so 1 opens position 19 (pg1) and
                        // 20 opens position 0 (pg20). A count of 0 matches no branch and only
                        // closes the dialog.
                        dialog.dismiss();
                        if (count == 1) {
                            viewPager.setCurrentItem(19);
                        }
                        if (count == 2) {
                            viewPager.setCurrentItem(18);
                        }
                        if (count == 3) {
                            viewPager.setCurrentItem(17);
                        }
                        if (count == 4) {
                            viewPager.setCurrentItem(16);
                        }
                        if (count == 5) {
                            viewPager.setCurrentItem(15);
                        }
                        if (count == 6) {
                            viewPager.setCurrentItem(14);
                        }
                        if (count == 7) {
                            viewPager.setCurrentItem(13);
                        }
                        if (count == 8) {
                            viewPager.setCurrentItem(12);
                        }
                        if (count == 9) {
                            viewPager.setCurrentItem(11);
                        }
                        if (count == 10) {
                            viewPager.setCurrentItem(10);
                        }
                        if (count == 11) {
                            viewPager.setCurrentItem(9);
                        }
                        if (count == 12) {
                            viewPager.setCurrentItem(8);
                        }
                        if (count == 13) {
                            viewPager.setCurrentItem(7);
                        }
                        if (count == 14) {
                            viewPager.setCurrentItem(6);
                        }
                        if (count == 15) {
                            viewPager.setCurrentItem(5);
                        }
                        if (count == 16) {
                            viewPager.setCurrentItem(4);
                        }
                        if (count == 17) {
                            viewPager.setCurrentItem(3);
                        }
                        if (count == 18) {
                            viewPager.setCurrentItem(2);
                        }
                        if (count == 19) {
                            viewPager.setCurrentItem(1);
                        }
                        if (count == 20) {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes without moving the pager; count keeps its value for the next
                        // opening.
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        btnSurahleft = findViewById(R.id.left_count);
        btnSurahright = findViewById(R.id.right_count);
        // The right arrow calls nextPage, which moves to a lower index, and the left arrow calls
        // previousPage, which moves to a higher one, matching the reversed page order.
        btnSurahright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextPage();
            }
        });
        btnSurahleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previousPage();
            }
        });

        viewPager = findViewById(R.id.view_pager);

        // Uses the adapter's built-in list of twenty drawables.
        adapter = new CustomSwipeAdapter(this);
        viewPager.setAdapter(adapter);

        // ViewPager clamps positions beyond the last, so getCount() + 1 = 21 lands on position 19;
        // onResume runs after onCreate and then replaces it with the saved position.
        viewPager.setCurrentItem(adapter.getCount() + 1);

    }


    @Override
    public void onPause() {
        super.onPause();

        final SharedPreferences.Editor prefs = getSharedPreferences(
                "name", Context.MODE_PRIVATE).edit();
        // commit() writes synchronously, so the position is stored before the activity goes on to
        // be stopped.
        prefs.putInt(INDEX_KEY_STRINGFULL, viewPager.getCurrentItem());
        prefs.commit();

        
    }
    @Override
    public void onResume() {
        super.onResume();

        final SharedPreferences prefs = getSharedPreferences(
                "name", Context.MODE_PRIVATE);
        // Restores the position saved in onPause; with nothing saved yet, the default 19 opens the
        // last position, pg1.
        viewPager.setCurrentItem(prefs.getInt(INDEX_KEY_STRINGFULL, 19));
    }

    // Pages are stored in reverse order, so "next" moves to a lower index
    private void nextPage() {
        // At position 0 the request is -1, which ViewPager clamps back to 0, so the pager stays on
        // the first position.
        int currentPage = viewPager.getCurrentItem();
        int totalPages = viewPager.getAdapter().getCount();

        int newPage = currentPage - 1;

        if (newPage >= totalPages) {
            newPage = 0;
        }
        viewPager.setCurrentItem(newPage, true);
    }

    private void previousPage() {
        // At the last position, 19, the request is 20, which ViewPager clamps to 19, so the pager
        // stays put.
        int currentPage = viewPager.getCurrentItem();
        int totalPages = viewPager.getAdapter().getCount();
        int newPage = currentPage + 1;

        if (newPage < 0) {
            newPage = totalPages - 1;
        }
        viewPager.setCurrentItem(newPage, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Passes touches to the scale detector only when one exists, and returns true so the
        // activity reports each event it receives as handled.
        if (SGD != null) {
            SGD.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super has started finishing the activity, so the closing uses the right-in,
        // left-out animation pair.
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);


    }


    /**
     * Turns pinch gestures into a uniform scale matrix on iv.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Zoom compounds across gestures, since each factor multiplies the running scale; for
            // example 4 × 1.5 = 6, which the next line caps at 5.
            scale *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            scale = Math.max(0.1f, Math.min(scale, 5.0f));
            // The matrix is rebuilt from the bounded scale each time, so it never holds a value
            // outside 0.1 to 5.
            matrix.setScale(scale, scale);

            iv.setImageMatrix(matrix);
            return true;
        }
    }
}
