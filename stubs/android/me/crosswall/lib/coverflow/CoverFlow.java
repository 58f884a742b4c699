/* Stand-in for the CoverFlow library (me.crosswall.lib.coverflow, not served): turns a ViewPager
 * into a cover flow. The builder takes the pager, how much the side pages shrink (scale), the gap
 * between pages (pagerMargin) and how far side pages are pulled towards the middle (spaceSize);
 * build() sets the page margin and a page transformer that scales each page by its distance from
 * the middle. */
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {

    private final float scale;
    private final float spaceSize;

    private CoverFlow(Builder builder) {
        this.scale = builder.scale;
        this.spaceSize = builder.spaceSize;
        builder.viewPager.setPageMargin(Math.round(builder.pagerMargin));
        builder.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(page, position);
            }
        });
    }

    /**
     * position is the page's distance from the middle in pages: 0 in the middle, -1 or 1 beside it.
     * A page one away or more is shrunk by scale, nearer ones in proportion.
     */
    private void transform(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float factor = 1f - scale * distance;
        page.setScaleX(factor);
        page.setScaleY(factor);
        page.setTranslationX(-position * spaceSize);
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            if (viewPager == null) throw new IllegalStateException("with(ViewPager) must be called before build()");
            return new CoverFlow(this);
        }
    }
}
