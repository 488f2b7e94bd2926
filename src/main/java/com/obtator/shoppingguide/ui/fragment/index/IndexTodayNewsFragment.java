/*
 * Hosts the home page's category tabs: a pager with a tab strip, a drop-down grid of categories, a
 * draggable floating image, error and reload views, and a web effects layer. It hands these views
 * to a TodayNewsPresenter through the MainTabView getters. createView finds most views and stores
 * them in static fields, ButterKnife then fills the @Bind fields, and initViews wires the click
 * handlers and starts the presenter's title, tab, float and web-effect loads. Because the
 * presenter and many views are static, the static methods act on whichever instance last ran
 * createView and initPresenter. popState records whether the drop-down is open (1) or closed (0),
 * and setPopShown is the only place that shows or hides it.
 */
package com.obtator.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.common.prefs.PushCidPrefs;
import com.obtator.shoppingguide.model.db.Today_Classify;
import com.obtator.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.obtator.shoppingguide.ui.activity.IndexActivity;
import com.obtator.shoppingguide.ui.fragment.view.MainTabView;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.widget.DragFloatView;
import com.obtator.shoppingguide.ui.widget.HackyViewPager;
import com.obtator.shoppingguide.ui.widget.MyGridView;
import com.obtator.shoppingguide.ui.widget.XWebView;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obtator.shoppingguide.util.log.LogUtil;

import java.util.List;

public class IndexTodayNewsFragment extends BaseFragment implements MainTabView, View.OnClickListener {

    /**
     * These views are static so that the static getters and static methods can reach them without
     * an instance. They are filled in createView.
     */
    private static View viewCutLine;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static RelativeLayout relativeFloatBtn;
    public static HackyViewPager viewPager;
    /**
     * Set by initPresenter and used by every static refresh method, so those methods need
     * initPresenter to have run first.
     */
    private static TodayNewsPresenter presenter;
    private static Animation rotateAnim;
    private static ImageView imgTodayDeploy;
    private static LinearLayout layoutTodayPop;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static Animation popAnim;
    private static Animation popDismissAnim;
    private static View viewPopClose;
    /**
     * 0 means the drop-down is closed and 1 means it is open. The deploy click handler reads it to
     * choose between opening and closing.
     */
    private static int popState;
    private static LinearLayout linearTitleTodayNew;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    private CustomTabLayout tabLayout;
    private OnVisibilityChangeListener visibilityListener;
    /**
     * Set from the push state at the start of showPushedPage and cleared in onDestroyView.
     */
    public static boolean popShowing = false;


    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsPresenter(IndexTodayNewsFragment.this);
    }

    /**
     * 刷新数据
     */
    public static void refreshList() {
        presenter.loadTabData();
    }

    /**
     * 刷新所有数据
     */
    public static void refreshAll() {
        presenter.loadTitleData();
        presenter.loadTabData();
        presenter.loadTabData();
        presenter.loadFloatData();
    }

    /**
     * 推送后，跳转到指定Tab页
     */
    public static void showPushedPage() {
        // The jump happens only when the pop layout exists and IndexActivity has a pending push.
        // Otherwise nothing changes and the pending flag stays set.
        popShowing = layoutTodayPop != null && IndexActivity.pushPending;
        if (popShowing) {
            setPopShown(false);
            List<Today_Classify> todayClassifyList = TodayNewsPresenter.todayClassifyList;
            LogUtil.info("push-todayClassifyList-->" + (todayClassifyList == null ? 0 : todayClassifyList.size()));
            int currentPage = 0;
            if (todayClassifyList != null) {
                if (todayClassifyList.size() > 0) {
                    // The stored cid is a string, so each numeric cid is turned into a string
                    // before the comparison.
                    String todayPushedCid = PushCidPrefs.getCid(context.getApplicationContext());
                    for (int i = 0; i < todayClassifyList.size(); i++) {
                        // Each list entry is checked, so with duplicate cids the last match wins.
                        // With no match, currentPage stays 0, the first page. Example: cids [12,
                        // 30] and pushed "30" gives i = 1 and page 2.
                        if ((todayClassifyList.get(i).getCid() + "").equals(todayPushedCid)) {
                            // 第0页不属于todayClassifyList，页码需加1
                            currentPage = i + 1;
                        }
                    }
                }
            }
            LogUtil.info("push-currentPage-->" + currentPage);
            // The flag is cleared before switching pages, so the same push is not applied again on
            // a later call.
            IndexActivity.pushPending = false;
            viewPager.setCurrentItem(currentPage, true);
        }

    }

    /**
     * 页面选中
     */
    private void selectPage(int page) {
        // The drop-down is closed first and the pager then scrolls to the chosen page.
        setPopShown(false);
        viewPager.setCurrentItem(page, true);
    }


    /**
     * 拦截返回按键
     *
     * @return 按键是否已处理
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Keys other than back leave handled as true. For back, the key counts as handled only
        // when the drop-down is visible, and that press closes it.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                setPopShown(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }


    /**
     * 下拉菜单
     */
    private void setupPopGrid() {
        // The presenter fills the grid before the listener is set, and the deploy click runs this
        // each time it opens the drop-down.
        presenter.setPopGridData();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进行Pop选择
                selectPage(position);
                // The grid position is passed straight through as the pager page index.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 点击“搜索商品”事件
     */
    private void onSearchClick() {
        // Sends a statistics event before the drop-down closes and the search opens.
        com.xckj.stat.sdk.api.StatAgent.onEvent(context, "linear_click_index_to_search", "index_to_search");
        setPopShown(false);
        // 进入搜索
        presenter.openSearch();
    }

    /**
     * The banner data is stored under the "tag" key in the fragment's arguments.
     */
    public static IndexTodayNewsFragment newInstance(String welcomeBannerData) {
        Bundle args = new Bundle();
        args.putString("tag", welcomeBannerData);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 控制Pop的显示/隐藏
     *
     * @param isShow
     */
    private static void setPopShown(boolean isShow) {
        // rotateAnim is reset before it is replaced, so it must already be loaded. The deploy
        // click handler loads it before calling this method with true.
        if (isShow) {
            //显示
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pop_rdgp_show);
            layoutTodayPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            //隐藏
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pop_rdgp_dismiss);
                layoutTodayPop.startAnimation(popAnim);
                popDismissAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pop_layout_dismiss);
                // The listener is attached to the dismiss animation just started on the pop
                // layout, so the layout is set to GONE only after the slide-out ends.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The close view is made clickable again only after the layout has been
                        // hidden.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.info("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end is logged only while the inherited visible flag is still set.
        if (visible) {
            LogUtil.info("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }


    /**
     * 初始化布局控件
     */
    @Override
    protected void initViews() {
        // The custom tab strip is inflated into the bound FrameLayout without being attached
        // first, so it is added exactly once here.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // 找到控件
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // These loads need both the presenter and the bound views, so initPresenter and
        // ButterKnife.bind must have run before initViews.
        presenter.loadTitleData();
        presenter.loadTabData();
        presenter.loadFloatData();
        presenter.loadWebEffects();
        linearTitleTodayRec.setOnClickListener(this);
        // The drop-down starts closed, so the first deploy click opens it.
        popState = 0;
        // 关闭浮窗POP。仅是让它的隐藏，不可见
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopShown(false);
            }
        });
        // 遮罩层
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopShown(false);
            }
        });
        // 展开/收起分类下拉菜单
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation is loaded on every click, which gives setPopShown a non-null
                // animation to reset.
                rotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0) {
                    setupPopGrid();
                    setPopShown(true);
                } else if (popState == 1) {
                    setPopShown(false);
                    // Closing also clears the pager's focusable flag.
                    viewPager.setFocusable(false);
                }
            }
        });
        // A transparent background (color 0) lets the content behind the effects web view show
        // through.
        web_wg_index_effects.setBackgroundColor(0);
        web_wg_index_effects.setWebChromeClient(new IndexTodayWebChromeClient(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled only after super.onCreateView returns a view, so they are
        // null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.info("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the inherited rootView and copies the lookups into the static fields, which the
        // static methods and getters depend on.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);

    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 视图销毁时重置推送的分类
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The pushed category is reset to "-1" so that a stale cid is not matched after the view
        // is rebuilt.
        PushCidPrefs.setCid(context.getApplicationContext(), "-1");
        popShowing = false;
        LogUtil.info("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onClick(View v) {
        // Only the search row is handled. initViews registers this fragment only on that view.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns the inherited context field as the host activity for the presenter.
        return context;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;

    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public View getIndicatorCutLine() {
        return viewCutLineIndicator;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public ImageView getLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Receives true from onVisible and false from onInvisible, and only when a listener has been
     * set.
     */
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewBase;
    }

}
