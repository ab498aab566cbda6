/*
 * Renders a mixed list of mood entries in a RecyclerView and picks each row's layout by the item's
 * type. Types 0 and 1 share one layout and read the post from getData(): type 0 shows the play
 * icon and type 1 hides it. Type 2 uses a different layout and reads getColl_data(). Taps on the
 * like box, the share button and the goods card go to the adapter's child-click listener instead
 * of being handled here.
 */
package com.valmetec.module_mood.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_mood.R;
import com.valmetec.module_mood.module.bean.MoodListMuBean;

import java.util.List;

public class MoodListMuitemAdapter extends BaseMultiItemQuickAdapter<MoodListMuBean, BaseViewHolder> {
    /**
     * Maps item type to layout: types 0 and 1 both inflate item_mool_text and type 2 inflates
     * item_mool_my. BaseMultiItemQuickAdapter reads the type from each MoodListMuBean.
     */
    public MoodListMuitemAdapter(List<MoodListMuBean> data) {
        super(data);
        addItemType(1, R.layout.item_mool_text);
        addItemType(0, R.layout.item_mool_text);
        addItemType(2, R.layout.item_mool_my);


    }

    @Override
    protected void convert(BaseViewHolder helper, MoodListMuBean item) {


        // All of these views are looked up before the switch, whatever the row type, so each
        // branch can use the ones its layout contains.
        ImageView mood_video_start_icon = helper.getView(R.id.mood_video_start_icon);
        TextView video_desc = helper.getView(R.id.video_desc);
        GlideImageView avatarImg = helper.getView(R.id.iv_img_mood);
        GlideImageView iv_coll_img = helper.getView(R.id.iv_coll_img);
        GlideImageView mood_video_img = helper.getView(R.id.mood_video_img);
        RoundRelativeLayout ll_good_infor = helper.getView(R.id.ll_good_infor);
        GlideImageView iv_ke_img = helper.getView(R.id.iv_ke_img);
        CheckBox mood_give_like = helper.getView(R.id.mood_give_like);

        // These are registered on every bind, so recycled holders keep sending these three taps to
        // the adapter's listener.
        helper.addOnClickListener(R.id.mood_give_like);
        helper.addOnClickListener(R.id.mood_share);
        helper.addOnClickListener(R.id.ll_good_infor);

        switch (helper.getItemViewType()) {

            case 1:
                mood_video_start_icon.setVisibility(View.GONE);
                video_desc.setText(item.getData().getTitle());
                avatarImg.loadCircle(item.getData().getAdmin().getAvatar());
                helper.setText(R.id.tv_mood_name, item.getData().getAdmin().getNickname());
                helper.setText(R.id.tv_mood_time, item.getData().getCreatedate());
                // Images is a comma-separated list, and only its first entry becomes the cover.
                // For example, "a.jpg,b.jpg" loads "a.jpg", and an empty string splits into a
                // single empty entry.
                String[] images = item.getData().getImages().split(",");

                mood_video_img.load(images[0]);

                // The goods card is shown only when the goods id is neither null nor empty.
                // Otherwise it is hidden, so a recycled row does not keep the previous post's
                // card.
                if (item.getData().getGoods().getGoods_id() != null && !item.getData().getGoods().getGoods_id().equals("")) {
                    ll_good_infor.setVisibility(View.VISIBLE);
                    String[] split = item.getData().getGoods().getImages().split(",");

                    iv_ke_img.load(split[0]);
                    helper.setText(R.id.tv_ke_name, item.getData().getGoods().getGoods_name());
                    // A rating of 98 is shown as "98%好评", and a price of 12.5 is shown as "¥12.5".
                    helper.setText(R.id.tv_ke_ping, item.getData().getGoods().getGood_comment() + "%好评");
                    helper.setText(R.id.tv_ke_price, "¥" + item.getData().getGoods().getGood_price());
                } else {
                    ll_good_infor.setVisibility(View.GONE);
                }

                // The like count is the checkbox's own text. An is_fab of 0 leaves the box
                // unchecked, and any other value checks it.
                mood_give_like.setText("" + item.getData().getFabulous_num());
                if (item.getData().getIs_fab() == 0) {
                    mood_give_like.setChecked(false);
                } else {
                    mood_give_like.setChecked(true);

                }
                helper.setText(R.id.mood_browse, "" + item.getData().getSee_num());
                break;
            // Binds the same way as type 1, except the play icon is shown over the cover.
            case 0:

                mood_video_start_icon.setVisibility(View.VISIBLE);
                video_desc.setText(item.getData().getTitle());
                avatarImg.loadCircle(item.getData().getAdmin().getAvatar());
                helper.setText(R.id.tv_mood_name, item.getData().getAdmin().getNickname());
                helper.setText(R.id.tv_mood_time, item.getData().getCreatedate());
                mood_video_img.load(item.getData().getImages().split(",")[0]);

                if (item.getData().getGoods().getGoods_id() != null && !item.getData().getGoods().getGoods_id().equals("")) {
                    ll_good_infor.setVisibility(View.VISIBLE);
                    String[] split = item.getData().getGoods().getImages().split(",");
                    iv_ke_img.load(split[0]);
                    helper.setText(R.id.tv_ke_name, item.getData().getGoods().getGoods_name());
                    helper.setText(R.id.tv_ke_ping, item.getData().getGoods().getGood_comment() + "%好评");
                    helper.setText(R.id.tv_ke_price, "¥" + item.getData().getGoods().getGood_price());
                } else {
                    ll_good_infor.setVisibility(View.GONE);
                }

                mood_give_like.setText("" + item.getData().getFabulous_num());
                if (item.getData().getIs_fab() == 0) {
                    mood_give_like.setChecked(false);
                } else {
                    mood_give_like.setChecked(true);
                }
                helper.setText(R.id.mood_browse, "" + item.getData().getSee_num());
                break;
            // Collection rows read getColl_data() rather than getData() and fill in the cover,
            // title, subtitle and creation time. A type outside 0 to 2 binds nothing.
            case 2:
                String[] collImages = item.getColl_data().getImages().split(",");
                iv_coll_img.load(collImages[0]);
                helper.setText(R.id.tv_ke_name, item.getColl_data().getTitle());
                helper.setText(R.id.tv_ke_desc, item.getColl_data().getSubtitle_title());
                helper.setText(R.id.tv_ke_time, item.getColl_data().getCreatetime());
                break;
        }
    }
}
