/*
 * Declares the MVP contracts for three mood screens: a list, a detail and an add screen. Each is a
 * view interface plus an abstract presenter tied to that view through BasePresenter. Presenter
 * methods take the ids, page numbers and form values for a request, and the view methods receive
 * the parsed data.
 */
package com.valmetec.module_mood.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.module.bean.MoodAddBean;
import com.valmetec.module_mood.module.bean.MoodDeatilBean;
import com.valmetec.module_mood.module.bean.MoodListCollBean;
import com.valmetec.module_mood.module.bean.MoodTypeListBean;
import com.valmetec.module_mood.view.activity.MoodDeatilActivity;

import java.util.List;

public interface MoodContract {

    interface View extends IBaseView {
        void getMoodTypeListData(List<MoodTypeListBean.DataBean> list);

        void refreshMoodList(MoodListBean.DataBean dataBeanList);

        void refreshMoodCollList(MoodListCollBean.DataBean dataBeanList);
    }


    /**
     * Concrete presenters implement these requests. The page and limit values select which slice
     * of a type's list is fetched.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestMoodTypeList();

        public abstract void requestMoodList(int id, int page, int limit);

        public abstract void requestMoodCollList(int id2, int page2, int limit2);

        public abstract void requsetMoodFab(int id);

    }


    interface MoodDeatilView extends IBaseView {
        void getMoodDeatil(MoodDeatilBean.DataBean data);

        /**
         * Gives the presenter the concrete detail activity itself.
         */
        MoodDeatilActivity getThis();
    }

    abstract class MoodDeatilPresenter extends BasePresenter<MoodDeatilView> {

        public abstract void getMoodDeatilDate(int id);

        public abstract void getMoodCollDate(int id);

        public abstract void getMoodFabDate(int id);
    }

    interface MoodAddView extends IBaseView {
        void refreshMoodAdd(MoodAddBean data);

    }

    abstract class MoodAddPresenter extends BasePresenter<MoodAddView> {

        public abstract void requestMoodAdd(String content, String images, int goods_id);

    }
}
