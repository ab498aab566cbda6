/*
 * Lists saved addresses with name, phone, the province, city, region and detail joined without
 * separators, an edit button and a default toggle. Binding a default row records that a default
 * exists and stores its position in adapter fields. A toggle tap reports both fields and the
 * tapped position to the listener; the setters reset the fields.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Becomes true once any bound row is the default; binding never sets it back to false, only
     * the setter does.
     */
    private boolean isHaveDefult = false;
    /**
     * Position of the last bound default row; it keeps its starting value until a default row is
     * bound or the setter is called.
     */
    private int old = 127;
    private onRadioButtonListener listener;
    private Context context;
    public AddressListAdapter(List<AddressListBean.DataBean.RowsBean> addressList, Context context) {
        super(R.layout.item_address_list, addressList);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddressListBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_address_name, item.getName());
        helper.setText(R.id.tv_address_phone, item.getPhone());
        helper.setText(R.id.tv_address_detail, item.getProvince() + item.getCity() + item.getRegion() + item.getDetail());
        // Edit-icon clicks go through the base adapter's child click listener, not the toggle
        // callback.
        helper.addOnClickListener(R.id.iv_address_edit);
        final TextView radioButton =helper.getView(R.id.set_address);
        Drawable drawableT=context.getResources().getDrawable(R.drawable.address_selected);
        drawableT.setBounds(0, 0, drawableT.getMinimumWidth(), drawableT.getMinimumWidth());
        Drawable drawableF=context.getResources().getDrawable(R.drawable.address_select_false);
        drawableF.setBounds(0, 0, drawableF.getMinimumWidth(), drawableF.getMinimumWidth());
         if (item.getIsdefault().equals("1")){
            //默认地址记为选中
            isHaveDefult = true;
             old = helper.getPosition();
             radioButton.setCompoundDrawables(drawableT,null,null,null);
        } else {
             radioButton.setCompoundDrawables(drawableF,null,null,null);
        }
        Log.i("地址", "convert: "+old);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The fields are read at click time, so the listener gets values from the
                    // latest binds rather than from when this row was bound.
                    listener.OnListener(  isHaveDefult, helper.getPosition(), old);
                }
            }
        });
    }

    public void adItemRadioButtonClickListenter(onRadioButtonListener l) {
        this.listener = l;
    }

    /**
     * 设置是否有默认值
     */
    public void setisHaveDefult(boolean isHaveDefult) {
        this.isHaveDefult = isHaveDefult;
    }

    /**
     * 设置旧点击位置
     */
    public void setisOldPosition( int old) {
        this.old = old;
    }

    public interface onRadioButtonListener {
        void OnListener(boolean isHaveDefault, int position, int oldPosition);
    }
}
