/*
 * Shows a swipeable set of pages from MunaSwipeAdapter in a ViewPager and offers several ways to
 * move between them. Two header buttons open dialogs. One lists topics that each jump to a fixed
 * page index. The other picks a page number from 0 to 18 with minus, plus and a seek bar, then
 * turns it into a reversed index on Go. Arrow buttons step one page at a time, also treating lower
 * indices as later pages. The current index is written to SharedPreferences in onPause and read
 * back in onResume, which runs after onCreate and so replaces the starting position set there.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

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

public class Munney_Ki_Lash extends Activity {
    ViewPager viewPager;
    MunaSwipeAdapter adapter;
    MaterialButton btnPages;
    MaterialButton btnSurah;
    ImageButton btnSurahleft;
    ImageButton btnSurahright;
    private ScaleGestureDetector SGD;
    private ImageView iv;
    private Matrix matrix = new Matrix();
    /**
     * Running zoom factor used by ScaleListener. It is kept separately because matrix.setScale
     * replaces the matrix's scale rather than multiplying into it.
     */
    private float scale = 1f;
    private MediaPlayer mediaPlayer;
    /**
     * Page number chosen in the page dialog, held between 0 and 18 by the buttons. The minus,
     * plus, seek bar and Go handlers all share it, and it keeps its value between openings of the
     * dialog because it lives on the activity.
     */
    int count = 0;
    TextView tv1;
    final Context context = this;
    ImageButton recite_on;
    ImageButton recite_stop;
    /**
     * Preference key for the saved ViewPager index, written in onPause and read in onResume.
     */
    private static final String INDEX_KEY_STRING = "INDEX_KEY_STRING";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.munney_ki_lash);
        // Keeps the display awake while this window is visible, so reading is not cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        btnPages = findViewById(R.id.pageIndex);

        btnSurah = findViewById(R.id.surahIndex);
        btnSurah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and view tree are built on every click, and the listeners below
                // close over this instance only.
                View dialogView = getLayoutInflater().inflate(R.layout.index_munne, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(Munney_Ki_Lash.this);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // The transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame. Wrap-content sizing and center gravity keep
                // it a small floating panel.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.CENTER);

                // The dialog is shown before its buttons are looked up, because its content view
                // is installed when it is shown.
                dialog.show();

                // Each topic button closes the dialog and then jumps to a fixed index. The indices
                // count down through the reversed layout, and some topics share a page: two
                // buttons below open index 12 and two open index 11.
                final MaterialButton bachpan_ki = dialog.findViewById(R.id.bachpan_sharif_ki);
                bachpan_ki.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The identity check matches whenever this listener runs, since it is
                        // registered only on this button.
                        if (view == bachpan_ki) {
                            viewPager.setCurrentItem(15);
                        }
                    }
                });

                final MaterialButton gous_azam_ne_mirgi_ko = dialog.findViewById(R.id.gous_azam_ne_mirgi_ko_bhaga);
                gous_azam_ne_mirgi_ko.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == gous_azam_ne_mirgi_ko) {
                            viewPager.setCurrentItem(13);
                        }
                    }
                });

                final MaterialButton mirgi_shareer_jin = dialog.findViewById(R.id.mirgi_shareer_jin_ha);
                mirgi_shareer_jin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == mirgi_shareer_jin) {
                            viewPager.setCurrentItem(12);
                        }
                    }
                });

                final MaterialButton bachon_ko_mirgi_se_bachane = dialog.findViewById(R.id.bachon_ko_mirgi_se_bachane);
                bachon_ko_mirgi_se_bachane.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == bachon_ko_mirgi_se_bachane) {
                            viewPager.setCurrentItem(12);
                        }
                    }
                });

                final MaterialButton gous_azam_ka_kunwa = dialog.findViewById(R.id.gous_azam_ka_kunwa);
                gous_azam_ka_kunwa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == gous_azam_ka_kunwa) {
                            viewPager.setCurrentItem(11);
                        }
                    }
                });

                final MaterialButton doobi_hoye_barat = dialog.findViewById(R.id.doobi_hoye_barat);
                doobi_hoye_barat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == doobi_hoye_barat) {
                            viewPager.setCurrentItem(11);
                        }
                    }
                });

                final MaterialButton kya_banda_murda_zinda = dialog.findViewById(R.id.kya_banda_murde_zinda);
                kya_banda_murda_zinda.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == kya_banda_murda_zinda) {
                            viewPager.setCurrentItem(9);
                        }
                    }
                });

                final MaterialButton bad_aqeeda_qatil_ki = dialog.findViewById(R.id.bad_aqeeda_qatil);
                bad_aqeeda_qatil_ki.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == bad_aqeeda_qatil_ki) {
                            viewPager.setCurrentItem(7);
                        }
                    }
                });

                final MaterialButton seventy_bar_ahtlam = dialog.findViewById(R.id.seventy_bar_ahtlam);
                seventy_bar_ahtlam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == seventy_bar_ahtlam) {
                            viewPager.setCurrentItem(5);
                        }
                    }
                });

                final MaterialButton irshad_gous_azam = dialog.findViewById(R.id.arshad_gous_azam);
                irshad_gous_azam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == irshad_gous_azam) {
                            viewPager.setCurrentItem(4);
                        }
                    }
                });

                final MaterialButton azeem_ul_shan_kramat = dialog.findViewById(R.id.azeem_ul_shan_kramat);
                azeem_ul_shan_kramat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == azeem_ul_shan_kramat) {
                            viewPager.setCurrentItem(3);
                        }
                    }
                });

                final MaterialButton azab_qabar_se_rehai = dialog.findViewById(R.id.azab_qabar_se_rehai);
                azab_qabar_se_rehai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == azab_qabar_se_rehai) {
                            viewPager.setCurrentItem(2);
                        }
                    }
                });

                final MaterialButton murde_ki_cheekh = dialog.findViewById(R.id.murde_ki_cheekh_pukar);
                murde_ki_cheekh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (view == murde_ki_cheekh) {
                            viewPager.setCurrentItem(1);
                        }
                    }
                });
                dialog.show();
            }
        });

        btnPages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar and label come fresh from the layout each time, while count keeps
                // whatever value the last dialog left.
                View dialogView = getLayoutInflater().inflate(R.layout.custom_mune, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(Munney_Ki_Lash.this);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.CENTER);

                // Shown before the lookups below, for the same reason as in the topic dialog.
                dialog.show();

                final MaterialButton btn_minus;
                final MaterialButton btnPlus;

                final SeekBar seekbarPages;

                btn_minus = dialog.findViewById(R.id.btnminus);
                btnPlus = dialog.findViewById(R.id.btnPlus);
                seekbarPages = dialog.findViewById(R.id.seekbar2);
                // tv1 is an activity field, so after this line it points at the label of the most
                // recently opened page dialog.
                tv1 = dialog.findViewById(R.id.tv1);
                final MaterialButton btnGo;
                final MaterialButton btnCancel;

                btnGo = dialog.findViewById(R.id.gobtn);
                btnCancel = dialog.findViewById(R.id.cancel);


                // Lowers count without going below 0, so 0 stays 0. setProgress then moves the
                // seek bar, and the bar's change callback writes the same value back into count.
                btn_minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == btn_minus) {
                            count = Math.max(count - 1, 0);
                            tv1.setText(Integer.toString(count));
                            seekbarPages.setProgress(count);
                        }
                    }
                });


                // Raises count with a ceiling of 18, so 17 becomes 18 and 18 stays 18, then syncs
                // the label and bar.
                btnPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == btnPlus) {
                            count = Math.min(count + 1, 18);
                            tv1.setText(Integer.toString(count));
                            seekbarPages.setProgress(count);
                        }
                    }
                });

                // Any progress change, whether from a drag or from setProgress in the buttons
                // above, becomes the new count and label text.
                seekbarPages.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean isUser) {
                        count = i;
                        tv1.setText(Integer.toString(count));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // When a drag ends, the maximum is set to 18, and a negative count is reset to
                    // 0 and pushed back to the bar.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        seekbarPages.setMax(18);
                        if (count < 0) {
                            count = 0;
                            seekbarPages.setProgress(count);
                        }
                    }
                });

                // Closes the dialog, then turns the page number into a reversed index: a number n
                // from 1 to 18 opens index 18 minus n, so 1 opens 17 and 18 opens 0. A count of 0
                // matches no branch and leaves the current page unchanged.
                btnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if(count == 1){
                            viewPager.setCurrentItem(17);
                        }
                        if(count ==2){
                            viewPager.setCurrentItem(16);
                        }
                        if(count == 3){
                            viewPager.setCurrentItem(15);
                        }
                        if(count == 4){
                            viewPager.setCurrentItem(14);
                        }
                        if(count == 5){
                            viewPager.setCurrentItem(13);
                        }
                        if(count == 6){
                            viewPager.setCurrentItem(12);
                        }
                        if(count == 7){
                            viewPager.setCurrentItem(11);
                        }
                        if(count == 8){
                            viewPager.setCurrentItem(10);
                        }
                        if(count == 9){
                            viewPager.setCurrentItem(9);
                        }
                        if(count == 10){
                            viewPager.setCurrentItem(8);
                        }
                        if(count == 11){
                            viewPager.setCurrentItem(7);
                        }
                        if(count == 12){
                            viewPager.setCurrentItem(6);
                        }
                        if(count == 13){
                            viewPager.setCurrentItem(5);
                        }
                        if(count == 14){
                            viewPager.setCurrentItem(4);
                        }
                        if(count == 15){
                            viewPager.setCurrentItem(3);
                        }
                        if(count == 16){
                            viewPager.setCurrentItem(2);
                        }
                        if(count == 17){
                            viewPager.setCurrentItem(1);
                        }
                        if(count == 18){
                            viewPager.setCurrentItem(0);
                        }
                    }
                });

                // Closes the dialog without changing the page or resetting count.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        btnSurahleft = findViewById(R.id.left_count);
        btnSurahright = findViewById(R.id.right_count);

        // The right arrow calls nextPage and the left arrow calls previousPage. These lower and
        // raise the index respectively because the pages are reversed.
        btnSurahright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });
        btnSurahleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousPage();
            }
        });

        // The pager is created after the listeners above are registered. That ordering is harmless
        // because they only read viewPager when clicked, and by then it is assigned.
        viewPager = findViewById(R.id.view_pager);
        adapter = new MunaSwipeAdapter(this);
        viewPager.setAdapter(adapter);
        // Asks for an index one past the end. ViewPager clamps it to the last item, and onResume
        // then replaces the position with the saved one.
        viewPager.setCurrentItem(adapter.getCount()+1);
    }

    /**
     * Saves to the private preferences file named "name", the same file onResume reads, so the
     * page survives leaving and reopening the screen.
     */
    public void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getSharedPreferences("name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Saved under the key that onResume reads. commit() writes synchronously, so the index is
        // stored before onPause returns.
        editor.putInt(INDEX_KEY_STRING, viewPager.getCurrentItem());

        editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("name", Context.MODE_PRIVATE);
        // Restores the saved index, or 17 when nothing has been saved yet. 17 is the index the
        // page dialog uses for page number 1.
        viewPager.setCurrentItem(sharedPreferences.getInt(INDEX_KEY_STRING, 17));
    }

    // Pages are laid out in reverse, so "next" moves to a lower index
    private void nextPage(){
        // Example: at index 5 the new index is 4. The guard resets to 0 only when the result is at
        // or past the adapter's count, and the true flag animates the scroll.
        int newPageIndex = viewPager.getCurrentItem() - 1;
        newPageIndex = newPageIndex >= viewPager.getAdapter().getCount() ? 0 : newPageIndex;
        viewPager.setCurrentItem(newPageIndex, true);
    }

    private void previousPage(){
        // Moves to the next higher index, for example from 4 to 5. The guard picks the last page
        // only when the result is negative.
        int newPageIndex = viewPager.getCurrentItem() + 1;
        newPageIndex = newPageIndex < 0 ? viewPager.getAdapter().getCount() - 1 : newPageIndex;
        viewPager.setCurrentItem(newPageIndex, true);
    }

    /**
     * Pinch handler that multiplies the running scale by each gesture step and clamps it to the
     * range 0.1 to 5.0. For example, 4.0 times 1.5 gives 6.0, which is stored as 5.0. Returning
     * true tells the detector the step was used, so the next factor is measured from this point.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public boolean onScale(ScaleGestureDetector detector){
            scale *= detector.getScaleFactor();
            scale = Math.max(0.1f,Math.min(scale, 5.0f));
            matrix.setScale(scale,scale);
            iv.setImageMatrix(matrix);

            return true;
        }
    }

    /**
     * Passes touches to the scale detector when one is set, and always reports the event as
     * handled.
     */
    public boolean onTouchEvent (MotionEvent event){
        if (SGD != null) {
            SGD.onTouchEvent(event);
        }
        return true;
    }

        /**
         * Runs the default back handling, which finishes the activity, then replaces the exit
         * transition with the right-in and left-out animations.
         */
        @Override
        public void onBackPressed() {
            super.onBackPressed();
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        }

}
