package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import android.content.Context;

/**
 * The 18 pages of Munney_Ki_Lash, listed from mpg18 down to mpg1: item i shows page 18 - i.
 */
public class MunaSwipeAdapter extends CustomSwipeAdapter {

    public MunaSwipeAdapter(Context ctx) {
        super(ctx, new int[]{
                R.drawable.mpg18, R.drawable.mpg17, R.drawable.mpg16, R.drawable.mpg15,
                R.drawable.mpg14, R.drawable.mpg13, R.drawable.mpg12, R.drawable.mpg11,
                R.drawable.mpg10, R.drawable.mpg9, R.drawable.mpg8, R.drawable.mpg7,
                R.drawable.mpg6, R.drawable.mpg5, R.drawable.mpg4, R.drawable.mpg3,
                R.drawable.mpg2, R.drawable.mpg1
        });
    }
}
