// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseSectionQuickAdapter):
// a BaseQuickAdapter over SectionEntity rows; header rows use the section head layout and are
// filled by convertHead, item rows use the item layout and are filled by convert.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private static final int SECTION_HEADER_VIEW = 0x00000444;

    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    /** Fills one section head row. */
    protected abstract void convertHead(K helper, T item);

    @Override
    int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null entry counts as an item row here and reaches convert as null; the library reads
        // isHeader without a check and fails on it.
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW;
    }

    @Override
    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    void bindItem(K holder, int viewType, T item) {
        if (viewType == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
