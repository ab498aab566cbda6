/*
 * Renders a mixed list in which each row's layout is chosen by the type its ItemMultipleEntity
 * reports: 1 for text, 2 for image, 3 for image with text. BaseMultiItemQuickAdapter inflates the
 * layout registered for that type with addItemType. convert then fills only the views that type's
 * layout has.
 */
package com.valmetec.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;

import java.util.List;

public class ListMultipleQuickAdapter extends BaseMultiItemQuickAdapter<ItemMultipleEntity, BaseViewHolder> {


    public ListMultipleQuickAdapter(Context context, List data) {
        super(data);
        // 1: text, 2: image, 3: image and text
        addItemType(1, R.layout.item_text_view);
        addItemType(2, R.layout.item_image_view);
        addItemType(3, R.layout.item_img_text_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_multiple_tv, item.getContent());
                break;
            // Image rows bind nothing, so they show whatever item_image_view declares.
            case 2:
                break;
            case 3:
                // Layout position parity picks the branch; for example, position 5 gives 1. Both
                // branches set the same logo drawable.
                int pos = helper.getLayoutPosition() % 2;

                switch (pos) {
                    case 0:
                        helper.setImageResource(R.id.item_multiple_img, R.drawable.ic_logo_application);
                        break;
                    case 1:
                        helper.setImageResource(R.id.item_multiple_img, R.drawable.ic_logo_application);
                        break;
                }
                break;
            // A type with no matching case is left unbound.
            default:
                break;
        }
    }
}
