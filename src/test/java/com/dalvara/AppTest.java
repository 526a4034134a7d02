/*
 * Robolectric tests that drive the real activities against an ApiServer on the UrlPath port,
 * serving stubs/data.txt, started before each test and stopped after it. waitFor waits for
 * asynchronous HTTP replies by mixing real sleeps with main-looper time so the callbacks get
 * delivered, and follow turns the last intent an activity sent into a running activity of the
 * expected class.
 */
package com.dalvara;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvara.activity.HomeActivity;
import com.dalvara.activity.SimpleBackActivity;
import com.dalvara.activity.WebViewDetail;
import com.dalvara.base.BaseListFragment;
import com.dalvara.bean.TaskInfo;
import com.dalvara.dao.UserInfoDao;
import com.dalvara.http.UrlPath;
import com.dalvara.stub.ApiServer;
import com.dalvara.view.PagerSlidingTabStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ApiServer server;

    /**
     * The port comes from the base URL, so the server and the app's endpoints share an address
     * even when dalvara.server is overridden.
     */
    static ApiServer startServer() throws IOException {
        return new ApiServer(URI.create(UrlPath.SERVER_ADDR_NEW_IP).getPort(), Paths.get("stubs/data.txt"));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 times, each with 10 ms of real sleep and 10 ms of main-looper time, so
        // about 20 seconds pass before the final assertion fails.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes the next started-activity intent, checks its target class, and builds that activity
     * through create, start and resume with the same intent.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Before
    public void setUp() throws IOException {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HomeActivity home(boolean waitForTabs) throws InterruptedException {
        // Stored through the same DAO the app reads, so HomeActivity finds a token and stays open
        // instead of opening registration.
        UserInfoDao.instance(RuntimeEnvironment.getApplication()).saveUserToken("1001");
        UserInfoDao.instance(RuntimeEnvironment.getApplication()).saveUserInfoJson("{\"id\":\"1001\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // When requested, blocks until the tab strip holds three tab views.
        if (waitForTabs)
            waitFor(() -> tabs(home).getChildCount() == 3);
        return home;
    }

    private static LinearLayout tabs(Activity home) {
        return ((PagerSlidingTabStrip) home.findViewById(R.id.tabs)).tabsContainer;
    }

    private static void assertTabColors(Activity home, int selected) {
        // Only the selected tab uses blue; the other two use black_8b.
        for (int i = 0; i < 3; i++)
            assertEquals(home.getColor(i == selected ? R.color.blue : R.color.black_8b), ((TextView) tabs(home).getChildAt(i)).getCurrentTextColor());
    }

    private static ListView list(Activity page) {
        return ((PullToRefreshListView) page.findViewById(R.id.list_view)).getRefreshableView();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void toasted(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startWithoutUserOpensRegistration() {
        // No token is stored here and Robolectric starts each test with fresh preferences, so
        // HomeActivity must finish and open registration, whose phone field must be shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        assertTrue(follow(home, SimpleBackActivity.class).findViewById(R.id.phone_et).isShown());
    }

    @Test
    public void startWithUserShowsCategoryTabs() throws Exception {
        HomeActivity home = home(true);
        assertEquals("推荐", ((TextView) tabs(home).getChildAt(0)).getText().toString());
        assertTabColors(home, 0);
    }

    @Test
    public void choosingTabColorsIt() throws Exception {
        HomeActivity home = home(true);
        tabs(home).getChildAt(2).performClick();
        assertTabColors(home, 2);
    }

    @Test
    public void registration() throws Exception {
        SimpleBackActivity page = follow(Robolectric.buildActivity(HomeActivity.class).setup().get(), SimpleBackActivity.class);
        // A ten-digit number must be rejected with a toast and must never reach the server's codes
        // map.
        type(page, R.id.phone_et, "1390000000");
        page.findViewById(R.id.vcode_tv).performClick();
        toasted("请输入正确的手机号码");
        assertTrue(server.codes.isEmpty());

        // An eleven-digit number is accepted: the server records a code for it and the code button
        // becomes disabled.
        type(page, R.id.phone_et, "13900000000");
        page.findViewById(R.id.vcode_tv).performClick();
        toasted("请等待接受验证码");
        assertFalse(page.findViewById(R.id.vcode_tv).isEnabled());

        type(page, R.id.vcode_et, "0");
        type(page, R.id.psw_et, "secret1");
        type(page, R.id.two_psw_et, "secret1");
        page.findViewById(R.id.next_btn).performClick();
        toasted("验证码错误");

        type(page, R.id.vcode_et, server.codes.get("13900000000"));
        page.findViewById(R.id.next_btn).performClick();
        toasted("恭喜注册成功");
        // Registration must save both the token and the user record, whose id equals the token.
        assertEquals("1002", UserInfoDao.instance(page).getUserToken());
        assertEquals("1002", UserInfoDao.instance(page).getUserInfoFromStr().getId());
        Intent completeIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        SimpleBackActivity complete = Robolectric.buildActivity(SimpleBackActivity.class, completeIntent).setup().get();
        complete.findViewById(R.id.save_btn).performClick();
        toasted("请输入昵称");
        type(complete, R.id.nickname_et, "小明");
        complete.findViewById(R.id.save_btn).performClick();
        assertTrue(complete.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(complete).getResultCode());

        // Delivers RESULT_OK back to the registration page, which must then open HomeActivity and
        // finish.
        shadowOf(page).receiveResult(completeIntent, Activity.RESULT_OK, null);
        follow(page, HomeActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void taskListPagesAndOpensDetail() throws Exception {
        HomeActivity home = home(true);
        ListView list = list(home);
        // Ten rows make the first page; pulling up asks for the next one.
        waitFor(() -> list.getCount() == 10);
        // The task list is the first child fragment of HomeFragment, which fills
        // android.R.id.content.
        BaseListFragment<?> tasks = (BaseListFragment<?>) home.getSupportFragmentManager()
                .findFragmentById(android.R.id.content).getChildFragmentManager().getFragments().get(0);
        tasks.onPullUpToRefresh(null);
        waitFor(() -> list.getCount() == 12);
        // With only two rows on the second page, the list must be left with pull-down refresh
        // only.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, ((PullToRefreshListView) tasks.getView()).getMode());

        // Clicking the twelfth row must open WebViewDetail with that task and its detail URL.
        list.performItemClick(null, 11, 11);
        WebViewDetail detail = follow(home, WebViewDetail.class);
        assertEquals("邀请一位好友", ((TaskInfo) detail.getIntent().getSerializableExtra("taskInfo")).getTitle());
        String url = UrlPath.SERVER_ADDR_NEW_IP + "/task/detail/12/key/YOUR_KEY/vcode/YOUR_VCODE";
        assertEquals(url, detail.getIntent().getStringExtra("urlpath"));
        WebView webView = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // WebViewDetail's only content child is the WebView, which must have loaded the same URL.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void incomeListShowsUsersRows() throws Exception {
        HomeActivity home = home(false);
        Menu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertEquals("收入明细", menu.getItem(0).getTitle().toString());
        home.onOptionsItemSelected(menu.getItem(0));
        ListView list = list(follow(home, SimpleBackActivity.class));
        // Three rows are expected from the income reply, and the second line of the third row
        // holds its time.
        waitFor(() -> list.getCount() == 3);
        assertEquals("2026-12-08", ((TextView) list.getChildAt(2).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void homeShowsErrorViewUntilServerAnswers() throws Exception {
        // Stopped before HomeActivity starts, so its first requests fail and the error view
        // appears.
        server.stop();
        HomeActivity home = home(false);
        View error = home.findViewById(R.id.error_layout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // Restarted on the same port; tapping the error view hides it and sends the request again,
        // which must fill the tabs.
        server = startServer();
        error.performClick();
        waitFor(() -> tabs(home).getChildCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }
}
