/*
 * Lays out a course date table in a RecyclerView from a list of string rows. Row 0 is a header
 * whose strings fill every other child of one layout, and three of its cells report taps through
 * the OnClickLic callback with a column number. Every other row fills consecutive children of a
 * second layout, and row 1 gets a tinted background. Each holder carries both layouts and shows
 * only one of them per bind.
 */
package com.example.sponsor_system_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sponsor_system_android.R;

import java.util.List;

public class HomeCourseDateAdapter extends RecyclerView.Adapter<HomeCourseDateAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The outer index is the table row, and the inner list holds that row's cell texts in order.
     */
    private List<List<String>> homeCourseList;
    /**
     * This must be set through setOnClickLic before a header cell can be tapped, because the
     * header click handlers call it directly.
     */
    private OnClickLic onClickLic;

    public HomeCourseDateAdapter(List<List<String>> homeCourseList) {
        this.homeCourseList = homeCourseList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sponsor_item_course_date_layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        List<String> strings = homeCourseList.get(position);

        if (position == 0) {//第一行日期
            holder.header_linear.setVisibility(View.VISIBLE);
            holder.default_linear.setVisibility(View.GONE);
            // Header string i goes to child i*2, so strings 0 to 3 land in children 0, 2, 4 and 6,
            // and the odd children are left untouched.
            for (int i = 0; i < strings.size(); i++) {
                if (i * 2 > 6) {
                    return;
                }
                TextView childAt = (TextView) holder.header_linear.getChildAt(i * 2);
                childAt.setText(strings.get(i));
            }

            try {
                // Children 2, 4 and 6 report columns 0, 1 and 2, and child 0 gets no listener.
                holder.header_linear.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLic.onClickListenerLc(v, 0);
                    }
                });
                holder.header_linear.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLic.onClickListenerLc(v, 1);
                    }
                });
                holder.header_linear.getChildAt(6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLic.onClickListenerLc(v, 2);
                    }
                });
            } catch (Exception e) {
            }


        } else {//第几行数据
            if (position == 1) {
                // Both branches set the background, so a view recycled from row 1 does not carry
                // its tint to later rows.
                holder.default_linear.setBackgroundResource(R.color.c_FFEBF1FC);
            } else {
                holder.default_linear.setBackgroundResource(R.color.c_ffffff);
            }

            // Both layouts are toggled on every bind because the same holder may have shown the
            // header before.
            holder.header_linear.setVisibility(View.GONE);
            holder.default_linear.setVisibility(View.VISIBLE);
            for (int i = 0; i < strings.size(); i++) {

                // Cell i maps straight to child i, so the row layout needs at least as many
                // children as the row has strings.
                TextView childAt = (TextView) holder.default_linear.getChildAt(i);
                childAt.setText(strings.get(i));
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and shows no rows.
        return homeCourseList == null ? 0 : homeCourseList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout header_linear;
        private final LinearLayout default_linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            header_linear = itemView.findViewById(R.id.header_linear);//日期
            default_linear = itemView.findViewById(R.id.default_linear);//一行

        }
    }

    public void setOnClickLic(OnClickLic onClickLic) {
        this.onClickLic = onClickLic;
    }

    public interface OnClickLic {
        void onClickListenerLc(View v, int pos);
    }
}
