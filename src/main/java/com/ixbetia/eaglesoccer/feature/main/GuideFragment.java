/*
 * Renders one page of the introduction that GuideActivity shows. newInstance puts the page index
 * into the fragment's arguments, and onCreateView inflates the shared page layout. onViewCreated
 * then picks the title, body text and image for that index. The three view fields are filled by
 * GuideFragment$$ViewBinder and must be bound before onViewCreated uses them.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;

public class GuideFragment extends BaseFragment
{
    private static String positionKey = "position";

    FontTextView mTvTitle;

    FontTextView mTvContent;

    ImageView mIvIcon;

    public static Fragment newInstance(int position)
    {
        Fragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        // Arguments are restored when the framework recreates the fragment, so the page index
        // survives, for example, a rotation.
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated without a parent. Its root's layout parameters are therefore not
        // resolved against the pager's container.
        return inflater.inflate(R.layout.fragment_guide, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // A missing key falls back to 0, the first page. Indexes outside 0 to 4 match no case
            // and leave the layout's default text and image.
            int position = bundle.getInt(positionKey, 0);
            switch (position)
            {
                case 0:
                    mTvTitle.setText(R.string.s_guide_1_title);
                    mTvContent.setText(R.string.s_guide_1_content);
                    mIvIcon.setImageResource(R.drawable.launchcard_trackgame_1);
                    break;
                case 1:
                    mTvTitle.setText(R.string.s_guide_2_title);
                    mTvContent.setText(R.string.s_guide_2_content);
                    mIvIcon.setImageResource(R.drawable.launchcard_videohighlights_2);
                    break;
                case 2:
                    mTvTitle.setText(R.string.s_guide_3_title);
                    mTvContent.setText(R.string.s_guide_3_content);
                    mIvIcon.setImageResource(R.drawable.launchcard_gametimeline_3);
                    break;
                case 3:
                    mTvTitle.setText(R.string.s_guide_4_title);
                    mTvContent.setText(R.string.s_guide_4_content);
                    mIvIcon.setImageResource(R.drawable.launchcard_playmode_4);
                    break;
                case 4:
                    mTvTitle.setText(R.string.s_guide_5_title);
                    mTvContent.setText(R.string.s_guide_5_content);
                    mIvIcon.setImageResource(R.drawable.launchcard_profile_5);
                    break;
            }
        }
    }

    @Override
    public BasePresenter getPresenter()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return null;
    }
}
