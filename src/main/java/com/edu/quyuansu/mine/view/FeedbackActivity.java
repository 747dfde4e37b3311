/*
 * Collects feedback text and an optional picture from the device gallery and sends both through
 * MineViewModel's feedBack. The text watcher makes the submit area clickable only for text of 1 to
 * 300 characters. The picked image's absolute path is kept in imagePath and shown as a preview,
 * and the delete button hides the preview and clears the path. A feedBackSuccess event on LiveBus
 * shows a toast and closes the screen, and onDestroy removes that key.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.PhotoUtils;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseLifecycleActivity<MineViewModel> {
    /**
     * Request code that pickImage passes to startActivityForResult and that onActivityResult
     * matches.
     */
    public static final int RC_CHOOSE_PHOTO = 2;

    TextView textBarTitle;
    TextView textRight;
    LinearLayout layoutRight;
    RelativeLayout layoutImage;
    LinearLayout layoutAdd;
    ImageView imageFeed;
    ImageView imageDelete;
    EditText editFeedback;

    /**
     * Holds null until a picture is chosen, an absolute file path after one is chosen, and the
     * empty string after delete; it is passed to feedBack as it stands.
     */
    private String imagePath;

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected void releaseMemory() {
        // Only the server's success closes the screen; a failed request keeps the text to send again.
        LiveBus.getInstance().getLiveData("feedBackSuccess").observe(this, o -> {
            ToastUtil.INSTANCE.showToast(this, "提交成功");
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492909;
    }

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }

    @Override
    protected void initView() {
        textBarTitle.setText("意见反馈");
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts chars: 300 still enables submit, while 301 disables it, as does
                // empty text.
                if (TextUtils.isEmpty(s.toString()) || s.length() > 300) {
                    layoutRight.setClickable(false);
                    textRight.setTextColor(Util.getColor(mContext, 2131099720));
                } else {
                    layoutRight.setClickable(true);
                    textRight.setTextColor(Util.getColor(mContext, R.color.colorAccent));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void pickImage() {
        final Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without a URI, leaves any earlier imagePath and preview in
        // place.
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // PhotoUtils turns the URI into a file path, and that path, not the URI, is what
                // Glide loads and what later goes to feedBack.
                imagePath = PhotoUtils.getAbsPathFromUri(this, data.getData());
                Glide.with(mContext)
                        .load(imagePath)
                        .into(imageFeed);
                layoutImage.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                return;
            case R.id.layout_right:
                // Only emptiness is checked here; the 300-character limit is enforced by the
                // watcher making layoutRight unclickable.
                if (TextUtils.isEmpty(editFeedback.getText().toString())) {
                    ToastUtil.INSTANCE.showToast(this, "请填写建议和意见");
                    return;
                } else {
                    if (checkToken(true)) {
                        viewModel.feedBack(editFeedback.getText().toString(), imagePath);
                    }
                }
                return;
            case R.id.layout_add:
                pickImage();
                return;
            case R.id.image_delete:
                imageFeed.setBackground(null);
                layoutImage.setVisibility(View.GONE);
                imagePath = "";
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveBus.getInstance().removeData("feedBackSuccess");
    }
}
