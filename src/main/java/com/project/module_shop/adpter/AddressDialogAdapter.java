/*
 * Binds the rows of an address picker, using each row's itemType to choose between a saved-address
 * entry and a left-column city entry. What is highlighted comes from flags on the beans (checkbox
 * for addresses, isCheck for cities), so changing those flags and refreshing the adapter changes
 * the highlight.
 */
package com.project.module_shop.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;
import com.valmetec.common.bean.AddressCityBean;
import com.valmetec.common.bean.AddressRecyclBean;
import com.valmetec.common.bean.AddressScrollBeam;

import java.util.List;

public class AddressDialogAdapter extends BaseMultiItemQuickAdapter<AddressRecyclBean, BaseViewHolder> {

    public AddressDialogAdapter(List<AddressRecyclBean> data) {
        super(data);
        // Maps the content type to the address-entry layout and leftitem to the city-list layout;
        // convert uses the same two constants to choose which views to fill.
        addItemType(AddressRecyclBean.content, R.layout.item_addre_content);
        addItemType(AddressRecyclBean.leftitem, R.layout.item_addre_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressRecyclBean item) {
        if (item.itemType == AddressRecyclBean.content) {
            TextView title = helper.getView(R.id.title);
            TextView subtitle = helper.getView(R.id.subtitle);
            TextView subsubTitle = helper.getView(R.id.subsubTitle);
            ImageView rdbt = helper.getView(R.id.rdbt);
            AddressScrollBeam.DataBean dataBeans = item.getDataBeans();
            // subsubTitle is shown when the conference is "1" and hidden otherwise, since rows
            // are recycled across addresses. A null
            // conference throws.
            if (dataBeans.getConference().equals("1")) {
                subsubTitle.setVisibility(View.VISIBLE);
            } else {
                subsubTitle.setVisibility(View.GONE);
            }
            // The radio image is selected exactly when the address's checkbox flag is set.
            rdbt.setSelected(dataBeans.isCheckbox());
            // Province, city and street are joined with no separator, while name and phone are
            // separated by two spaces.
            title.setText(dataBeans.getProvinceName() + dataBeans.getCityName() + dataBeans.getAddress());
            subtitle.setText(dataBeans.getName() + "  " + dataBeans.getPhone());
        } else if (item.itemType == AddressRecyclBean.leftitem) {
            TextView text = helper.getView(R.id.text);
            text.setText(item.getCitybean().getName());
            AddressCityBean.DataBean citybean = item.getCitybean();
            // A checked city gets the highlight background, and resource 0 removes it, so a
            // recycled row that was highlighted does not keep it.
            if (citybean.isCheck()) {
                text.setBackgroundResource(R.drawable.addre_dialog_left_bg);
            } else {
                text.setBackgroundResource(0);
            }
        }
    }
}
