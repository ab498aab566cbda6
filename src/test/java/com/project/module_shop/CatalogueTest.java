/*
 * Tests the shop tab of the core MainActivity against the SAMPLE stub server, signed in through
 * ShopRun before each test. shopTab builds the main screen, clicks the shop tab and waits until
 * the ShopFragment's list shows the first category's goods. shopView then finds views inside that
 * fragment only, because the home tab keeps views with the same ids. Rows are read as joined text
 * through ShopRun.rows. Taps on tiles, the category popup and search lead to the activity
 * AppRun.next returns. Search history lives in shared preferences under SPKey.SHOP_SEARCH.
 */
package com.project.module_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.ShopLibActivity;
import com.project.module_shop.view.activity.ShopSearchActivity;
import com.project.module_shop.view.activity.ShopSearchResultActivity;
import com.project.module_shop.view.fragment.ShopFragment;
import com.talvatia.study.AppRun;
import com.valmetec.core.view.LoginActivity;
import com.valmetec.core.view.MainActivity;
import com.valmetec.module_my.view.activity.MyKeFuActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The shop tab of the main screen: home blocks and goods, the category popup and tabs, a tile's
 * curated list or linked goods, and the search with its history.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer(AppRun.SAMPLE);
        // Signs in once per test; the signed-out test undoes this by removing the device id.
        ShopRun.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A view of the shop tab (the hidden home tab holds views of the same ids).
     */
    private static <T extends View> T shopView(Activity main, int id) {
        // Null until the fragment and its view exist, so shopTab can poll this inside waitUntil
        // without throwing.
        ShopFragment fragment = shopFragment(main);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private static ShopFragment shopFragment(Activity main) {
        // The fragment is found by its class name used as its tag.
        return (ShopFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ShopFragment.class.getName());
    }

    /**
     * The main screen switched to the shop tab, once its first category's goods are in.
     */
    private Activity shopTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valmetec.core.R.id.tab_shop).performClick();
        // Waits for both the list and a known first-category item, since the list exists before
        // its goods arrive.
        AppRun.waitUntil(() -> shopView(main, R.id.rc) != null
                && ShopRun.rows(shopView(main, R.id.rc)).contains("中医基础理论教材"));
        return main;
    }

    @Test
    public void shopTabShowsTilesAndFirstCategorysGoods() {
        Activity main = shopTab();

        String rows = ShopRun.rows(shopView(main, R.id.rc));
        assertTrue(rows.contains("图书教材|"));
        assertTrue(rows.contains("花草茶|"));
        // Each goods row joins its shown fields with '|' in display order: name, rating, a blank
        // field, payers, price, original price and saving.
        assertTrue(rows.contains("养生花草茶礼盒|98%好评 | |128人付款|¥68.00|¥98.00|省10.00|"));
        // Goods of other categories are absent on first load.
        assertFalse(rows.contains("推拿手法图解"));
    }

    @Test
    public void categoryPopupSwitchesToThatCategorysGoods() {
        Activity main = shopTab();
        shopView(main, R.id.stub_total).performClick();
        // The popup is read from the fragment's private field by reflection.
        PopupWindow popup = AppRun.field(shopFragment(main), "mPopWindow");
        ListView categories = popup.getContentView().findViewById(R.id.stub_total_list);
        assertTrue(popup.isShowing());
        // Position 2 of the category list is the one named here.
        assertEquals("文具", categories.getItemAtPosition(2));

        // A tap at position 2 loads that category's goods and closes the popup.
        categories.performItemClick(null, 2, 2);
        RecyclerView list = shopView(main, R.id.rc);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("中性笔十支装"));

        assertFalse(popup.isShowing());
        assertTrue(ShopRun.rows(list).contains("活页夹笔记本"));
        assertFalse(ShopRun.rows(list).contains("中医基础理论教材"));
    }

    @Test
    public void listTileOpensItsCuratedList() {
        Activity main = shopTab();

        // The tile at adapter position 1 links a curated list.
        ShopRun.tap(shopView(main, R.id.rc), 1);
        Activity lib = AppRun.next(main);

        assertEquals(ShopLibActivity.class, lib.getClass());
        RecyclerView list = lib.findViewById(R.id.mRecyclerView);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("推拿手法图解"));
        assertTrue(AppRun.texts(lib).contains("图书教材"));
        assertTrue(ShopRun.rows(list).contains("经络养生读本"));
        assertFalse(ShopRun.rows(list).contains("中医基础理论教材"));
    }

    @Test
    public void detailTileOpensItsGoods() {
        Activity main = shopTab();

        // The tile at adapter position 4 links a goods detail.
        ShopRun.tap(shopView(main, R.id.rc), 4);
        Activity detail = AppRun.next(main);

        assertEquals(GoodsDetailActivity.class, detail.getClass());
        AppRun.waitUntil(() -> AppRun.texts(detail).contains("养生花草茶礼盒"));
    }

    @Test
    public void customerServiceOpensTheChatPage() {
        Activity main = shopTab();

        // tv_goods_msg is the customer-service entry.
        shopView(main, R.id.tv_goods_msg).performClick();
        Activity chat = AppRun.next(main);

        assertEquals(MyKeFuActivity.class, chat.getClass());
        WebView page = chat.findViewById(com.valmetec.module_my.R.id.wb_kefu);
        // the type-1 customer-service link of the client config (kept by the main screen)
        assertEquals(server.baseUrl() + "kefu/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void signedOutSearchTapOpensLoginInstead() {
        // Without the device id the app counts as signed out, so the search tap opens login
        // instead.
        SPUtil.remove(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID);
        Activity main = shopTab();

        shopView(main, R.id.shop_search).performClick();

        assertEquals(LoginActivity.class, AppRun.next(main).getClass());
    }

    private Activity searchScreen() {
        Activity main = shopTab();
        shopView(main, R.id.shop_search).performClick();
        Activity search = AppRun.next(main);
        assertEquals(ShopSearchActivity.class, search.getClass());
        return search;
    }

    @Test
    public void searchShowsMatchingGoodsAndKeepsTheWord() {
        Activity search = searchScreen();
        ((EditText) search.findViewById(R.id.et_search)).setText("图");

        // Searching opens the result screen for the typed word.
        search.findViewById(R.id.search).performClick();
        Activity result = AppRun.next(search);

        assertEquals(ShopSearchResultActivity.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.mRecyclerView);
        AppRun.waitUntil(() -> ShopRun.rows(list).contains("针灸穴位挂图"));
        assertTrue(ShopRun.rows(list).contains("推拿手法图解"));
        assertFalse(ShopRun.rows(list).contains("学习笔记本三件套"));
        // Going back to search from the results shows the word in the history.
        ShopRun.shop().goShopSearchActivity(result);
        assertTrue(AppRun.texts(AppRun.next(result)).contains("图"));
    }

    @Test
    public void historyKeepsTheLatestTwentyWords() {
        // Fills the history to 20 words, its cap.
        ArrayList<String> words = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            words.add("词" + i);
        }
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SHOP_SEARCH, words);
        Activity search = searchScreen();
        ((EditText) search.findViewById(R.id.et_search)).setText("笔记本");

        // The new word goes in front and the rest shift back; 词20 falls off the end, so size stays
        // 20 and the last entry is 词19.
        search.findViewById(R.id.search).performClick();

        List<String> kept = (List<String>) SPUtil.readObject(RuntimeEnvironment.getApplication(), SPKey.SHOP_SEARCH);
        assertEquals(20, kept.size());
        assertEquals(Arrays.asList("笔记本", "词1"), kept.subList(0, 2));
        assertEquals("词19", kept.get(19));
    }

    @Test
    public void emptySearchShowsTheCodesMessage() {
        Activity search = searchScreen();

        // An empty word is refused with a toast and starts no result screen.
        search.findViewById(R.id.search).performClick();

        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.next(search));
    }
}
