/*
 * Runs the form for adding a recipient address, or for editing one passed in the intent as
 * addressInfo. initView disables confirm and pre-fills the fields when editing. It also parses
 * area.json on an io thread and builds the region dialog on the main thread. The text watchers and
 * the dialog callback enable confirm only while all four fields are non-empty. Tapping confirm
 * validates again with toasts, then calls addAddress or updateAddress on the view model. Observers
 * set in releaseMemory listen for the success keys; each shows a toast and closes the screen, and
 * an add also posts ADD_ADDRESS_RESULT.
 */
package com.edu.quyuansu.mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.ButterKnife;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.beans.AreaInfo;
import com.edu.quyuansu.beans.CityInfo;
import com.edu.quyuansu.beans.ProvinceInfo;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.util.JsonUtil;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.mine.view.dialog.ChooseAddressDialog;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增和修改地址
 */
public class AddNewAddressActivity extends BaseLifecycleActivity<MineViewModel> {

    /**
     * LiveBus key posted with a null value once a new address has been saved, for any observer
     * that needs to react to it.
     */
    public static final String ADD_ADDRESS_RESULT = "addAddressResult";

    TextView textConfirm;

    EditText editName;

    EditText editPhone;

    TextView textAddress;

    EditText editFullAddress;

    private List<ProvinceInfo> provinces;

    /**
     * These are filled only by the dialog callback. addAddress reads the province name directly,
     * while a null city or area is sent as an empty string.
     */
    private ProvinceInfo selectedProvince;

    private CityInfo selectedCity;

    private AreaInfo selectedArea;

    private ChooseAddressDialog addressDialog;

    private AddressInfo editingAddress;//正在编辑的地址

    protected void click(View view) {
        switch (view.getId()) {
            case R.id.activity_add_new_address_rl3:
                finish();
                break;
            case R.id.activity_add_new_address_tv1:
                // Hides the soft keyboard before the dialog is posted. If the input service is
                // unavailable, that step is skipped and the delayed message is still sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // If the area data has not finished loading, addressDialog is still null when the
                // handler runs, and nothing shows.
                showDialogHandler.sendEmptyMessageDelayed(1,120);
                break;
            case R.id.activity_add_new_address_tv3:
                // checkInput repeats the emptiness checks and adds a phone format test, showing a
                // toast for the first field that fails.
                if (checkInput()) {
                    // A null editingAddress means add mode. addAddress receives name, phone,
                    // region text, detail, and the province, city and area names, plus two empty
                    // strings. In edit mode, only the existing id and the four texts go to
                    // updateAddress, not the selected region objects.
                    if (editingAddress == null) {
                        // When checkToken(true) returns false, nothing is sent and the form stays
                        // open.
                        if (checkToken(true)) {
                            viewModel.addAddress(editName.getText().toString(),
                                    editPhone.getText().toString(),
                                    textAddress.getText().toString(),
                                    editFullAddress.getText().toString(),
                                    selectedProvince.getName(),
                                    selectedCity == null ? "" : selectedCity.getName(),
                                    selectedArea == null ? "" : selectedArea.getName(),
                                    "", "");
                        }
                    } else {
                        if (checkToken(true)) {
                            viewModel.updateAddress(
                                    editingAddress.getAddressId(),
                                    editName.getText().toString(),
                                    editPhone.getText().toString(),
                                    textAddress.getText().toString(),
                                    editFullAddress.getText().toString());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler showDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (addressDialog != null) {
                addressDialog.show(getSupportFragmentManager(), null);
            }
        }
    };//延迟弹出地址选择框，等软键盘收起之后再显示

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected MineViewModel createViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        // Confirm starts disabled and grey until every field has text.
        textConfirm.setEnabled(false);
        textConfirm.setTextColor(Util.getColor(mActivity, R.color.color_777777));

        // Null when the screen is opened to add a new address.
        editingAddress = (AddressInfo) getIntent().getSerializableExtra("addressInfo");
        // All three text watchers apply the same completeness rule, and so does choosing a region
        // in the dialog.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFormComplete()) {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.colorAccent));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.color_777777));
                    textConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFormComplete()) {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.colorAccent));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.color_777777));
                    textConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editFullAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFormComplete()) {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.colorAccent));
                    textConfirm.setEnabled(true);
                } else {
                    textConfirm.setTextColor(Util.getColor(mActivity, R.color.color_777777));
                    textConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watchers are attached before these setText calls, so pre-filling fires them.
        // editFullAddress is set last, after textAddress, so its watcher sees all four values and
        // can enable confirm.
        if (editingAddress != null) {
            editName.setText(editingAddress.getContactName());
            editPhone.setText(editingAddress.getContactPhone());
            textAddress.setText(editingAddress.getLocalAddress());
            editFullAddress.setText(editingAddress.getFullAddress());
        }

        // Reads area.json through Util.getJson off the main thread and builds the dialog on the
        // main thread. A null parse result becomes an empty list, so the dialog is still created.
        Observable
                .create((ObservableOnSubscribe<List<ProvinceInfo>>) emitter -> {
                    provinces = JsonUtil.parseProvinceList(Util.getJson(getApplicationContext(), "area.json"));
                    if (provinces != null) {
                        emitter.onNext(provinces);
                    } else {
                        emitter.onNext(new ArrayList<>());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The dialog's callback is the only place the three selected region fields are
                    // set.
                    addressDialog = new ChooseAddressDialog(list);
                    addressDialog.setListener((province, city, area) -> {
                        // Joins the names with spaces. Province P, city C and area A give "P C A".
                        // P alone gives "P " with a trailing space, and P with C gives "P C ".
                        textAddress.setText(
                                (province == null ? "" : province.getName()) + " " +
                                        (city == null ? "" : city.getName() + " ") +
                                        (area == null ? "" : area.getName()));
                        this.selectedProvince = province;
                        this.selectedCity = city;
                        this.selectedArea = area;
                        // textAddress has no watcher, so this callback must refresh the button
                        // itself after changing it.
                        textConfirm.setTextColor(Util.getColor(mActivity, isFormComplete() ? R.color.colorAccent : R.color.color_777777));
                        textConfirm.setEnabled(isFormComplete());
                    });
                });
    }

    @Override
    protected void releaseMemory() {
        // Both observers are bound to this activity's lifecycle through LiveData, so they stop
        // delivering once it is destroyed.
        LiveBus.getInstance().getLiveData("addAddressSuccess").observe(this, value -> {
            ToastUtil.INSTANCE.showToast(mContext, "地址新增成功");
            LiveBus.getInstance().postValue(ADD_ADDRESS_RESULT, null);//发送新地址已添加的结果
            finish();
        });

        LiveBus.getInstance().getLiveData("refreshAddressSuccess").observe(this, value -> {
            ToastUtil.INSTANCE.showToast(mContext, "地址更新成功");
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending dialog message so the handler does not try to show the dialog after the
        // activity has been destroyed.
        showDialogHandler.removeMessages(1);
    }

    /**
     * 检测表单内容是否填充完整
     *
     * @return 返回true代表表单填写完整
     */
    private boolean isFormComplete() {
        // Checks stop at the first empty field. Whitespace-only text counts as filled, because
        // TextUtils.isEmpty only tests for null or zero length.
        if (TextUtils.isEmpty(editName.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(editPhone.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(textAddress.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(editFullAddress.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as isFormComplete, with the phone format check placed after the
     * phone emptiness check. For example, a filled name with a phone that Util.isMobileNO rejects
     * stops at the format toast. It never reaches the region or detail checks.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.INSTANCE.showToast(this, "收货人姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtil.INSTANCE.showToast(this, "收货人手机号码不能为空");
            return false;
        } else if (!Util.isMobileNO(editPhone.getText().toString())) {
            ToastUtil.INSTANCE.showToast(this, "收货人手机号码格式不正确");
            return false;
        } else if (TextUtils.isEmpty(textAddress.getText().toString())) {
            ToastUtil.INSTANCE.showToast(this, "所在地区不能为空");
            return false;
        } else if (TextUtils.isEmpty(editFullAddress.getText().toString())) {
            ToastUtil.INSTANCE.showToast(this, "详细地址不能为空");
            return false;
        } else {
            return true;
        }
    }
}
