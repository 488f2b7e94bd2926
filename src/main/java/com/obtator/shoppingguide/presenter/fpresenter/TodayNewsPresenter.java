package com.obtator.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.adapter.TodayPagerAdapter;
import com.obtator.shoppingguide.model.db.Today_Classify;
import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.net.ApiCall;
import com.obtator.shoppingguide.ui.activity.IndexActivity;
import com.obtator.shoppingguide.ui.activity.SearchActivity;
import com.obtator.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.obtator.shoppingguide.ui.fragment.view.MainTabView;
import com.obtator.shoppingguide.ui.widget.XWebView;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * The today tab: hot-search title, category tabs and pages, category pop, float ad, web effects
 * and the search entry.
 */
public class TodayNewsPresenter {

    /** The categories of the last successful load; page i + 1 shows entry i. */
    public static List<Today_Classify> todayClassifyList;

    private final MainTabView view;

    public TodayNewsPresenter(MainTabView view) {
        this.view = view;
    }

    /** Shows the hot-search text in the title's search bar. */
    public void loadTitleData() {
        call(ApiCall.api().getTitleData(params("index/title")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> data) {
                view.getHotSearchDescView().setText(data.get("hot_search"));
            }
        }, null);
    }

    /**
     * Loads the categories and (re)builds the pages and tabs; then opens a pushed category. An
     * error shows the error layout, whose button reloads everything.
     */
    public void loadTabData() {
        call(ApiCall.api().getTodayClassify(params("today/classify")), new Action1<List<Today_Classify>>() {
            @Override
            public void call(List<Today_Classify> data) {
                todayClassifyList = data;
                view.getErrorReloadLayout().setVisibility(View.GONE);
                view.getViewPager().setAdapter(new TodayPagerAdapter(view.getBaseFragment(), todayClassifyList));
                List<CustomTabEntity> tabs = new ArrayList<>();
                for (String title : pageTitles()) {
                    CustomTabEntity tab = new CustomTabEntity();
                    tab.setTabTitle(title);
                    tabs.add(tab);
                }
                view.getTabLayout().setViewPager(view.getViewPager(), tabs);
                if (IndexActivity.pushPending) {
                    IndexTodayNewsFragment.showPushedPage();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.refreshAll();
                    }
                });
            }
        });
    }

    /** Shows the float ad when the API has one, else hides it; its close hides it, a tap opens its url. */
    public void loadFloatData() {
        call(ApiCall.api().getFloatAd(params("index/float")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> data) {
                final String url = data.get("url");
                // The picture stays the placeholder: the app has no image loader.
                view.getFloatImage().setImageResource(R.drawable.ic_float_ad);
                view.getFloatView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getFloatView().setVisibility(View.GONE);
                    }
                });
                view.getFloatView().setVisibility(View.VISIBLE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                view.getFloatView().setVisibility(View.GONE);
            }
        });
    }

    /** Loads the effects page into the transparent web view and shows it, or hides it when none. */
    public void loadWebEffects() {
        final View root = view.getBaseFragment().getView();
        call(ApiCall.api().getWebEffects(params("index/effects")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> data) {
                XWebView webView = (XWebView) root.findViewById(R.id.web_wg_index_effects);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(data.get("url"));
                root.findViewById(R.id.relative_web_effects_bac).setVisibility(View.VISIBLE);
            }
        }, new Runnable() {
            @Override
            public void run() {
                root.findViewById(R.id.relative_web_effects_bac).setVisibility(View.GONE);
            }
        });
    }

    /** Fills the pop's grid with the page titles: grid position = pager page. */
    public void setPopGridData() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_tag, R.id.tv_tag, pageTitles()));
    }

    public void openSearch() {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /** Page 0's title, then each loaded category's name. */
    private List<String> pageTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(view.getHostActivity().getString(R.string.today_new_arrival));
        if (todayClassifyList != null) {
            for (Today_Classify category : todayClassifyList) {
                titles.add(category.getName());
            }
        }
        return titles;
    }

    private Map<String, String> params(String route) {
        return ApiCall.params(view.getHostActivity(), route);
    }

    /**
     * Hands the data of a good answer to onData; an error or a status other than 0 runs onError
     * (when given). Answers that come after the tab's view is gone are dropped.
     */
    private <T> void call(Observable<ApiResponse<T>> request, final Action1<T> onData, final Runnable onError) {
        ApiCall.run(request, new Action1<ApiResponse<T>>() {
            @Override
            public void call(ApiResponse<T> response) {
                if (view.getBaseFragment().getView() != null) {
                    onData.call(response.getData());
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                if (view.getBaseFragment().getView() != null && onError != null) {
                    onError.run();
                }
            }
        });
    }
}
