/*
 * Fetches one course's study content and shows it as HTML in a WebView. initView reads the course
 * and study ids from the hosting activity and sets up the WebView with JavaScript and a custom
 * client. initData then requests the content, passing 1 as the third argument. The presenter
 * replies through getStudyChiledDeatil, which loads the HTML. When loading finishes, the client
 * runs imgReset to fit the images to the view width.
 */
package com.valmetec.module_home.view.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeStudyDeatilFragment;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.StyduChildDeatilBean;
import com.valmetec.module_home.presenter.StudyCampDeatilInforPresenter;
import com.valmetec.module_home.view.activity.StudyCampDeatilActicity;

@CreatePresenterAnnotation(StudyCampDeatilInforPresenter.class)
public class StudyDeatilInforFragment extends BaseHomeStudyDeatilFragment<IHomeContract.StudyViewInfor, StudyCampDeatilInforPresenter>
        implements IHomeContract.StudyViewInfor {
    @BindView(R2.id.web)
    WebView webView;
    private int study_id;
    private int course_id;
    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_study_deatil_infor;
    }

    @Override
    protected void initView(View inflate) {
        // The host must be StudyCampDeatilActicity, otherwise this cast throws ClassCastException.
        StudyCampDeatilActicity holdingActivity = (StudyCampDeatilActicity) getHoldingActivity();
        course_id = holdingActivity.getCourse_id();
        study_id = holdingActivity.getStudy_id();

        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript has to be enabled for the javascript: URL in imgReset to run.
        webSetting.setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void initData() {
        //请求详情
        getMvpPresenter().getdeatilChild(study_id, course_id, 1);
    }

    @Override
    public void getStudyChiledDeatil(StyduChildDeatilBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        String study_content = dataBean.getStudy_content();
        // The HTML is loaded as data with no base or history URL; when it finishes, onPageFinished
        // resizes its images.
        webView.loadDataWithBaseURL(null, study_content,
                "", "utf-8", null);
    }

    //重置图片大小
    private void imgReset() {
        // The script caps each img at 100% of the page width and sets its height to auto, so wide
        // images shrink while keeping their aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) "
                + " {" +
                "var img = objs[i]; " +
                "   img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, since the img elements only exist once the page has
            // loaded.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView; returning true tells the WebView that the
            // load is handled here.
            view.loadUrl(url);
            return true;
        }
    }
}
