/*
 * Robolectric tests that run every check once for each of two page readers, launching each from
 * the main screen and driving its ViewPager, its contents and go-to dialogs, its saved page and
 * its pinch zoom. Each run gets its reader's ids, page count, preference key and expected jump
 * targets from the parameter rows. open() must be called first in every test, since it sets the
 * reader and pager fields that click(), dialogOf() and the assertions use. Pages are stored in
 * reverse, so page one sits at the last pager index.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** What both readers do, each opened from MainActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ReaderTest {

    /**
     * The name pattern "{0}" labels each run with the first column, "Jinnat" or "Munney".
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> readers() {
        // Columns follow the constructor order, and each topics array pairs index by index with
        // its topicItems array. For example, Jinnat's first topic button should land on pager
        // index 14.
        return Arrays.asList(
                new Object[]{"Jinnat", R.id.jinnat, Jinnat_Ka_Badshsh.class, 20, "INDEX_KEY_STRINGFULL",
                        R.drawable.pg1, R.id.btnplus, R.id.seekbar,
                        new int[]{R.id.namaz_gosia_ka, R.id.alla_ka_siwa, R.id.nuskha_bagdadi,
                                R.id.auliya_hayat_hen, R.id.qibla_rukh},
                        new int[]{14, 13, 2, 9, 5}},
                new Object[]{"Munney", R.id.munney, Munney_Ki_Lash.class, 18, "INDEX_KEY_STRING",
                        R.drawable.mpg1, R.id.btnPlus, R.id.seekbar2,
                        new int[]{R.id.bachpan_sharif_ki, R.id.gous_azam_ne_mirgi_ko_bhaga,
                                R.id.mirgi_shareer_jin_ha, R.id.bachon_ko_mirgi_se_bachane,
                                R.id.gous_azam_ka_kunwa, R.id.doobi_hoye_barat, R.id.kya_banda_murde_zinda,
                                R.id.bad_aqeeda_qatil, R.id.seventy_bar_ahtlam, R.id.arshad_gous_azam,
                                R.id.azeem_ul_shan_kramat, R.id.azab_qabar_se_rehai,
                                R.id.murde_ki_cheekh_pukar},
                        new int[]{15, 13, 12, 12, 11, 11, 9, 7, 5, 4, 3, 2, 1}});
    }

    private final int mainButton;
    private final Class<? extends Activity> screen;
    /**
     * Total page count; page number n sits at pager index pages - n.
     */
    private final int pages;
    private final String key;
    private final int firstPage;
    private final int plusId;
    private final int seekbarId;
    private final int[] topics;
    private final int[] topicItems;

    /**
     * The name argument is only used for the run label, so it is not stored.
     */
    public ReaderTest(String name, int mainButton, Class<? extends Activity> screen, int pages, String key,
                      int firstPage, int plusId, int seekbarId, int[] topics, int[] topicItems) {
        this.mainButton = mainButton;
        this.screen = screen;
        this.pages = pages;
        this.key = key;
        this.firstPage = firstPage;
        this.plusId = plusId;
        this.seekbarId = seekbarId;
        this.topics = topics;
        this.topicItems = topicItems;
    }

    /**
     * Set by open() and replaced on each reopen; the tests keep no reader between test methods.
     */
    private ActivityController<? extends Activity> reader;
    private ViewPager pager;

    private void open() {
        reader = MainActivityTest.open(mainButton, screen);
        pager = reader.get().findViewById(R.id.view_pager);
    }

    private void click(int id) {
        reader.get().findViewById(id).performClick();
    }

    /**
     * Returns the dialog that the button click just showed, so it must be called only for buttons
     * that open one.
     */
    private Dialog dialogOf(int button) {
        click(button);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstOpenShowsPageOne() {
        open();
        // Index pages - 1 is page one, because the pages are laid out in reverse.
        assertEquals(pages - 1, pager.getCurrentItem());
        // The page is built into a throwaway FrameLayout so that its ImageView can be inspected
        // without depending on which pages the pager has already laid out.
        FrameLayout page = new FrameLayout(reader.get());
        pager.getAdapter().instantiateItem(page, pager.getCurrentItem());
        ImageView image = page.findViewById(R.id.image_view);
        assertEquals(firstPage, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextAndPreviousMoveOnePageAndStopAtTheEnds() {
        open();
        // At the last index the left button cannot go further and leaves the pager where it is.
        click(R.id.left_count);
        assertEquals(pages - 1, pager.getCurrentItem());
        // The right button lowers the index by one, moving toward the last page at index 0.
        click(R.id.right_count);
        assertEquals(pages - 2, pager.getCurrentItem());
        click(R.id.left_count);
        assertEquals(pages - 1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        click(R.id.right_count);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void eachTopicJumpsToItsPage() {
        open();
        for (int i = 0; i < topics.length; i++) {
            // The dialog is reopened on every pass because choosing a topic closes it.
            Dialog dialog = dialogOf(R.id.surahIndex);
            dialog.findViewById(topics[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(topicItems[i], pager.getCurrentItem());
        }
    }

    @Test
    public void goToDialogSetsTheNumberAndJumps() {
        open();
        Dialog dialog = dialogOf(R.id.pageIndex);
        TextView number = dialog.findViewById(R.id.tv1);
        SeekBar seekBar = dialog.findViewById(seekbarId);
        // Three presses of plus and one of minus should leave 2 in both the text and the seek bar,
        // which shows that the two controls stay in step.
        dialog.findViewById(plusId).performClick();
        dialog.findViewById(plusId).performClick();
        dialog.findViewById(plusId).performClick();
        dialog.findViewById(R.id.btnminus).performClick();
        assertEquals("2", number.getText().toString());
        assertEquals(2, seekBar.getProgress());
        dialog.findViewById(R.id.gobtn).performClick();
        assertFalse(dialog.isShowing());
        // Page 2 maps to index pages - 2; for Jinnat that is 20 - 2 = 18.
        assertEquals(pages - 2, pager.getCurrentItem());

        dialog = dialogOf(R.id.pageIndex);
        seekBar = dialog.findViewById(seekbarId);
        // Asking for more than the page count leaves the number showing pages, so Go lands on
        // index 0, the last page.
        seekBar.setProgress(pages + 5);
        assertEquals(String.valueOf(pages), ((TextView) dialog.findViewById(R.id.tv1)).getText().toString());
        dialog.findViewById(R.id.gobtn).performClick();
        assertEquals(0, pager.getCurrentItem());

        dialog = dialogOf(R.id.pageIndex);
        ((SeekBar) dialog.findViewById(seekbarId)).setProgress(1);
        // Stepping down from 1 must not move the pager. It stays at index 0 from the previous
        // jump, whereas a jump to page 1 would land on pages - 1.
        dialog.findViewById(R.id.btnminus).performClick();
        dialog.findViewById(R.id.gobtn).performClick();
        assertEquals(0, pager.getCurrentItem());

        dialog = dialogOf(R.id.pageIndex);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void pageIsSavedOnPauseAndComesBack() {
        open();
        pager.setCurrentItem(7);
        reader.pause();
        // Pausing writes the current index under this reader's own key in the "name" preferences;
        // -1 shows up only if nothing was written.
        assertEquals(7, reader.get().getSharedPreferences("name", Context.MODE_PRIVATE).getInt(key, -1));
        pager.setCurrentItem(3);
        // Resuming restores the saved 7 and overrides the 3 set after the pause.
        reader.resume();
        assertEquals(7, pager.getCurrentItem());
        // A full teardown followed by a fresh launch must still restore the saved page.
        reader.pause().stop().destroy();
        open();
        assertEquals(7, pager.getCurrentItem());
    }

    @Test
    public void pinchZoomsThePageUpToFiveTimes() {
        open();
        View image = pager.getChildAt(0).findViewById(R.id.image_view);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 1, 200));
        // (1 << 8) puts pointer index 1 into the action's pointer-index bits, so this is the
        // second finger going down.
        image.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 2, 200));
        image.dispatchTouchEvent(touch(t + 20, MotionEvent.ACTION_MOVE, 2, 300));
        image.dispatchTouchEvent(touch(t + 40, MotionEvent.ACTION_MOVE, 2, 450));
        // The asserted 1.5 equals the ratio of the last two spans, 450 over 300.
        assertEquals(1.5f, image.getScaleX(), 0.01f);
        // A tenfold span, 4500 against 450, would take the scale far past five, so the check is
        // that both axes stop at the cap of 5.
        image.dispatchTouchEvent(touch(t + 60, MotionEvent.ACTION_MOVE, 2, 4500));
        assertEquals(5f, image.getScaleX(), 0.001f);
        assertEquals(5f, image.getScaleY(), 0.001f);
    }

    /** Fingers at equal distance either side of x = 1000, span apart. */
    private static MotionEvent touch(long time, int action, int fingers, float span) {
        // With one finger only index 0 is filled, at x = 1000 - span / 2; for example, a span of
        // 200 gives x = 900.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] spots = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            spots[i] = new MotionEvent.PointerCoords();
            spots[i].x = 1000 + (i == 0 ? -span / 2 : span / 2);
            spots[i].y = 100;
        }
        // Down time and event time are the same. Meta and button state are 0, precision is 1 on
        // both axes, and device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(time, time, action, fingers, ids, spots, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchThatNoViewTakesIsHandled() {
        open();
        long t = SystemClock.uptimeMillis();
        // The reader should report the event as consumed even though it reaches the activity
        // directly rather than through a view.
        assertTrue(reader.get().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }

    @Test
    public void backFinishesWithTheSlide() {
        open();
        reader.get().onBackPressed();
        assertTrue(reader.get().isFinishing());
        // Finishing must also queue the right-in and left-out slide pair as its pending
        // transition.
        assertEquals(R.anim.anim_right_in, shadowOf(reader.get()).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_left_out, shadowOf(reader.get()).getPendingTransitionExitAnimationResourceId());
    }
}
