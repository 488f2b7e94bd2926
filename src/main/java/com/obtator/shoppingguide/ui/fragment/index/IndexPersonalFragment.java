/*
 * Shows the personal page: a pull-to-zoom header, order and cart shortcut rows, and settings rows
 * for feedback, service, cache, sharing and two update variants. onCreateView lets the base class
 * inflate the layout and then binds the annotated fields. initViews sizes the zoom header,
 * registers this fragment as click listener on twelve rows, and marks the view prepared so the
 * one-time load can run. Clicks are routed by view id to the presenter, which initPresenter
 * creates with this fragment as its HeaderInfoView. The presenter then reads and updates the
 * screen through the getters at the end. Page statistics are started on resume and ended on pause.
 */
package com.obtator.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.obtator.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.fragment.view.HeaderInfoView;
import com.obtator.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.obtator.shoppingguide.util.display.DensityUtil;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener , HeaderInfoView {

    @Bind(R.id.zoom_scroll_view_personal)
    PullToZoomScrollViewEx zoomScrollViewPersonal;

    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;

    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;

    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;

    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;

    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;

    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;

    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;

    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;

    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;

    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;

    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;

    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;

    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;

    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;

    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;

    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;

    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;

    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;

    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;

    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;

    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    /**
     * This must be assigned by initPresenter before any click, load or resume reaches it, since
     * those paths call it without a null check.
     */
    private PersonalPresenter presenter;

    /**
     * 使用bundle携带参数实例化fragment
     *
     * @param tag 传入的参数
     * @return fragment
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments bundle, so a recreated fragment
        // still carries it. A null tag is stored as is.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup containerParent, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false; the container only supplies layout
        // parameters, and the base class decides where rootView is attached.
        rootView = inflater.inflate(R.layout.fragment_index_personal,containerParent,false);
    }

    @Override
    public void onClick(View v) {
        // Each case forwards one row to the presenter. Trade rows pass a fixed code from one group
        // and personal rows a code from another, so the presenter can choose the page. Ids with no
        // case, such as the version-name rows, which get no listener, fall through and do nothing.
        switch (v.getId()){
            case R.id.linear_to_myorder://我的订单
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar://我的购物车
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics://物流查询
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale://售后信息
                presenter.openTradePage(30004);
                break;
            case R.id.linear_personal_foot://我的足迹
                presenter.openPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion://意见反馈
                presenter.openPersonalPage(20006);
                break;
            case R.id.linear_personal_service://客服
                presenter.openPersonalPage(20007);
                break;
            case R.id.linear_personal_clear_cache://清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share://分享
                presenter.share();
                break;
            case R.id.linear_personal_update_old://版本号1
                presenter.checkUpdateOld();
                break;
            case R.id.linear_personal_update_pro://版本号2
                presenter.checkUpdatePro();
                break;
            case R.id.linear_personal_about_us://关于我们
                presenter.openPersonalPage(20008);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, because only then does the returned view contain
        // the inflated layout that the binder searches.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base teardown runs first, and then every bound field is set to null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void loadData() {

        // Both flags must hold at once, so the presenter loads only after the views are prepared
        // and only while loading is allowed. Clearing canLoad afterwards makes every later call a
        // no-op until that flag is set true again.
        if (canLoad && isPrepared) {
            presenter.loadData();
            canLoad = false;
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // The page end is recorded only while the page counts as visible, so a pause on a hidden
        // page doesn't close a page session that was never opened for it.
        if (isPageVisible) {
            StatService.onPageEnd(getActivity().getApplicationContext(),"我的页面");
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Unlike pause, resume always starts the page record and asks the presenter to refresh the
        // shown values, such as the cache size.
        StatService.onPageStart(getActivity().getApplicationContext(),"我的页面");
        presenter.refresh();
    }

    /**
     * 判断按键是否不为返回键
     * @param keyCode 按键码
     * @param event 按键事件
     * @return 不是返回键时为true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key code; every other code, including an unknown one,
        // yields true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as its view interface, so it reaches the widgets
        // only through the getters below.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    protected void initViews() {

        // 获取Logo View的当前LayoutParams
        ViewGroup.LayoutParams layoutParams = imagePersonalTopLogo.getLayoutParams();
        // 重新计算高度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The header is stretched to full width and fixed at 150 dp, turned into pixels for the
        // current screen, before being handed to the zoom view as its header size.
        layoutParams.height = DensityUtil.dpToPx(getActivity(), 150.0);
        // 设置下拉缩放头部的LayoutParams
        zoomScrollViewPersonal.setHeaderLayoutParams(layoutParams);

        // 各点击控件 监听事件
        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // isPrepared is set only after all listeners are registered, so the load started next
        // can't run against a half-wired view.
        isPrepared = true;
        loadData();
    }

    @Override
    public TextView getCacheSizeView() {
        // These getters return the bound widgets directly; after onDestroyView they return null
        // until the view is created again.
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public TextView getVersionNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public TextView getVersionRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getDownloadStatusProLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity the fragment is currently attached to, which is null while the
        // fragment is detached.
        return getActivity();
    }
}
