/*
 * Binds one card per statistics group, with a background image, a logo, a title line and a nested
 * vertical list built from the group's entries. convert splits the entries into rows of at most
 * three and passes those rows to a new OpeningChildAdapter, which draws each row as three cells.
 * Every bind creates a fresh child adapter, so no nested state carries over between recycled
 * cards.
 */
package com.example.sponsor_system_android.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceCountBean;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class OpeningAdapter extends BaseQuickAdapter<ConferenceCountBean.DataBeanX.CountDataBean ,BaseViewHolder> {
    public OpeningAdapter(List<ConferenceCountBean.DataBeanX.CountDataBean> data) {
        super(R.layout.sponsor_item_opending_mull, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceCountBean.DataBeanX.CountDataBean item) {
        GlideImageView bg_img = helper.getView(R.id.bg_img);
        GlideImageView img = helper.getView(R.id.img);
       RecyclerView recycle_view = helper.getView(R.id.recycle_view);

        bg_img.load(item.getLogo_bg());
        img.load(item.getLogo());
        // Title, total and unit are joined with no separator, so title "A", sum 12 and unit "x"
        // show as "A12x".
        helper.setText(R.id.title_tx,item.getTitle()+item.getSum_num()+item.getUnit());
        recycle_view.setLayoutManager(new LinearLayoutManager(recycle_view.getContext()));

        // Group the entries into rows of three
        List<List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean>> adapterData = new ArrayList<>();
        List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean> data = item.getData();
        List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean> l = null;
        // With 5 entries, indexes 0 to 2 fill a list that is added once it reaches size 3. Index 3
        // starts a new list, and index 4 closes it as the last entry, giving [[0,1,2],[3,4]]. An
        // empty list yields no rows.
        for (int i = 0; i < data.size(); i++) {
            if (i % 3 == 0) {
                l = new ArrayList<>();
            }
            l.add(data.get(i));
            if (l.size() == 3 || i == data.size() - 1) {
                adapterData.add(l);
            }
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(recycle_view.getContext()));
        OpeningChildAdapter openingChildAdapter = new OpeningChildAdapter(adapterData);
        recycle_view.setAdapter(openingChildAdapter);
    }

}
