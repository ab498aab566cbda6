/*
 * Binds coupon rows of four kinds to their layouts for a multi-type list. The constructor maps
 * each item type code to a layout, and convert dispatches on that code to a bind method that reads
 * the matching payload from CouponAdapterBean. For coupon rows (types 1, 3 and 5), roll_type picks
 * either an experience-card container or a default card container, and the other one is hidden.
 * Each of these rows then sets its right-hand action images. Type 4 shows an applicant with
 * approve and reject images. Every price and currency sign is styled through getGradientSpan, and
 * tappable images are registered with addOnClickListener so the host's child-click callback
 * receives them.
 */
package com.valmetec.module_my.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.ApplyList;
import com.valmetec.module_my.module.CouponAdapterBean;
import com.valmetec.module_my.module.MyRoolList;
import com.valmetec.module_my.module.RoolCenterList;
import com.valmetec.module_my.newsview.LinearGradientFontSpan;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 优惠券适配器
 */
public class CouponAdapter extends BaseMultiItemQuickAdapter<CouponAdapterBean, BaseViewHolder> {
    /**
     * The integer keys here are the same values that convert switches on and that each bean
     * reports from getItemType, so a new row kind needs a matching entry in both places.
     */
    public CouponAdapter(List<CouponAdapterBean> result) {
        super(result);
        addItemType(1, R.layout.coupon_item_lc1);
        addItemType(3, R.layout.coupon_item_lc3);
        addItemType(4, R.layout.coupon_item_lc4);
        addItemType(5, R.layout.coupon_item_lc5);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAdapterBean item) {
        // Only types 1, 3, 4 and 5 are bound; any other type falls to default and its views are
        // left as inflated.
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                // 优惠中心
                itemLc1(helper, item);
                break;
            case 3:
                // 我的优惠券
                itemLc3(helper, item);
                break;
            case 4:
                // 申请列表
                itemLc4(helper, item);
                break;
            case 5:
                // 已使用/已失效的优惠券
                itemLc5(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds an application row from getResultlc4: applicant avatar, name and phone, the coupon's
     * price, name, validity period and use text, and the two decision images.
     */
    private void itemLc4(BaseViewHolder helper, CouponAdapterBean item) {

        GlideImageView userImg = (GlideImageView) helper.getView(R.id.userImg);
        TextView userName = helper.getView(R.id.userName);
        TextView userPhone = helper.getView(R.id.userPhone);


        ApplyList.DataBean.ListBean resultlc4 = item.getResultlc4();
        TextView price = helper.getView(R.id.price);
        TextView price_last = helper.getView(R.id.price_last);
        TextView subSubtitle = helper.getView(R.id.subSubtitle);
        TextView title = helper.getView(R.id.title);
        TextView subTitle = helper.getView(R.id.subTitle);
        GlideImageView rigntImage = helper.getView(R.id.rigntImagelc4);
        GlideImageView rigntSubImage = helper.getView(R.id.rigntSubImagelc4);
        // The third argument is 7dp converted to pixels for this view's screen density.
        userImg.load(resultlc4.getApply_avatar(), 0, DensityUtils.dp2px(userImg.getContext(), 7.0F));
        userName.setText(resultlc4.getApply_name());
        userPhone.setText(resultlc4.getApply_phone());


        // Money and currency sign get separate spans, so a numeric money such as "50" is drawn at
        // 30dp while "¥" is not numeric and is drawn at 18dp.
        price.setText(getGradientSpan(resultlc4.getMoney()), TextView.BufferType.SPANNABLE);
        price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);

        title.setText(resultlc4.getRoll_name());
        // The validity line is the start day, then 至, then the end day.
        subTitle.setText(String.valueOf(resultlc4.getUse_start_day() + "至" + resultlc4.getUse_end_day()));
        // Null use text is replaced by an empty string so a recycled row does not keep the
        // previous applicant's text.
        if (resultlc4.getUse_text() != null) {
            subSubtitle.setText(resultlc4.getUse_text().toString());
        } else {
            subSubtitle.setText("");
        }


        // When isShowRigntSubImage is true, both images are shown with the tongguo and jujue
        // drawables; otherwise only the first image is shown, with yitongguo, and the second is
        // GONE.
        if (item.isShowRigntSubImage) {
            rigntSubImage.setVisibility(View.VISIBLE);
            rigntImage.loadDrawable(R.drawable.tongguo);
            rigntSubImage.loadDrawable(R.drawable.jujue);
        } else {
            rigntImage.loadDrawable(R.drawable.yitongguo);
            rigntSubImage.setVisibility(View.GONE);
        }

        // Both ids are registered whatever the flag, but the second image cannot be tapped while
        // it is GONE.
        helper.addOnClickListener(R.id.rigntImagelc4);
        helper.addOnClickListener(R.id.rigntSubImagelc4);
    }

    /**
     * Binds a used or expired coupon from getResultlc5 with the same two-container layout as
     * itemLc3; its status image follows isUsed, and no click listener is registered for it.
     */
    private void itemLc5(BaseViewHolder helper, CouponAdapterBean item) {
        MyRoolList.DataBean.ListBean result = item.getResultlc5();
        // roll_type 1 selects the experience container. Both containers are set on every bind so a
        // recycled holder always shows exactly one of them.
        if (result.getRoll_type() == 1) {//体验卡
            helper.getView(R.id.experience_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.default_card).setVisibility(View.GONE);
            // The experience and default containers reuse ids such as title and price, so each
            // lookup runs on the chosen container rather than on the whole row. This picks up the
            // visible copy of each view.
            View layoutinflater = helper.getView(R.id.experience_layout);//体验卡

            TextView tx_bottom_txt = layoutinflater.findViewById(R.id.tx_bottom_txt);
            TextView price = layoutinflater.findViewById(R.id.price);
            TextView price_last = layoutinflater.findViewById(R.id.price_last);
            TextView subSubtitle = layoutinflater.findViewById(R.id.subSubtitle);
            TextView title = layoutinflater.findViewById(R.id.title);
            TextView subTitle = layoutinflater.findViewById(R.id.subTitle);
            if (result.getUse_text() != null) {
                tx_bottom_txt.setText(result.getUse_text().toString());
            } else {
                tx_bottom_txt.setText("");
            }
            price.setText(getGradientSpan("" + result.getMoney()), TextView.BufferType.SPANNABLE);
            price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
            // The remaining count is shown as "仅剩N张"; for example, a roll_count of 3 gives "仅剩3张".
            subSubtitle.setText("仅剩" + result.getRoll_count() + "张");
            title.setText(result.getRoll_name());
            subTitle.setText(result.getUse_start_day() + "至" + result.getUse_end_day());
        } else {
            helper.getView(R.id.experience_layout).setVisibility(View.GONE);
            helper.getView(R.id.default_card).setVisibility(View.VISIBLE);
            View layoutinflater = helper.getView(R.id.default_card);//正常优惠券
            TextView txName = layoutinflater.findViewById(R.id.title);
            TextView txTerm = layoutinflater.findViewById(R.id.subTitle);
            TextView issueNum = layoutinflater.findViewById(R.id.subSubtitle);
            TextView price = layoutinflater.findViewById(R.id.price);
            TextView price_last = layoutinflater.findViewById(R.id.price_last);
            TextView ticketText = layoutinflater.findViewById(R.id.ticket_text);
            if (result.getUse_text() != null) {
                String s = result.getUse_text().toString();
                ticketText.setText(s);
                ticketText.setVisibility(View.VISIBLE);
            } else {
                // The ticket text is hidden when there is no use text and shown again when a
                // recycled row gets data with text.
                ticketText.setVisibility(View.GONE);
            }
            txName.setText(result.getRoll_name());
            txTerm.setText(String.valueOf(result.getUse_start_day() + "至" + result.getUse_end_day()));
            issueNum.setText("仅剩" + result.getRoll_count() + "张");
            price.setText(getGradientSpan("" + result.getMoney()), TextView.BufferType.SPANNABLE);
            price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
        }


        GlideImageView rigntImage = helper.getView(R.id.rigntImage);
        // isUsed chooses between the two status drawables; the image stays visible in both cases.
        if (item.isUsed) {
            rigntImage.loadDrawable(R.drawable.yishiyong);
        } else {
            rigntImage.loadDrawable(R.drawable.shixiao_yiijng);
        }

    }

    /**
     * Owned coupon row. Like itemLc5, the experience branch clears tx_bottom_txt when use text is
     * null, so a recycled row does not keep older text.
     */
    private void itemLc3(BaseViewHolder helper, CouponAdapterBean item) {
        MyRoolList.DataBean.ListBean result = item.getResultlc3();
        if (result.getRoll_type() == 1) {//体验卡
            helper.getView(R.id.experience_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.default_card).setVisibility(View.GONE);
            View layoutinflater = helper.getView(R.id.experience_layout);//体验卡

            TextView tx_bottom_txt = layoutinflater.findViewById(R.id.tx_bottom_txt);
            TextView price = layoutinflater.findViewById(R.id.price);
            TextView price_last = layoutinflater.findViewById(R.id.price_last);
            TextView subSubtitle = layoutinflater.findViewById(R.id.subSubtitle);
            TextView title = layoutinflater.findViewById(R.id.title);
            TextView subTitle = layoutinflater.findViewById(R.id.subTitle);

            if (result.getUse_text() != null) {
                tx_bottom_txt.setText(result.getUse_text().toString());
            } else {
                tx_bottom_txt.setText("");
            }
            price.setText(getGradientSpan("" + result.getMoney()), TextView.BufferType.SPANNABLE);
            price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
            subSubtitle.setText("仅剩" + result.getRoll_count() + "张");
            title.setText(result.getRoll_name());
            subTitle.setText(result.getUse_start_day() + "至" + result.getUse_end_day());
        } else {
            helper.getView(R.id.experience_layout).setVisibility(View.GONE);
            helper.getView(R.id.default_card).setVisibility(View.VISIBLE);
            View layoutinflater = helper.getView(R.id.default_card);//正常优惠券
            TextView txName = layoutinflater.findViewById(R.id.title);
            TextView txTerm = layoutinflater.findViewById(R.id.subTitle);
            TextView issueNum = layoutinflater.findViewById(R.id.subSubtitle);
            TextView price = layoutinflater.findViewById(R.id.price);
            TextView price_last = layoutinflater.findViewById(R.id.price_last);
            TextView ticketText = layoutinflater.findViewById(R.id.ticket_text);
            if (result.getUse_text() != null) {
                String s = result.getUse_text().toString();
                ticketText.setText(s);
                ticketText.setVisibility(View.VISIBLE);
            } else {
                ticketText.setVisibility(View.GONE);
            }
            txName.setText(result.getRoll_name());
            txTerm.setText(String.valueOf(result.getUse_start_day() + "至" + result.getUse_end_day()));
            issueNum.setText("仅剩" + result.getRoll_count() + "张");
            price.setText(getGradientSpan("" + result.getMoney()), TextView.BufferType.SPANNABLE);
            price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
        }

        // Share and use each have their own flag: 1 loads the red drawable and registers the image
        // for child clicks, and any other value loads the black drawable without registering.
        GlideImageView zengsongImage = helper.getView(R.id.rigntSubImagelc3);
        GlideImageView shiyongImage = helper.getView(R.id.rigntImagelc3);
        if (result.getRoll_share() == 1) {
            zengsongImage.loadDrawable(R.drawable.zengsong_child_red);
            helper.addOnClickListener(R.id.rigntSubImagelc3);
        } else {
            zengsongImage.loadDrawable(R.drawable.zengsong_child_black);
        }
        if (result.getRoll_use() == 1) {

            shiyongImage.loadDrawable(R.drawable.shiyong_child_red);
            helper.addOnClickListener(R.id.rigntImagelc3);
        } else {
            shiyongImage.loadDrawable(R.drawable.shiyong_child_black);
        }

    }

    /**
     * Binds a coupon-center row from getResultlc1; unlike rows 3 and 5, the count comes from
     * roll_residue_count.
     */
    private void itemLc1(BaseViewHolder helper, CouponAdapterBean item) {
        RoolCenterList.DataBean.ListBean result = item.getResultlc1();
        if (result.getRoll_type() == 1) {//体验卡
            helper.getView(R.id.experience_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.default_card).setVisibility(View.GONE);
            View layoutinflater = helper.getView(R.id.experience_layout);//体验卡
            TextView tx_bottom_txt = layoutinflater.findViewById(R.id.tx_bottom_txt);
            TextView price = layoutinflater.findViewById(R.id.price);
            TextView price_last = layoutinflater.findViewById(R.id.price_last);
            TextView subSubtitle = layoutinflater.findViewById(R.id.subSubtitle);
            TextView title = layoutinflater.findViewById(R.id.title);
            TextView subTitle = layoutinflater.findViewById(R.id.subTitle);
            tx_bottom_txt.setText(result.getUse_text());
            price.setText(getGradientSpan("" + result.getMoney()), TextView.BufferType.SPANNABLE);
            price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
            subSubtitle.setText("仅剩" + result.getRoll_residue_count() + "张");
            title.setText(result.getRoll_name());
            subTitle.setText(result.getUse_start_day() + "至" + result.getUse_end_day());
        } else {
            helper.getView(R.id.experience_layout).setVisibility(View.GONE);
            helper.getView(R.id.default_card).setVisibility(View.VISIBLE);
            View layoutinflater = helper.getView(R.id.default_card);//正常优惠券
            TextView txName = layoutinflater.findViewById(R.id.title);
            TextView txTerm = layoutinflater.findViewById(R.id.subTitle);
            TextView issueNum = layoutinflater.findViewById(R.id.subSubtitle);
            TextView price = layoutinflater.findViewById(R.id.price);
            TextView price_last = layoutinflater.findViewById(R.id.price_last);
            TextView ticketText = layoutinflater.findViewById(R.id.ticket_text);
            if (result.getUse_text() != null) {
                String s = result.getUse_text().toString();
                ticketText.setText(s);
                ticketText.setVisibility(View.VISIBLE);
            } else {
                ticketText.setVisibility(View.GONE);
            }
            txName.setText(result.getRoll_name());
            txTerm.setText(String.valueOf(result.getUse_start_day() + "至" + result.getUse_end_day()));
            issueNum.setText("仅剩" + result.getRoll_residue_count() + "张");
            TextView view = layoutinflater.findViewById(R.id.subTitle);
            price.setText(getGradientSpan("" + result.getMoney()), TextView.BufferType.SPANNABLE);
            price_last.setText(getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
        }
        GlideImageView rigntImage = helper.getView(R.id.rigntImage);
        // roll_get 1 shows the use_bg image and makes it tappable; any other value shows the
        // coupon_yilingqu image without registering a click.
        if (result.getRoll_get() == 1) {
            rigntImage.loadDrawable(R.drawable.use_bg);
            helper.addOnClickListener(R.id.rigntImage);
        } else {
            rigntImage.loadDrawable(R.drawable.coupon_yilingqu);
        }

    }


    /**
     * Builds styled text for prices: a gradient span across the whole string, plus a size span
     * that depends on whether the text is a plain number.
     */
    public static SpannableStringBuilder getGradientSpan(String text) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        LinearGradientFontSpan linearGradientFontSpan = new LinearGradientFontSpan();

        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, applied from 0 to the full length.
        ssb.setSpan(linearGradientFontSpan, 0, ssb.length(), 33);

        // The pattern accepts an optional minus sign, digits and an optional fraction. "12.5" and
        // "-3" match, while "12.", "¥" and an empty string do not.
        Pattern pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$"); //判断是否为数字
        if (pattern.matcher(text).matches()) {
            // 是数字
            ssb.setSpan(new AbsoluteSizeSpan(30, true), 0, text.length(), 34);
        } else {
            // 不是数字
            ssb.setSpan(new AbsoluteSizeSpan(18, true), 0, text.length(), 34);
        }

        return ssb;
    }
}
