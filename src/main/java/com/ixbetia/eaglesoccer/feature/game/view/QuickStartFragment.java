/*
 * The quick-start form shown as the first tab of QuickGameActivity, with team, opponent, location
 * and position cells. Its presenter arrives through setPresenter while onViewCreated builds
 * CreateGamePresenter2 with this fragment. It is subscribed in onStart and unsubscribed in onStop.
 * Positions travel as labels: a tap asks the host activity's wheel overlay for a choice,
 * setPosition writes the label back, and submitSettings turns it into an index for createGame.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;

import unnamed.BasePresenter;
import unnamed.CreateGameContract;
import unnamed.CreateGamePresenter2;
import unnamed.DialogHelper;
import unnamed.KeyboardUtils;
import unnamed.PositionPicker;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class QuickStartFragment extends BaseFragment implements CreateGameContract.View2 {

    CommonCellView mViewYourTeam;
    CommonCellView mViewOpponent;
    CommonCellView mViewLocation;
    CommonCellView mViewPosition;
    LinearLayout mLayoutRoot;

    private CreateGameContract.Presenter mPresenter;

    private PositionPicker mPositionPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not applied.
        return inflater.inflate(R.layout.fragment_quickstart, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPositionPicker = new PositionPicker(false);

        // Only the presenter's own registration through setPresenter keeps this object; the
        // fragment holds no other reference.
        new CreateGamePresenter2(this);

        User user = UserSession.getInstance().getUser();
        if (user != null) {
            int position = user.getSoccerPosition();
            // A stored position of 0 is treated as unset, and the label at index 3 is shown, the
            // same default as with no user.
            if (position != 0) {
                mViewPosition.setText(mPositionPicker.getLabel(position));
            } else {
                mViewPosition.setText((String) mPositionPicker.getLabels().get(3));
            }
        } else {
            mViewPosition.setText((String) mPositionPicker.getLabels().get(3));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with unSubscribe in onStop; both expect mPresenter to have been set during
        // onViewCreated.
        mPresenter.subscribe();
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(CreateGameContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unSubscribe();
    }

    public void onPositionClick() {
        // Hides the keyboard opened from the opponent field before the overlay appears.
        KeyboardUtils.hideKeyboard(mViewOpponent.getEditText());

        FragmentActivity activity = getActivity();
        // The picker exists only in QuickGameActivity; under any other host the tap does nothing.
        if (null != activity && activity instanceof QuickGameActivity) {
            ((QuickGameActivity) activity).showPositionPicker(mViewPosition.getTextStr());
        }
    }

    public void setPosition(String position) {
        mViewPosition.setText(position);
    }

    public void submitSettings() {
        String yourTeam = mViewYourTeam.getCellValue();
        String opponent = mViewOpponent.getCellValue();
        String location = mViewLocation.getCellValue();
        // Converts the shown label back to an index. This matches because the label came from a
        // picker built the same way.
        int position = mPositionPicker.findIndexByLabel(mViewPosition.getTextStr());
        mPresenter.createGame(yourTeam, opponent, location, position);
    }

    @Override
    public void createLoadingDialog() {
        loadingDialog = DialogHelper.showLoadingDialog(getActivity());
    }

    @Override
    public void dismissLoadingDialog() {
        // Safe to call when no dialog was ever created or it is already closed.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void initTopBar() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(int errorId) {
        ToastUtils.showFailToast(getActivity(), errorId);
    }

}
