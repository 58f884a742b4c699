/*
 * Lets a user finish their profile by setting an avatar, name, height and weight, then saving it
 * through the profile presenter. onCreate binds the views and builds the presenter. initData then
 * subscribes it, creates the height and weight formatters and fills the fields from the session
 * user. Height and weight are chosen on one shared wheel picker, with pickerTarget recording which
 * text receives the pick. An avatar goes through camera or album and then a crop activity, and the
 * resulting path decides whether submitting uploads the avatar or saves the profile directly.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.CropImageActivity;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.adddevice.view.AddDeviceActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;

import unnamed.BasePresenter;
import unnamed.HeightPicker;
import unnamed.PermissionManager;
import unnamed.PhotoPicker;
import unnamed.PhotoPickerMenu;
import unnamed.ProfileContract;
import unnamed.ProfileSavePresenter;
import unnamed.UserSession;
import unnamed.WeightPicker;
import unnamed.ImageLoader2;

public class ImproveUserActivity extends BaseActivity implements ProfileContract.ProfileView {

  ImageView mIvAvatar;
  EditText mEtUsername;
  TextView mTvHeight;
  TextView mTvWeight;

  WheelPicker mWheelPicker;
  RelativeLayout mRLayoutPicker;
  private ProfileContract.ProfilePresenter presenter;
  private PhotoPickerMenu photoPicker;
  private String avatarPath;
  /**
   * Holds WEIGHT_PICKER or HEIGHT_PICKER once a picker has opened; its initial 0 matches neither,
   * so applyPickerSelection changes no text.
   */
  private int pickerTarget;
  private final int WEIGHT_PICKER = 1;
  private final int HEIGHT_PICKER = 2;
  private User user;
  private WeightPicker weightFormatter;
  private HeightPicker heightFormatter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complete_account);
    ButterKnife.bind(this);
    new ProfileSavePresenter(this);
    initData();
  }

  private void initData() {
    // getPresenter must already return the presenter passed to setPresenter, or this call fails.
    getPresenter().subscribe();

    weightFormatter = new WeightPicker();
    heightFormatter = new HeightPicker();
    user = UserSession.getInstance().getUser();
    // Runs after the formatters exist because the height and weight labels come from them.
    populateUser();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    getPresenter().unSubscribe();
    if (null != photoPicker) {
      photoPicker.release();
    }
  }

  private void populateUser() {
    if (null != user) {
      // Update UI based on the info
      if (!TextUtils.isEmpty(user.getAvatar())) {
        ImageLoader2.loadImage(this, mIvAvatar, user.getAvatar());
      } else {
        ImageLoader2.loadResource(this, mIvAvatar, R.drawable.common_defaulf_avatar);
      }

      mEtUsername.setText(user.getName());
      // Stored numbers are shown as formatter labels, and getHeight and getWeight map those labels
      // back to values.
      mTvHeight.setText(heightFormatter.getLabel(user.getHeight()));
      mTvWeight.setText(weightFormatter.getLabel(user.getWeight()));
    }
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_avatar:
        pickAvatar();
        break;
      case R.id.tv_height:
        showHeightPicker();
        break;
      case R.id.tv_weight:
        showWeightPicker();
        break;
      case R.id.et_done:
        validateAndSubmit();
        break;
      case R.id.tv_pick_done:
       // No break: after applying the selection it falls through to hide the picker, the same as
       // cancel.
       applyPickerSelection();
      case R.id.tv_pick_cancel:
        mRLayoutPicker.setVisibility(View.GONE);
        break;
    }
  }

  private void applyPickerSelection() {
    int index = mWheelPicker.getCurrentItemPosition();
    String value;
    // An index past the end falls back to the first label, for example position 7 with 5 labels
    // yields label 0; the data must hold at least one label.
    if (mWheelPicker.getData().size() > index) {
      value = (String) mWheelPicker.getData().get(index);
    } else {
      value = (String) mWheelPicker.getData().get(0);
    }
    if (pickerTarget == HEIGHT_PICKER) {
      mTvHeight.setText(value);
    } else if (pickerTarget == WEIGHT_PICKER) {
      mTvWeight.setText(value);
    }
  }

  private void showHeightPicker() {
    pickerTarget = HEIGHT_PICKER;
    mRLayoutPicker.setVisibility(View.VISIBLE);
    mWheelPicker.setData(heightFormatter.getLabels());
    String selected = mTvHeight.getText().toString();
    // Preselects the wheel at the label already shown, so reopening the picker starts from the
    // current value.
    mWheelPicker.setSelectedItemPosition(heightFormatter.getIndexByLabel(selected));
    mWheelPicker.setCyclic(false);
  }

  private void showWeightPicker() {
    pickerTarget = WEIGHT_PICKER;
    mRLayoutPicker.setVisibility(View.VISIBLE);
    mWheelPicker.setData(weightFormatter.getLabels());
    String selected = mTvWeight.getText().toString();
    mWheelPicker.setSelectedItemPosition(weightFormatter.getIndexByLabel(selected));
    mWheelPicker.setCyclic(false);
  }

  private void validateAndSubmit() {
    // Fields are checked in the order name, height, weight, and only the first empty one is
    // reported.
    if (TextUtils.isEmpty(getUsername())) {
      showError(R.string.s_name);
    } else if (TextUtils.isEmpty(getHeight())) {
      showError(R.string.str_my_account_height);
    } else if (TextUtils.isEmpty(getWeight())) {
      showError(R.string.str_my_account_weight);
    } else {
      showSaving();
      // A cropped avatar path means the avatar is uploaded; without one the profile is saved
      // straight away.
      if (!TextUtils.isEmpty(avatarPath)) {
        presenter.uploadAvatar(avatarPath);
      } else {
        presenter.saveProfile();
      }
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is a camera shot, 2 an album pick and 3 the crop result started by cropImage;
    // results that are not OK are ignored.
    if (RESULT_OK == resultCode) {
      Uri imageUri;
      if (requestCode == 1) { // Handle the camera shoot case
        // crop the image from the storage
        imageUri = PhotoPicker.getInstance().getPendingImageUri();
        if (imageUri != null && !TextUtils.isEmpty(imageUri.toString())) {
          cropImage(imageUri);
        }
      } else if (requestCode == 2) { // Handle pick from Album
        cropImage(data.getData());
      } else if (requestCode == 3) {
        // Load the avatar image to the view, and use for uploading
        if (requestCode == 1) {
          imageUri = PhotoPicker.getInstance().getPendingImageUri();
        } else {
          imageUri = data.getData();
        }
        // An empty path leaves both the avatar view and avatarPath as they were.
        String croppedImagePath = PhotoPicker.getInstance().getPathFromUri(this, imageUri);
        if (!TextUtils.isEmpty(croppedImagePath)) {
          // Load and update the profile avatar
          ImageLoader2.loadImage(this, mIvAvatar, croppedImagePath);
          avatarPath = croppedImagePath;
        }
      }
    }
  }

  public void cropImage(Uri imageUri) {
    Intent intent = new Intent(this, CropImageActivity.class);
    // The crop screen gets the source under the "uri" extra, and its result comes back to
    // onActivityResult with request code 3.
    intent.putExtra("uri", imageUri);
    startActivityForResult(intent, 3);
  }

  private void pickAvatar() {
    // Both camera and storage-write permission are required. When either is missing they are
    // requested and the callbacks do nothing, so the picker menu opens only on a later tap after
    // access is granted.
    if (!PermissionManager.getInstance()
        .hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      PermissionManager.getInstance()
          .requestPermissions(this, new PermissionManager.PermissionCallback() {
            @Override public void onGranted() {
            }

            @Override public void onDenied(String message) {
              // Do nothing
            }

            @Override public void onRejected() {
            }
          }, getString(R.string.s_allow_access_to_camera), Manifest.permission.CAMERA,
              Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } else {
      // A new menu is built on each tap, and onDestroy releases whichever menu this field holds.
      photoPicker = new PhotoPickerMenu(this);
      photoPicker.show();
    }
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override public void setPresenter(ProfileContract.ProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public String getUsername() {
    return mEtUsername.getText().toString();
  }

  @Override public String getHeight() {
    String inches = mTvHeight.getText().toString();
    // Empty text is returned unchanged so validateAndSubmit can detect it; otherwise the formatter
    // turns the label back into its value.
    return !TextUtils.isEmpty(inches) ? String.valueOf(heightFormatter.getValueByLabel(inches)) : inches;
  }

  @Override public String getWeight() {
    String pounds = mTvWeight.getText().toString();
    return !TextUtils.isEmpty(pounds) ? String.valueOf(weightFormatter.getValueByLabel(pounds)) : pounds;
  }

  public void showError(int resId) {
    showEmptyError(resId);
  }

  @Override public void navigateNext() {
    Intent intent = new Intent();
    Bundle extras = getIntent().getExtras();
    // Missing extras count as not coming from sign-up.
    boolean isFromSignUp = null != extras && extras.getBoolean("isFromSignUp", false);
    if (isFromSignUp) {
      // Coming from sign-up forwards all incoming extras, nested under one key, to device setup.
      intent.putExtra("zepp_soccer_bundle", extras);
      intent.setClass(this, AddDeviceActivity.class);
    } else {
      intent.setClass(this, MainActivity.class);
    }
    startActivity(intent);
    // Finishing removes this screen, so Back does not return to it.
    finish();
  }

  @Override public void showLoadingState(int resId, boolean isError) {
    showToast(resId, isError);
  }

  public void showSaving() {
    createLoadingDialog();
  }

  @Override public void navigateBack() {
    // Only the loading dialog is dismissed; the activity stays open.
    dismissLoadingDialog();
  }

  @Override public void subscribe() {

  }

  @Override public void unsubscribe() {

  }
}
