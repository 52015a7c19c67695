/*
 * Home page with three parts: a circular banner flow, a horizontal row of post cards, and a
 * section that shows either recommended games or friends. On construction it draws whatever
 * HomeDataCache holds, shows the loading state and asks the server for fresh home data plus either
 * recommendations or a cross-promotion-off notice, passing the cached timestamps. Replies arrive
 * in OnMessageReceived, which replaces the lists, saves the raw reply back to the cache and
 * redraws. Failures of the home-data request fall back to the cached view or a retry button,
 * chosen by hasData.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.RecommendGames;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.HomeDataCache;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.message.FriendListResult;
import com.netease.eplay.message.HomeDataResult;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.RecommendResult;
import com.netease.eplay.request.CrossPromotionOffRequest;
import com.netease.eplay.request.CrossPromotionRequest;
import com.netease.eplay.request.HomeDataRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.view.MyViewFlow;
import com.netease.eplay.view.ex.RoundedImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.taptwo.android.widget.CircleFlowIndicator;

public class HomePageView extends StatusView {

    public static final int TYPE_HOME = 0x0a;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.l_home_page, this);

        bannerLayout = view.findViewById(R.id.layoutA);
        postLayout = view.findViewById(R.id.layoutB);
        friendLayout = view.findViewById(R.id.layoutC);
        sectionTitle = view.findViewById(R.id.textView1);

        bannerFlow = bannerLayout.findViewById(R.id.viewflow);
        bannerFlow.setOnItemClickListener(new BannerClickListener(this));

        // Timestamps of the cached data, sent with the requests; they stay 0 when nothing is
        // cached.
        long homeId = 0;
        long recId = 0;

        HomeDataResult homeCache = HomeDataCache.getHomeData();
        if (homeCache != null) {
            if (homeCache.banners != null) bannerItems.addAll(homeCache.banners);

            if (homeCache.posts != null) postItems.addAll(homeCache.posts);

            updateBannersAndPosts();

            homeId = homeCache.timestamp;
        }

        AppConfig appConfig = AppConfig.getInstance();
        // Cached recommendations are drawn only when cross promotion is enabled.
        if (!appConfig.getConfig().disableCrossPromotion) {
            RecommendResult recCache = HomeDataCache.getRecommendData();
            if (recCache != null) {
                recommendGames = recCache.games;
                updateRecommend();

                recId = recCache.timestamp;
            }
        }

        // True only when both banners and posts came from the cache; later failures use it to
        // decide whether a retry button is needed.
        hasData = !bannerItems.isEmpty() && !postItems.isEmpty();

        // The loading state is shown even over cached content; a reply or failure of type 41 hides
        // it or replaces it with the retry button.
        showLoadingDefault();
        sendRequest(new HomeDataRequest(homeId));

        if (appConfig.getConfig().disableCrossPromotion) {
            sendRequest(new CrossPromotionOffRequest());
        }
        else {
            sendRequest(new CrossPromotionRequest(recId));
        }
    }

    /**
     * Rebuilds the banner flow and the post row from bannerItems and postItems. It can be called
     * again because the post row is emptied first. Always returns true.
     */
    private boolean updateBannersAndPosts() {
        bannerFlow.setCount(bannerItems.size());
        // start far into the circular flow so it can be scrolled both ways
        if (bannerItems.size() > 0) bannerFlow.setSelection(bannerItems.size() * 2000);

        CircleFlowIndicator indic = bannerLayout.findViewById(R.id.viewflowindic);
        bannerFlow.setFlowIndicator(indic);

        // A new adapter is built on each call, so a redraw after a server reply replaces the one
        // made from the cache.
        HomePageAdapter bannerAdapter = new HomePageAdapter(this);
        bannerFlow.setAdapter(bannerAdapter, 0);

        int width = ScreenUtils.getScreenSize().getWidth();
        int padding = ResourceUtil.getDimension(R.dimen.home_page_paddingLeft)
                + ResourceUtil.getDimension(R.dimen.home_page_paddingRight);
        int margin = ResourceUtil.getDimension(R.dimen.home_page_b_margin_right);
        // Each card gets the width left after the side padding and two margins, divided by 2.5 on
        // a phone or 2.8 on a tablet. Example: width 1080, padding 40+40 and margin 20 give
        // (1080-80-40)/2.5 = 384 pixels, or 342 on a tablet after truncation.
        int itemWidth = (int) ((width - padding - margin * 2) / (DeviceUtil.isTablet(getContext()) ? 2.8 : 2.5));

        postLayout.removeAllViews();
        for (int i = 0; i < postItems.size(); ++i) {
            View item = LayoutInflater.from(ResourceUtil.getContext()).inflate(R.layout.l_home_page_b,
                    postLayout, false);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
            // Layout params are replaced only when the width or right margin differ from the
            // computed values; the inflated params are LinearLayout ones because postLayout is
            // passed as the parent.
            if (lp.width != itemWidth || lp.rightMargin != margin) {
                lp.width = itemWidth;
                lp.setMargins(0, 0, margin, 0);
                item.setLayoutParams(lp);
            }

            ImageView img1 = item.findViewById(R.id.imageView1);
            ImageView img2 = item.findViewById(R.id.imageView2);
            TextView text = item.findViewById(R.id.textView1);

            PostContent post = (PostContent) postItems.get(i);
            // The card picture is the post's first image; a post without images passes a null URL.
            if (post.images != null && !post.images.isEmpty()) {
                ImageLoader.load(3,
                        ((ImageContent) post.images.get(0)).url, img1);
            }
            else {
                ImageLoader.load(3, null, img1);
            }

            ImageLoader.load(0,
                    post.avatarUrl, img2);

            text.setText(post.title);
            item.setOnClickListener(new HomePostClickListener(this, post));
            postLayout.addView(item);
        }

        return true;
    }

    /**
     * Fills the shared section with one square rounded icon per recommended game, with no limit on
     * count, each with a RecommendItemClickListener for its game. It shares sectionTitle and
     * friendLayout with updateFriends, so whichever runs last decides what the section shows.
     * Always returns true.
     */
    private boolean updateRecommend() {
        sectionTitle.setText(getString(R.string.etext_home_C_title1));
        friendLayout.removeAllViews();
        for (int i = 0; i < recommendGames.size(); ++i) {
            RecommendGames game = (RecommendGames) recommendGames.get(i);
            RoundedImageView img = new RoundedImageView(getContext());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 10, 0);
            img.setLayoutParams(lp);


            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setSizeRatio(1, 1, 1);
            img.setCornerRadiusDimen(R.dimen.rounded_image_corner);
            img.setOnClickListener(new RecommendItemClickListener(this, game));

            friendLayout.addView(img);

            ImageLoader.load(5, game.iconUrl, img);
        }
        return true;
    }

    /**
     * Same layout as updateRecommend but for friends, capped at ten icons: with 14 friends only
     * the first 10 are drawn.
     */
    private boolean updateFriends() {
        sectionTitle.setText(getString(R.string.etext_home_C_title2));
        friendLayout.removeAllViews();
        int count = friends.size();
        if (count > 10) count = 10;
        for (int i = 0; i < count; ++i) {
            Friend friend = (Friend) friends.get(i);
            RoundedImageView img = new RoundedImageView(getContext());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 10, 0);
            img.setLayoutParams(lp);


            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setSizeRatio(1, 1, 1);
            img.setCornerRadiusDimen(R.dimen.rounded_image_corner);
            img.setOnClickListener(new FriendItemClickListener(this, friend));
            friendLayout.addView(img);
            ImageLoader.load(2, friend.photoUrl, img);
        }

        return true;
    }

    @Override
    public void OnMessageReceived(int type, Message message) {
        switch (type) {
            case 29:
                // Friends are appended, not replaced, so each type 29 message adds to the list
                // before the first ten are redrawn.
                ArrayList list = ((FriendListResult) message).friends;
                if (list != null) {
                    friends.addAll(list);
                    updateFriends();
                }
                break;

            case 41: {
                HomeDataResult result = (HomeDataResult) message;
                // Only a zero result code changes data; a list missing from the reply keeps its
                // current contents.
                if (result.resultCode == 0) {
                    if (result.banners != null) {
                        bannerItems.clear();
                        bannerItems.addAll(result.banners);
                    }

                    if (result.posts != null) {
                        postItems.clear();
                        postItems.addAll(result.posts);
                    }

                    HomeDataCache.saveHomeData(result.getRawData());

                    // After construction hasData is only raised, here, and never lowered, so once
                    // content has been shown a failed refresh keeps it on screen.
                    if (!bannerItems.isEmpty() && !postItems.isEmpty()) hasData = true;
                    updateBannersAndPosts();
                }
                // The loading state is cleared for any result code, including failures reported in
                // the reply.
                hideStates();
                break;
            }
            case 71: {
                RecommendResult result = (RecommendResult) message;
                if (result.resultCode == 0) {
                    // Recommendations are replaced and cached only on a zero result code.
                    recommendGames = result.games;
                    HomeDataCache.saveRecommendData(result.getRawData());
                    updateRecommend();
                }
                break;
            }
        }
        super.OnMessageReceived(type, message);
    }

    @Override
    public void OnMessageRecvFailed(Request request, ResponseError error) {
        // Only the home-data request, type 41, affects the page state; other failed requests just
        // go on to the base class.
        switch (request.getType()) {
            case 41:
                if (hasData)
                    hideStates();
                else
                    showRetry(new RetryAfterReceiveFailListener(this));
                break;
        }
        super.OnMessageRecvFailed(request, error);
    }

    /**
     * Same choice as for a receive failure, but the retry uses the send-failure listener.
     */
    @Override
    public void OnMessageSendFailed(Request request, SendError error) {
        switch (request.getType()) {
            case 41:
                if (hasData)
                    hideStates();
                else
                    showRetry(new RetryAfterSendFailListener(this));
                break;
        }
        super.OnMessageSendFailed(request, error);
    }

    @Override
    protected void onAttachedToWindow() {
        String title = String.format(Locale.getDefault(), getString(R.string.etext_title_home));
        pageHost.updateTitle(TYPE_HOME, title);
        super.onAttachedToWindow();
    }

    /**
     * The lists must exist before initView, which fills them from the cache and draws them.
     */
    public HomePageView(Context context, PageHost host) {
        super(context);
        pageHost = host;
        bannerItems = new ArrayList();
        postItems = new ArrayList();
        recommendGames = new ArrayList();
        friends = new ArrayList();
        initView(context);
    }

    private RelativeLayout bannerLayout;
    private MyViewFlow bannerFlow;
    private LinearLayout postLayout, friendLayout;
    private TextView sectionTitle;
    /**
     * Package-visible so BannerClickListener can read the banners.
     */
    ArrayList bannerItems;
    private ArrayList postItems, friends, recommendGames;
    private boolean hasData;
}
