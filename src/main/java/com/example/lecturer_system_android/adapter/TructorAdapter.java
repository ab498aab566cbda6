/*
 * Inflates lecturer_item_tructor_layout once per element of an untyped list; convert binds
 * nothing, so each row shows the layout exactly as inflated.
 */
package com.example.lecturer_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;

import java.util.List;

public class TructorAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public TructorAdapter(List<Object> data) {
        super(R.layout.lecturer_item_tructor_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
