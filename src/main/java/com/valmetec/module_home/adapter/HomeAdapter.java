/*
 * Binds the home page's mixed feed, where each entity's type picks one of several layouts and a
 * branch in convert. Header rows (0), notice rows (1) and image-only rows (7) read from the
 * entity's model-title bean, while content rows read from its data bean. Descriptions are parsed
 * as HTML, with an image getter tied to the target TextView. Several types share a layout and
 * differ only in which views they fill or hide. Click targets are registered through
 * addOnClickListener, so whoever attaches an item-child click listener handles them.
 */
package com.valmetec.module_home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TextBannerView;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultipleEntity, BaseViewHolder> {
    private Context context;
    public HomeAdapter(List<HomeMultipleEntity> homeMultipleList, Context context){
        super(homeMultipleList);
        // Types 2 and 3 share the teacher layout, and types 4, 6 and 9 share the course layout;
        // types 5, 7 and 8 each have their own.
        addItemType(0, R.layout.layout_home_title);
        addItemType(1, R.layout.layout_home_msg);
        addItemType(2, R.layout.layout_home_teacher);
        addItemType(3, R.layout.layout_home_teacher);
        addItemType(4, R.layout.layout_home_ke);
        addItemType(6, R.layout.layout_home_ke);
        addItemType(9, R.layout.layout_home_ke);
        addItemType(5, R.layout.layout_home_video);
        addItemType(7, R.layout.layout_home_img);
        addItemType(8, R.layout.layout_home_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleEntity item) {
        // Switches on the holder's view type, which the multi-item adapter takes from the entity's
        // item type.
        switch (helper.getItemViewType()) {
            case 0:
                GlideImageView headImageView = helper.getView(R.id.iv_model_img);
                headImageView.load(item.getModelTitleBean().getModel_icon(), R.drawable.home_model_icon);
                helper.setText(R.id.tv_model_name, item.getModelTitleBean().getName());
                helper.addOnClickListener(R.id.tv_home_more);

                // Only the "JS" module hides its more link, because setGone with false removes the
                // link from the layout; every other key shows it.
                String key = item.getModelTitleBean().getKey();
                switch (key) {
                    case "JS":
                        helper.setGone(R.id.tv_home_more, false);
                        break;
                    default:
                        helper.setGone(R.id.tv_home_more, true);
                        break;
                }
                break;

            case 1:
                GlideImageView view = helper.getView(R.id.textBannerIcon2);
                view.load(item.getModelTitleBean().getModel_icon(), R.drawable.home_msg_icon);

                TextBannerView textBannerView = helper.getView(R.id.tv_msg_title);
                // The whole notice list is handed to the scrolling text banner.
                textBannerView.setDatas(item.getDataBean().getNoticeBean());

                // Clicks on the notice area are reported as child clicks rather than handled here.
                helper.addOnClickListener(R.id.rl_btn_notice);
                break;

            case 2:
                GlideImageView teacherImageView = helper.getView(R.id.iv_teacher_img);
                teacherImageView.load( item.getDataBean().getImage(), R.color.color_bg_default, 6);

                helper.setText(R.id.iv_teacher_name, item.getDataBean().getName());

                final TextView textViewMs = helper.getView(R.id.iv_teacher_desc);

                // The description is HTML, and the image getter is given the same TextView so that
                // embedded images load into it.
                textViewMs.setText(Html.fromHtml(item.getDataBean().getDesc(),
                        new ImageGetterUtils.MyImageGetter(mContext,textViewMs), null));
                break;

            case 3:
                GlideImageView zhuImageView = helper.getView(R.id.iv_teacher_img);
                zhuImageView.load(item.getDataBean().getImage(), R.color.color_bg_default, 6);

                helper.setText(R.id.iv_teacher_name, item.getDataBean().getName());
                final TextView textViewZhu = helper.getView(R.id.iv_teacher_desc);
                // Same binding as type 2, on the shared teacher layout.
                textViewZhu.setText(Html.fromHtml(item.getDataBean().getDesc(),
                        new ImageGetterUtils.MyImageGetter(mContext,textViewZhu), null));
                break;

            case 4:
                GlideImageView keImageView = helper.getView(R.id.iv_ke_img);
                keImageView.load( item.getDataBean().getImage(), R.color.color_bg_default, 5);

                helper.setText(R.id.tv_ke_name, item.getDataBean().getName());

                final TextView textViewKc = helper.getView(R.id.tv_ke_desc);
                textViewKc.setText(Html.fromHtml(item.getDataBean().getDesc(),
                        new ImageGetterUtils.MyImageGetter(mContext,textViewKc), null));

                // The view and rating counts are joined to fixed labels.
                helper.setText(R.id.tv_ke_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_ke_ping, item.getDataBean().getEvaluate() + "好评");
                break;

            case 6:
            case 9:
                GlideImageView hwImageView = helper.getView(R.id.iv_ke_img);
                hwImageView.load( item.getDataBean().getImage(), R.color.color_bg_default, 5);
                helper.setText(R.id.tv_ke_name, item.getDataBean().getName());

               final TextView textViewHw = helper.getView(R.id.tv_ke_desc);
                textViewHw.setText(Html.fromHtml(item.getDataBean().getDesc(),
                        new ImageGetterUtils.MyImageGetter(mContext,textViewHw), null));

                // Types 6 and 9 reuse the course layout but hide both counters with INVISIBLE.
                // That keeps their space, so these rows stay aligned with type 4 rows, and the
                // counter text is still set underneath.
                helper.getView(R.id.tv_ke_kan).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_ke_ping).setVisibility(View.INVISIBLE);
                helper.setText(R.id.tv_ke_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_ke_ping, item.getDataBean().getEvaluate() + "好评");
                break;

            case 5:
                GlideImageView shiImageView = helper.getView(R.id.iv_video_img);
                // Video rows show a name and both counters but no description.
                shiImageView.load(item.getDataBean().getImage(), R.color.color_bg_default, 6);

                helper.setText(R.id.tv_video_name, item.getDataBean().getName());

                helper.setText(R.id.tv_video_kan, item.getDataBean().getLook() + "人次观看");
                helper.setText(R.id.tv_video_ping, item.getDataBean().getEvaluate() + "好评");
                break;

            case 7:
                GlideImageView imgImageView = helper.getView(R.id.iv_home_gao);
                // Image rows take their picture from the model icon, not from the data bean.
                imgImageView.load(item.getModelTitleBean().getModel_icon(),R.color.color_bg_default);
                break;

            case 8:
                GlideImageView jiaImageView = helper.getView(R.id.iv_text_img);
                // Text rows show only an image and a name.
                jiaImageView.load(item.getDataBean().getImage(),R.color.color_bg_default);

                helper.setText(R.id.tv_text_name, item.getDataBean().getName());
                break;
        }
    } 
    /**
     * Replaces the view's layout params with match-width, wrap-height params that carry a 14 dp
     * margin. The margin goes on the left when isNeedMargin is set, otherwise on the right when
     * isNeedRightMargin is set, and with neither flag the view is left unchanged. These params
     * assume a LinearLayout parent and a RoundRelativeLayout at viewId.
     */
    private void addMargin(BaseViewHolder helper, HomeMultipleEntity item,int viewId){
        if(item.getDataBean().isNeedMargin()){
            RoundRelativeLayout view = helper.getView(viewId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtils.dp2px(mContext,14),0,0,0);
            view.setLayoutParams(lp);
        }else if(item.getDataBean().isNeedRightMargin()){
            RoundRelativeLayout view = helper.getView(viewId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,DensityUtils.dp2px(mContext,14),0);
            view.setLayoutParams(lp);
        }
    }

    /**
     * Like addMargin, but a margin is always set: 14 dp on the left when isNeedMargin is set,
     * otherwise 14 dp on the right; at 3x density that is 42 px.
     */
    private void addVideoMargin(BaseViewHolder helper, HomeMultipleEntity item,int viewId){
        if(item.getDataBean().isNeedMargin()){
            RoundRelativeLayout view = helper.getView(viewId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtils.dp2px(mContext,14),0,0,0);
            view.setLayoutParams(lp);
        }else {
            RoundRelativeLayout view = helper.getView(viewId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0,0,DensityUtils.dp2px(mContext,14),0);
            view.setLayoutParams(lp);
        }
    }



}
