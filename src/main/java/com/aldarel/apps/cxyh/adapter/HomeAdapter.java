/*
 * Drives the home screen's RecyclerView as a fixed list of six rows once bindHomeInfo supplies
 * data: banner, convenience grids, SOS button, activity image, VIP shortcuts and a tabbed service
 * pager. onCreateViewHolder inflates a layout per row type. The holder constructors bind views
 * through ButterKnife or publish the banner and diffuse view into static fields. onBindViewHolder
 * then fills each row and attaches click handlers that start activities through context. The
 * banner and tab pager are set up once, guarded by bannerInitialized and tabsInitialized, while
 * the host calls startBanner/stopBanner and resumeAnimations/pauseAnimations against the shared
 * static views and the latest convenience adapter.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.AnswerActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.HomeBotFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceSosOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.view.NestedScrollingParent2LayoutImpl3;
import com.aldarel.apps.cxyh.wediget.DiffuseView;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Inflates rows and starts every screen that the rows' click handlers open.
     */
    public Context context;

    public HomeInfoBean homeInfo;
    /**
     * Kept in the same order as bannerUrls, so a banner click position indexes directly into this
     * list; bindHomeInfo replaces null with an empty list.
     */
    public List<HomeInfoBean.CarouselBean> carousels;
    /**
     * Static so the host can start and stop the banner without a holder; BannerViewHolder's
     * constructor sets it, and it is shared by every HomeAdapter instance, so the most recently
     * created banner row wins.
     */
    @SuppressLint("StaticFieldLeak")
    public static Banner staticBanner;
    /**
     * Rebuilt in place by bindHomeInfo and passed as the data source when the banner's adapter is
     * created.
     */
    public List<String> bannerUrls = new ArrayList<>();

    /**
     * Distinct view-type keys returned by getItemViewType and matched in onCreateViewHolder; a new
     * row type needs a case in both places.
     */
    private static final int TYPE_BANNER = 0XFF01;
    private static final int TYPE_CONVENIENCE = 0XFF03;
    private static final int TYPE_SOS = 0XFF04;
    private static final int TYPE_SPLASH = 0XFF05;
    private static final int TYPE_VIP = 0XFF06;
    private static final int TYPE_SERVICE_DETAIL = 0XFF07;
    /**
     * Published by SosViewHolder's constructor so the SOS bind and
     * resumeAnimations/pauseAnimations can toggle its animation.
     */
    @SuppressLint("StaticFieldLeak")
    public static DiffuseView staticDiffuseView;
    public LayoutInflater inflater;

    /**
     * Receives the active page's list and the service row so scrolling can pass between the outer
     * list and the pager; it may stay null, and each use checks for that.
     */
    public NestedScrollingParent2LayoutImpl3 nestedParent;

    /**
     * Clearing the flag lets the next bind of the banner row build a new banner adapter and click
     * listener; until then, banner binds return early.
     */
    public void allowBannerSetup() {
        bannerInitialized = false;
    }

    /**
     * Does nothing until the banner row has been created and staticBanner assigned.
     */
    public void startBanner() {
        if (staticBanner != null)
            staticBanner.start();
    }

    public void stopBanner() {
        if (staticBanner != null)
            staticBanner.stop();
    }

    /**
     * Starts the diffuse animation only if it is stopped, so repeated calls from lifecycle hooks
     * don't restart it, then forwards to the latest convenience adapter.
     */
    public void resumeAnimations() {
        if (staticDiffuseView != null) {
            if (!staticDiffuseView.isRunning())
                staticDiffuseView.start();
        }
        if (convenienceAdapter != null) {
            convenienceAdapter.resumeAnimation();
        }
    }

    /**
     * Mirror of resumeAnimations; the isRunning checks mean repeated calls have no further effect.
     */
    public void pauseAnimations() {
        if (staticDiffuseView != null) {
            if (staticDiffuseView.isRunning())
                staticDiffuseView.stop();
        }
        if (convenienceAdapter != null) {
            convenienceAdapter.pauseAnimation();
        }
    }

    /**
     * bannerInitialized is set once the banner's adapter, listener and indicator are attached;
     * firstPageLoaded makes the first-page list handoff in onPageScrolled happen only once.
     */
    public boolean bannerInitialized;
    public boolean firstPageLoaded;

    @Override
    public int getItemCount() {
        // Rows exist only after bindHomeInfo; from then on the count is always six, one per row
        // type, however much data each row holds.
        return null == homeInfo ? 0 : 6;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_BANNER;
            case 1:
                return TYPE_CONVENIENCE;
            case 2:
                return TYPE_SOS;
            case 3:
                return TYPE_SPLASH;
            case 4:
                return TYPE_VIP;
            case 5:
                return TYPE_SERVICE_DETAIL;
            default:
                // Reached only for positions beyond 5, which getItemCount never produces.
                return super.getItemViewType(position);
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        if (holder instanceof BannerViewHolder) {
            // Later binds of the banner row, for example after notifyDataSetChanged from
            // bindHomeInfo, skip the rebuild; new images reach the banner through setDatas in
            // bindHomeInfo instead.
            if (bannerInitialized) {
                return;
            }
            // Relies on BannerViewHolder's constructor having set staticBanner from this row's
            // view before the first bind.
            staticBanner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(data)
                            .into(holder.imageView);
                }
            }).setOnBannerListener((data, position) -> {
                // Each click handler in this method first asks Util.checkClickInterval and ignores
                // the tap when it returns false.
                if (!Util.checkClickInterval()) return;
                // appPageFlag picks the destination: a carousel with flag 3 opens
                // ServiceListActivity with type "2", while a flag with no case, such as 12, does
                // nothing.
                int appPageFlag = carousels.get(position).getAppPageFlag();
                switch (appPageFlag) {
                    case 1:
                        context.startActivity(new Intent(context, VipWySpecialActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, CarefreeCheerOrderActivity.class));
                        break;
                    case 3:
                        Intent intent2 = new Intent(context, ServiceListActivity.class);
                        intent2.putExtra("type", "2");
                        intent2.putExtra("title", "洗车");
                        context.startActivity(intent2);
                        break;
                    case 4:
                        //任务中心
                        if (!TextUtils.isEmpty(carousels.get(position).getLink())) {
                            // A task-center link opens only when it is non-empty and accepted by
                            // TTUtil.isValidUrl; otherwise the tap is dropped without feedback.
                            if (TTUtil.isValidUrl(carousels.get(position).getLink())) {
                                Intent intent = new Intent(context, TaskCenterActivity.class);
                                intent.putExtra("top_title", "");
                                intent.putExtra("isHide", false);
                                intent.putExtra("urls", carousels.get(position).getLink());
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case 0:
                        //任务外链
                        String topTitle = "";
                        if (!TextUtils.isEmpty(carousels.get(position).getLink())) {
                            if (TTUtil.isValidUrl(carousels.get(position).getLink())) {
                                Intent intent = new Intent(context, ActionActivity.class);
                                // Links containing the mall host get a fixed page title; all other
                                // links pass an empty title.
                                if (carousels.get(position).getLink().contains("mall.example")) {
                                    topTitle = "示例商店";
                                }
                                intent.putExtra("top_title", topTitle);
                                // Adds isUrl=true, which the task-center intent in case 4 does not
                                // set.
                                intent.putExtra("isUrl", true);
                                intent.putExtra("isHide", false);
                                intent.putExtra("urls", carousels.get(position).getLink());
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case 5:
                        context.startActivity(new Intent(context, ActionMonthActivity.class));
                        break;
                    case 6:
                        context.startActivity(new Intent(context, ActionMonthNewActivity.class));
                        break;
                    case 7:
                        context.startActivity(new Intent(context, ActionCastrolActivity.class));
                        break;
                    case 8:
                        context.startActivity(new Intent(context, VipTramNewActivity.class));
                        break;
                    case 9:
                        context.startActivity(new Intent(context, ActionDragonActivity.class));
                        break;
                    case 10:
                        context.startActivity(new Intent(context, ActionXsActivity.class));
                        break;
                    case 11:
                        context.startActivity(new Intent(context, ActionNewPeopleActivity.class));
                        break;
                    case 16:
                        context.startActivity(new Intent(context, ActionHyActivity.class));
                        break;
                    default:
                        break;
                }
            }).setIndicator(new RectangleIndicator(context));
            // Set only after the adapter, listener and indicator are attached, so an exception
            // above leaves the banner open to setup on the next bind.
            bannerInitialized = true;
        } else if (holder instanceof ConvenienceViewHolder) {
            ConvenienceViewHolder holder1 = (ConvenienceViewHolder) holder;
            // A new pair of grid adapters is built on every bind; convenienceAdapter is replaced
            // each time, so later pause and resume calls reach only the newest one.
            List<HomeInfoBean.ServiceGoodsBean> mainServiceGoodList = homeInfo.getMainServiceGoodList();
            convenienceAdapter = new ConvenienceAdapter(context, mainServiceGoodList);
            holder1.gridViewConvinece.setAdapter(convenienceAdapter);
            List<HomeInfoBean.ServiceGoodsBean> nextServiceGoodList = homeInfo.getNextServiceGoodList();
            convenienceServiceAdapter = new ConvenienceServiceAdapter(context, nextServiceGoodList);
            holder1.mMyGridView.setAdapter(convenienceServiceAdapter);
        } else if (holder instanceof SosViewHolder) {
            SosViewHolder holder2 = (SosViewHolder) holder;
            holder2.mIvSos.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(context, ServiceSosOrderActivity.class);
                intent.putExtra("subscribe_Type", 0);
                intent.putExtra("service_title", "SOS");
                context.startActivity(intent);
            });
            // Starts the animation when the row binds, covering the case where resumeAnimations
            // ran before this row existed and found staticDiffuseView null.
            if (staticDiffuseView != null && !staticDiffuseView.isRunning()) {
                staticDiffuseView.start();
            }
        } else if (holder instanceof ActionViewHolder) {
            ActionViewHolder holder3 = (ActionViewHolder) holder;
            // When getIndexActivitys() is null the image's visibility is left unchanged; only a
            // present activity with a non-empty picture shows it.
            if (homeInfo.getIndexActivitys() != null) {
                if (homeInfo.getIndexActivitys().getIndexActivity() != null && !TextUtils.isEmpty(homeInfo.getIndexActivitys().getIndexActivity().getPicture())) {
                    holder3.mJoinAction.setVisibility(View.VISIBLE);
                    GlideUtil.loadPlain(context, homeInfo.getIndexActivitys().getIndexActivity().getPicture(), holder3.mJoinAction);
                } else {
                    holder3.mJoinAction.setVisibility(View.GONE);
                }
            }
            holder3.mJoinAction.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                // The listener rereads homeInfo at tap time, so it follows the data from the
                // latest bindHomeInfo rather than the data present when the row was bound.
                if (homeInfo.getIndexActivitys() == null) return;
                if (homeInfo.getIndexActivitys().getIndexActivity() == null) return;
                //参与活动
                if (!TextUtils.isEmpty(homeInfo.getIndexActivitys().getIndexActivity().getExternalLink())) {
                    if (TTUtil.isValidUrl(homeInfo.getIndexActivitys().getIndexActivity().getExternalLink())) {
                        Intent intent = new Intent(context, ActionActivity.class);
                        intent.putExtra("isUrl", true);
                        intent.putExtra("urls", homeInfo.getIndexActivitys().getIndexActivity().getExternalLink());
                        // For example, an activity id of 42 gives the extra "&activityId=42".
                        intent.putExtra("id", String.format("&activityId=%d", homeInfo.getIndexActivitys().getIndexActivity().getId()));
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof VipViewHolder) {
            VipViewHolder holder4 = (VipViewHolder) holder;
            holder4.mRlVipWy.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                context.startActivity(new Intent(context, VipWySpecialActivity.class));
            });
            holder4.mRlVipDc.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                context.startActivity(new Intent(context, VipTramNewActivity.class));
            });
            // These two skip the click-interval check and go straight to
            // MainActivity.startWithLoginType, each passing its own login-source tag.
            holder4.mRlVb.setOnClickListener(v -> MainActivity.startWithLoginType(context, "LOGIN_FROM_V_FRAGMENT"));
            holder4.mRlZx.setOnClickListener((v) -> MainActivity.startWithLoginType(context, "LOGIN_FROM_NEW_FRAGMENT"));
            holder4.mRlAnswer.setOnClickListener(view -> {
                if (!Util.checkClickInterval()) return;
                // "IS_LOGIN" is read from SpManager with false as the default, so a missing value
                // counts as logged out and starts one-key login.
                if ((boolean) SpManager.getInstance(context).get("IS_LOGIN", false)) {
                    context.startActivity(new Intent(context, AnswerActivity.class));
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                }
            });
            holder4.mLlSign.setOnClickListener(view -> {
                if (!Util.checkClickInterval()) return;
                boolean isLogin = (boolean) SpManager.getInstance(context).get("IS_LOGIN", false);
                if (isLogin) {
                    // A logged-in tap does nothing when the task-center URL is empty.
                    if (!TextUtils.isEmpty(homeInfo.getTaskCenterUrl())) {
                        Intent intent = new Intent(context, TaskCenterActivity.class);
                        intent.putExtra("top_title", "");
                        intent.putExtra("isHide", false);
                        intent.putExtra("urls", homeInfo.getTaskCenterUrl());
                        context.startActivity(intent);
                    }
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                }
            });
        } else if (holder instanceof ServiceDetailViewHolder) {
            ServiceDetailViewHolder holder5 = (ServiceDetailViewHolder) holder;
            holder5.mLayoutMore.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                context.startActivity(new Intent(context, ShopsListActivity.class));
            });

            // Built once per adapter. The order matters: decorateTabs reads tabTitles, filled by
            // addTabTitles, for each tab present after setupViewPager attaches the pager. Without
            // the guard, each rebind would append five more titles.
            if (!tabsInitialized) {
                addTabTitles(holder5.mTabLayout);
                setupViewPager(holder5.mTabLayout, holder5.mViewPager, holder5);
                decorateTabs(holder5.mTabLayout);
                tabsInitialized = true;
            }
        }

    }

    public boolean tabsInitialized;
    public ConvenienceAdapter convenienceAdapter;

    public static class ConvenienceViewHolder extends RecyclerView.ViewHolder {
        public MyGridView gridViewConvinece;
        public MyGridView mMyGridView;

        public ConvenienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ConvenienceServiceAdapter convenienceServiceAdapter;

    public static class SosViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvSos;

        public SosViewHolder(View view) {
            super(view);
            // Assigned before ButterKnife binding; each new SOS holder overwrites the shared
            // static, so animation control always targets the most recent SOS row.
            staticDiffuseView = view.findViewById(R.id.static_diffuse_view);
            ButterKnife.bind(this, view);
        }
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout mRlVipContent;
        public RelativeLayout mRlAnswer;
        public LinearLayout mLlSign;
        public RelativeLayout mRlVb;
        public RelativeLayout mRlZx;
        public RelativeLayout mRlVipWy;
        public RelativeLayout mRlVipDc;

        public VipViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public TabLayout mTabLayout;
        public ViewPager mViewPager;
        public LinearLayout mLayoutMore;

        public ServiceDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ActionViewHolder extends RecyclerView.ViewHolder {
        public ImageView mJoinAction;

        public ActionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {


        public BannerViewHolder(View view) {
            super(view);
            // This assignment is the holder's only setup; the banner is reached afterwards only
            // through staticBanner.
            staticBanner = view.findViewById(cn.jpush.client.android.R.id.banner);
        }
    }

    public HomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_BANNER == viewType) {
            View itemView = inflater.inflate(R.layout.item_home_7, parent, false);
            return new BannerViewHolder(itemView);
        } else if (TYPE_CONVENIENCE == viewType) {
            View itemView = inflater.inflate(R.layout.item_home, parent, false);
            return new ConvenienceViewHolder(itemView);
        } else if (TYPE_SOS == viewType) {
            View itemView = inflater.inflate(R.layout.item_home_3, parent, false);
            return new SosViewHolder(itemView);
        } else if (TYPE_SPLASH == viewType) {
            View itemView = inflater.inflate(R.layout.item_home_2, parent, false);
            return new ActionViewHolder(itemView);
        } else if (TYPE_VIP == viewType) {
            View itemView = inflater.inflate(R.layout.item_home_4, parent, false);
            return new VipViewHolder(itemView);
        } else if (TYPE_SERVICE_DETAIL == viewType) {
            View itemView = inflater.inflate(R.layout.item_home_5, parent, false);
            return new ServiceDetailViewHolder(itemView);
        } else {
            // Returned for any view type not listed; getItemViewType yields only the six listed
            // types for positions 0 to 5.
            return null;
        }
    }

    /**
     * 加载数据
     */
    public void bindHomeInfo(HomeInfoBean homeInfo) {
        this.homeInfo = homeInfo;
        // Carousel order defines banner order: with three carousels, bannerUrls gets their three
        // URLs at indexes 0 to 2, and a tap on banner index 2 reads carousels.get(2).
        carousels = homeInfo.getCarousel();
        bannerUrls.clear();
        if (null == carousels) {
            carousels = new ArrayList<>();
        }
        for (HomeInfoBean.CarouselBean carousel : carousels) {
            bannerUrls.add(carousel.getUrl());
        }
        // Before the banner row exists, staticBanner is null; the URLs then reach the banner when
        // onBindViewHolder builds its adapter from bannerUrls.
        if (staticBanner != null)
            staticBanner.setDatas(bannerUrls);
        //刷新
        notifyDataSetChanged();

    }

    /**
     * Pages of the service pager, in the same order as its tabs; rebuilt by setupViewPager and
     * read by the page listener to find each page's list.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * List of the currently selected page, the one handed to nestedParent.
     */
    public RecyclerView childRecyclerView;

    public final void setupViewPager(TabLayout mTabLayout, ViewPager mViewPager, ServiceDetailViewHolder holder) {
        // Cleared so that a repeat call does not keep stale pages alongside the five new ones.
        if (fragments.size() > 0) {
            fragments.clear();
        }

        // Creates five pages with arguments "1" to "5" and passes the same i to setLoadOnStart, so
        // index 0 holds page "1".
        for (int i = 1; i < 6; i++) {
            HomeBotFragment fragment = HomeBotFragment.newInstance(i + "");
            fragment.setLoadOnStart(i);
            fragments.add(fragment);
        }
        // Throws ClassCastException if context is not a MainActivity. The pages belong to the home
        // fragment, so their tags and container don't meet the main tabs' pager.
        OrderPageAdapter fragmentPagerAdapter = new OrderPageAdapter(((MainActivity) context).homeFragment.getChildFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With five pages, a limit of 4 keeps all five pages attached whichever one is selected.
        mViewPager.setOffscreenPageLimit(4);
        fragmentPagerAdapter.notifyDataSetChanged();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hands page 0's list to nestedParent once, on the first scroll callback at
                // position 0, without waiting for a page selection.
                if (position == 0 && !firstPageLoaded) {
                    firstPageLoaded = true;
                    if (!fragments.isEmpty()) {
                        childRecyclerView = ((HomeBotFragment) fragments.get(0)).getRecycler();
                        if (nestedParent != null) {
                            nestedParent.setChildRecyclerView(childRecyclerView);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null || fragments.isEmpty()) return;
                // Pager positions and fragments indexes match because the same list was given to
                // the pager adapter.
                childRecyclerView = ((HomeBotFragment) fragments.get(position)).getRecycler();
                if (nestedParent != null) {
                    nestedParent.setChildRecyclerView(childRecyclerView);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs on every global layout of nestedParent and passes this row's itemView as the last
        // item each time. If setNestedParent was not called before this one-time setup, the hookup
        // never happens.
        if (nestedParent != null) {
            nestedParent.getViewTreeObserver().addOnGlobalLayoutListener(()->
            nestedParent.setLastItem(holder.itemView));
        }

    }

    /**
     * Filled only by addTabTitles, which runs once per adapter because of the tabsInitialized
     * guard; createTabView indexes it by tab position.
     */
    public List<String> tabTitles = new ArrayList<>();

    public final void addTabTitles(TabLayout mTabLayout) {
        // Five titles, one for each page created in setupViewPager.
        tabTitles.add(context.getResources().getString(R.string.service_tab_wash));
        tabTitles.add(context.getResources().getString(R.string.service_tab_maintenance));
        tabTitles.add(context.getResources().getString(R.string.service_tab_repair));
        tabTitles.add(context.getResources().getString(R.string.service_tab_beauty));
        tabTitles.add(context.getResources().getString(R.string.service_tab_tire));
        for (String title : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    public final void decorateTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // requireNonNull throws if no tab is selected, because getTabAt returns null for position
        // -1.
        TabLayout.Tab initialTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        updateTabStyle(Objects.requireNonNull(initialTab), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final View createTabView(int position) {
        // Inflated without a parent, so the layout params of the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_6, null);
        TextView tabItemText = view.findViewById(R.id.tab_item_text);
        // position must be below tabTitles.size(), which is five after addTabTitles.
        tabItemText.setText(tabTitles.get(position));
        return view;
    }

    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            // Styling applies only when the custom view itself is a TextView; it is then found
            // again by ID and its text reset to the tab's text.
            if (customView instanceof TextView) {
                TextView tabText = customView.findViewById(R.id.tab_item_text);
                tabText.setText(tab.getText());
                if (isSelected) {
                    tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabText.setTextColor(context.getResources().getColor(R.color.blue_3));
                } else {
                    tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tabText.setTextColor(context.getResources().getColor(R.color.black_2));
                }
            }
        }
    }

    public static class HorViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRlCareFree;
        public TextView mBtnVip;

        protected HorViewHolder() {
            super(null);
        }
    }


    /**
     * Must be called before the service row first binds for the global-layout hookup to happen;
     * the page-change callbacks check for it on every event.
     */
    public void setNestedParent(NestedScrollingParent2LayoutImpl3 nestedParent) {
        this.nestedParent = nestedParent;
    }

}
