/*
 * Shows a swipeable introduction of pageCount pages and closes it with RESULT_OK once the user is
 * done. onCreate binds the views, sizes the dot indicator and the pager adapter from pageCount,
 * then listens for page changes. Selecting the last page reveals the done label. A scroll-state
 * change while the pager's right overscroll effect is still running closes the guide. The done
 * label, the back key and that overscroll all lead to finishWithResult, which clears the
 * show-guide preference before finishing.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.ui.widget.DotsView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.PreferenceStore;

public class GuideActivity extends BaseActivity
{
    /**
     * GuideFragment has content only for positions 0 to 4. Raising this past 5 adds pages that
     * keep the layout's default text and image.
     */
    private static int pageCount = 5;

    DotsView mDotsView;

    ViewPager mViewPager;

    TextView mTvDone;

    private PagerAdapter2 adapter;
    private EdgeEffect leftEdge = null;
    private EdgeEffect rightEdge = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        unbinder = ButterKnife.bind(this);
        mDotsView.setDotDrawables(R.drawable.circle_common_green_bg, R.drawable.circle_white_40_percent_bg);
        mDotsView.setNumberOfPage(pageCount);

        adapter = new PagerAdapter2(this.getSupportFragmentManager());
        adapter.setCount(pageCount);
        mViewPager.setAdapter(adapter);
        // Starts as GONE, but later page changes switch only between VISIBLE and INVISIBLE. After
        // the first visit to the last page, the label therefore keeps its layout space even while
        // hidden.
        mTvDone.setVisibility(View.GONE);
        try
        {
            // If ViewPager lacks these fields, or they are not EdgeEffect, the exception is
            // caught and both edges stay null. Swiping past the last page then no longer closes
            // the guide.
            Field leftEdge = mViewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdge = mViewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdge != null && rightEdge != null)
            {
                leftEdge.setAccessible(true);
                rightEdge.setAccessible(true);
                // Reads the pager's own EdgeEffect instances so the page listener below can check
                // whether the right overscroll effect is still active.
                this.leftEdge = (EdgeEffect) leftEdge.get(mViewPager);
                this.rightEdge = (EdgeEffect) rightEdge.get(mViewPager);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                mDotsView.setCurrentPage(position);
                // With pageCount 5, only position 4 shows the label. Every other position hides it
                // again, for example after swiping back from 4 to 3.
                if (position == pageCount - 1)
                {
                    showDoneButton();
                }
                else
                {
                    hideDoneButton();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                // an unfinished right edge effect means the user swiped past the last page
                if (rightEdge != null && !rightEdge.isFinished())
                {
                    finishWithResult();
                }
            }
        });
    }

    private void showDoneButton()
    {
        mTvDone.setVisibility(View.VISIBLE);
    }

    private void hideDoneButton()
    {
        mTvDone.setVisibility(View.INVISIBLE);
    }

    class PagerAdapter2 extends FragmentPagerAdapter
    {
        private List<GuideFragment> fragments = new ArrayList<>();
        private int count;

        public PagerAdapter2(FragmentManager fm)
        {
            super(fm);
        }

        public void setCount(int count)
        {
            this.count = count;
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment fragment = null;
            if ((fragments.size() - 1) > position)
            {
                fragment = fragments.get(position);
            }
            if (fragment == null)
            {
                fragment = GuideFragment.newInstance(position);
            }

            return fragment;
        }

        @Override
        public int getCount()
        {
            return count;
        }
    }

    /**
     * Records through PreferenceStore that the guide no longer needs showing, then finishes. The
     * caller receives RESULT_OK whichever way the guide was left.
     */
    public void finishWithResult()
    {
        PreferenceStore.setShowGuideNeeded(false);
        setResult(Activity.RESULT_OK);
        finish();
    }


    public void onClickGuideDone()
    {
        finishWithResult();
    }

    @Override
    public void onBackPressed()
    {
        finishWithResult();
    }

    @Override
    public BasePresenter getPresenter()
    {
        return null;
    }
}
