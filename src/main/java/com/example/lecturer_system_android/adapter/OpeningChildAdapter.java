/*
 * Binds rows of a grid of labelled values: each adapter item is one list of DataBean entries, and
 * each of its first three entries fills one cell with its field name and its value with unit.
 * After the cells are filled, the divider views are set from two things: whether the row is the
 * last in the data list, and how many entries it holds. As a result, the final row draws no
 * line_h_lc and no divider beside an unfilled cell.
 */
package com.example.lecturer_system_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ConferenceCountBean;

import java.util.List;

public class OpeningChildAdapter extends BaseQuickAdapter<List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean>, BaseViewHolder> {

    /**
     * Same list handed to the superclass; convert reads its size to find the last row, so it has
     * to hold the rows being shown.
     */
    private final List<List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean>> data;

    public OpeningChildAdapter(List<List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean>> data) {
        super(R.layout.lecturer_item_opending_child_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ConferenceCountBean.DataBeanX.CountDataBean.DataBean> item) {
        // Each cell layout is expected to hold two TextViews, child 0 for the field name and child
        // 1 for the value; the casts in the loop depend on that order.
        LinearLayout linear_lc1 = helper.getView(R.id.linear_lc1);
        LinearLayout linear_lc2 = helper.getView(R.id.linear_lc2);
        LinearLayout linear_lc3 = helper.getView(R.id.linear_lc3);

        View line_w_lc1 = helper.getView(R.id.line_w_lc1);
        View line_w_lc2 = helper.getView(R.id.line_w_lc2);
        View line_h_lc = helper.getView(R.id.line_h_lc);

        // Only indices 0 to 2 fill a cell; any entry past the third is skipped. Cells are hidden
        // first and made visible only for the items this row holds.
        linear_lc1.setVisibility(View.INVISIBLE);
        linear_lc2.setVisibility(View.INVISIBLE);
        linear_lc3.setVisibility(View.INVISIBLE);
        // A row of two entries runs cases 0 and 1 only, so the third cell stays INVISIBLE and
        // still keeps its space in the layout.
        for (int i = 0; i < item.size(); i++) {
            switch (i) {
                case 0:
                    linear_lc1.setVisibility(View.VISIBLE);
                    ConferenceCountBean.DataBeanX.CountDataBean.DataBean dataBean = item.get(0);
                    TextView titleLc1 = (TextView) linear_lc1.getChildAt(0);
                    TextView subtitleLc1 = (TextView) linear_lc1.getChildAt(1);
                    titleLc1.setText(dataBean.getField_name());

                    // Value and unit are written back to back, with no separator between them.
                    subtitleLc1.setText(dataBean.getField_val() + dataBean.getUnit());
                    break;
                case 1:
                    linear_lc2.setVisibility(View.VISIBLE);
                    ConferenceCountBean.DataBeanX.CountDataBean.DataBean dataBean1 = item.get(1);
                    TextView titleLc2 = (TextView) linear_lc2.getChildAt(0);
                    TextView subtitleLc2 = (TextView) linear_lc2.getChildAt(1);
                    titleLc2.setText(dataBean1.getField_name());

                    subtitleLc2.setText(dataBean1.getField_val() + dataBean1.getUnit());
                    break;
                case 2:
                    linear_lc3.setVisibility(View.VISIBLE);
                    ConferenceCountBean.DataBeanX.CountDataBean.DataBean dataBean2 = item.get(2);
                    TextView titleLc3 = (TextView) linear_lc3.getChildAt(0);
                    TextView subtitleLc3 = (TextView) linear_lc3.getChildAt(1);
                    titleLc3.setText(dataBean2.getField_name());
                    subtitleLc3.setText(dataBean2.getField_val() + dataBean2.getUnit());
                    break;
            }
        }
        // Last-row check: with 4 rows, the item at adapter position 3 gives 4 == 3 + 1, so
        // line_h_lc is hidden only there.
        if (data.size() == helper.getAdapterPosition()+1) {
            line_h_lc.setVisibility(View.GONE);
            // On the last row, one entry hides both line_w views and two entries keep only
            // line_w_lc1. Three or more entries, or an empty list, keep both.
            if (item.size() == 1) {
                line_w_lc1.setVisibility(View.GONE);
                line_w_lc2.setVisibility(View.GONE);
            } else if (item.size() == 2) {
                line_w_lc1.setVisibility(View.VISIBLE);
                line_w_lc2.setVisibility(View.GONE);
            } else {
                line_w_lc1.setVisibility(View.VISIBLE);
                line_w_lc2.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows above the last always show all three lines, whatever their entry count.
            line_h_lc.setVisibility(View.VISIBLE);

            line_w_lc1.setVisibility(View.VISIBLE);
            line_w_lc2.setVisibility(View.VISIBLE);
        }
    }

}
