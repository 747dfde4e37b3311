/*
 * Binds each AddressInfo to an item_address_select row, showing contact name, phone and the region
 * text joined to the street text. The mode depends on selectedAddress. When it is set, only the
 * row whose address id matches shows the check image, and the radio image is hidden. When it is
 * null, every row shows a tappable radio image that reports to onSelect. In both modes the edit
 * area reports to onEdit, and both callbacks do nothing while no listener is set.
 */
package com.edu.quyuansu.mine.adapter;

import android.content.Context;
import android.view.View;

import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.mine.model.AddressInfo;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<AddressInfo> {

    private AddressListener listener;//修改地址and选择地址的监听器

    private AddressInfo selectedAddress;//选择的地址，用于展示这个地址是否被选中

    public AddressAdapter(List<AddressInfo> list, Context context) {
        super(list, context);
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public void setSelectedAddress(AddressInfo selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_address_select;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, AddressInfo info) {
        if (selectedAddress != null) {
            // Rows match by address id, not by object identity, so a selected copy made elsewhere
            // still marks its row. The item's id must not be null here, since equals is called on
            // it.
            if (info.getAddressId().equals(selectedAddress.getAddressId())) {
                holder.getView(R.id.image_select).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.image_select).setVisibility(View.GONE);
            }
            holder.getView(R.id.image_radio).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.image_select).setVisibility(View.GONE);
            holder.getView(R.id.image_radio).setVisibility(View.VISIBLE);
            holder.getView(R.id.image_radio).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSelect(info);
                }
            });
        }

        holder.setText(R.id.text_name, Util.getNotNullStr(info.getContactName()));
        holder.setText(R.id.text_phone, Util.getNotNullStr(info.getContactPhone()));
        // The region and the detail address are joined with no separator between them.
        holder.setText(R.id.text_address, Util.getNotNullStr(info.getLocalAddress()) + Util.getNotNullStr(info.getFullAddress()));

        holder.getView(R.id.layout_edit).setOnClickListener(view -> {
            if (listener != null) {
                listener.onEdit(info);
            }
        });
    }

    public interface AddressListener {
        void onEdit(AddressInfo info);

        void onSelect(AddressInfo info);
    }
}
