/*
 * Renders a date table from a list of string rows: position 0 is a header row whose first four
 * strings go into alternate children of header_linear, and later rows fill default_linear cell by
 * cell, with row 1 highlighted. Three header children report taps through OnClickLic with indexes
 * 0 to 2, so setOnClickLic must be called before those children are clicked.
 */
package com.example.lecturer_system_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lecturer_system_android.R;

import java.util.List;

/**
 * @HomeDateTimeList: 首页弹窗日期adapter
 */
public class HomeCourseDateAdapter extends RecyclerView.Adapter<HomeCourseDateAdapter.MyViewHolder> {

    /**
     * Outer list is one table row each, inner list that row's cell texts; a null outer list counts
     * as zero rows.
     */
    private List<List<String>> homeCourseList;
    private Context mContext;

    public HomeCourseDateAdapter(List<List<String>> homeCourseList) {
        //我们初始化时，让其传入的数据源赋值给自己建的数据源
        this.homeCourseList = homeCourseList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //把我们设计好的布局文件加载进来
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lecturer_item_course_date_layout, parent, false);
        //返回结果，上面已经创建好的存放我们自定义布局的myviewholder对象，设计
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        List<String> strings = homeCourseList.get(position);
        // Both layouts exist in every item view; each bind shows one and hides the other, since a
        // recycled view may have shown either.
        if (position == 0) {
            holder.header_linear.setVisibility(View.VISIBLE);
            holder.default_linear.setVisibility(View.GONE);

            // Header texts go to children 0, 2, 4 and 6; a fifth string (i = 4, index 8) makes the
            // whole method return, which also skips attaching the listeners below.
            for (int i = 0; i < strings.size(); i++) {
                if (i * 2 > 6) {
                    return;
                }
                TextView childAt = (TextView) holder.header_linear.getChildAt(i * 2);
                childAt.setText(strings.get(i));
            }
            // If a header child is missing, getChildAt returns null and the resulting exception is
            // swallowed, leaving the remaining listeners unattached.
            try {
                // Children 2, 4 and 6 map to callback indexes 0, 1 and 2; child 0 gets no
                // listener.
                holder.header_linear.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLic.onClickListenerLc(v,0);
                    }
                });
                holder.header_linear.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLic.onClickListenerLc(v,1);
                    }
                });
                holder.header_linear.getChildAt(6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLic.onClickListenerLc(v,2);
                    }
                });
            }catch (Exception e){
                //防止程序崩溃
            }

        } else {
            // Row 1 gets a distinct background and all later rows the plain one, set on each bind
            // so recycled views do not keep the highlight.
            if (position == 1) {
                holder.default_linear.setBackgroundResource(R.color.c_FFEBF1FC);
            } else {
                holder.default_linear.setBackgroundResource(R.color.c_ffffff);
            }
            holder.header_linear.setVisibility(View.GONE);
            holder.default_linear.setVisibility(View.VISIBLE);
            // String i goes to child i, so each row needs no more strings than default_linear has
            // TextView children.
            for (int i = 0; i < strings.size(); i++) {
                TextView childAt = (TextView) holder.default_linear.getChildAt(i);
                childAt.setText(strings.get(i));
            }

        }

    }

    @Override
    public int getItemCount() {
        return homeCourseList == null ? 0 : homeCourseList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout header_linear;
        private final LinearLayout default_linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            header_linear = itemView.findViewById(R.id.header_linear);
            default_linear = itemView.findViewById(R.id.default_linear);
        }
    }
    /**
     * Set through setOnClickLic; null until then.
     */
    private OnClickLic onClickLic;

    public void setOnClickLic(OnClickLic onClickLic) {
        this.onClickLic = onClickLic;
    }
    public interface OnClickLic {
        void onClickListenerLc(View itemView, int position);

    }

}
