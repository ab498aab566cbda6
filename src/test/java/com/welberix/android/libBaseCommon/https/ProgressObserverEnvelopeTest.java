/*
 * Runs real calls through RetrofitManager, the response converter, RxSchedulers and
 * ProgressObserver against a stub server started from envelope.json, whose base URL is handed over
 * in a system property. A BasePresenter attached to FakeView counts progress calls, and Recorder
 * captures what reaches onSuccess or onError. run subscribes, then idles the main looper until the
 * recorder is done. Each test must clear the property and stop the server afterwards, which
 * tearDown does; the network error test restarts a server so that stop still has one to stop.
 */
package com.welberix.android.libBaseCommon.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.base.BaseApplication;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.https.exception.ExceptionUtil;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stubserver.StubServer;

/**
 * The envelope rule, through RetrofitManager, the response converter, RxSchedulers and ProgressObserver against
 * the backend stand-in: code 1 hands data to onSuccess; a non-1 code or a network error goes to onError with the
 * message, shown as a toast. Runs on BaseApplication, the base of the app's Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProgressObserverEnvelopeTest {

    /**
     * Both paths are answered from envelope.json; the mobile query selects which user or error
     * comes back.
     */
    interface TestService {
        @GET("/api/test/user")
        Observable<BaseResponse<User>> user(@Query("mobile") String mobile);

        @GET("/api/test/me")
        Observable<BaseResponse<User>> me();
    }

    /**
     * Filled by Gson from the envelope's data object.
     */
    static class User {
        int id;
        String mobile;
        String nickname;
    }

    /**
     * Counts progress calls and passes streams through unchanged, so no lifecycle can cut a
     * request short; getThis returns null.
     */
    static class FakeView implements IBaseView {
        int shown;
        int hidden;

        @Override
        public void showProgress() {
            shown++;
        }

        @Override
        public void hideProgress() {
            hidden++;
        }

        @Override
        public <T> ObservableTransformer<T, T> bindLifecycle() {
            return upstream -> upstream;
        }

        @Override
        public Activity getThis() {
            return null;
        }
    }

    /**
     * onError calls super first so ProgressObserver's own handling, including the toast, runs
     * before the error is stored.
     */
    static class Recorder<T> extends ProgressObserver<T> {
        T data;
        Throwable error;
        boolean done;

        Recorder(BasePresenter presenter) {
            super(presenter);
        }

        @Override
        public void onSuccess(T result) {
            data = result;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
            done = true;
        }
    }

    private StubServer server;
    private FakeView view;
    private BasePresenter<FakeView> presenter;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the stub server take a free port; its base URL goes to BASE_URL_PROPERTY,
        // which the Retrofit setup reads.
        server = StubServer.start(Paths.get(getClass().getResource("/stub/envelope.json").toURI()), 0);
        System.setProperty(BaseApi.BASE_URL_PROPERTY, server.baseUrl());
        view = new FakeView();
        presenter = new BasePresenter<>();
        // Attaching the view gives the presenter, and so the observer, a view to call showProgress
        // and hideProgress on.
        presenter.onAttachMvpView(view);
    }

    @After
    public void tearDown() {
        System.clearProperty(BaseApi.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * observableIO2Main runs the call on an IO thread and delivers on the main looper, which a
     * Robolectric test must idle itself; the loop idles every 10 ms for up to 500 turns, about 5
     * seconds.
     */
    private <T> Recorder<T> run(Observable<BaseResponse<T>> call) throws InterruptedException {
        Recorder<T> recorder = new Recorder<>(presenter);
        call.compose(RxSchedulers.observableIO2Main(view)).subscribe(recorder);
        for (int i = 0; i < 500 && !recorder.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle flushes work queued after done was set, such as hiding progress.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("request finished", recorder.done);
        return recorder;
    }

    @Test
    public void codeOneHandsDataToOnSuccess() throws Exception {
        TestService service = RetrofitManager.getInstance().getRetrofitService(TestService.class);
        Recorder<User> r = run(service.user("13800000002"));

        assertNull(r.error);
        assertEquals(2, r.data.id);
        assertEquals("主办方小周", r.data.nickname);
        // Progress is shown once per call but may be hidden more than once, so only a positive
        // count is required.
        assertEquals(1, view.shown);
        assertTrue(view.hidden > 0);
    }

    @Test
    public void tokenHeaderComesFromTheSharedStore() throws Exception {
        // The token stored here becomes the request's token header, and the me endpoint answers
        // with user 2.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, "t-2");
        TestService service = RetrofitManager.getInstance().getRetrofitService(TestService.class);
        Recorder<User> r = run(service.me());

        assertEquals(2, r.data.id);
    }

    @Test
    public void otherCodeGoesToOnErrorWithTheMessage() throws Exception {
        TestService service = RetrofitManager.getInstance().getRetrofitService(TestService.class);
        Recorder<User> r = run(service.user("13900000000"));

        assertNull(r.data);
        assertTrue(r.error instanceof ApiException);
        // A code other than 1 arrives as an ApiException carrying the envelope's code and message.
        assertEquals(0, ((ApiException) r.error).getCode());
        assertEquals("用户不存在", r.error.getMessage());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodeThroughThePlainGsonServiceGoesToOnError() throws Exception {
        // The plain Gson service applies the same envelope rule as the default converter.
        TestService service = RetrofitManager.getInstance().getRetrofitGsonService(TestService.class);
        Recorder<User> r = run(service.user("13900000000"));

        assertNull(r.data);
        assertEquals("用户不存在", r.error.getMessage());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorGoesToOnErrorWithTheMessage() throws Exception {
        // The port is kept before stopping, so the next call goes to a closed port and fails to
        // connect.
        int port = server.port();
        server.stop();
        System.setProperty(BaseApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + port);
        TestService service = RetrofitManager.getInstance().getRetrofitService(TestService.class);
        Recorder<User> r = run(service.user("13800000001"));

        assertNull(r.data);
        assertNotNull(r.error);
        assertEquals(ExceptionUtil.NETWORK_ERROR, ExceptionUtil.exceptionHandler(r.error));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // A new server is started so tearDown's stop has a running server to stop.
        server = StubServer.start(Paths.get(getClass().getResource("/stub/envelope.json").toURI()), 0);
    }
}
