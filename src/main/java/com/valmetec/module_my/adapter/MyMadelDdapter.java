/*
 * Renders medal rows from RowsBean entries, showing each row's name as the title and its sub_title
 * underneath. The medal image and the time line depend on whether the medal has been obtained.
 * Taps on the medal image reach the adapter's child-click listener under the id madel.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyMadelBean;

import java.util.List;

public  class MyMadelDdapter  extends BaseQuickAdapter<MyMadelBean.DataBean.RowsBean, BaseViewHolder> {



    public MyMadelDdapter(List<MyMadelBean.DataBean.RowsBean> data) {
        super(R.layout.item_my_madel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMadelBean.DataBean.RowsBean item) {
        helper.addOnClickListener(R.id.madel);
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.title_fu,item.getSub_title());
        GlideImageView glideImageView=helper.getView(R.id.madel);

        // is_get 1 loads the lit image and shows the formatted get_time followed by "获得". is_get 0
        // loads the unlit image and shows "未获得". For any other value, the image and time are left
        // as the recycled row last set them.
        if(item.getIs_get() == 1) {
            glideImageView.load(item.getImage(),R.drawable.iv_default);
            String date = DateUtil.getDate(item.getGet_time());
            helper.setText(R.id.time,date+"获得");

        }else if(item.getIs_get() == 0) {
            glideImageView.load(item.getUnlit_image(),R.drawable.iv_default);
            helper.setText(R.id.time,"未获得");
        }

    }

}
