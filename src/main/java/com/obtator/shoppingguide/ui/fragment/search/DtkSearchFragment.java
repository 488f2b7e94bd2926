/*
 * Fragment for the search page with suggestions, hot tags, category tags and search history. It
 * binds those views and exposes them to a DtkSearchPresenterImpl through the SearchHistoryView
 * getters, so the presenter fills and reacts to them. lazyLoad starts the presenter's data and
 * history loads once, after the view exists and the page is user-visible. Each onResumed asks the
 * presenter to refresh the history, and page start and end are reported to StatAgent. applyKeyword
 * lets a caller place a keyword in the search bar and run a search with it.
 */
package com.obtator.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obtator.shoppingguide.presenter.fpresenter.DtkSearchPresenterImpl;
import com.obtator.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.obtator.shoppingguide.ui.fragment.view.SearchHistoryView;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.widget.CleanableEditText;
import com.obtator.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.api.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Description : 搜索页面 Fragment
 */

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchHistoryView {

    private static String logTag = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    private DtkSearchPresenter presenter;

    /**
     * Set after the first load and never reset in this class. loadData and loadHistory therefore
     * run at most once per fragment instance, even if the view is later recreated.
     */
    private boolean initialized = false;

    public DtkSearchFragment() {
        // Required empty public constructor
    }

    /**
     * @description : 创建Fragment，关键词通过Argument传递
     *
     * @param : keyword
     *
     * @return : Fragment
     */
    public static DtkSearchFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // The keyword is stored under "category_tag" in the arguments bundle, the same key that
        // AllSearchFragment uses.
        args.putString("category_tag", keyword);
        DtkSearchFragment dtkSearchFragment = new DtkSearchFragment();
        dtkSearchFragment.setArguments(args);
        return dtkSearchFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that super returns. The getters return null before
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    protected void initView() {
        // The back button hides the keyboard from the search field while that field is still
        // bound, then finishes the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != edtSearchKeyword) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // viewCreated is set before calling lazyLoad, so if the page is already visible the first
        // load starts here.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // For example, the first call with both flags true loads data and history and sets
        // initialized. Every later call returns at this check.
        if (!userVisible || !viewCreated || initialized) {
            return;
        }
        // loadData runs before loadHistory. The flag is set only after both calls return, so an
        // exception in either one leaves it false and a later call tries again.
        presenter.loadData();
        presenter.loadHistory();
        initialized = true;
    }

    /**
     * @description : 创建MVP模式的主持器
     *
     * @param : null
     *
     * @return : null
     */
    @Override
    public void createPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    // 获取搜索关键词
    public String getSearchKeyword() {
        // Returns the trimmed input text, or an empty string when the field has been unbound.
        return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // 使用传入的关键词搜索
    public void applyKeyword(String keyword) {
        // A null or empty keyword does nothing. Past this check, both text views and presenter are
        // used without null checks, so call it only while the view is bound and after
        // createPresenter.
        if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
            goods_search_hot_new.setAct(1);
            goods_search_hot_new.setName(keyword);
            goods_search_hot_new.setDescribe(keyword);

            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Moves the caret after the last character before the search starts.
            edtSearchKeyword.setSelection(keyword.length());

            presenter.search(goods_search_hot_new);
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        StatAgent.onPageStart(logTag);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd is reported only when the base class marks the fragment resumed.
        if (resumed) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // Unlike the once-only loads in lazyLoad, this runs on every resume, refreshing the
        // history each time the page returns. The presenter must already exist.
        presenter.refreshHistory();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onPaused() {
        super.onPaused();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all nineteen bound fields. Getters called afterwards return null.
        ButterKnife.unbind(this);
    }

    @Override
    public Intent getIntent() {
        // Gives the presenter the host activity's intent, so it can read the extras the activity
        // was started with. The fragment must be attached for activity to be set.
        return activity.getIntent();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getSearchTextLayout() {
        return linearSearchTvBac;
    }

    @Override
    public LinearLayout getSearchButton() {
        return linearRightIconSearch;
    }

    /**
     * getContentLayout and getHistoryLayout both return linearHistoryList, so a change made
     * through either one affects the same view.
     */
    @Override
    public LinearLayout getContentLayout() {
        return linearHistoryList;
    }

    @Override
    public RelativeLayout getSuggestLayout() {
        // The suggestion container, bound from layout_search_word_relative. Its ListView is
        // returned separately by getSuggestList.
        return layout_search_word_relative;
    }

    @Override
    public CleanableEditText getSearchInput() {
        return edtSearchKeyword;
    }

    @Override
    public ListView getSuggestList() {
        return list_relative_search_word;
    }

    @Override
    public TextView getKeywordView() {
        return tvSearchKeyword;
    }

    @Override
    public TagFlowLayout getHotTagsLayout() {
        // Hot tags expose only their TagFlowLayout. The hot group's LinearLayout and title have no
        // getter.
        return flowlayoutSearchHot;
    }

    @Override
    public LinearLayout getHistoryLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHistoryTagsLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryButton() {
        return linearClearHistory;
    }

    @Override
    public LinearLayout getCategoryLayout() {
        return linearCategoryList;
    }

    @Override
    public TagFlowLayout getCategoryTagsLayout() {
        return flowlayoutSearchCategory;
    }
}
