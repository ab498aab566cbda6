/*
 * Binds each hierarchy entry to an item_hierarchy row. It loads the entry's image URL into the
 * GlideImageView with id src and shows the entry's name as the row text.
 */
package com.valmetec.module_my.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyHierarchyBean;

import java.util.List;

public  class MyHierarAdapter  extends BaseQuickAdapter<MyHierarchyBean.DataBean.ListBean, BaseViewHolder> {



    /**
     * The row layout is always item_hierarchy, and the given list becomes the adapter's data.
     */
    public MyHierarAdapter(GridLayoutManager layoutResId,List<MyHierarchyBean.DataBean.ListBean> data) {
        super(R.layout.item_hierarchy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHierarchyBean.DataBean.ListBean item) {
        GlideImageView view = helper.getView(R.id.src);
        view.load(item.getImage());
        helper.setText(R.id.name,item.getName());
    }

}
