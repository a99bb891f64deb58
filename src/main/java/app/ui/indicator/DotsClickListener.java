package app.ui.indicator;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the indicator's pager to the dot at this listener's position, but only while dots are
 * clickable and that position exists in the pager.
 */
public final class DotsClickListener implements View.OnClickListener {

    public final DotsIndicator dotsIndicator;
    public final int position;

    public DotsClickListener(DotsIndicator dotsIndicator, int position) {
        this.dotsIndicator = dotsIndicator;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseDotsIndicator dotsIndicator = this.dotsIndicator;
        if (dotsIndicator.getDotsClickable()) {
            BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
            // With no pager the count is 0, so no position passes; a position equal to the count,
            // e.g. 3 of 3, is ignored too.
            int count = pager != null ? pager.getCount() : 0;
            int position = this.position;
            if (position < count) {
                BaseDotsIndicator.Pager pager2 = dotsIndicator.getPager();
                // A count above 0 means the pager was non-null just above, so this check passes
                // unless the pager changes in between.
                Intrinsics.checkNotNull(pager2);
                pager2.setCurrentItem(position);
            }
        }
    }
}
