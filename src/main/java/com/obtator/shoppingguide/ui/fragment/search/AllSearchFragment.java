/*
 * Fragment for the site-wide search page. It inflates its layout, binds the search bar views and
 * hands them to an AllSearchPresenterImpl through the SearchInputView getters, so the presenter,
 * not this class, drives input and searching. Loading starts from lazyLoad once the view is
 * created and the page is user-visible. When the page is shown, and on resume while it is still
 * marked visible, it compares the clipboard with the last stored keyword and offers new clipboard
 * text as a search in a dialog. Page start and end are reported to StatAgent.
 */
package com.obtator.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obtator.shoppingguide.presenter.fpresenter.AllSearchPresenterImpl;
import com.obtator.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.obtator.shoppingguide.ui.fragment.view.SearchInputView;
import com.obtator.shoppingguide.storage.prefs.SearchKeywordStore;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.widget.CleanableEditText;
import com.obtator.shoppingguide.ui.widget.dialog.CommonDialog;
import com.obtator.shoppingguide.util.common.ClipboardUtils;
import com.obtator.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Description : 全站搜索页面 Fragment
 */

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchInputView {

    /**
     * Page name passed to StatAgent.onPageStart.
     */
    private static String logTag = AllSearchFragment.class.getSimpleName();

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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Created in createPresenter with this fragment as its view. lazyLoad, applyKeyword and the
     * clipboard dialog callback use it.
     */
    private AllSearchPresenter presenter;

    /**
     * True from onShown until the next onPause. onResumed checks the clipboard only while it is
     * true.
     */
    private boolean visible = false;

    public AllSearchFragment() {
        // Required empty public constructor
    }

    /**
     * @description : 创建Fragment，关键词通过Argument传递
     *
     * @param : keyword
     *
     * @return : Fragment
     */
    public static AllSearchFragment newInstance(String keyword) {
        // The keyword goes into the arguments bundle under the key "category_tag", so it is kept
        // with the arguments when the system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("category_tag", keyword);
        AllSearchFragment allSearchFragment = new AllSearchFragment();
        allSearchFragment.setArguments(args);
        return allSearchFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that super returns. Until this runs, those fields
        // and the getters that return them are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    protected void initView() {
        // The back button hides the soft keyboard from the search field before it finishes the
        // host activity. It skips the keyboard step if unbind has already cleared the field.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != edtSearchKeyword) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // viewCreated must be set before lazyLoad, or its guard would return and the first load
        // would not start from here.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. There is no once-only flag here, so every call that passes this
        // check reloads data through the presenter.
        if (!userVisible || !viewCreated) {
            return;
        }
        presenter.loadData();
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
        presenter = new AllSearchPresenterImpl(this);
    }

    // 获取搜索关键词
    public String getSearchKeyword() {
        // Returns the trimmed field text, so "  tea " becomes "tea". It returns an empty string
        // once the fields have been unbound.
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

    /**
     * @description : 检测剪切板关键词
     *
     * @param : null
     *
     * @return : null
     */
    private void checkClipboardKeyword() {
        // The stored keyword is the last clipboard text that was offered. Saving the new text
        // after showing the dialog means the same clipboard text prompts only once. For example,
        // stored "shoes" with clipboard "bags" shows the dialog and stores "bags"; the next check,
        // with "bags" still on the clipboard, finds them equal and does nothing.
        String keywordSave = SearchKeywordStore.getKeyword(activity.getApplicationContext());
        String keywordClipboard = ClipboardUtils.getClipboardText(activity);
        // 不相等的时候
        if (!keywordSave.equals(keywordClipboard) && null != keywordClipboard
                && !keywordClipboard.equals("")) {
            showKeywordDialog(keywordClipboard);
            SearchKeywordStore.saveKeyword(activity.getApplicationContext(), keywordClipboard);
        }
    }

    /**
     * @description : 展示剪切板关键词
     *
     * @param : keyword
     *
     * @return : null
     */
    private void showKeywordDialog(final String keyword) {
        // Without a host activity no dialog is built at all.
        if (null != activity) {
            // The keyword is padded with six leading and two trailing spaces, and the color span
            // runs from index 6 to length minus 2, which covers exactly the keyword. For example,
            // "tea" gives an 11-character title and a span from 6 up to 9, the three letters of
            // tea.
            String keywordTitle = "      " + keyword + "  ";
            SpannableString spannableKeywordTitle = new SpannableString(keywordTitle);
            ForegroundColorSpan keywordTitleSpan = new ForegroundColorSpan(Color
                    .parseColor("#FF0000"));
            spannableKeywordTitle.setSpan(keywordTitleSpan, 6, keywordTitle.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CommonDialog.Builder searchKeywordDialog = new CommonDialog.Builder(activity);
            searchKeywordDialog.setMessage(spannableKeywordTitle);
            searchKeywordDialog.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Accepting builds the same search item that applyKeyword builds: act 1, with
                    // name and description both set to the keyword. It passes that item to
                    // searchClipboardKeyword instead of search, and it does not fill the input
                    // views here.
                    Goods_Search_Hot_New hotNew = new Goods_Search_Hot_New();
                    hotNew.setAct(1);
                    hotNew.setName(keyword);
                    hotNew.setDescribe(keyword);
                    // 调用接口
                    if (null != presenter) {
                        presenter.searchClipboardKeyword(hotNew);
                    }
                }
            });
            searchKeywordDialog.setNegativeButton("", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            searchKeywordDialog.create().show();
        }
    }

    // 使用传入的关键词搜索
    public void applyKeyword(String keyword) {
        // A null or empty keyword does nothing. Past this check, both text views and presenter are
        // used without null checks, so the method must be called while the views are bound and
        // after createPresenter.
        if (null != keyword && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
            goods_search_hot_new.setAct(1);
            goods_search_hot_new.setName(keyword);
            goods_search_hot_new.setDescribe(keyword);

            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Places the caret after the last character, so further typing appends to the keyword.
            edtSearchKeyword.setSelection(keyword.length());

            presenter.search(goods_search_hot_new);
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        // onShown always runs the clipboard check. onResumed runs it only if no onPause has
        // cleared visible since then.
        checkClipboardKeyword();
        visible = true;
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
        // Cleared on every pause, so a later onResumed skips the clipboard check until onShown
        // sets the flag again.
        visible = false;
    }

    @Override
    public void onResumed() {
        super.onResumed();
        if (visible) {
            checkClipboardKeyword();
        }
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
        // Sets every bound field to null through the binder. Getters called after this return
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * These getters give the presenter the bound views. Each returns null before bind and after
     * unbind.
     */
    @Override
    public LinearLayout getSearchButton() {
        return linearRightIconSearchAll;
    }

    @Override
    public LinearLayout getSearchTextLayout() {
        return linearSearchTvBac;
    }

    @Override
    public CleanableEditText getSearchInput() {
        return edtSearchKeyword;
    }

    @Override
    public TextView getKeywordView() {
        return tvSearchKeyword;
    }
}
