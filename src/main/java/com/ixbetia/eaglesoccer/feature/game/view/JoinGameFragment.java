/*
 * Lets the player type a game PIN, checks it through a search presenter and shows the result.
 * onAttach decides team or quick mode from the host activity, and onViewCreated uses that to show
 * or hide the team cell. PIN edits post FlaggedText events: true once four or more characters are
 * entered, false when the text drops below four. submitPinCode sends the stored PIN, and the
 * presenter answers through showResults on success or showProgress on failure. The presenter
 * subscribes in onStart and unsubscribes in onStop.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;
import com.alimuzaffar.lib.pin.PinEntryEditText;

import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.FlaggedText;
import unnamed.SearchContract;
import unnamed.GameSearchPresenter;
import unnamed.ToastUtils;

public class JoinGameFragment extends BaseFragment implements SearchContract.SearchView {

    TextView mTvCheckResult;
    View mLayoutRoot;
    CommonCellView mLayoutMyTeam;
    PinEntryEditText mPinEntryEditText;

    /**
     * Left false when the host is neither activity type, so the team cell is hidden.
     */
    boolean isTeamGame;

    private SearchContract.SearchPresenter presenter;
    /**
     * Holds the last PIN of four or more characters; it stays "" until one has been entered, and
     * submitPinCode sends whatever is stored.
     */
    private String pinCode = "";
    boolean isSubmitting = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof QuickGameActivity) {
            isTeamGame = false;
        } else if (activity instanceof TeamGameActivity) {
            isTeamGame = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the XML root are not applied from
        // the container.
        View rootCreatedView = inflater.inflate(R.layout.fragment_join_game, null);
        return rootCreatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // the presenter registers itself with this view
        new GameSearchPresenter(this);

        // Depends on onAttach having run earlier to set isTeamGame.
        if (isTeamGame) {
            mLayoutMyTeam.setVisibility(View.VISIBLE);
        } else {
            mLayoutMyTeam.setVisibility(View.GONE);
        }

        mPinEntryEditText.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // For example, "1234" has length 4, so it is stored and a true FlaggedText is
                // posted; shorter input is ignored here.
                if (str.length() >= 4) {
                    pinCode = str.toString();
                    EventBus.getInstance().post(new FlaggedText(true));
                }

            }
        });

        mPinEntryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, deleting a digit from "1234" leaves length 3 and posts a false
                // FlaggedText, while pinCode keeps the old value.
                if (s.length() < 4) {
                    EventBus.getInstance().post(new FlaggedText(false));
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is set while onViewCreated runs; the null check covers a start where that
        // has not happened.
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(SearchContract.SearchPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void showResults(String gameId) {
        // Only this callback and showProgress clear the flag. Until one of them runs,
        // submitPinCode does nothing.
        isSubmitting = false;
        dismissLoadingDialog();
        mTvCheckResult.setTextColor(getResources().getColor(R.color.check_success));
        mTvCheckResult.setText(R.string.s_success);
        // Posts the game id so other listeners can act on the successful join.
        EventBus.getInstance().post(new FlaggedText(gameId));
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The flag blocks a second request while one is pending. presenter must already be set,
     * because this call has no null check.
     */
    public void submitPinCode() {
        if (!isSubmitting) {
            isSubmitting = true;
            createLoadingDialog();
            presenter.checkGameCode(pinCode);
        }
    }

    @Override
    public void showProgress(int code) {
        isSubmitting = false;
        dismissLoadingDialog();
        mTvCheckResult.setTextColor(getResources().getColor(R.color.check_failed));
        mTvCheckResult.setText(R.string.s_invalid_code);
        // The failure code is passed on for the toast to turn into a message.
        ToastUtils.showFailToast(getActivity(), code);
    }

    @Override
    public void showEmptyState() {
        dismissLoadingDialog();
    }
}
