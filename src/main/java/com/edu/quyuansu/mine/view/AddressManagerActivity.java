/*
 * Lists the user's saved addresses and, when a selection exists, hands the chosen one back to the
 * caller as the activity result. The list is requested from MineViewModel in onResume, on
 * pull-to-refresh and after a delete, and it arrives through the LiveBus events that releaseMemory
 * subscribes to. selectedAddress drives how the screen exits: while it is set, both the back key
 * and the title bar's back button return it through selectAddress instead of just closing. A row
 * tap picks that address, the edit callback opens AddNewAddressActivity with it, and the onSelect
 * callback confirms and then deletes it.
 */
package com.edu.quyuansu.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mine.adapter.AddressAdapter;
import com.edu.quyuansu.mine.model.AddressInfo;
import com.edu.quyuansu.mine.viewmodel.MineViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseLifecycleActivity<MineViewModel> {

    ImageView imageBarBack;
    LinearLayout layoutLeft;
    TextView textBarTitle;
    ImageView imageRight;
    LinearLayout layoutRight;
    XRecyclerView recyclerView;
    TextView textEmpty;

    private List<AddressInfo> addressList = new ArrayList<>();

    private AddressAdapter adapter;

    /**
     * Address to return to the caller. While it is null, leaving closes the screen without setting
     * a result.
     */
    private AddressInfo selectedAddress;

    /**
     * True when the "isOrder" extra was set. In that case the first loaded address becomes the
     * default selection.
     */
    private boolean fromOrder;

    /**
     * The add button opens AddNewAddressActivity without an address extra. The list reloads in
     * onResume when the user comes back.
     */
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.activity_address_tv2:
                startActivity(new Intent(this, AddNewAddressActivity.class));
                break;
            case R.id.title_bar_layout_left:
                // With a selection in place, leaving returns it to the caller rather than closing
                // with no result.
                if (selectedAddress != null) {
                    selectAddress(null);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        textBarTitle.setText("地址管理");
        // Both extras are optional: a missing "addressInfo" leaves the selection null, and a
        // missing "isOrder" reads as false.
        selectedAddress = (AddressInfo) getIntent().getSerializableExtra("addressInfo");
        fromOrder = getIntent().getBooleanExtra("isOrder", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used, because each request returns the whole list.
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new AddressAdapter(addressList, this);
        if (selectedAddress != null) {
            adapter.setSelectedAddress(selectedAddress);
        }
        adapter.setListener(new AddressAdapter.AddressListener() {
            @Override
            public void onEdit(AddressInfo info) {
                startActivity(
                        new Intent(mContext, AddNewAddressActivity.class).putExtra("addressInfo", info));
            }

            @Override
            public void onSelect(AddressInfo address) {
                if (checkNetwork()) {
                    SingleContentTipDialog dialog = new SingleContentTipDialog();
                    dialog.setContent("确定删除当前地址?")
                            .setCancelText("取消").setConfirmText("确定")
                            .setConfirmListener(new SingleContentTipDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    if (!checkToken(true)) {
                                        return;
                                    }
                                    viewModel.deleteAddress(address.getAddressId());
                                }
                            });
                    dialog.show(getSupportFragmentManager(), null);
                }
            }
        });
        // A row tap returns that address and closes the screen at once.
        adapter.setOnItemClickListenerWithData(data -> {
            selectAddress((AddressInfo) data);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator stops only when "getAddressComplete" arrives.
                if (checkNetwork()) {
                    if (!checkToken(true)) {
                        return;
                    }
                    viewModel.getAddressList();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void releaseMemory() {
        // Registers the LiveBus observers, each bound to this activity's lifecycle. Payloads that
        // are not a List are ignored, and a valid list replaces the rows wholesale, with the empty
        // text shown for an empty result.
        LiveBus.getInstance().getLiveData("getAddressSuccess")
                .observe(this, data -> {
                    if (data != null && data instanceof List) {
                        addressList.clear();
                        List<AddressInfo> list = (List<AddressInfo>) data;
                        if (list.size() == 0) {
                            textEmpty.setVisibility(View.VISIBLE);
                        } else {
                            textEmpty.setVisibility(View.GONE);
                            addressList.addAll(list);
                            // Example: the screen was opened from an order with no preset address
                            // and the list [A, B] arrives. selectedAddress becomes A and the
                            // adapter highlights A, but nothing is returned until the user leaves
                            // or taps a row.
                            if (selectedAddress == null && fromOrder) {
                                selectedAddress = addressList.get(0);
                                adapter.setSelectedAddress(selectedAddress);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
        LiveBus.getInstance().getLiveData("getAddressComplete")
                .observe(this, data -> {
                    recyclerView.refreshComplete();
                });
        LiveBus.getInstance().getLiveData("deleteAddressSuccess").observe(this, data -> {
            // Reloads after a delete so that the observer above replaces the rows.
            viewModel.getAddressList();
        });
        LiveBus.getInstance().getLiveData("addAddressResult").observe(this, data -> {
            //重置选中值
            if (selectedAddress != null) {
                // Clearing the selection after an add means the next exit closes the screen
                // without returning the old address.
                selectedAddress = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveBus.getInstance().removeData("getAddressSuccess");
        LiveBus.getInstance().removeData("deleteAddressSuccess");
        LiveBus.getInstance().removeData("addAddressResult");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a selection returns that address and consumes the key; without one, the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectedAddress != null) {
                selectAddress(null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkNetwork()) {
            // Reloads every time the screen comes to the front, including after returning from the
            // add or edit screen.
            viewModel.getAddressList();
        }
    }

    /**
     * A null argument means "return the current selection, refreshed": the selection is matched by
     * addressId in addressList, so edits loaded since opening are handed back, and the old object
     * is sent if no row matches. Null is passed only while selectedAddress is set, because the
     * loop dereferences it. The result uses code 100, with the address under "addressInfo" inside
     * a Bundle stored as the "bundle" extra.
     */
    private void selectAddress(AddressInfo address) {
        if (address == null) {
            for (AddressInfo data : addressList) {
                if (data.getAddressId().equals(selectedAddress.getAddressId())) {
                    selectedAddress = data;
                    break;
                }
            }
        } else {
            selectedAddress = address;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressInfo", selectedAddress);
        intent.putExtra("bundle", bundle);
        setResult(100, intent);
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }

    @Override
    protected int getLayoutId() {
        return 2131492895;
    }

    @Override
    protected MineViewModel createViewModel() {
        // The provider is scoped to this activity, so repeated calls get the same MineViewModel.
        return new ViewModelProvider(this).get(MineViewModel.class);
    }
}
