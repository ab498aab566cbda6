/*
 * Lists Bluetooth LE devices, one row per device showing its MAC address and name. The row's
 * select view is registered as a clickable child so the screen can pick a device.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.valmetec.module_my.R;

public class MyBateBulethAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {
    public MyBateBulethAdapter() {
        // Starts with no data list, so devices have to be supplied through the base adapter's data
        // methods.
        super(R.layout.item_bate_buleth);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        // Concatenating with an empty string turns the MAC into text. A null MAC becomes "null".
        helper.setText(R.id.number,item.getMac()+"");
        helper.setText(R.id.name,item.getName());
        helper.addOnClickListener(R.id.select);
    }
}
