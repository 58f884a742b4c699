/*
 * Lets the user pick a team avatar from a grid or supply a photo, and reports the choice on the
 * app event bus before closing. Grid position 0 opens the photo picker once camera and storage
 * permissions are held; any other position posts the adapter's avatar id with its mapped index.
 * Photo results come back through onActivityResult. Codes 1 and 2 give an image that cropImage
 * sends to the crop screen under request code 3, and that result posts the cropped image's file
 * path with zero ids.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.CropImageActivity;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.PermissionManager;
import unnamed.PhotoPicker;
import unnamed.PhotoPickerMenu;
import unnamed.RangeLabel;
import unnamed.ResourceMapper;
import unnamed.TeamAvatarAdapter;

public class TeamAvatarActivity extends BaseActivity
{

    ImageView mIvTopBarLeft;
    GridView  mGvAvatar;
    TextView  mTvTitle;
    private PhotoPickerMenu cameraHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_avatar);
        ButterKnife.bind(this);

        // Runs after bind, since the title and back-arrow fields are null until then.
        mTvTitle.setText(getResources().getString(R.string.s_team_avatar));
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        setupAvatarGrid();
    }

    private void setupAvatarGrid() {
        final TeamAvatarAdapter adapter = new TeamAvatarAdapter(this);
        mGvAvatar.setAdapter(adapter);
        mGvAvatar.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is reserved for the photo option; the other positions map to built-in
                // avatars through the adapter.
                if (position == 0)
                {
                    openCamera();
                }
                else
                {
                    final int avatarId = adapter.getAvatar(position);
                    EventBus.getInstance()
                            .post(new RangeLabel(avatarId, ResourceMapper.getAvatarIndex(avatarId), null));
                    finish();
                }
            }
        });
    }

    private void openCamera() {
        // Both permissions are needed. If either is missing, permission is requested and the
        // picker does not open on this tap.
        if (!PermissionManager.getInstance()
                .hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE) )
        {
            PermissionManager.getInstance()
                    .requestPermissions(this, new PermissionManager.PermissionCallback()
                    {
                        // The callbacks are empty, so nothing opens after a grant; the picker
                        // opens only on a later tap with permissions held.
                        @Override public void onGranted() {

                        }

                        @Override public void onDenied(String permission) {
                        }

                        @Override public void onRejected() {
                        }
                    }, getString(R.string.s_allow_access_to_camera), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        else
        {
            // Kept in a field so onDestroy can release it.
            cameraHelper = new PhotoPickerMenu(TeamAvatarActivity.this);
            cameraHelper.show();
        }
    }


    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_top_bar_left:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored at every step of the flow.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1)
            {
                // Code 1 reads the Uri held by PhotoPicker instead of the returned intent. A null
                // or empty Uri skips cropping.
                final Uri pendingImageUri = PhotoPicker.getInstance()
                        .getPendingImageUri();
                if (pendingImageUri != null && !TextUtils.isEmpty(pendingImageUri.toString()))
                {
                    cropImage(pendingImageUri);
                }
            }
            else if (requestCode == 2)
            {
                cropImage(data.getData());
            }
            else if (requestCode == 3)
            {
                // With requestCode 3 the condition is false, so the Uri comes from the crop
                // screen's returned intent.
                final Uri imageUri = requestCode == 1 ? PhotoPicker.getInstance()
                        .getPendingImageUri() : data.getData();
                String       path         = PhotoPicker.getInstance()
                        .getPathFromUri(this, imageUri);
                EventBus.getInstance()
                        .post(new RangeLabel(0, 0, path));
                finish();
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if(cameraHelper != null) cameraHelper.release();
    }

    public void cropImage(Uri pendingImageUri)
    {
        final Intent intent = new Intent(this, CropImageActivity.class);
        // The crop result comes back to onActivityResult under code 3.
        intent.putExtra("uri", pendingImageUri);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
