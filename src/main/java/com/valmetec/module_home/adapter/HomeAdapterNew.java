/*
 * Binds the home screen's mixed list. The constructor maps twelve integer view types to layouts,
 * and convert switches on the holder's view type to fill that layout from the matching part of a
 * HomeMultipleEntityNew. Each type reads a different getter (content bean, list bean, content-list
 * bean or course bean), so an entity must carry the field its type needs. Types 7 and 9 embed a
 * horizontal RecyclerView with a fresh child adapter on every bind, and their clicks look up
 * IHomeProvider through ARouter to open teacher or course detail screens. Types 4 and 8 only
 * register child clicks, which reach whatever item-child listener is attached to this adapter.
 */
package com.valmetec.module_home.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.widget.TextBannerView;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.common.bean.HomeMultipleEntityNew;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_home.R;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterNew extends BaseMultiItemQuickAdapter<HomeMultipleEntityNew,BaseViewHolder> {
    /**
     * The Activity is shared by nested adapters, screen measurements and navigation calls made
     * from convert.
     */
    private Activity context;

    /**
     * The type numbers registered here must equal what each entity reports as its item type. Types
     * 7 and 9 share item_home_teacher, which is why both look up R.id.teacher_list.
     */
    public HomeAdapterNew(List<HomeMultipleEntityNew> homeMultipleList, Activity context) {
        super(homeMultipleList);
        addItemType(0, R.layout.item_home_banner);
        addItemType(1,R.layout.item_text_banner);//消息公告
        addItemType(2,R.layout.item_home_tools);//工具板块
        addItemType(3,R.layout.item_title_m);
        addItemType(4,R.layout.item_title_sub);//课程列表
        addItemType(5,R.layout.item_video_one);
        addItemType(6,R.layout.item_video_two);//每个课程列表适用
        addItemType(7,R.layout.item_home_teacher);//教师微课
        addItemType(8,R.layout.item_title_teacher);
        addItemType(9,R.layout.item_home_teacher);
        addItemType(10,R.layout.item_lab);//实验室
        addItemType(11,R.layout.item_home_adverttising);//广告
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeMultipleEntityNew item) {
        // Each case sets only the views it needs. Wherever a case skips a setter, such as for a
        // null upload time, a recycled holder keeps its earlier value.
        switch(helper.getItemViewType()){
            case 0:
                final Banner banner=helper.getView(R.id.banner);
                 final List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> list=  item.getContentBean().getList();
                // URLs are added in list order, so the banner's click position indexes straight
                // back into list.
                final ArrayList<String> bannerUrl=new ArrayList<>();
                for (int i = 0; i <list.size(); i++) {
                    bannerUrl.add(list.get(i).getImage());
                }
                   // The banner is configured and started again on every bind, replacing its pages
                   // with the current URLs.
                   banner.setAutoPlay(true)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.ScaleRight)
                        .setIndicatorGravity(6)
                        .setPages(bannerUrl, new CustomViewHolder())
                        .start();
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List datas, int position) {
                        // Reads from the captured list rather than datas, so position has to stay
                        // within list's size.
                        HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean = list.get(position);
                        GotoDetailUtil.getInstance().goAuthBannerNewHome(context,listBean);
                    }
                });
                break;
            case 1://消息公告
                final List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> listNotice = item.getContentBean().getList();
                final ArrayList<String> noticeText = new ArrayList<>();
                for (int i = 0; i < listNotice.size(); i++) {
                    noticeText.add(listNotice.get(i).getTitle());
                }
                GlideImageView textBannerIcon = helper.getView(R.id.textBannerIcon1);
                // The icon URL comes from the content bean itself, with home_msg_tip passed as its
                // default drawable.
                textBannerIcon.load(item.getContentBean().getImgage(),R.drawable.home_msg_tip);
                TextBannerView textBanner=helper.getView(R.id.tv_msg_title);
                // Hands the notice titles to the text banner, one per entry and in list order.
                textBanner.setDatas(noticeText);
                break;
            case 2://信息类tools界面
                // Tool entries read the entity's single list bean rather than the content bean's
                // list, so each tool is its own list item.
                HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean contentListBean = item.getListBean();
                    GlideImageView iv_text_img = helper.getView(R.id.iv_text_img);
                    iv_text_img.load(contentListBean.getImage());
                    helper.setText(R.id.tv_text_name, contentListBean.getName());
                break;
            case 3://标题
                String name = item.getContentBean().getName();
                helper.setText(R.id.title,name);

                break;
            case 4://分类课程更多
                View line = helper.getView(R.id.line);
                // The divider line shows only when the entity's flag is set and is removed from
                // layout otherwise.
                if(item.isLession_sub_is_show()){
                    line.setVisibility(View.VISIBLE);
                }
                else{
                    line.setVisibility(View.GONE);
                }
                helper.setText(R.id.title_sub,item.getContentListBean().getCategory_name());
                helper.setText(R.id.desc,item.getContentListBean().getSeotitle());
                // Registers look_moor as a child click, so a "more" tap reaches the
                // OnItemChildClickListener attached to this adapter.
                helper.addOnClickListener(R.id.look_moor);
                break;
            case 5://类型课程
                GlideImageView glideImageView_one = helper.getView(R.id.iv_ke_img);
                HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean contentListBeanListBean = item.getContentListBeanListBean();
                glideImageView_one.load(contentListBeanListBean.getImage(),R.drawable.iv_default,6);
                // Upload time is written only when present; otherwise the text view keeps whatever
                // it already held.
                if(contentListBeanListBean.getUpload_time()!=null){
                    helper.setText(R.id.tv_ke_time, "上传时间 " + contentListBeanListBean.getUpload_time());
                }
                Log.i("1234567809876543256", "convert: "+ contentListBeanListBean.getView_num()+"人观看");
                // The view count is followed by a suffix meaning "people watched", so 12 gives
                // "12人观看".
                helper.setText(R.id.tv_ke_kan, contentListBeanListBean.getView_num()+"人观看");
                helper.setText(R.id.tv_ke_name, contentListBeanListBean.getTitle());


                break;
            case 6://每个列表适用
                int  screenWidthg = ScreenUtil.getScreenWidth(context);
                int viewHidthg = DensityUtils.dp2px(context, 66f);
                 // Two thumbnails share a row. Each width is the screen width minus 66dp, halved,
                 // and the height is 70% of that width. On a 1080px screen where 66dp converts to
                 // 198px, the width is (1080 - 198) / 2 = 441 and the height is (int) 308.7 = 308.
                 int width= (screenWidthg-viewHidthg)/2;
                 int higth= (int) (width*0.7);
                 GlideImageView glideImageView_two = helper.getView(R.id.glideImageView_two);
                 ViewGroup.LayoutParams layoutParams2 = glideImageView_two.getLayoutParams();
                 layoutParams2.width=width;
                 layoutParams2.height=higth;
                 glideImageView_two.setLayoutParams(layoutParams2);
                 glideImageView_two.load(item.getContentListBeanListBean().getImage(),R.drawable.iv_default,6);
                if(item.getContentListBeanListBean().getUpload_time()!=null){
                    helper.setText(R.id.time, item.getContentListBeanListBean().getUpload_time());
                }
                helper.setText(R.id.look_num, item.getContentListBeanListBean().getView_num()+"人观看");
                helper.setText(R.id.desc_two, item.getContentListBeanListBean().getTitle());
                break;
            case 7://教师微课
                RecyclerView recyclerViewlesson= helper.getView(R.id.teacher_list);
                // The click handler below indexes this same captured list by position.
                final List<HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean> list1 = item.getContentListBean().getList();
                // A new child adapter and layout manager are created each time this row is bound.
                HomeLesonAndTeacherAdapter homeLesonAndTeacherAdapter = new HomeLesonAndTeacherAdapter(list1,context);
                LinearLayoutManager linearLayoutManagerl = new LinearLayoutManager(context);
                linearLayoutManagerl.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewlesson.setLayoutManager(linearLayoutManagerl);
                recyclerViewlesson.setAdapter(homeLesonAndTeacherAdapter);
                PagerSnapHelper  pagerSnapHelper = new PagerSnapHelper();
                //整页吸附
                recyclerViewlesson.setOnFlingListener(null);
                pagerSnapHelper .attachToRecyclerView(recyclerViewlesson);
                homeLesonAndTeacherAdapter.notifyDataSetChanged();
                homeLesonAndTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The small image opens the lecturer's detail by lecturer_id, and the big
                        // image opens the course detail by the item's own id.
                        if (view.getId() == R.id.glideImageView_sm) {
                            HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean listBean = list1.get(position);
                            // The provider is looked up by route path on every click, and the call
                            // is skipped when the lookup returns null.
                            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance()
                                    .build("/module_home/view/activity").navigation();
                            if (homeService!=null){

                                homeService.goToTeacherDetailActivity(context,listBean.getLecturer_id());
                            }
                        }else if (view.getId()==R.id.glideImageView_big){
                            HomeDataNewBean.DataBean.CourseBean.ContentListBean.ListBean listBean = list1.get(position);
                            int id=listBean.getId();
                            IHomeProvider homeService = (IHomeProvider)
                                    ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService!=null) {
                        homeService.goToCourseDetailActivity(context,id);
                    }
                        }
                    }
                });
                break;
            case 8://教师微课标题
                // The section title comes from the course bean, not from the content bean used by
                // type 3.
                helper.setText(R.id.title_teacher,item.getCourseBean().getName());
                // all_teacher is a child click, handled by the item-child listener attached to
                // this adapter.
                helper.addOnClickListener(R.id.all_teacher);
                break;
            case 9://所有老师列表
                RecyclerView recyclerView = helper.getView(R.id.teacher_list);
                // Unlike type 7, this list holds content beans and uses the plain teacher list
                // adapter, with no page snapping.
                final List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> listTeacher = item.getContentBean().getList();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                HomeTeacherListAdapter homeTeacherListAdapter = new HomeTeacherListAdapter(listTeacher);
                recyclerView.setAdapter(homeTeacherListAdapter);
                homeTeacherListAdapter.notifyDataSetChanged();
                homeTeacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean listBean = listTeacher.get(position);
                        IHomeProvider homeService = (IHomeProvider) ARouter.getInstance()
                                .build("/module_home/view/activity").navigation();
                        if (homeService!=null){

                            // Opens teacher detail with the entry's id, whereas the small image in
                            // type 7 passes lecturer_id.
                            homeService.goToTeacherDetailActivity(context,listBean.getId());
                        }

                    }
                });
                break;
            case 10://实验室介绍
                GlideImageView img = helper.getView(R.id.glideImageView_lab);
                int screen = ScreenUtil.getScreenWidth(context);
                int viewa = DensityUtils.dp2px(context, 65f);
                 // Lab images sit two per row, each (screen - 65dp) / 2 wide and 55% of that tall.
                 // On a 1080px screen where 65dp converts to 195px, the width is 885 / 2 = 442 and
                 // the height is (int) 243.1 = 243.
                 int imgwidth= (screen-viewa)/2;
                 int imgHigth= (int) (imgwidth*0.55);
                 ViewGroup.LayoutParams layoutParams3 = img.getLayoutParams();
                 layoutParams3.width=imgwidth;
                 layoutParams3.height=imgHigth;
                 img.setLayoutParams(layoutParams3);
                // The image comes from category_img, the title from seotitle and the second line
                // from subject_name, all on the single list bean.
                img.load(item.getListBean().getCategory_img(),R.drawable.iv_default,6);
                helper.setText(R.id.title_lab,item.getListBean().getSeotitle());
                helper.setText(R.id.infor,item.getListBean().getSubject_name());
                break;
            case 11://广告
                GlideImageView img_adverttising = helper.getView(R.id.img_adverttising);
                final List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> listBeans = item.getContentBean().getList();
                // Only the first entry is shown, and an empty list binds nothing.
                if (listBeans.isEmpty()) {
                    break;
                }
                String image = listBeans.get(0).getImage();

                img_adverttising.load(image,R.drawable.iv_default);



                break;
        }
    }
}
