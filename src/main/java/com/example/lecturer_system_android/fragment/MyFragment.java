/*
 * Shows the user's account screen: avatar, name, two optional icon and text pairs, four
 * course-count badges and a six-row menu list. Each resume calls initData, which fetches the
 * detail through NetUtilModel and hands the DataBean to onData. onData saves a few values through
 * SPUtil, fills the bound views, rebuilds the shared list and sets the adapter's click handler
 * again. The list field is shared by reference with MyAdapter, so it is changed in place and then
 * notifyDataSetChanged is called. Loading relies on initView having run first, since initView sets
 * mContext and creates the adapter that onData notifies. Header clicks go through onViewClicked,
 * which opens course lists or logs out via goUserOut.
 */
package com.example.lecturer_system_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.R2;
import com.example.lecturer_system_android.adapter.MyAdapter;
import com.example.lecturer_system_android.bean.MyDetailBean;
import com.example.lecturer_system_android.bean.MyListBean;
import com.example.lecturer_system_android.net.BaseApi;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.EventBusUtil;
import com.example.lecturer_system_android.net.EventParameter;
import com.example.lecturer_system_android.net.MessageEvent;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.uitls.SPKey;
import com.example.lecturer_system_android.uitls.SPUtil;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.libBaseCommon.base.BaseFragment;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment {


    /**
     * ButterKnife binds views using R2 ids, which are constants usable in annotations; at runtime
     * they equal the R ids that onViewClicked compares against.
     */
    @BindView(R2.id.user_img)
    GlideImageView userImg;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.user_name_linear)
    LinearLayout userNameLinear;
    @BindView(R2.id.xingji_icon)
    GlideImageView xingjiIcon;
    @BindView(R2.id.xingji_tx)
    TextView xingjiTx;
    @BindView(R2.id.wuguan_icon)
    GlideImageView wuguanIcon;
    @BindView(R2.id.wuguan_tx)
    TextView wuguan_tx;
    @BindView(R2.id.all_red)
    TextView all_red;
    @BindView(R2.id.passed_red)
    TextView passedRed;
    @BindView(R2.id.rescinded_red)
    TextView rescindedRed;
    @BindView(R2.id.line_recycle)
    RecyclerView lineRecycle;
    @BindView(R2.id.canceled_red)
    TextView canceledRed;
    /**
     * Set in initView from getActivity(); used as the context for requests, SPUtil writes and
     * navigation calls.
     */
    private FragmentActivity mContext;
    /**
     * Backing rows for MyAdapter, passed by reference, so it is cleared and refilled in place, and
     * click positions index straight into it.
     */
    private List<MyListBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    public int getFragmentLayout() {
        return R.layout.lecturer_fragment_my;
    }


    @Override
    public void initView(View inflate) {
        mContext = getActivity();
        // Vertical scrolling is turned off for this list, so it never scrolls its rows on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lineRecycle.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter(list);
        lineRecycle.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, not only on first show, so the screen is refreshed each time it
        // returns to the foreground.
        initData();
    }

    @Override
    protected void initData() {
        NetUtilModel.getInstance().getDetail(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // Clearing before onData stops repeated loads, one per resume, from appending a
                // second set of six rows.
                list.clear();
                // Unchecked cast that relies on getDetail delivering a BaseResponse wrapping
                // MyDetailBean.DataBean.
                BaseResponse<MyDetailBean.DataBean> baseResponse = (BaseResponse<MyDetailBean.DataBean>) t;
                MyDetailBean.DataBean data = baseResponse.getData();
                onData(data);
            }

            // Failures and errors are ignored, so the views and list keep whatever the last
            // successful load showed.
            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }

    private void onData(MyDetailBean.DataBean data) {
        // Three response values are stored under SPKey keys before the views update; the avatar
        // URL is both stored and loaded into the circular image.
        SPUtil.put(mContext, SPKey.SP_LECTURER_ID, data.getLecturer_id());
        SPUtil.put(mContext, SPKey.SP_LECTURER_IMG, data.getQrcode());
        SPUtil.put(mContext, SPKey.SP_USER_IMG, data.getAvatar());
        userName.setText(data.getTruename());
        userImg.loadCircle(data.getAvatar());

        MyDetailBean.DataBean.IconBean icon = data.getIcon();
        // TextUtils.isEmpty treats null and empty alike, so a missing URL hides the view with
        // GONE, which also frees its space.
        if (!TextUtils.isEmpty(icon.getBase())) {
            xingjiIcon.setVisibility(View.VISIBLE);
            xingjiIcon.load(icon.getBase());
        } else {
            xingjiIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(icon.getWgk())) {
            wuguanIcon.setVisibility(View.VISIBLE);
            wuguanIcon.load(icon.getWgk());
        } else {
            wuguanIcon.setVisibility(View.GONE);
        }

        // Applies the same show-or-hide rule as the icons to the two texts from getLevel_text().
        MyDetailBean.DataBean.LevelTextBean level_text = data.getLevel_text();
        if (!TextUtils.isEmpty(level_text.getBase())) {
            xingjiTx.setVisibility(View.VISIBLE);
            xingjiTx.setText(level_text.getBase());
        } else {
            xingjiTx.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(level_text.getWgk())) {
            wuguan_tx.setVisibility(View.VISIBLE);
            wuguan_tx.setText(level_text.getWgk());
        } else {
            wuguan_tx.setVisibility(View.GONE);
        }

        MyDetailBean.DataBean.CourseCountBean courseCount = data.getCourse_count();
        int all = courseCount.getAll();
        int passed = courseCount.getPassed();
        int refused = courseCount.getRefused();
        int cancel = courseCount.getCancel();
        // A zero count hides its badge with INVISIBLE, which keeps its space so the layout does
        // not shift; the text is still set, e.g. all=5, passed=0 shows "5" and hides a "0".
        all_red.setVisibility(all == 0 ? View.INVISIBLE : View.VISIBLE);
        passedRed.setVisibility(passed == 0 ? View.INVISIBLE : View.VISIBLE);
        rescindedRed.setVisibility(refused == 0 ? View.INVISIBLE : View.VISIBLE);
        canceledRed.setVisibility(cancel == 0 ? View.INVISIBLE : View.VISIBLE);
        all_red.setText(String.valueOf(all));
        passedRed.setText(String.valueOf(passed));
        rescindedRed.setText(String.valueOf(refused));
        canceledRed.setText(String.valueOf(cancel));

        // course_status 1, 2 and 3 each pick one label; any other value leaves the first row's
        // status text empty.
        String status = "";
        if (data.getCourse_status() == 1) {
            status = "授课";
        } else if (data.getCourse_status() == 2) {
            status = "休息";
        } else if (data.getCourse_status() == 3) {
            status = "违规";
        }
        // Six rows in fixed order; the third and fifth take their notice counts from the response,
        // and the others pass 0.
        list.add(new MyListBean(R.drawable.icon_my_teachering_status, "授课状态", status, 0, true, 0xff242424));
        list.add(new MyListBean(R.drawable.icon_my_hexiao_ocode, "讲师码", "", 0));
        list.add(new MyListBean(R.drawable.icon_my_course_shenqing, "授课邀请", "", data.getBeinvite_notice()));
        list.add(new MyListBean(R.drawable.icon_my_areas_of_interest, "意向区域", "", 0));
        list.add(new MyListBean(R.drawable.icon_my_weigui, "违规信息", "", data.getViolations_notice()));

        list.add(new MyListBean(R.drawable.icon_my_kefu, "客服直呼", "点击拨打客服电话", 0, false));
        myAdapter.notifyDataSetChanged();
        // The listener is set again on every load so it captures this call's data, which the last
        // branch reads for the phone number.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyListBean myListBean = list.get(position);
                // Rows are matched by title text, not position, so a title changed in the list.add
                // calls above must be changed here too, or clicks on that row do nothing.
                if (myListBean.getTitle().equals("授课状态")) {
                    GloblaUtils.goMyTeacheringStatusActivity(mContext);
                } else if (myListBean.getTitle().equals("讲师码")) {
                    GloblaUtils.goTeacheringCodeActivity(mContext);
                } else if (myListBean.getTitle().equals("授课邀请")) {
                    GloblaUtils.goInvitationRecordActivity(mContext);
                } else if (myListBean.getTitle().equals("意向区域")) {
                    GloblaUtils.goAreasOfInterestActivity(mContext);
                } else if (myListBean.getTitle().equals("违规信息")) {
                    GloblaUtils.goViolationListActivity(mContext);
                } else if (myListBean.getTitle().equals("客服直呼")) {
                    // Reuses a dialog layout and rewrites its title and confirm views to show the
                    // phone number and a call button.
                    AlertDialog alertDialog = DialogUtil.getInstance()
                            .showContentDialog(getActivity(), R.layout.lecturer_dialog_course_application);
                    TextView title = alertDialog.findViewById(R.id.title);
                    TextView confirm = alertDialog.findViewById(R.id.confirm);
                    title.setText("客服电话：" + data.getCustomer_phone());

                    confirm.setText("呼叫");
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL only opens the dialer with the tel: URI filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data1 = Uri.parse("tel:" + data.getCustomer_phone());
                            intent.setData(data1);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }


    /**
     * Several listed ids, such as user_name and passed_red, reach empty branches, and line_recycle
     * matches no branch, so clicks on them do nothing.
     */
    @OnClick({R2.id.user_name, R2.id.xingji_icon, R2.id.wuguan_icon, R2.id.user_name_linear, R2.id.xingji_tx,
            R2.id.user_img, R2.id.canceled_red, R2.id.linear_lc1, R2.id.linear_lc2, R2.id.linear_lc3,
            R2.id.linear_lc4, R2.id.rescinded_red, R2.id.line_recycle,R2.id.goUserOut,R2.id.passed_red})
    public void onViewClicked(View view) {
        int i1 = view.getId();
        if (i1 == R.id.user_name || i1 == R.id.xingji_icon || i1 == R.id.wuguan_icon || i1 == R.id.user_name_linear || i1 == R.id.xingji_tx) {
        } else if (i1 == R.id.user_img) {
            //授课讲师个人信息
            GloblaUtils.goMyUserActivity(mContext);
        } else if (i1 == R.id.linear_lc1) {
            // The four areas pass indexes 0 to 3 to the same course list screen.
            GloblaUtils.goMyCourseListActivity(mContext, 0);
        } else if (i1 == R.id.linear_lc2) {
            GloblaUtils.goMyCourseListActivity(mContext, 1);
        } else if (i1 == R.id.linear_lc3) {
            GloblaUtils.goMyCourseListActivity(mContext, 2);
        } else if (i1 == R.id.linear_lc4) {
            GloblaUtils.goMyCourseListActivity(mContext, 3);
        } else if (i1 == R.id.passed_red) {
        } else if (i1 == R.id.rescinded_red) {
        } else if (i1 == R.id.canceled_red) {
        } else if (i1 == R.id.goUserOut) {
            goUserOut();
        }
    }

    /**
     * Logs out on the server and, on success, posts an http_state event carrying BE_OVERDUE
     * through EventBusUtil, leaving the local reaction to whoever handles that event; failure is
     * silent.
     */
    private void goUserOut(){
        NetUtilModel.getInstance().goUserOut(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                EventBusUtil.sendEvent(new MessageEvent<Integer>(EventParameter.EXTRA_HTTP_STATE, BaseApi.BE_OVERDUE));
            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }
}
