/*
 * Header for the counsel screen that inflates view_counsel_head into itself and opens a screen
 * when one of its two rows is tapped. CounselHeadView_ViewBinding fills the row fields and routes
 * both taps to click. click picks by view id. The how row opens a web page. The consult row opens
 * login when no stored account token exists, and otherwise opens the consult screen with the token
 * as a bearer value.
 */
package com.edu.quyuansu.widget.counsel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.common.CommonWebActivity;
import com.edu.quyuansu.homecourse.view.ConsultActivity;

public class CounselHeadView extends FrameLayout {

    /**
     * Package-private so the binding class in this package can assign them.
     */
    LinearLayout layoutHow;
    LinearLayout layoutConsult;

    public CounselHeadView(@NonNull Context context) {
        this(context, null);
    }

    public CounselHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounselHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated layout to this view, so view here is this
        // view itself.
        View view = inflate(getContext(), R.layout.view_counsel_head, this);
        ButterKnife.bind(view);
    }

    /**
     * Not private, because the binding class calls it from its click listeners.
     */
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.layout_how:
                getContext().startActivity(new Intent(getContext(), CommonWebActivity.class).putExtra("type","如何上课"));
                break;
            case R.id.layout_consult:
                // A missing account or an empty token sends the user to login. The break leaves
                // the switch so the consult screen is not opened as well.
                if (BaseApplication.getAccountInfo() == null || TextUtils.isEmpty(BaseApplication.getAccountInfo().getToken())) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    break;
                }
                 // The token is passed with a "Bearer " prefix, so a token abc arrives as "Bearer
                 // abc".
                 getContext().startActivity(new Intent(getContext(), ConsultActivity.class).putExtra("token", "Bearer " + BaseApplication.getAccountInfo().getToken()));
                break;
        }
    }
}
