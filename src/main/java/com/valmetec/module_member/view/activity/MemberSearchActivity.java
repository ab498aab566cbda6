/*
 * Presents a side panel of search filters for a member list: a two-column grid of member types
 * loaded from the network, three mutually exclusive state buttons, and two date fields filled from
 * a date dialog. Taps only change fields of the activity (memberState, conferenceTypePoint) and
 * the text of the date views. Nothing leaves the screen until the search button packs those values
 * into a map, posts it through EventBusUtil under the key map_member_search, and finishes. The
 * clear button resets every filter to its empty value without closing.
 */
package com.valmetec.module_member.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.R;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.MemberTypeAdapter;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.module.MemberTypeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberSearchActivity extends BaseActivity {
    /**
     * -1 means no state chosen. setMemberState stores 1, 2 or 3, and the clear button returns it
     * to -1.
     */
    private int memberState = -1;
    private MemberTypeAdapter memberTypeAdapter;
    private List<MemberTypeBean.DataBean> memberTypeList = new ArrayList<>();
    /**
     * Grid position to preselect, read from the intent extra member_type_select, which gives -1
     * when that key is missing. If the intent carries no extras at all, initView returns early and
     * this keeps the int default 0, so the first type is preselected once the list arrives.
     */
    private int memberTypeSelect;
    @BindView(R2.id.member_end)
    RoundTextView memberEnd;
    @BindView(R2.id.member_end_time)
    RoundTextView memberEndTime;
    @BindView(R2.id.member_start)
    RoundTextView memberStart;
    @BindView(R2.id.member_start_time)
    RoundTextView memberStartTime;
    @BindView(R2.id.member_starting)
    RoundTextView memberStarting;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Adapter position of the chosen member type, which the search button sends under
     * conference_class_id. It is -1 after clear.
     */
    private int conferenceTypePoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        Drawable drawable = getResources().getDrawable(R.color.transparent);
        getWindow().setBackgroundDrawable(drawable);
        // These window attributes are changed after super.onCreate so they apply to the window the
        // base class has already set up. The transparent background means only the panel content
        // shows.
        getWindow().getAttributes().width = -2;
        getWindow().getAttributes().gravity = 8388613;
        getWindow().getDecorView().setSystemUiVisibility(1024);
        // Touching outside the panel closes it without posting any search event.
        setFinishOnTouchOutside(true);
    }

    @Override
    public int setLayoutId() {
        return com.valmetec.module_member.R.layout.activity_member_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle == null) {
            return;
        }
        memberTypeSelect = mBundle.getInt("member_type_select", -1);
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        memberTypeAdapter = new MemberTypeAdapter(memberTypeList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(memberTypeAdapter);
        // Selection is kept in two places: the adapter's highlighted index for display, and
        // conferenceTypePoint for the query. Both are set together here and in onNext.
        memberTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击选中
                memberTypeAdapter.setSelectedIndex(position);
                // With an empty list the highlight is set, but the query position is left
                // unchanged.
                if (memberTypeList != null && memberTypeList.size() > 0) {
                    conferenceTypePoint = position;
                }
            }
        });
        //网络请求数据
        MemberModule.createrRetrofit().memberType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<MemberTypeBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<MemberTypeBean.DataBean>> listBaseResponse) {
                        // The request runs on the io scheduler and delivers here on the main
                        // thread, so the list and adapter can be touched directly. A response with
                        // an empty data list leaves the current list and selection as they are.
                        if (listBaseResponse != null && listBaseResponse.getData().size() > 0) {
                            memberTypeList.clear();
                            memberTypeList.addAll(listBaseResponse.getData());
                            // The preselection from the intent is applied only now, after the data
                            // exists. For example, member_type_select 2 highlights the third cell
                            // and makes 2 the query position.
                            memberTypeAdapter.setSelectedIndex(memberTypeSelect);
                            conferenceTypePoint = memberTypeSelect;
                            memberTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message; the grid stays empty and
                        // conferenceTypePoint keeps its current value.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.member_start, R2.id.member_starting, R2.id.member_end, R2.id.member_start_time
            , R2.id.member_end_time, R2.id.tv_search_clear, R2.id.tv_search_btn})
    public void onViewClicked(View view) {
        // The three state buttons act as a radio group through setMemberState, and each date field
        // opens the date dialog bound to that same field.
        if (view.getId() == com.valmetec.module_member.R.id.member_start) {
            setMemberState(1);
        } else if (view.getId() == com.valmetec.module_member.R.id.member_starting) {
            setMemberState(2);
        } else if (view.getId() == com.valmetec.module_member.R.id.member_end) {
            setMemberState(3);
        } else if (view.getId() == com.valmetec.module_member.R.id.member_start_time) {
            selectDate(memberStartTime);
        } else if (view.getId() == com.valmetec.module_member.R.id.member_end_time) {
            selectDate(memberEndTime);
        } else if (view.getId() == com.valmetec.module_member.R.id.tv_search_clear) {
            //重置
            memberStart.setSelected(false);
            memberStarting.setSelected(false);
            memberEnd.setSelected(false);
            // The adapter highlight is reset only when types were loaded, while memberState and
            // both dates are reset unconditionally.
            if (memberTypeList.size() > 0) {
                memberTypeAdapter.setSelectedIndex(-1);
                conferenceTypePoint = -1;
            }
            memberState = -1;
            memberStartTime.setText("");
            memberEndTime.setText("");
        } else if (view.getId() == com.valmetec.module_member.R.id.tv_search_btn) {
            //提交数据供刷新列表查询
            Map<String, Object> map = new HashMap();
            // Values are sent as they stand: -1 for an unset type or state, and empty strings for
            // unset dates. Trimming removes the trailing space added by the date format.
            map.put("conference_class_id", conferenceTypePoint);
            map.put("range_time_state", memberState);
            map.put("startTime", memberStartTime.getText().toString().trim());
            map.put("endTime", memberEndTime.getText().toString().trim());
            // The activity finishes right after posting, so the filters are delivered only through
            // this event.
            EventBusUtil.sendEvent(new MessageEvent("map_member_search", map));
            finish();
        }
    }

    /**
     * Highlights exactly one of the three state buttons and records its number in memberState. Any
     * other value changes nothing.
     */
    private void setMemberState(int type) {
        switch (type) {
            case 1:
                this.memberStart.setSelected(true);
                this.memberStarting.setSelected(false);
                this.memberEnd.setSelected(false);
                this.memberState = 1;
                return;
            case 2:
                this.memberStart.setSelected(false);
                this.memberStarting.setSelected(true);
                this.memberEnd.setSelected(false);
                this.memberState = 2;
                return;
            case 3:
                this.memberStart.setSelected(false);
                this.memberStarting.setSelected(false);
                this.memberEnd.setSelected(true);
                this.memberState = 3;
                return;
            default:
                return;
        }
    }

    /**
     * Opens a date dialog and writes the picked date into the given view, so the same method
     * serves both the start and end fields.
     */
    private void selectDate(final TextView memberTime) {
        new DateDialog.Builder(this)
                .setTitle(getString(com.valmetec.module_member.R.string.date_title))
                .setConfirm(getString(com.valmetec.module_member.R.string.common_confirm))
                .setCancel(getString(com.valmetec.module_member.R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.set(Calendar.YEAR, year);
                        // The dialog's month is treated as 1-based and Calendar months are
                        // 0-based. So a dialog month of 3 is stored as 2 and formats back as 03.
                        mCalendar.set(Calendar.MONTH, month - 1);
                        mCalendar.set(Calendar.DATE, day);
                        // The pattern ends with a space, which the search button removes with trim
                        // before sending.
                        String dateTime = new SimpleDateFormat("yyyy-MM-dd ").format(mCalendar.getTime());
                        memberTime.setText(dateTime);
                    }

                    // Cancelling leaves the field's previous text in place.
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

}
