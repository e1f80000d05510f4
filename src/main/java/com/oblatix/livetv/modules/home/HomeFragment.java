/*
 * Shows the default channel's live video above a vertical list of cards. onCreate adds a request
 * option to the shared player and registers the fragment as the CardManager listener. onCreateView
 * builds a MultiTypeAdapter with one binder per card class, plus two binders for NavItem that are
 * chosen by its type. onViewCreated sizes the video view from stored or configured dimensions,
 * starts playback and starts card loading. CardManager then drives the list through the three
 * callbacks, each of which changes the adapter on the UI thread; the listener is cleared in
 * onDestroy.
 */
package com.oblatix.livetv.modules.home;

import io.reactivex.Observable;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.livetv.config.BuildVariant;
import com.oblatix.livetv.config.ConfigHolder;
import com.oblatix.livetv.databinding.VideoListBinding;
import com.oblatix.livetv.db.LiveTvDataBase;
import com.oblatix.livetv.db.videosource.VideoSourceEntity;
import com.oblatix.livetv.ijkplayer.PlayerController;
import com.oblatix.livetv.ijkplayer.PlayerOption;
import com.oblatix.livetv.ijkplayer.PlayerOptions;
import com.oblatix.livetv.ijkplayer.RenderView;
import com.oblatix.livetv.ijkplayer.VideoPlayer;
import com.oblatix.livetv.modules.TvChannel;
import com.oblatix.livetv.modules.TvChannelManager;
import com.oblatix.livetv.modules.home.card.Card;
import com.oblatix.livetv.modules.home.card.CardManager;
import com.oblatix.livetv.modules.home.card.banner.BannerAdBinder;
import com.oblatix.livetv.modules.home.card.banner.BannerAdCard;
import com.oblatix.livetv.modules.home.card.familyapp.FamilyAppBinder;
import com.oblatix.livetv.modules.home.card.familyapp.FamilyAppCard;
import com.oblatix.livetv.modules.home.card.interstitial.InterstitialAdBinder;
import com.oblatix.livetv.modules.home.card.interstitial.InterstitialAdCard;
import com.oblatix.livetv.modules.home.cards.nav.NavItem;
import com.oblatix.livetv.modules.home.cards.nav.NavType;
import com.oblatix.livetv.modules.home.cards.nav.WebType1Binder;
import com.oblatix.livetv.modules.home.cards.nav.WebType2Binder;
import com.oblatix.livetv.modules.home.card.reward.RewardBinder;
import com.oblatix.livetv.modules.home.card.reward.RewardCard;
import com.oblatix.sdk.databinding.multitype.ClassLinker;
import com.oblatix.sdk.databinding.multitype.MultiTypeAdapter;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.util.AppInfo;
import com.oblatix.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeFragment extends Fragment implements CardManager.CardListener {
    /**
     * The binding, the adapter and the layout manager are all created in onCreateView, and the
     * view and card callbacks use them after that.
     */
    private VideoListBinding binding = null;
    private MultiTypeAdapter adapter = null;
    private LinearLayoutManager layoutManager = null;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PlayerController is a singleton, so each creation of this fragment appends another
        // option to the same shared requests list.
        PlayerOptions playerOptions = PlayerController.getInstance().options;
        PlayerOption multipleRequestOption = PlayerOption.create(1, "multiple_requests", 1L);
        playerOptions.requests.add(multipleRequestOption);
        // Registered in onCreate and cleared in onDestroy, so card callbacks reach this fragment
        // only during that span.
        CardManager.getInstance().listener = this;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_home_fragment, null);
        // bind attaches the generated binding to the view that was just inflated, instead of
        // inflating it a second time.
        binding = DataBindingUtil.bind(view);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list; cards arrive later through onCardsLoaded and
        // onCardAdded.
        adapter = new MultiTypeAdapter(new ArrayList(), 1);
        adapter.register(BannerAdCard.class, new BannerAdBinder());
        adapter.register(FamilyAppCard.class, new FamilyAppBinder());
        adapter.register(RewardCard.class, new RewardBinder());
        adapter.register(InterstitialAdCard.class, new InterstitialAdBinder());

        // NavItem is the only class with two binders; the class linker picks WebType1Binder or
        // WebType2Binder for each item from its type.
        adapter.register(NavItem.class)
                .to(new WebType1Binder(), new WebType2Binder())
                .withClassLinker(new ClassLinker() {
                    @NonNull
                    @Override public Class index(@NonNull Object o) {
                        NavItem item = (NavItem) o;
                        if (item.type == NavType.WebType1) {
                            return WebType1Binder.class;
                        }

                        if (item.type == NavType.WebType2) {
                            return WebType2Binder.class;
                        }

                        return null;
                    }
                });

        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TvChannel tvChannel = TvChannelManager.getInstance().getDefaultChannel();

        int screenWidth = AppInfo.getScreenWidth();

        int expectedHeight = 0;
        String videoSourceUrl = tvChannel.url;
        if (AppUtils.isNotEmpty(videoSourceUrl)) {
            // 读取视频的width, height信息
            VideoSourceEntity foundVideoSource = LiveTvDataBase.getInstance().videoSourceDao().findByUri(videoSourceUrl);
            // The stored size is used only when both dimensions are positive. Otherwise the
            // configured streams are searched for an exact URL match, the first match supplies its
            // width and height ratios, and 1280 by 720 is the fallback.
            if (foundVideoSource == null || foundVideoSource.width <= 0 || foundVideoSource.height <= 0) {
                // 如果找不到, 从配置中查找. 默认1280*720
                int[] ratio = new int[]{1280, 720};
                Collection<TvChannel> channels = ConfigHolder.getInstance().config.getStreams().values();
                for (TvChannel localTvSource : channels) {
                    if (TextUtils.equals(videoSourceUrl, localTvSource.url)) {
                        ratio = new int[]{localTvSource.widthRatio, localTvSource.heightRatio};
                        break;
                    }
                }
                expectedHeight = TvChannelManager.scaleByRatio(screenWidth, ratio[0], ratio[1]);
            } else {
                expectedHeight = TvChannelManager.scaleByRatio(screenWidth, foundVideoSource.width, foundVideoSource.height);
            }
        } else {
            // 视频播放地址为空的时候, 高度指定为180dp
            expectedHeight = AppInfo.dpToPx(App.getInstance(), 180);
        }

        // resize video layout
        ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
        // Every branch above yields pixels, because the empty-URL case converts its dp value with
        // dpToPx, so the height can be set directly.
        layoutParams.height = expectedHeight;
        binding.videoView.setLayoutParams(layoutParams);

        if (BuildVariant.isCbs()) {
            binding.videoView.setBackgroundLayer(R.drawable.video_layer_bg);
        } else {
            binding.videoView.setBackgroundLayer(R.drawable.video_default_bg);
        }

        // These playback settings are placed on the video info before the path is set on the view.
        binding.videoView.getVideoInfo().displayMode = 0;
        binding.videoView.getVideoInfo().maxRetries = 5;
        binding.videoView.getVideoInfo().retryInterval = 2;

        binding.videoView.setVideoPath(tvChannel.url);

        VideoPlayer player = binding.videoView.getPlayer();
        // Aspect ratio mode 0 is written to the player's display settings and also to the render
        // view when one exists; with a null render view only the settings hold it.
        player.displaySettings.aspectRatioMode = 0;
        RenderView renderView = player.getRenderView();
        if (renderView != null) {
            renderView.setAspectRatio(0);
        }

        // Start is called only when the player is not already playing, so a running stream is not
        // restarted.
        if (!binding.videoView.getPlayer().isPlaying()) {
            binding.videoView.getPlayer().start();
        }

        CardManager cardManager = CardManager.getInstance();
        // Card loading starts here, and its results come back through the listener callbacks
        // below. Each callback posts its work with runOnUiThread, so adapter changes always happen
        // on the main thread.
        RxHelper.subscribeDefault(Observable.create(cardManager.cardSrc));
    }

    /**
     * Replaces the adapter's whole list with the loaded cards and redraws every row.
     */
    @Override public final void onCardsLoaded(final List<Card> cards) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public final void run() {
                adapter.setData(cards);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onCardAdded(final int pos, final Card card) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public final void run() {
                // pos indexes the adapter's current list and must lie between 0 and its size;
                // otherwise add throws IndexOutOfBoundsException.
                adapter.getData().add(pos, card);
                adapter.notifyItemInserted(pos);
            }
        });
    }

    @Override
    public final void onCardRemoved(final int pos) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public final void run() {
                // pos is an int, so this calls List.remove(int) and removes by index, not by
                // object; the matching notifyItemRemoved keeps the RecyclerView in step.
                adapter.getData().remove(pos);
                adapter.notifyItemRemoved(pos);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the singleton's reference, so CardManager no longer calls back into a destroyed
        // fragment.
        CardManager.getInstance().listener = null;
    }

}
