/*
 * Shows a form for adding a player to a team or editing one, chosen by the add_player extra. Every
 * save, sensor lookup, invitation and removal is handed to a presenter through the
 * AddPlayerContract view interface. onCreate builds the option helpers, binds views, obtains the
 * presenter, reads the intent extras and then fills the form, in that order. Height, weight,
 * number, gender, age and position share one wheel picker whose current purpose is kept in
 * pickerType. The chosen text is written into the cells and turned back into values by the
 * getters. Avatars flow from a photo menu through a crop screen into avatarPath.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.CropImageActivity;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.SubUser;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.AddPlayerContract;
import unnamed.AddPlayerPresenterImpl;
import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.EnabledTextStyle;
import unnamed.EventBus;
import unnamed.GenderPicker;
import unnamed.HeightPicker;
import unnamed.ImageLoader2;
import unnamed.IntRangePicker;
import unnamed.KeyboardUtils;
import unnamed.LocaleUtils;
import unnamed.NumberPicker0To99;
import unnamed.PermissionManager;
import unnamed.PhotoPicker;
import unnamed.PhotoPickerMenu;
import unnamed.PlayerSavedEvent;
import unnamed.PositionPicker;
import unnamed.StringUtils;
import unnamed.UserSession;
import unnamed.WeightPicker;

public class AddPlayerActivity extends BaseActivity implements
        AddPlayerContract.AddPlayerView {

    CommonCellView mGivenName;

    CommonCellView mSurname;

    CommonCellView mHeight;

    CommonCellView mWeight;

    CommonCellView mPosition;

    CommonCellView mGender;

    CommonCellView mAge;

    WheelPicker mWheelPicker;

    RelativeLayout mRLayoutPicker;

    FontEditText mEtEmail;
    FontTextView mTvSensorLeft;
    FontTextView mTvSensorRight;
    TextView mTvNumber;
    ImageView mIvJerseyIcon;
    TextView mTvSyncAccount;
    TextView mTvSyncedEmail;

    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    TextView mTvTopBarRight;
    TextView mTvAssignSensor;
    TextView mTvRemovePlayer;
    TextView mTvSendInvitation;
    ImageView mIvUserAvatar;
    EditText mEtBindPhone;
    View mViewSyncAccount;
    FrameLayout mLayoutEmptySensor;
    LinearLayout mLayoutLeftSelect;
    LinearLayout mLayoutRightSelect;
    LinearLayout mLayoutSendInvitation;
    ImageView mIvUserCamera;
    ScrollView mScrollView;
    TextView mTvBindPhoneStatus;
    TextView mTvSendPhoneInvt;
    LinearLayout mLayoutAssignSensor;
    View mLayoutBindPhone;
    View mViewLineUnderBindPhone;

    private AddPlayerContract.AddPlayerPresenter presenter;
    /**
     * True when the add_player extra is set. It selects the add or edit layout in refreshViews,
     * the flag passed to savePlayer, and whether showSelectedSensor updates the sensor row.
     */
    private boolean addMode;
    private String teamId;
    private String playerId;
    /**
     * Local file path of the cropped avatar. It is set only when a crop result yields a non-empty
     * path and stays null until then.
     */
    private String avatarPath;
    private WeightPicker weightOptions;
    private HeightPicker heightOptions;
    /**
     * Tag of the picker last opened, one of the six constants below. applyPickerSelection reads it
     * to decide which cell receives the chosen text. It starts at 0, which matches no branch, so
     * pressing done before any picker was opened writes nothing.
     */
    private int pickerType;
    private GenderPicker genderOptions;
    private PositionPicker positionOptions;
    private IntRangePicker ageOptions;
    private NumberPicker0To99 numberOptions;
    /**
     * These are distinct tags; only their equality with pickerType matters.
     */
    private final int weightPickerType = 1;
    private final int heightPickerType = 2;
    private final int numberPickerType = 3;
    private final int genderPickerType = 4;
    private final int agePickerType = 5;
    private final int positionPickerType = 6;
    /**
     * Pair id of the sensor last shown by setSensor. It is forwarded as sensors.pairId when the
     * assign-sensor screen is opened, and is null while no sensor has been set.
     */
    private String sensorPairId;
    /**
     * File id handed over by showAvatar and returned unchanged by getAvatarFileId.
     */
    private String pendingId;
    private PhotoPickerMenu avatarPicker;
    /**
     * isSelf is true when the edited player's id equals the session user's id, and isSubuser
     * mirrors the player's flag. Both are set only in edit mode with a loaded player, and they
     * gate field editing and avatar changes.
     */
    private boolean isSelf = false;

    private AttentionDialog removeDialog;

    private boolean isSubuser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        weightOptions = new WeightPicker();
        heightOptions = new HeightPicker();
        ageOptions = new IntRangePicker();
        genderOptions = new GenderPicker();
        numberOptions = new NumberPicker0To99();
        positionOptions = new PositionPicker(true);
        // The option helpers are created before refreshViews and every picker, because those call
        // toText, getOptions, indexOf or parseValue on them.
        ButterKnife.bind(this);

        // The new instance is discarded. presenter is only assigned through setPresenter, so this
        // constructor must call back into it, or presenter.subscribe() on the next line throws
        // NullPointerException.
        new AddPlayerPresenterImpl(this);
        presenter.subscribe();

        // Extras must be read before refreshViews, which branches on addMode and queries the
        // presenter with teamId and playerId.
        loadIntentExtras();
        refreshViews();

        // Any touch on the scroll area hides the soft keyboard; returning false lets the
        // ScrollView still handle the touch and scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideKeyboard(mGivenName.getEditText());
                return false;
            }
        });

        mGivenName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Save is styled as enabled only while the given name has at least one character.
                // In add mode it starts disabled, so typing a name is what turns it on.
                if (editable.length() > 0) {
                    EnabledTextStyle.enable(AddPlayerActivity.this, mTvTopBarRight);
                } else {
                    EnabledTextStyle.disable(AddPlayerActivity.this, mTvTopBarRight);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // avatarPicker exists only if the photo menu was opened at least once.
        if (avatarPicker != null) {
            avatarPicker.release();
        }
        // Pairs with the subscribe call in onCreate.
        presenter.unSubscribe();
    }

    /**
     * Missing extras leave teamId and playerId null and addMode false, so the screen falls into
     * edit mode. Sensors are requested from the presenter whether or not extras were present.
     */
    private void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            teamId = bundle.getString("teamId");
            addMode = bundle.getBoolean("add_player", false);
            playerId = bundle.getString("playerId");
        }

        presenter.loadLocalSensors();
        presenter.syncSensors();
    }

    @Override
    public void setSensor(SensorListItemEntity sensor) {
        if (sensor != null) {
            sensorPairId = sensor.pairId;
            String text = getResources().getString(R.string.s_assign_sensor)
                    + ":" + sensor.name;

            mTvAssignSensor.setText(text);
            mLayoutEmptySensor.setVisibility(View.GONE);
            // Both side rows are hidden first but keep their space, then each side whose sensor
            // info exists is shown with its QR code. A pair with only a right sensor therefore
            // shows the right row next to an empty gap on the left.
            mLayoutLeftSelect.setVisibility(View.INVISIBLE);
            mLayoutRightSelect.setVisibility(View.INVISIBLE);
            if (sensor.rightSensorInfo != null) {
                mLayoutRightSelect.setVisibility(View.VISIBLE);
                String sensorUUID = getResources().getString(R.string.s_unique_code)
                        + ":" + sensor.rightSensorInfo.getSensorQRCode();
                mTvSensorRight.setText(sensorUUID);
            }
            if (sensor.leftSensorInfo != null) {
                mLayoutLeftSelect.setVisibility(View.VISIBLE);
                String sensorUUID = getResources().getString(R.string.s_unique_code)
                        + ":" + sensor.leftSensorInfo.getSensorQRCode();
                mTvSensorLeft.setText(sensorUUID);
            }
        } else {
            // With no sensor the placeholder is shown and both side rows are removed from the
            // layout entirely.
            mLayoutEmptySensor.setVisibility(View.VISIBLE);
            mLayoutLeftSelect.setVisibility(View.GONE);
            mLayoutRightSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditSuccess() {
        finish();
    }

    @Override
    public void showClaimed(String email, String phone) {
        // A phone number takes precedence: when both values are given, only the phone row is
        // marked pending, and when both are empty nothing changes. The matching send button is
        // hidden and its input disabled, so the invitation cannot be sent again from this state.
        if(!TextUtils.isEmpty(phone)){
            mTvBindPhoneStatus.setText(StringUtils.formatLabel(this, R.string.s_sync_status, R.string.s_pending));
            mTvSendPhoneInvt.setVisibility(View.GONE);
            mEtBindPhone.setEnabled(false);
            showMessage(R.string.s_phone_invitation_tip, true);
        }else if(!TextUtils.isEmpty(email)){
            mTvSyncAccount.setText(StringUtils.formatLabel(this, R.string.s_sync_status, R.string.s_pending));
            mTvSendInvitation.setVisibility(View.GONE);
            mEtEmail.setEnabled(false);
            showMessage(R.string.s_email_invitation_tip, true);
        }
    }

    /**
     * Returns the label passed through StringUtils.capitalizeWords, followed by the
     * optional-marker string in parentheses with no space. showPositionPicker compares against
     * this exact text to detect a position that was never set.
     */
    private String buildHintText(int labelRes) {
        return StringUtils.capitalizeWords(getResources().getString(labelRes)) + "(" +
                getResources().getString(R.string.s_optional) + ")";
    }

    /**
     * Must run after binding and after loadIntentExtras. In add mode it shows an empty form with
     * save disabled; in edit mode it loads the player from the presenter and fills the cells. The
     * close icon and save label at the end are set in both modes.
     */
    private void refreshViews() {

        mAge.setTextHint(buildHintText(R.string.str_my_account_age));

        mPosition.setTextHint(buildHintText(R.string.str_my_account_soccer_position_title));
        mGender.setTextHint(buildHintText(R.string.str_my_account_title_gender));
        mTvAssignSensor.setHint(buildHintText(R.string.s_assign_sensor));
        mTvSyncAccount.setHint(buildHintText(R.string.str_add_account_sync_account_title));

        mWheelPicker.setCyclic(false);

        // Phone binding is offered only in the China region, and edit mode may hide it again below
        // for players that cannot be edited.
        if(LocaleUtils.isChinaRegion()){
            mLayoutBindPhone.setVisibility(View.VISIBLE);
        }else{
            mLayoutBindPhone.setVisibility(View.GONE);
        }

        Player player;
        if (addMode) {
            EnabledTextStyle.disable(this, mTvTopBarRight);
            ImageLoader2.loadResource(this, mIvUserAvatar, R.drawable.common_defaulf_avatar);
            mTvTopBarTitle.setText(getResources().getString(R.string.s_add_player));
            mTvSendInvitation.setVisibility(View.GONE);
            mTvRemovePlayer.setVisibility(View.GONE);
            mTvSendPhoneInvt.setVisibility(View.GONE);
            mTvBindPhoneStatus.setHint(buildHintText(R.string.s_bind_phone));


        } else {
            // The remove button is hidden whenever presenter.isPairUsed returns true for this team
            // and player.
            if (presenter.isPairUsed(teamId, playerId)) {
                mTvRemovePlayer.setVisibility(View.GONE);
            } else {
                mTvRemovePlayer.setVisibility(View.VISIBLE);
            }
            mTvTopBarTitle.setText(getResources().getString(R.string.s_edit_profile));
            mTvSendInvitation.setVisibility(View.VISIBLE);
            mTvSendPhoneInvt.setVisibility(View.VISIBLE);
            // If the presenter returns no player, the cells keep their hints and setSensor is not
            // called.
            player = presenter.getPlayer();
            if (null != player) {
                isSelf = player.getId().equals(UserSession.getInstance().getUserId());
                isSubuser = player.isSubuser();
                mGivenName.getEditText().setText(player.getName());

                // Only a subuser who is not the signed-in user can be edited here. For anyone
                // else, the signed-in user included, name, height, weight, gender and age are
                // disabled and greyed, and the phone, sync and camera views are hidden. Position
                // and jersey number stay tappable in both cases.
                if(!isSubuser || isSelf) {
                    mLayoutBindPhone.setVisibility(View.GONE);
                    mViewSyncAccount.setVisibility(View.GONE);
                    mIvUserCamera.setVisibility(View.GONE);
                    mGivenName.getEditText().setEnabled(false);
                    mHeight.setEnabled(false);
                    mWeight.setEnabled(false);
                    mGender.setEnabled(false);
                    mAge.setEnabled(false);
                    mGivenName.getEditText().setTextColor(getResources().getColor(R.color.black_30_alpha));
                    mHeight.getTextView().setTextColor(getResources().getColor(R.color.black_30_alpha));
                    mWeight.getTextView().setTextColor(getResources().getColor(R.color.black_30_alpha));
                    mGender.getTextView().setTextColor(getResources().getColor(R.color.black_30_alpha));
                    mAge.getTextView().setTextColor(getResources().getColor(R.color.black_30_alpha));
                }else{
                    mViewSyncAccount.setVisibility(isSelf ? View.GONE : View.VISIBLE);
                    mIvUserCamera.setVisibility(View.VISIBLE);
                    mGivenName.getEditText().setEnabled(true);
                    mHeight.setEnabled(true);
                    mWeight.setEnabled(true);
                    mGender.setEnabled(true);
                    mAge.setEnabled(true);
                }
                mHeight.setText(heightOptions.toText(player.getHeight()));
                mWeight.setText(weightOptions.toText(player.getWeight()));

                // Position falls back in three steps. A positive team position is shown by name;
                // otherwise a team role of 2 shows the staff label; otherwise, for the signed-in
                // user only, the position from their own profile is shown. In every other case the
                // cell keeps its hint.
                int position = player.getPositionFromTeamUser(teamId);
                if (position > 0) {
                    mPosition.setText(positionOptions.toText(position));
                } else {
                    if (player.getRoleFromTeamUser(teamId) == 2) {
                        mPosition.setText(getString(R.string.s_staff));
                    } else {
                        if (isSelf)
                            mPosition.setText(positionOptions
                                    .toText(UserSession.getInstance()
                                            .getUser().getSoccerPosition()));
                    }
                }
                mTvNumber.setText(numberOptions.toText(player.getNumberFromTeamUser(teamId)));
                mIvJerseyIcon.setImageResource(R.drawable.jersey_normal);
                mGender.setText(genderOptions.toText(player.getGender()));
                mAge.setText(ageOptions.toText(player.getAge()));

                if (!TextUtils.isEmpty(player.getAvatar())) {
                    ImageLoader2.loadImage(this, mIvUserAvatar, player.getAvatar());
                } else {
                    ImageLoader2.loadResource(this, mIvUserAvatar, R.drawable.common_defaulf_avatar);
                }

                SubUser subUser =  player.getSubuserInfo();
                if (player.isSubuser() && subUser != null) {
                    mEtEmail.setText(subUser.getEmail());
                    // Sync status 1 shows pending and relabels the button as resend. Statuses 2
                    // and 3 show the synced email read-only and hide the invitation row, labelled
                    // confirmed and synced respectively. Any other status leaves the defaults.
                    if (subUser.getStatus() == 1) {
                        mTvSyncAccount.setText(StringUtils.formatLabel(this, R.string.s_sync_status, R.string.s_pending));
                        mTvSendInvitation.setText(getResources().getString(R.string.s_resend_invitation));
                    } else if (subUser.getStatus() == 2) {
                        mTvSyncedEmail.setText(subUser.getEmail());
                        mTvSyncedEmail.setVisibility(View.VISIBLE);
                        mLayoutSendInvitation.setVisibility(View.GONE);
                        mTvSyncAccount.setText(
                                getResources().getString(R.string.s_sync_status) +
                                        getResources().getString(R.string.str_common_confirmed)
                        );
                    } else if (subUser.getStatus() == 3) {
                        mTvSyncedEmail.setText(subUser.getEmail());
                        mTvSyncedEmail.setVisibility(View.VISIBLE);
                        mLayoutSendInvitation.setVisibility(View.GONE);
                        mTvSyncAccount.setText(getResources().getString(R.string.str_common_synced));
                    }

                    // Phone status follows the same 1/2/3 scheme as email. With no stored number,
                    // only the send button is shown, and statuses 2 and 3 also lock the input and
                    // hide its underline.
                    if(LocaleUtils.isChinaRegion()){
                        mTvBindPhoneStatus.setHint(buildHintText(R.string.s_bind_phone));
                        if(TextUtils.isEmpty(subUser.getMobilePhoneNumber())){
                            mTvSendPhoneInvt.setVisibility(View.VISIBLE);
                            mTvSendPhoneInvt.setText(R.string.s_send_invitation);
                        }else{
                            mEtBindPhone.setText(subUser.getMobilePhoneNumber());
                            if (subUser.getPhoneStatus() == 1) {
                                mTvSendPhoneInvt.setVisibility(View.VISIBLE);
                                mTvBindPhoneStatus.setText(StringUtils.formatLabel(this, R.string.s_bind_phone, R.string.s_pending));
                                mTvSendPhoneInvt.setText(getString(R.string.s_resend_invitation));
                            } else if (subUser.getPhoneStatus() == 2) {
                                mTvSendPhoneInvt.setVisibility(View.GONE);
                                mEtBindPhone.setEnabled(false);
                                mViewLineUnderBindPhone.setVisibility(View.GONE);
                                mTvBindPhoneStatus.setText(StringUtils.formatLabel(this, R.string.s_bind_phone, R.string.str_common_confirmed));
                            } else if (subUser.getPhoneStatus() == 3) {
                                mTvSendPhoneInvt.setVisibility(View.GONE);
                                mEtBindPhone.setEnabled(false);
                                mViewLineUnderBindPhone.setVisibility(View.GONE);
                                mTvBindPhoneStatus.setText(getString(R.string.str_common_synced));
                            }
                        }
                    }

                }
                // In edit mode the sensor row reflects the player's current sensor; a null result
                // shows the empty placeholder.
                setSensor(presenter.getPlayerSensor());

            }
        }
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
        mTvTopBarRight.setVisibility(View.VISIBLE);
        mTvTopBarRight.setText(getResources().getString(R.string.str_my_account_save));
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Each show method sets pickerType, reveals the panel, loads that helper's options and
     * preselects the entry matching the cell's current text. Reopening a picker therefore starts
     * at the last choice.
     */
    private void showHeightPicker() {
        pickerType = heightPickerType;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(heightOptions.getOptions());
        String text = mHeight.getTextView().getText().toString();
        mWheelPicker.setSelectedItemPosition(heightOptions.indexOf(text));
        mWheelPicker.setCyclic(false);
    }

    private void showWeightPicker() {
        pickerType = weightPickerType;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(weightOptions.getOptions());
        String text = mWeight.getTextView().getText().toString();
        mWheelPicker.setSelectedItemPosition(weightOptions.indexOf(text));
        mWheelPicker.setCyclic(false);
    }

    private void showGenderPicker() {
        pickerType = genderPickerType;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(genderOptions.getOptions());
        String text = mGender.getTextView().getText().toString();
        mWheelPicker.setSelectedItemPosition(genderOptions.indexOf(text));
        mWheelPicker.setCyclic(false);
    }

    private void showNumberPicker() {
        pickerType = numberPickerType;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(numberOptions.getOptions());
        String text = mTvNumber.getText().toString();
        mWheelPicker.setSelectedItemPosition(numberOptions.indexOf(text));
        mWheelPicker.setCyclic(false);
    }

    private void showPositionPicker() {
        pickerType = positionPickerType;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(positionOptions.getOptions());
        String text = mPosition.getTextView().getText().toString();
        // A blank cell, or one still showing its hint, has no matching option, so the wheel starts
        // at the forward entry instead.
        if (TextUtils.isEmpty(text) || text.equals(buildHintText(R.string.str_my_account_soccer_position_title))) {
            text = getString(R.string.str_my_account_soccer_forward);
        }

        mWheelPicker.setSelectedItemPosition(positionOptions.indexOf(text));
        mWheelPicker.setCyclic(false);
    }

    private void showAgePicker() {
        pickerType = agePickerType;
        mRLayoutPicker.setVisibility(View.VISIBLE);

        mWheelPicker.setData(ageOptions.getOptions());
        String text = mAge.getTextView().getText().toString();
        mWheelPicker.setSelectedItemPosition(ageOptions.indexOf(text));
        mWheelPicker.setCyclic(false);
    }

    /**
     * Single handler for every clickable view bound for this screen, dispatched on the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_bar_right_tv:
                // savePlayer receives true for a new player and false for an edit.
                if (addMode) {
                    presenter.savePlayer(true);
                } else {
                    presenter.savePlayer(false);
                }
                break;
            case R.id.view_height:
                KeyboardUtils.hideKeyboard(this);
                showHeightPicker();
                break;
            case R.id.view_weight:
                KeyboardUtils.hideKeyboard(this);
                showWeightPicker();
                break;
            case R.id.layout_jersey_number:
                KeyboardUtils.hideKeyboard(this);
                showNumberPicker();
                break;
            case R.id.view_gender:
                KeyboardUtils.hideKeyboard(this);
                showGenderPicker();
                break;
            case R.id.view_age:
                KeyboardUtils.hideKeyboard(this);
                showAgePicker();
                break;
            case R.id.view_position:
                showPositionPicker();
                break;
            // Passes the team and current pair id to the assign-sensor screen. The screen is
            // started without a request code, so onActivityResult never sees its outcome.
            case R.id.layout_assign_sensor: {
                Intent nextIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("teamId", teamId);
                bundle.putString("sensors.pairId", sensorPairId);
                nextIntent.putExtras(bundle);
                nextIntent.setClass(this, AssignSensorActivity.class);
                startActivity(nextIntent);
            }
            break;
            case R.id.tv_delete_user:
                showDeleteDialog();
                break;
            case R.id.tv_pick_cancel:
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            // The selection is written to a cell before the panel hides; cancel only hides it and
            // leaves the cell unchanged.
            case R.id.tv_pick_done:
                applyPickerSelection();
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            case R.id.tv_send_invitation:
                // An empty address gets a prompt and a malformed one an error message. Only a
                // valid address reaches claimSubuser, with the phone argument null.
                if(TextUtils.isEmpty(getEmail())){
                    showToast(R.string.str_common_emailaddress);
                }else if (!StringUtils.isValidEmail(getEmail())) {
                    showMessage(R.string.s_common_invalid_email, false);
                } else {
                    presenter.claimSubuser(getEmail(), null);
                }
                break;
            case R.id.tv_send_phone_invitation:
                if(TextUtils.isEmpty(getPhoneNumber())){
                    showToast(R.string.s_phone_number);
                }else if (getPhoneNumber().length() != 11) {
                    showMessage(R.string.s_invalid_mobile_number, false);
                } else {
                    presenter.claimSubuser(null, getPhoneNumber());
                }
                break;
            case R.id.iv_user_avatar:
                // The avatar reacts to a tap for a subuser, the signed-in user, or a player with
                // no id. Missing camera or storage permission triggers a request whose callbacks
                // do nothing, so the menu opens only on a later tap once both permissions are
                // held.
                if (isSubuser || isSelf || TextUtils.isEmpty(playerId)) {
                    if (!PermissionManager.getInstance().hasPermissions(this,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionManager.getInstance().requestPermissions(AddPlayerActivity.this,
                                new PermissionManager.PermissionCallback() {
                                    @Override
                                    public void onGranted() {

                                    }

                                    @Override
                                    public void onDenied(String permission) {

                                    }

                                    @Override
                                    public void onRejected() {

                                    }
                                }, getString(R.string.s_allow_access_to_camera),
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        // With permissions held, the signed-in user still gets no photo menu. A
                        // new PhotoPickerMenu is created on each tap, and only the latest one is
                        // released in onDestroy.
                        if (!isSelf) {
                            avatarPicker = new PhotoPickerMenu(AddPlayerActivity.this);
                            avatarPicker.show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageUri;

        // Cancelled or failed results are ignored, leaving the current avatar.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1: photo taken, 2: photo picked, 3: crop finished
        if (requestCode == 1) {
            // For a taken photo, the Uri comes from PhotoPicker rather than the result intent, and
            // a null or empty Uri means nothing is cropped.
            imageUri = PhotoPicker.getInstance().getPendingImageUri();
            if (imageUri != null && !TextUtils.isEmpty(imageUri.toString())) {
                openCropper(imageUri);
            }
        } else if (requestCode == 2) {
            imageUri = data.getData();
            openCropper(imageUri);
        } else if (requestCode == 3) {
            if (requestCode == 1) {
                imageUri = PhotoPicker.getInstance().getPendingImageUri();
            } else {
                imageUri = data.getData();
            }
            // The cropped image's Uri is converted to a file path. Only a non-empty path updates
            // the avatar view and avatarPath, which getAvatarPath later returns.
            String photoPath = PhotoPicker.getInstance().getPathFromUri(this, imageUri);
            if (!TextUtils.isEmpty(photoPath)) {
                ImageLoader2.loadImage(this, mIvUserAvatar, photoPath);
                avatarPath = photoPath;
            }
        }
    }

    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    /**
     * Starts the crop screen with request code 3, so its result reaches the last branch of
     * onActivityResult.
     */
    public void openCropper(Uri photoUri) {
        Intent cropperIntent = new Intent(AddPlayerActivity.this, CropImageActivity.class);
        cropperIntent.putExtra("uri", photoUri);
        startActivityForResult(cropperIntent, 3);
    }

    private void showDeleteDialog() {
        // The dialog and its title are built once and reused, while the texts and listeners are
        // set again on every show.
        if (removeDialog == null) {
            removeDialog = new AttentionDialog(this);
            removeDialog.setTitle(R.string.str_common_attention);
        }
        removeDialog.setContentText(R.string.s_want_to_remove_player_from_your_team);
        removeDialog.setConfirmText(R.string.s_continue);
        removeDialog.setCancelText(R.string.str_cancel);
        removeDialog.showCancelButton();
        removeDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeDialog.dismiss();
                // Confirming dismisses the dialog and passes this team and player to
                // presenter.bindPlayer.
                presenter.bindPlayer(getTeamId(), getPlayerId());
            }
        });
        removeDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeDialog.dismiss();
            }
        });
        removeDialog.show();
    }

    private void applyPickerSelection() {
        String item;
        int position = mWheelPicker.getCurrentItemPosition();
        // A position past the end of the data falls back to the first item; for example, with 5
        // options and position 7, the first option is used. The data must hold at least one item.
        if (mWheelPicker.getData().size() > position) {
            item = (String) mWheelPicker.getData().get(position);
        } else {
            item = (String) mWheelPicker.getData().get(0);
        }
        // pickerType decides which cell receives the text; the jersey icon is reset when a number
        // is chosen.
        if (pickerType == heightPickerType) {
            mHeight.setText(item);
        } else if (pickerType == weightPickerType) {
            mWeight.setText(item);
        } else if (pickerType == numberPickerType) {
            mTvNumber.setText(item);
            mIvJerseyIcon.setImageResource(R.drawable.jersey_normal);
        } else if (pickerType == genderPickerType) {
            mGender.setText(item);
        } else if (pickerType == agePickerType) {
            mAge.setText(item);
        } else if (pickerType == positionPickerType) {
            mPosition.setText(item);
        }
    }


    @Override
    public void showMessage(int messageId, boolean success) {
        showToast(messageId, success);
    }

    @Override
    public void showToast(int stringId) {
        // Routes the single-argument toast to the base activity's empty-field error display, which
        // the empty email and phone checks in onClick rely on.
        showEmptyError(stringId);
    }

    @Override
    public void subscribe3() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public String getNickName() {
        return mGivenName.getEditText().getText().toString();
    }

    @Override
    public String getHeight() {
        // An empty cell is returned as the empty string. Otherwise the displayed text is parsed by
        // the height helper and returned as a string, so the caller receives a value rather than
        // display text.
        String height = mHeight.getTextView().getText().toString();
        if (!TextUtils.isEmpty(height)) {
            return String.valueOf(heightOptions.parseValue(height));
        }
        return height;
    }

    @Override
    public String getWeight() {
        String weight = mWeight.getTextView().getText().toString();
        if (!TextUtils.isEmpty(weight)) {
            return String.valueOf(weightOptions.parseValue(weight));
        }
        return weight;
    }

    @Override
    public int getPosition() {
        // The int getters pass the displayed text straight to the helper's parseValue, so the
        // value for an empty or unmatched cell depends on that helper.
        return positionOptions.parseValue(mPosition.getTextView().getText().toString());
    }

    @Override
    public int getAge() {
        return ageOptions.parseValue(mAge.getTextView().getText().toString());
    }

    @Override
    public int getGender() {
        return genderOptions.parseValue(mGender.getTextView().getText().toString());
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public int getNumber() {
        return numberOptions.parseValue(mTvNumber.getText().toString());
    }

    @Override
    public String getEmail() {
        return mEtEmail.getText().toString();
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void finish2() {
        // Posts a PlayerSavedEvent before closing so that subscribers are notified; onEditSuccess
        // closes without posting.
        EventBus.getInstance().post(new PlayerSavedEvent());
        finish();
    }

    @Override
    public void setPresenter(AddPlayerContract.AddPlayerPresenter presenter) {
        this.presenter = presenter;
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
    public void showAvatar(String fileId) {
        // Only records the file id for getAvatarFileId; the avatar image itself is not changed
        // here.
        pendingId = fileId;
    }

    @Override
    public String getAvatarFileId() {
        return pendingId;
    }

    @Override
    public void showSelectedSensor(SensorListItemEntity sensorEntity) {
        // Sensor choices reported through this method are shown only while adding. In edit mode
        // the row is filled once from getPlayerSensor in refreshViews.
        if (addMode) {
            setSensor(sensorEntity);
        }
    }

    @Override
    public boolean isNewPlayer() {
        return addMode;
    }

    @Override
    public String getPhoneNumber() {
        return mEtBindPhone.getText().toString();
    }
}
