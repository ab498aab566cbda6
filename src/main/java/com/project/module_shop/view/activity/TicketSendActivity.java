/*
 * Lets the user search for a person and give them a number of tickets, limited by a count that the
 * intent supplies. The intent gives an id and the maximum count. The "start" click sends the
 * search text through the presenter, and the presenter answers through getTicketDendList. Minus
 * and plus clicks step the amount in sum between 1 and that maximum. "send" opens a confirm
 * dialog, and only a confirm there commits the amount, the intent id and the id of the person
 * found last.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.SendSouBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketSendPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.DialogUtil;

@CreatePresenterAnnotation(TicketSendPresenter.class)
public class TicketSendActivity extends BaseShopActivity<ShopContract.TicketDendView, TicketSendPresenter>
        implements ShopContract.TicketDendView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_search)
    EditText et_search;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.juan_name)
    TextView juan_name;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_ticket_name)
    TextView tv_ticket_name;
    @BindView(R2.id.tv_ticket_phone)
    TextView tv_ticket_phone;
    @BindView(R2.id.send)
    RoundTextView send;
    @BindView(R2.id.send_no)
    RoundTextView send_no;
    @BindView(R2.id.sum)
    TextView sum;
    @BindView(R2.id.imageView)
    ImageView imageView;
    @BindView(R2.id.tv_content)
    TextView tv_content;

    /**
     * The person from the last non-null search result. Only its id is read, when the commit is
     * sent.
     */
    private SendSouBean.DataBean dataBean;
    /**
     * The id from the intent, passed unchanged with both the search and the commit request.
     */
    private String id_2;
    /**
     * The maximum number of tickets that may be given. It is 0 when the intent has no "num" extra.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_send;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An immersive title bar with white text and a white back icon sits on the transparent
        // status bar set in onCreate.
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("赠送");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The empty view's picture and text are set once here. getTicketDendList only shows or
        // hides that view.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ticket_search_empty));
        tv_content.setText("未查询到相关用户～");
    }

    @Override
    protected void initData() {
        id_2 = getIntent().getStringExtra("id");
        num = getIntent().getIntExtra("num", 0);
    }

    @Override
    public TicketSendActivity getThis() {
        return this;
    }

    @Override
    public void getTicketDendList(SendSouBean.DataBean result) {
        // A null result shows the empty view and hides both send buttons; the previous user's data
        // stays as it was.
        if (result == null) {
            empty.setVisibility(View.VISIBLE);
            send.setVisibility(View.GONE);
            send_no.setVisibility(View.GONE);
        } else {
            dataBean = result;
            empty.setVisibility(View.GONE);
            glideImageView.load(result.getAvatar(), R.drawable.iv_default, 4);
            // Nickname and group name are joined with three spaces. The mobile number goes into
            // the field named for the name, and the count into the one named for the phone.
            juan_name.setText(result.getNickname() + "   " + result.getGroup_name());
            tv_ticket_name.setText(result.getMobile());
            tv_ticket_phone.setText("可赠送券数量：" + num + "张");
            // An is_giving value of 1 shows the active send button; any other value shows send_no.
            // send_no is not in the click list, so it does nothing when tapped.
            if (result.getIs_giving() == 1) {
                send.setVisibility(View.VISIBLE);
                send_no.setVisibility(View.GONE);
            } else {
                send.setVisibility(View.GONE);
                send_no.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void getTicketDendCommitSuccess() {
        ToastUtils.showShort("赠送成功");
    }

    @OnClick({R2.id.et_search, R2.id.jian, R2.id.send, R2.id.jia, R2.id.start})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send) {
            // The commit reads sum at confirm time. This button is only visible after a non-null
            // result, so dataBean has been set by then.
            DialogUtil.getInstance().TicketCommitDialog(getThis(), R.layout.dialog_ticket_commit, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View sure) {
                    getMvpPresenter().ticketDendCommit(sum.getText().toString(), id_2, dataBean.getId() + "");
                }
            });
        } else if (view.getId() == R.id.jian) {
            // The amount never drops below 1. For example, 3 becomes 2, but 1 stays 1.
            String number = sum.getText().toString();
            int nm = Integer.parseInt(number);
            if (nm > 1) {
                sum.setText(nm - 1 + "");
            }
        } else if (view.getId() == R.id.jia) {
            // The amount rises only while it is below num. With num = 5, 4 becomes 5 and 5 stays
            // 5. With num = 0 nothing ever rises. The text is written back even when unchanged.
            String number = sum.getText().toString();
            int nm = Integer.parseInt(number);
            if (nm < num) {
                nm++;
            }
            sum.setText(nm + "");
        } else if (view.getId() == R.id.start) {
            String s = et_search.getText().toString();
            // The search text is sent as typed, even when empty. The user found before is put
            // away first, since a search that finds nobody may answer with an error, not a result.
            getTicketDendList(null);
            getMvpPresenter().ticketDendRequst(s, id_2);
        }
    }
}
