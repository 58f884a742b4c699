/*
 * Shows the signed-in user's profile and lets them edit name, height, weight, gender, position and
 * avatar, with links to phone binding, password change and email screens. onCreate builds the
 * value formatters, binds the views, creates and subscribes the presenter, then fills every row
 * from UserSession through bindUserInfo. The height, weight, gender and position rows share one
 * wheel picker: each show method records its code in pickerType, and confirmPickerSelection writes
 * the chosen text back to that row. The getters near the end turn the rows' display text back into
 * values through the same formatters for the edit contract; saving is handed to
 * presenter.saveProfile. A new avatar goes through camera or gallery, then the crop screen, before
 * avatarPath is set.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.CropImageActivity;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;
import me.grantland.widget.AutofitTextView;
import com.ixbetia.z3a.common.view.FontTextView;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BasePresenter;
import unnamed.ImageLoader2;
import unnamed.IntRangePicker;
import unnamed.GenderPicker;
import unnamed.HeightPicker;
import unnamed.ProfileEditContract;
import unnamed.ProfileEditPresenter;
import unnamed.PermissionManager;
import unnamed.PhotoPickerMenu;
import unnamed.PositionPicker;
import unnamed.WeightPicker;
import unnamed.ActivityNavigator;
import unnamed.DisplayUtils;
import unnamed.PhotoPicker;
import unnamed.KeyboardUtils;
import unnamed.LocaleUtils;
import unnamed.AppLogger;
import unnamed.StringUtils;
import unnamed.UserSession;
import unnamed.AccountUpdatedEvent;

public class MyAccountActivity extends BaseActivity implements ProfileEditContract.View2 {

    /**
     * Codes stored in pickerType when a picker opens; confirmPickerSelection compares against them
     * to choose the row that receives the picked text.
     */
    private final int PICK_WEIGHT = 1;
    private final int PICK_HEIGHT = 2;
    private final int PICK_GENDER = 4;
    private final int PICK_UNUSED = 5;
    private final int PICK_POSITION = 6;
    /**
     * Each formatter turns a stored value into display text (toDisplayText), supplies the wheel's
     * item list, finds an item's index, and parses display text back into a number (parseValue).
     * Display and save both go through the same instance.
     */
    private HeightPicker heightFormatter;
    private WeightPicker weightFormatter;
    private IntRangePicker dataProvider;
    private GenderPicker genderFormatter;
    private PositionPicker positionFormatter;
    /**
     * Zero until a picker is first opened; zero matches no branch in confirmPickerSelection, so
     * nothing is written.
     */
    private int pickerType;
    /**
     * Null until a cropped image resolves to a non-empty path; getAvatarPath hands this value to
     * the contract.
     */
    private String avatarPath;

    /**
     * Created only when the avatar is tapped with both permissions already granted; released in
     * onDestroy if it exists.
     */
    private PhotoPickerMenu photoChooser;

    @BindView(R.id.iv_top_bar_left)
    ImageView mIvTopBarLeft;

    @BindView(R.id.tv_top_bar_title)
    FontTextView mTvTopBarTitle;

    @BindView(R.id.iv_top_bar_right_tv)
    AutofitTextView mTvTopBarRight;

    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;

    @BindView(R.id.tv_third_info)
    FontTextView mTvThirdInfo;

    @BindView(R.id.tv_bind_phone_number)
    TextView mTvBindPhoneNumber;

    @BindView(R.id.view_given_name)
    CommonCellView mViewUserName;

    @BindView(R.id.view_height)
    CommonCellView mHeight;

    @BindView(R.id.view_weight)
    CommonCellView mWeight;

    @BindView(R.id.view_position)
    CommonCellView mPosition;

    @BindView(R.id.view_gender)
    CommonCellView mGender;

    @BindView(R.id.layout_bind_phone_number)
    View mLayoutBindPhoneNumber;

    @BindView(R.id.tv_change_password)
    FontTextView tvChangePassword;

    @BindView(R.id.tv_pick_cancel)
    FontTextView mTvPickCancel;

    @BindView(R.id.tv_pick_done)
    FontTextView mTvPickDone;

    @BindView(R.id.wheel_date_picker_day)
    WheelPicker mWheelPicker;

    @BindView(R.id.layout_picker)
    RelativeLayout mRLayoutPicker;

    @BindView(R.id.view_email)
    CommonCellView mEmail;

    @BindView(R.id.view_line_below_bind_phone_number_edit)
    View mViewLineBindPhoneNumber;

    @BindView(R.id.view_line_below_third_info)
    View mViewLineThirdInfo;

    @BindView(R.id.iv_bind_phone_number_edit)
    ImageView mIvBindPhoneNumberEdit;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    private ProfileEditContract.Presenter presenter;

    public MyAccountActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the formatters must exist before bindUserInfo uses them, and
        // ButterKnife.bind must run before any view field is touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        weightFormatter = new WeightPicker();
        heightFormatter = new HeightPicker();
        dataProvider = new IntRangePicker();
        genderFormatter = new GenderPicker();
        positionFormatter = new PositionPicker(false);
        unbinder = ButterKnife.bind(this);
        // the presenter registers itself through setPresenter
        new ProfileEditPresenter(this);
        // subscribe needs the presenter field, which is set during the constructor call on the
        // line above.
        presenter.subscribe();
        bindUserInfo();
        // Any touch on the scroll view hides the keyboard opened from the name field; returning
        // false leaves the touch to the scroll view, so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(mViewUserName.getEditText());
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (photoChooser != null) {
            photoChooser.release();
        }
        // The presenter is unsubscribed on every destroy, while the photo menu is released only
        // when one was created.
        presenter.unSubscribe();

    }

    /**
     * Builds a hint as the capitalized label followed directly by the optional label in
     * parentheses, with no space in between: label A and optional label B give A + "(" + B + ")".
     */
    private String formatHint(int resourceId) {
        return StringUtils.capitalizeWords(getResources().getString(resourceId)) + "(" + getResources().getString(R.string.s_optional) + ")";
    }

    /**
     * Runs on create and again on every AccountUpdatedEvent. Each run overwrites the name, height,
     * weight, gender and position rows with the session values, discarding unsaved edits.
     */
    private void bindUserInfo() {
        mEmail.getTextView().setHint(formatHint(R.string.str_common_email));
        mGender.getTextView().setHint(formatHint(R.string.str_my_account_title_gender));
        mTvBindPhoneNumber.setHint(formatHint(R.string.s_phone_number));
        mWheelPicker.setCyclic(false);
        mIvTopBarLeft.setVisibility(View.VISIBLE);
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mTvTopBarTitle.setText(getResources().getString(R.string.str_setting_my_account).toUpperCase());
        mTvTopBarRight.setText(R.string.str_my_account_save);
        mTvTopBarRight.setVisibility(View.VISIBLE);
        mTvTopBarRight.setTextColor(getResources().getColor(R.color.green_blue));

        // Reads the current session user each time, so a rerun after an account update picks up
        // the new values.
        User user = UserSession.getInstance().getUser();
        String avatar = user.getAvatar();
        // TextUtils.isEmpty counts null as empty, so a missing or blank avatar URL shows the
        // default drawable.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader2.loadImage(this, mIvUserAvatar, avatar);
        } else {
            ImageLoader2.loadResource(this, mIvUserAvatar, R.drawable.common_defaulf_avatar);
        }

        AppLogger.logDebug(tag, "position .. read soccerPos " + user.getSoccerPosition() + " displayText= " + positionFormatter.toDisplayText(user.getSoccerPosition()));

        // no position stored yet: show the fourth entry of the list
        if (user.getSoccerPosition() == 0) {
            // The list must hold at least four entries for this lookup to succeed.
            String position = (String) positionFormatter.getDisplayItems().get(3);
            mPosition.setText(position);
        } else {
            mPosition.setText(positionFormatter.toDisplayText(user.getSoccerPosition()));
        }

        mViewUserName.getEditText().setText(user.getName());
        mHeight.setText(heightFormatter.toDisplayText(user.getHeight()));
        mWeight.setText(weightFormatter.toDisplayText(user.getWeight()));
        mGender.setText(genderFormatter.toDisplayText(user.getGender()));

        // Every optional row is hidden first, so a rerun after a login-type change does not leave
        // rows from the earlier state visible.
        mTvThirdInfo.setVisibility(View.GONE);
        mViewLineThirdInfo.setVisibility(View.GONE);
        tvChangePassword.setVisibility(View.GONE);
        mLayoutBindPhoneNumber.setVisibility(View.GONE);
        mViewLineBindPhoneNumber.setVisibility(View.GONE);
        mEmail.setVisibility(View.VISIBLE);

        // login type 3: Facebook, 2: WeChat
        if (user.getLoginType() == 3 || user.getLoginType() == 2) {
            mTvThirdInfo.setVisibility(View.VISIBLE);
            mViewLineThirdInfo.setVisibility(View.VISIBLE);
            mTvThirdInfo.setText(user.getName());
            if (user.getLoginType() == 3) {
                mTvThirdInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.proflie_setting_facebook_active, 0, 0, 0);
            } else if (user.getLoginType() == 2) {
                mTvThirdInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.proflie_setting_wechat_active, 0, 0, 0);
            }
            mTvThirdInfo.setCompoundDrawablePadding(DisplayUtils.dpToPx(10.0F));
        }

        // The password row is shown only for login type 1.
        if (user.getLoginType() == 1) {
            tvChangePassword.setVisibility(View.VISIBLE);
        }

        // The phone row appears only in the China region. When the number is verified, the row is
        // disabled, which stops its clicks from opening the bind screen, and the edit icon is
        // hidden.
        if (LocaleUtils.isChinaRegion()) {
            mLayoutBindPhoneNumber.setVisibility(View.VISIBLE);
            mViewLineBindPhoneNumber.setVisibility(View.VISIBLE);
            if (user.isMobilePhoneVerified()) {
                mLayoutBindPhoneNumber.setEnabled(false);
                mTvBindPhoneNumber.setEnabled(false);
                mIvBindPhoneNumberEdit.setVisibility(View.GONE);
            } else {
                mLayoutBindPhoneNumber.setEnabled(true);
                mTvBindPhoneNumber.setEnabled(true);
                mIvBindPhoneNumberEdit.setVisibility(View.VISIBLE);
            }
            // The number is written only when present; otherwise the hint set above stays visible.
            if (!TextUtils.isEmpty(user.getMobilePhoneNumber())) {
                mTvBindPhoneNumber.setText(user.getMobilePhoneNumber());
            }
        }

        // A disabled email row does not deliver clicks, so a verified email cannot open the
        // add-email screen from here.
        if (user.isEmailVerified()) {
            mEmail.setEnabled(false);
        } else {
            mEmail.setEnabled(true);
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            mEmail.setText(user.getEmail());
        }

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Opens the shared wheel for height and preselects the item that matches the row's current
     * text, so reopening starts at the last choice.
     */
    private void showHeightPicker() {
        pickerType = PICK_HEIGHT;
        mRLayoutPicker.setVisibility(View.VISIBLE);
        mWheelPicker.setData(heightFormatter.getDisplayItems());

        // The text comes from the row itself, so an unsaved pick made earlier is what gets
        // preselected.
        String text = mHeight.getTextView().getText().toString();
        int defaultPickerIndex = heightFormatter.indexOf(text);
        mWheelPicker.setSelectedItemPosition(defaultPickerIndex);
        mWheelPicker.setCyclic(false);
    }

    private void showWeightPicker() {
        pickerType = PICK_WEIGHT;
        mRLayoutPicker.setVisibility(View.VISIBLE);
        mWheelPicker.setData(weightFormatter.getDisplayItems());

        String text = mWeight.getTextView().getText().toString();
        int defaultPickerIndex = weightFormatter.indexOf(text);
        mWheelPicker.setSelectedItemPosition(defaultPickerIndex);
        mWheelPicker.setCyclic(false);
    }

    private void showGenderPicker() {
        pickerType = PICK_GENDER;
        mRLayoutPicker.setVisibility(View.VISIBLE);
        mWheelPicker.setData(genderFormatter.getDisplayItems());
        String value = mGender.getTextView().getText().toString();
        int defaultPickerIndex = genderFormatter.indexOf(value);
        mWheelPicker.setSelectedItemPosition(defaultPickerIndex);
        mWheelPicker.setCyclic(false);
    }

    /**
     * Runs when an AccountUpdatedEvent is delivered to this activity; the rebind replaces any
     * edits the user has not saved.
     */
    @Subscribe
    public void onEvent(AccountUpdatedEvent event) {
        bindUserInfo();
    }

    @OnClick({R.id.iv_top_bar_left, R.id.iv_top_bar_right_tv, R.id.iv_user_avatar, R
            .id.view_height, R.id.view_weight, R.id.view_gender, R.id.layout_bind_phone_number,
              R.id.tv_pick_cancel, R.id.tv_pick_done, R.id.tv_change_password, R.id.view_position, R.id.view_email})
    public void onClick(View v) {
        // Height, weight and gender hide the keyboard before opening the wheel; position opens it
        // without doing so. Cancel only hides the wheel, while done writes the choice first and
        // then hides it.
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_bar_right_tv:
                presenter.saveProfile();
                break;

            case R.id.view_height:
                KeyboardUtils.hideKeyboard(this);
                showHeightPicker();
                break;
            case R.id.view_position:
                showPositionPicker();
                break;
            case R.id.view_weight:
                KeyboardUtils.hideKeyboard(this);
                showWeightPicker();
                break;
            case R.id.view_gender:
                KeyboardUtils.hideKeyboard(this);
                showGenderPicker();
                break;

            case R.id.tv_pick_cancel:
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            case R.id.tv_pick_done:
                confirmPickerSelection();
                mRLayoutPicker.setVisibility(View.GONE);
                break;

            case R.id.iv_user_avatar:
                // When either permission is missing, only the request is made; the callbacks are
                // empty, so the photo menu opens on a later tap once access is granted.
                if (!PermissionManager.getInstance().hasPermissions(this,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionManager.getInstance().requestPermissions(this, new PermissionManager
                            .PermissionCallback() {
                        @Override
                        public void onGranted() {
                        }

                        @Override
                        public void onDenied(String permission) {
                        }

                        @Override
                        public void onRejected() {
                        }
                    }, getString(R.string.s_allow_access_to_camera), Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    photoChooser = new PhotoPickerMenu(this);
                    photoChooser.show();
                }
                break;
            case R.id.layout_bind_phone_number:
                // The bind-phone, change-password and email screens are each added as a fragment
                // into the r_layout_my_account container through ActivityNavigator.
                BindPhoneFragment bindPhoneFragment = new BindPhoneFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ActivityNavigator.addFragment(fragmentTransaction, bindPhoneFragment, R.id.r_layout_my_account);
                break;
            case R.id.tv_change_password:
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                FragmentManager changePasswordfragmentManager = getSupportFragmentManager();
                FragmentTransaction changePasswordftransaction = changePasswordfragmentManager.beginTransaction();
                ActivityNavigator.addFragment(changePasswordftransaction, changePasswordFragment, R.id.r_layout_my_account);
                break;

            case R.id.view_email:
                AddEmailFragment addEmailFragment = new AddEmailFragment();
                Bundle bundle = new Bundle();
                // Passes the entry-point value 1 under "setting_from" for AddEmailFragment to
                // read.
                bundle.putInt("setting_from", 1);
                addEmailFragment.setArguments(bundle);
                FragmentManager emailFragmentManager = getSupportFragmentManager();
                FragmentTransaction emailTransaction = emailFragmentManager.beginTransaction();
                ActivityNavigator.addFragment(emailTransaction, addEmailFragment, R.id.r_layout_my_account);
                break;

        }
    }

    private void showPositionPicker() {
        pickerType = PICK_POSITION;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(positionFormatter.getDisplayItems());

        String value = mPosition.getTextView().getText().toString();
        int defaultPickerIndex = positionFormatter.indexOf(value);
        mWheelPicker.setSelectedItemPosition(defaultPickerIndex);
        mWheelPicker.setCyclic(false);
    }

    /**
     * Reads the wheel's current item and writes it to the row chosen by pickerType. An index past
     * the end of the data falls back to the first item: with three items and index 5, item 0 is
     * used.
     */
    private void confirmPickerSelection() {
        int index = mWheelPicker.getCurrentItemPosition();
        String value = "";
        if (mWheelPicker.getData().size() > index) {
            value = (String) mWheelPicker.getData().get(index);
        } else {
            value = (String) mWheelPicker.getData().get(0);
        }
        if (pickerType == PICK_HEIGHT) {
            mHeight.setText(value);
        } else if (pickerType == PICK_WEIGHT) {
            mWeight.setText(value);
        } else if (pickerType == PICK_GENDER) {
            mGender.setText(value);
        } else if (pickerType == PICK_UNUSED) {

        } else if (pickerType == PICK_POSITION) {
            mPosition.setText(value);

        }
    }

    // request codes: 1 camera capture, 2 gallery pick, 3 cropped image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Camera (1) and gallery (2) results both go to
        // the crop screen, and its result (3) sets the avatar.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // For a camera result the image location is read from PhotoPicker's pending URI
                // rather than from the result intent.
                Uri pendingImageUri = PhotoPicker.getInstance().getPendingImageUri();
                if (pendingImageUri != null && !TextUtils.isEmpty(pendingImageUri.toString())) {
                    openCropImage(pendingImageUri);
                }
            } else if (requestCode == 2) {
                openCropImage(data.getData());
            } else if (requestCode == 3) {
                Uri uri;
                if (requestCode == 1) {
                    uri = PhotoPicker.getInstance().getPendingImageUri();
                } else {
                    uri = data.getData();
                }
                // When the cropped image does not resolve to a path, both the shown avatar and
                // avatarPath stay as they were.
                String path = PhotoPicker.getInstance().getPathFromUri(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader2.loadImage(this, mIvUserAvatar, path);
                    avatarPath = path;
                }
            }
        }
    }

    /**
     * Starts the crop screen with the image under the "uri" extra and request code 3, so its
     * result comes back to the crop branch of onActivityResult.
     */
    public void openCropImage(Uri uri) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, 3);
    }

    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    @Override
    public String getName() {
        return mViewUserName.getEditText().getText().toString();
    }

    @Override
    public String getHeight() {
        // Empty text is returned as is; otherwise parseValue turns the display text into an int,
        // so a parsed value of 70 returns "70".
        String heightValue = mHeight.getTextView().getText().toString();
        if (!TextUtils.isEmpty(heightValue)) {
            int inches = heightFormatter.parseValue(heightValue);
            heightValue = String.valueOf(inches);
        }
        return heightValue;
    }

    @Override
    public String getWeight() {
        String weightValue = mWeight.getTextView().getText().toString();
        if (!TextUtils.isEmpty(weightValue)) {
            int pounds = weightFormatter.parseValue(weightValue);
            weightValue = String.valueOf(pounds);
        }
        return weightValue;
    }

    @Override
    public int getSoccerPosition() {
        // Unlike height and weight, the text is parsed even when empty, so parseValue decides what
        // an empty row yields.
        String value = mPosition.getTextView().getText().toString();
        return positionFormatter.parseValue(value);
    }

    @Override
    public int getGender() {
        String genderValue = mGender.getTextView().getText().toString();
        return genderFormatter.parseValue(genderValue);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setPresenter(ProfileEditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe3() {

    }

    @Override
    public void unsubscribe() {

    }
}
