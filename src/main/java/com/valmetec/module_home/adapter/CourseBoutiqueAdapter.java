/*
 * Binds a two-type list of course tags: type 0 rows show a tag name as a header, and type 1 rows
 * load a category image into a GlideImageView. The item's own type picks both the layout
 * registered in the constructor and the branch in convert, so the two must stay in step.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseTabMultipBean;

import java.util.List;

public class CourseBoutiqueAdapter extends BaseMultiItemQuickAdapter<CourseTabMultipBean, BaseViewHolder> {
    public CourseBoutiqueAdapter(List<CourseTabMultipBean> data) {
        super(data);
        addItemType(0,R.layout.item_boutique_title);
        addItemType(1,R.layout.item_boutique);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTabMultipBean item) {
        // Any item type other than 0 or 1 leaves the row as it is.
        switch (item.getItemType()){
            case 0:
                String s = item.getDataBean().getTag_name();
                helper.setText(R.id.name,s);
                break;
            case 1:
                String category_img = item.getChildrenBean().getCategory_img();
                GlideImageView glideImageView = helper.getView(R.id.glideImageView);
                glideImageView.load(category_img, R.drawable.iv_default,4);
                break;
        }
    }
}
