/*
 * Drives the search page through a SearchHistoryView. loadData wires the input (suggestions while
 * typing, keyboard search, search button, suggestion clicks) and the clear-history button, then
 * fills the hot and category tags from search/hot. Each search that happens ends in searchKeyword,
 * which saves the keyword to SearchHistoryStore, redraws the history tags and opens SearchActivity
 * with the keyword as extra "keyword", the name AllSearchPresenterImpl reads from its host
 * activity's intent. Hot and category tags search only when their act is 1, and then by describe,
 * not by the shown name.
 */
package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.SearchHotBean;
import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.obtator.shoppingguide.storage.prefs.SearchHistoryStore;
import com.obtator.shoppingguide.ui.activity.SearchActivity;
import com.obtator.shoppingguide.ui.fragment.view.SearchHistoryView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import rx.functions.Action1;

/**
 * The search page: hot words and search categories from the API, the saved history, suggestions
 * while typing; a search saves its keyword and opens the whole-site search for it.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final SearchHistoryView view;

    public DtkSearchPresenterImpl(SearchHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        initInput();
        // 清除历史
        view.getClearHistoryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear first, then redraw so the history tags show the emptied store.
                SearchHistoryStore.clear(view.getHostActivity());
                refreshHistory();
            }
        });
        // Failures are only logged, since no error callback is given, leaving both tag layouts as
        // they were; a status-0 answer fills hot words and categories from the same data.
        ApiCall.run(ApiCall.api().getSearchHot(ApiCall.params(view.getHostActivity(), "search/hot")),
                new Action1<ApiResponse<SearchHotBean>>() {
                    @Override
                    public void call(ApiResponse<SearchHotBean> response) {
                        showHotTags(view.getHotTagsLayout(), response.getData().getHot());
                        showHotTags(view.getCategoryTagsLayout(), response.getData().getCategory());
                    }
                }, null);
    }

    @Override
    public void loadHistory() {
        refreshHistory();
    }

    /** A hot word or category searches its keyword only when its act is 1. */
    @Override
    public void search(Goods_Search_Hot_New keyword) {
        // Any other act is ignored; the search text is describe, which may differ from the name
        // shown on the tag.
        if (keyword.getAct() == 1) {
            searchKeyword(keyword.getDescribe());
        }
    }

    @Override
    public void refreshHistory() {
        // Read fresh from the store; the tag adapter and the click listener share this list, so a
        // click position maps to the tag drawn there.
        final List<String> history = SearchHistoryStore.getHistory(view.getHostActivity());
        TagFlowLayout layout = view.getHistoryTagsLayout();
        layout.setAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                return tagView(parent, keyword);
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {
                // Gives the keyword of the clicked tag, searched exactly as it was stored.
                searchKeyword(history.get(position));
                return true;
            }
        });
    }

    // 输入框：联想词、键盘搜索、搜索按钮、联想词点击
    private void initInput() {
        view.getSearchInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Empty input hides the suggestions without a request; anything else asks
                // search/suggest on every change.
                if (keyword.length() == 0) {
                    view.getSuggestLayout().setVisibility(View.GONE);
                } else {
                    loadSuggest(keyword);
                }
            }
        });
        view.getSearchInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                searchKeyword(inputKeyword());
                return true;
            }
        });
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword(inputKeyword());
            }
        });
        view.getSuggestList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Suggestion rows hold the Strings given to the ArrayAdapter in loadSuggest.
                searchKeyword((String) parent.getItemAtPosition(position));
            }
        });
    }

    private String inputKeyword() {
        return view.getSearchInput().getText().toString().trim();
    }

    private void loadSuggest(final String keyword) {
        ApiCall.run(ApiCall.api().getSearchSuggest(ApiCall.params(view.getHostActivity(), "search/suggest", "keyword", keyword)),
                new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        // 只显示当前输入的联想词
                        if (!keyword.equals(inputKeyword())) {
                            return;
                        }
                        view.getSuggestList().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, response.getData()));
                        // An empty suggestion list hides the layout instead of showing an empty
                        // list.
                        view.getSuggestLayout().setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, null);
    }

    // 保存关键词，打开全站搜索显示商品
    private void searchKeyword(String keyword) {
        // A null or empty keyword saves and opens nothing, so searching with empty input does
        // nothing.
        if (keyword == null || keyword.length() == 0) {
            return;
        }
        Activity activity = view.getHostActivity();
        SearchHistoryStore.addKeyword(activity, keyword);
        // Redrawn before leaving so the history tags already include the new keyword.
        refreshHistory();
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    private void showHotTags(TagFlowLayout layout, final List<Goods_Search_Hot_New> list) {
        layout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New hot) {
                // Tags show the name; a click goes through search, so act and describe decide what
                // happens.
                return tagView(parent, hot.getName());
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {
                search(list.get(position));
                return true;
            }
        });
    }

    private TextView tagView(FlowLayout parent, String text) {
        // Inflated against parent for its layout params but not attached; the flow layout takes it
        // as the tag view.
        TextView tag = (TextView) LayoutInflater.from(view.getHostActivity()).inflate(R.layout.item_tag, parent, false);
        tag.setText(text);
        return tag;
    }
}
