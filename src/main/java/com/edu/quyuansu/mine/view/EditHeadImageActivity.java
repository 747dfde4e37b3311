/*
 * Changes the user's avatar. The right title button opens a dialog that offers the camera or the
 * gallery; the camera first needs the CAMERA permission, and a denial shows a tip that can open
 * this app's settings page. Either image then goes through a square crop, and onActivityResult
 * chains the steps by request code: capture or pick leads to crop, and crop leads to display and
 * upload through MineViewModel. When "updateAvaSuccess" arrives, the new URL is copied into the
 * application-wide account info and other screens are told to refresh.
 */
package com.edu.quyuansu.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.functions.Consumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.FileProvider7;
import com.edu.lib.utils.PhotoUtils;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.model.AvaInfo;
import com.edu.quyuansu.mine.view.dialog.ShowImageDialog;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.edu.quyuansu.splash.dialog.PermissionTipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class EditHeadImageActivity extends BaseLifecycleActivity<MineViewModel> {

    /**
     * Request codes that tell onActivityResult which step returned: camera capture, gallery pick,
     * or crop.
     */
    public static final int RC_TAKE_PHOTO = 1;
    public static final int RC_CHOOSE_PHOTO = 2;
    public static final int CROP_IMAGE = 3;

    ImageView imageBarBack;
    TextView textBarTitle;
    ImageView imageRight;
    ImageView viewHeadImage;

    /**
     * Uri handed to the camera as its output target; the crop step later reads the photo from it.
     */
    private Uri photoUri;
    /**
     * File Uri that the crop writes to. takePhoto sets it, cropImage replaces it, and the crop
     * result handler reads it.
     */
    private Uri cropUri;
    /**
     * Absolute path of the camera output file. It is checked after capture to see whether a photo
     * was actually written.
     */
    private String imagePath;
    private ShowImageDialog imageDialog;
    /**
     * 权限提示框
     */
    private PermissionTipDialog permissionDialog;

    /**
     * 选择相册图片
     */
    private void pickImageFromGallery() {
        // The result comes back under RC_CHOOSE_PHOTO, with the picked image's Uri in the result's
        // data.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, RC_CHOOSE_PHOTO);
    }

    /**
     * 调用相机
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true when the permission is granted, including when it was granted
        // earlier. A false value shows the tip dialog instead of opening the camera.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    takePhoto();
                } else {
                    // 权限被拒绝
                    showPermissionTip();
                }
            }
        });
    }

    private void showPermissionTip() {
        // The dialog is built on the first denial and reused on later ones.
        if (permissionDialog == null) {
            permissionDialog = new PermissionTipDialog(this);
            permissionDialog.setCancelListener(() -> {
                permissionDialog.dismiss();
            });
            permissionDialog.setConfirmListener(view -> {
                // Confirm opens this app's details page in system settings so the user can grant
                // the camera permission there. The NEW_TASK flag is added before starting that
                // page.
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivity(localIntent);
                permissionDialog.dismiss();
            });
        }
        permissionDialog.show();
    }

    /**
     * 调用拍照
     */
    private void takePhoto() {
        // The photo goes into DCIM/Camera on external storage, and the directory is created if it
        // is missing.
        String fileRealPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // The file name is the current time formatted to the second, with ".jpg" added below.
        String photoName = DateFormatUtil.INSTANCE.getFormatDateTime("yy-MM-dd HH:mm:ss", System.currentTimeMillis());
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(fileRealPath);
        // 创建目录
        if (!photo.exists()) {
            photo.mkdirs();
        }
        File reallyFile = new File(photo, photoName + ".jpg");
        imagePath = reallyFile.getAbsolutePath();
        //裁剪的 uri
        cropUri = Uri.fromFile(reallyFile);
        // The camera receives the Uri from FileProvider7, while cropUri keeps a plain file Uri for
        // the same file.
        photoUri = FileProvider7.getUriForFile(this, reallyFile);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhotoIntent, RC_TAKE_PHOTO);
    }

    /**
     * The left layout closes the screen. The right layout opens the source picker, which is
     * created on first use and reused afterwards.
     */
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.title_bar_layout_left:
                finish();
                break;
            case R.id.title_bar_layout_right:
                //选中图片弹窗
                if (imageDialog == null) {
                    imageDialog = new ShowImageDialog();
                    imageDialog.setListener(new ShowImageDialog.ActionListener() {
                        // onConfirm is the camera path and onCancel is the gallery path.
                        @Override
                        public void onConfirm() {//相机图片
                            requestCameraPermission();

                        }

                        @Override
                        public void onCancel() {//相册图片
                            pickImageFromGallery();
                        }
                    });

                }
                imageDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    protected void initView() {
        imageBarBack.setBackgroundResource(2131230827);
        imageRight.setBackgroundResource(2131231181);
        textBarTitle.setText("个人头像");
        textBarTitle.setTextColor(Util.getColor(this, 2131099826));
        // The current avatar is shown, with corners rounded by 36 pixels, only when its URL is
        // non-empty.
        if (!TextUtils.isEmpty(BaseApplication.getAccountInfo().getUserInfo().getAvaUrl())) {
            Glide.with(this).load(BaseApplication.getAccountInfo().getUserInfo().getAvaUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(36))).into(viewHeadImage);
        }
    }

    @Override
    protected void releaseMemory() {
        // Ignores payloads that are not AvaInfo. On success it stores the new image URL in the
        // shared account info, posts "refreshUserInfo" so that other screens reload, and shows a
        // toast.
        LiveBus.getInstance().getLiveData("updateAvaSuccess")
                .observe(this, data -> {
                    if (data != null && data instanceof AvaInfo) {
                        AvaInfo info = (AvaInfo) data;
                        AccountInfo accountInfo = BaseApplication.getAccountInfo();
                        accountInfo.getUserInfo().setAvaUrl(info.getImageUrl());
                        BaseApplication.setAccountInfo(accountInfo);
                        LiveBus.getInstance().postValue("refreshUserInfo", null);
                        ToastUtil.INSTANCE.showToast(this, "修改成功");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // A file exists at imagePath only if the camera saved a photo. The photo is then sent to
        // crop, and a media-scanner broadcast lets it appear in the gallery.
        if (requestCode == RC_TAKE_PHOTO) {
            File cur_image = new File(imagePath);
            if (cur_image.exists()) {
                //裁剪
                cropImage(photoUri);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cur_image)));
            }
        } else if (requestCode == RC_CHOOSE_PHOTO) {//相册
            // A gallery result without a Uri does nothing.
            if (data != null && data.getData() != null) {
                cropImage(data.getData());
            }
        } else if (requestCode == CROP_IMAGE && data != null) {
            if (cropUri != null) {
                String realPath = PhotoUtils.getAbsPathFromUri(this, cropUri);
                File file = new File(realPath);
                if (file.exists()) {
                    //显示
                    Glide.with(this).load(realPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(36))).into(viewHeadImage);
                    if (checkToken(true)) {
                        viewModel.updateAvatar(realPath);
                    }
                }

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    /**
     * Points the crop output at a new file in the same directory, named by the time to the second
     * with no extension. The extras ask the system crop activity for a 1:1 image scaled to 500 by
     * 500, written as JPEG to cropUri. The read and write grant flags let the crop app open the
     * source Uri handed to it.
     */
    private void cropImage(Uri uri) {
        String fileRealPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        String photoName = DateFormatUtil.INSTANCE.getFormatDateTime("yy-MM-dd HH:mm:ss", System.currentTimeMillis());
        cropUri = Uri.fromFile(new File(fileRealPath, photoName));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("output", cropUri);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_IMAGE);
    }

    @Override
    protected int getLayoutId() {
        return 2131492904;
    }
}
