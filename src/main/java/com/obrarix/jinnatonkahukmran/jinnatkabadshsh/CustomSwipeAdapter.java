/*
 * Supplies a ViewPager with one zoomable image page per drawable resource ID. Each page inflates
 * jinnat_swipe, puts the ID's image into its TouchImageView, attaches the view to the pager and
 * returns that same view as the page key. Because the key is the view itself, key matching is
 * plain identity and removal casts the key back to a view.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

public class CustomSwipeAdapter extends PagerAdapter
{
    /**
     * Listed from pg20 down to pg1, so position 0 shows pg20 and position 19 shows pg1; the
     * activity's page-number mapping depends on this order.
     */
    private int[] image_resources={
            R.drawable.pg20,
            R.drawable.pg19,
            R.drawable.pg18,
            R.drawable.pg17,
            R.drawable.pg16,
            R.drawable.pg15,
            R.drawable.pg14,
            R.drawable.pg13,
            R.drawable.pg12,
            R.drawable.pg11,
            R.drawable.pg10,
            R.drawable.pg9,
            R.drawable.pg8,
            R.drawable.pg7,
            R.drawable.pg6,
            R.drawable.pg5,
            R.drawable.pg4,
            R.drawable.pg3,
            R.drawable.pg2,
            R.drawable.pg1

    };

    private Context ctx;
    private LayoutInflater layoutInflater;


    public CustomSwipeAdapter(Context ctx) {
        this.ctx = ctx;
    }

    CustomSwipeAdapter(Context ctx, int[] image_resources) {
        this.ctx = ctx;
        this.image_resources = image_resources;
    }

    @Override
    public int getCount() {
        return image_resources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

     layoutInflater=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     View item_view=layoutInflater.inflate(R.layout.jinnat_swipe,container,false);
     TouchImageView imageview=item_view.findViewById(R.id.image_view);


        imageview.setImageResource(image_resources[position]);

        container.addView(item_view);

        return item_view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Relies on the root of jinnat_swipe being a LinearLayout; any other root type makes this
        // cast throw.
        container.removeView((LinearLayout)object);
    }
}
