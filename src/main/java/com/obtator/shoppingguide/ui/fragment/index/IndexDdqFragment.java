/*
 * Hosts the hourly rush-buy page: a view pager with one page per round and a tab strip above it.
 * initData creates an empty DdqFragmentAdapter and asks the presenter to load the rounds. The
 * presenter answers through the static setRushBuyData, which fills the adapter and rebuilds the
 * tabs against the pager. Selecting a page sends its index and tab title back to the presenter.
 * The pager, adapter, tab layout and tab container are static so these callbacks need no instance,
 * and the ContainerView getters give the presenter the loading, error, retry and tab background
 * views.
 */
package com.obtator.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.adapter.DdqFragmentAdapter;
import com.obtator.shoppingguide.model.RushBuyRoundBean;
import com.obtator.shoppingguide.presenter.fpresenter.RushBuyPresenterImpl;
import com.obtator.shoppingguide.presenter.fpresenter.contract.RushBuyPresenter;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.view.ContainerView;
import com.obtator.shoppingguide.ui.widget.HackyViewPager;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment - 限时抢
 *
 */
public class IndexDdqFragment extends BaseFragment implements ContainerView {

    /**
     * Set in inflateLayout, so it refers to the most recently inflated pager.
     */
    static HackyViewPager viewPager;//场次页
    static DdqFragmentAdapter adapter;//场次页适配器

    /**
     * Needs one entry per pager page, because onPageSelected reads the title at the selected
     * index.
     */
    public static List<CustomTabEntity> tabItems = new ArrayList<>();//Tab菜单
    static CustomTabLayout tabLayout;//TAB菜单
    static FrameLayout tabContainer;//TAB菜单布局

    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;//页面标题

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//页面加载布局

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//提示图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//网络请求错误提示文字内容
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载 Button
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;//Tab 背景布局

    private String title = "Title";
    private RushBuyPresenter presenter;


    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * tabContainer must already be inflated. Each call looks up the tab layout again and links it
     * to the current pager.
     */
    public static void setTabItems(List<CustomTabEntity> items) {
        IndexDdqFragment.tabItems = items;
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabItems);
    }

    /*
     * Presenter逻辑内回调设置限时抢数据
     * */
    public static void setRushBuyData(List<RushBuyRoundBean> data, List<CustomTabEntity> items) {
        // If initData has not yet created the adapter, the data and tabs are dropped without
        // error.
        if (adapter != null) {
            adapter.setData(data);
            setTabItems(items);
        }
    }

    /*
     * 返回键不响应
     * */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code. The event is not
        // read.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /*
     * 实例化 IndexDdqFragment
     * */
    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initData() {
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);
        List<RushBuyRoundBean> roundBeanList = new ArrayList<>();
        // The adapter starts empty and uses the child fragment manager, so the round pages are
        // children of this fragment.
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), roundBeanList);
        viewPager.setAdapter(adapter);
        // The presenter must already exist from createPresenter. Its result arrives later through
        // setRushBuyData.
        presenter.loadRushBuyRounds();
        //TAB切换事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabItems.get(position) needs a tab for every page index.
                presenter.onRoundSelected(position, tabItems.get(position).getTabTitle());
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void createPresenter() {
        presenter = new RushBuyPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }


    @Override
    protected void onPageStart() {
        super.onPageStart();
        StatService.onPageStart(getActivity(), "咚咚抢");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // The end event is reported only while the fragment counts as resumed.
        if (isResumed) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
        }
    }
}
