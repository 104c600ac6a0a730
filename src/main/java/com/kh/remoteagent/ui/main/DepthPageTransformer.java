/*
 * ViewPager calls transformPage for each attached page while scrolling, passing the page's
 * position relative to the current one: 0 is centred, -1 is one page to the left and 1 is one page
 * to the right.
 */
package com.kh.remoteagent.ui.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page change with depth: the page moving out to the left slides away as usual, while the page
 * coming from the right waits behind it, fading in and growing from three quarters size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1 || position > 1) {
            // Off screen on either side.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The current page, or the one leaving to the left: the default slide.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            // The page coming in from the right: held in place against the slide, fading and
            // scaling up as it comes forward.
            view.setAlpha(1 - position);
            // Shifting by width times -position cancels the pager's own offset, so the incoming
            // page stays centred behind the outgoing one.
            view.setTranslationX(view.getWidth() * -position);
            // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and the alpha is 0.5. At
            // position 1 the page is three quarters size and fully transparent.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
