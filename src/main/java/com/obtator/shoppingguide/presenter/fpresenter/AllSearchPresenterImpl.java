/*
 * Runs the whole-site goods search for a page that implements SearchInputView and is an
 * AllSearchFragment. loadData wires the search button and keyboard search key once; these, the
 * opening intent and the clipboard keyword all go through the fragment's applyKeyword. search
 * sends goods/list with the keyword and fills a goods list that is built on the first shown
 * answer. The keyword field ties requests to answers so only the latest search is shown.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.adapter.GoodsListAdapter;
import com.obtator.shoppingguide.model.GoodsBean;
import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.obtator.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.obtator.shoppingguide.ui.fragment.view.SearchInputView;
import com.obtator.shoppingguide.ui.widget.BetterRecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * The whole-site search: the goods of a keyword across every category, in the list
 * recycler_search_goods. The keyword comes from the intent extra "keyword", the clipboard dialog
 * or the page's own input.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final SearchInputView view;
    /**
     * Guards loadData so the listeners are set and the opening keyword applied only on the first
     * call.
     */
    private boolean loaded;
    /** The keyword of the last search; answers for an older one are dropped. */
    private String keyword;
    private GoodsListAdapter adapter;

    public AllSearchPresenterImpl(SearchInputView view) {
        this.view = view;
    }

    /** First show: the input's search actions, then the keyword the page was opened with. */
    @Override
    public void loadData() {
        if (loaded) {
            return;
        }
        loaded = true;
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is passed on even when it is empty.
                applyKeyword(view.getSearchInput().getText().toString().trim());
            }
        });
        view.getSearchInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                applyKeyword(view.getSearchInput().getText().toString().trim());
                return true;
            }
        });
        // The extra is null when the page was opened without one; it is passed on unchecked.
        applyKeyword(view.getHostActivity().getIntent().getStringExtra("keyword"));
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New keyword) {
        applyKeyword(keyword.getDescribe());
    }

    @Override
    public void search(Goods_Search_Hot_New hotNew) {
        final String key = hotNew.getDescribe();
        // Set before sending, so an answer to an earlier search finds a different keyword and is
        // dropped: search "a", then "b", and a late answer for "a" is ignored.
        keyword = key;
        // With no error callback a failure is only logged by ApiCall and the list keeps what it
        // showed.
        ApiCall.run(ApiCall.api().getGoodsList(ApiCall.params(view.getHostActivity(), "goods/list", "keyword", key)),
                new Action1<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<GoodsBean>> response) {
                        // Only the answer for the keyword searched last is shown.
                        if (key.equals(keyword)) {
                            goodsAdapter().setData(response.getData());
                        }
                    }
                }, null);
    }

    // 页面设置关键词文字后搜索
    private void applyKeyword(String keyword) {
        ((AllSearchFragment) view).applyKeyword(keyword);
    }

    private GoodsListAdapter goodsAdapter() {
        // Built on first use; it needs recycler_search_goods in the host activity's layout and
        // gives it a vertical linear layout manager once.
        if (adapter == null) {
            BetterRecyclerView recycler = (BetterRecyclerView) view.getHostActivity().findViewById(R.id.recycler_search_goods);
            recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = new GoodsListAdapter(view.getHostActivity());
            recycler.setAdapter(adapter);
        }
        return adapter;
    }
}
