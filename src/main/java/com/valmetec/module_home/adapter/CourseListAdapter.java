/*
 * Binds course list entries into one of three row designs, chosen once per adapter by the type
 * passed to the constructor rather than per item, so the caller must supply a layout whose view
 * ids match that type. Designs 2 and 3 size their images from the screen width on every bind, and
 * a type other than 1, 2 or 3 binds nothing.
 */
package com.valmetec.module_home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseListBean;

import java.util.List;

/**
 * 课程列表
 * */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Fixed design selector that convert reads on every bind.
     */
    private int type;
    /**
     * Used only for the screen-width and dp conversions.
     */
    private Context context;
    public CourseListAdapter(int layoutid, List<CourseListBean.DataBean.ListBean> data, int type, Context context) {
        super(layoutid, data);
        this.type=type;
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        if (type==1){
            GlideImageView glideImageView_one = (GlideImageView) helper.getView(R.id.iv_ke_img);
            glideImageView_one.load(item.getCourse_img(), R.drawable.iv_default, 6);
            // The creation time is shown with a prefix only when it is non-null, and the view
            // count is joined to a fixed suffix.
            if (item.getCreated_at()!=null){ helper.setText(R.id.tv_ke_time,"上传时间 "+item.getCreated_at());}
            helper.setText(R.id.tv_ke_kan,item.getLook_num()+"人观看");
            helper.setText(R.id.tv_ke_name,item.getCourse_name());
        }else if (type==2){
            // Two-column grid: 66 dp is taken off the screen width, the rest is split in half, and
            // the height is 70% of the width. For example, a 1080 px screen at 3x density gives
            // (1080-198)/2 = 441 px wide and 308 px high.
            int screenWidthg = ScreenUtil.getScreenWidth(context);
            int viewHidthg = DensityUtils.dp2px(context, 66);
            final int width = (screenWidthg - viewHidthg) / 2 ;
            int higth = (int) (width*0.7);
            final GlideImageView glideImageView_two = (GlideImageView) helper.getView(R.id.glideImageView_two);
            ViewGroup.LayoutParams layoutParams = glideImageView_two.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = higth;
            glideImageView_two.setLayoutParams(layoutParams);
            glideImageView_two.load(item.getCourse_img(), R.drawable.iv_default, 6);
            if (item.getCreated_at()!=null){  helper.setText(R.id.time,item.getCreated_at()); };
            helper.setText(R.id.look_num,item.getLook_num()+"人观看");
            helper.setText(R.id.desc_two,item.getCourse_name());
        }else if (type==3){
            // A row with a large course image and a small lecturer image: 20 dp is removed from
            // the screen width and the rest is split 72/28. For example, 1080 px at 3x density
            // leaves 1020, giving 734 by 367 for the big image and 285 wide for the small one.
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int viewHidth = DensityUtils.dp2px(context, 20);
            int width = screenWidth - viewHidth;

            final int bigwidth = (int) (width * 0.72);
            final int bigHigth =bigwidth/2;

            final int sm_width = (int) (width * 0.28);

            GlideImageView glideImageView_big = (GlideImageView) helper.getView(R.id.glideImageView_big);
            ViewGroup.LayoutParams layoutParams = glideImageView_big.getLayoutParams();
            layoutParams.width = bigwidth;
            layoutParams.height = bigHigth;
            glideImageView_big.setLayoutParams(layoutParams);
            glideImageView_big.load(item.getCourse_img(), R.drawable.iv_default, 6);

            GlideImageView glideImageView_sm = (GlideImageView) helper.getView(R.id.glideImageView_sm);
            ViewGroup.LayoutParams layoutParams1 = glideImageView_sm.getLayoutParams();
            layoutParams1.width = sm_width;
            // The small image reuses the big image's height so that both line up.
            layoutParams1.height = bigHigth;
            glideImageView_sm.setLayoutParams(layoutParams1);
            glideImageView_sm.load(item.getLecturer_image(), R.drawable.iv_default, 6);

            if (item.getCourse_name()!=null){     helper.setText(R.id.text_big,item.getCourse_name());}
            if (item.getLecture_name()!=null){     helper.setText(R.id.text_sm,item.getLecture_name());}

            helper.setText(R.id.num,item.getLook_num()+"人观看");

        }
    }


}
