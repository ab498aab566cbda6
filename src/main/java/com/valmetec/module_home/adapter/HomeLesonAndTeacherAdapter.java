/*
 * Fills each horizontal page of the teacher micro-course strip that HomeAdapterNew builds for view
 * type 7. A wide course image and a narrow lecturer image are sized from the screen width, and
 * then the title, lecturer name and view count are set. Both images are registered as child clicks
 * so that HomeAdapterNew's item-child listener can tell them apart by view id.
 */
package com.valmetec.module_home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.module_home.R;

import java.util.List;

public class HomeLesonAndTeacherAdapter extends BaseQuickAdapter<HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean,BaseViewHolder> {
    private Context context;
    public HomeLesonAndTeacherAdapter(List<HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean> data,Context context) {
        super(R.layout.item_img_two,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean item) {
        // The width left after 62dp is split 3:1 between the two images, and both are half the big
        // width tall. If 62dp is 186px on a 1080px screen, the width is 894, big is (int) 670.5 =
        // 670, the height is 335 and small is (int) 223.5 = 223.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int viewHidth = DensityUtils.dp2px(context, 62f);
        int  width= screenWidth-viewHidth;
        int bigwidth= (int) (width*0.75);

        int bigHigth=  bigwidth/2;
        int sm_width= (int) (width*0.25);
        GlideImageView glideImageView_big = helper.getView(R.id.glideImageView_big);
        ViewGroup.LayoutParams layoutParams = glideImageView_big.getLayoutParams();
        layoutParams.width=bigwidth;
        layoutParams.height=bigHigth;
        glideImageView_big.setLayoutParams(layoutParams);
        glideImageView_big.load(item.getImage(),R.drawable.iv_default,6);
        GlideImageView glideImageView_sm = helper.getView(R.id.glideImageView_sm);
        ViewGroup.LayoutParams layoutParams1 = glideImageView_sm.getLayoutParams();
        layoutParams1.width=sm_width;
        layoutParams1.height=bigHigth;
        glideImageView_sm.setLayoutParams(layoutParams1);
        glideImageView_sm.load(item.getLecturer_image(),R.drawable.iv_default,6);
        helper.addOnClickListener(R.id.glideImageView_big);
        helper.addOnClickListener(R.id.glideImageView_sm);
        // The title and lecturer name are set only when non-null, so a recycled page may keep its
        // earlier text.
        if (item.getTitle() != null){
            helper.setText(R.id.text_big,item.getTitle());
        }
        if (item.getLecturer_name() != null) {
            helper.setText(R.id.text_sm,item.getLecturer_name());

        }
        helper.setText(R.id.num,item.getView_num()+"人观看");
    }
}
