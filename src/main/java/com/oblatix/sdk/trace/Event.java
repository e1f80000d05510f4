/*
 * Lists the tracked analytics events, each constant carrying the ordered parameter names its
 * values must match. Calling trace on a constant hands it and the values to TraceDispatcher, which
 * pairs values with params by position. getName returns the constant's own name, so renaming a
 * constant renames the logged event. Parameters mix shared EventParam names with ad-hoc
 * CustomParam names.
 */
package com.oblatix.sdk.trace;

import com.oblatix.sdk.util.EscapeProguard;

public enum Event implements TraceEvent,EscapeProguard {
    Show_Page_Splash,
    /**
     * Expects three values in this order; trace(1200, true, false) logs BusinessTime "1200",
     * RemoteConfigLoadCompete "true" and AdLoadCompete "false".
     */
    Leave_Page_Splash(EventParam.BusinessTime, new CustomParam("RemoteConfigLoadCompete"), new CustomParam("AdLoadCompete")),
    RemoteConfig_Fetch_Success,
    RemoteConfig_Fetch_Failed(EventParam.Reason),
    Show_Page_Home,
    ClickHomeCard(EventParam.Type),
    Show_Reward_Card,
    Remove_Reward_Card,
    RewardCardClick,
    Show_FamilyApp_Card,
    FamilyAppCardClick,
    Show_Interstitial_Ad_Card,
    InterstitialAdCardClick,
    ClickWebClose,
    ClickWebShare,
    ClickWebBackward,
    ClickWebHome,
    ClickWebForward,
    ClickWebReturn,
    Trigger_AD_WebReturn_Lose,
    Trigger_AD_WebReturn_Fire,
    Click_Menu_Message,
    Click_Menu_FeedBack,
    Click_Menu_Share,
    Click_Menu_About,
    Show_Page_About,
    Click_Menu_AppWall,
    Click_Menu_Support,
    Show_Page_AppWall,
    AppWall_Family_Selected,
    AppWall_HotApp_Selected,
    AppWall_Item_Click(EventParam.Name),

    Change_Definition(EventParam.Definition),
    Click_To_Exit_Definition_Menu,
    Click_To_Play_Start,
    Click_To_Play_Pause,
    Click_To_Retry_FeedBack,
    Click_To_Retry_Play,
    Click_Change_To_FullScreen,
    Click_Recover_From_FullScreen,
    Back_Recover_From_FullScreen,
    Video_Play_Start,
    Video_Play_Prepared,
    Video_Play_Pause,
    Video_Play_Completed,
    Video_Play_Error(EventParam.Num, EventParam.Reason),
    Video_Play_Failed(EventParam.Reason),
    Video_Play_Release,


    /**
     * 激励视频
     */
    RewardStartLoad,//开始加载
    RewardLoadSuccess,//加载成功
    RewardLoadFailed(EventParam.ErrorCode),//加载失败
    RewardStarted,//开始播放
    RewardOpened,//展示于屏幕
    RewardClosed,//关闭
    RewardLeftApplication,
    RewardCompleted,//完整观看完毕
    RewardItemGot,//用户得到奖励
    /**
     * 插播广告
     */
    InterstitialAdStartLoad,//开始加载
    InterstitialAdClosed,//关闭
    InterstitialAdFailedToLoad(EventParam.ErrorCode),//加载失败
    InterstitialAdLeftApplication,
    InterstitialAdOpened,//展示在屏幕
    InterstitialAdLoaded,//加载成功
    InterstitialAdClicked,//点击
    InterstitialAdImpression,//印象
    ;

    /**
     * Constants declared without parameters get an empty array here, not null, since Java passes
     * zero varargs as an empty array.
     */
    private TraceParam[] params = null;

    Event(TraceParam... params){
        this.params = params;
    }

    /**
     * The number of values must equal the declared params count, or the dispatcher drops the
     * event; enum values are sent as their names.
     */
    public final void trace(Object... values) {
        TraceDispatcher.dispatch(this,values);
    }

    /**
     * Returns the same array the constant holds, so any change to it affects every later trace of
     * this event.
     */
    @Override
    public final TraceParam[] getParams() {
        return params;
    }

    @Override
    public final String getName() {
        return name();
    }
}
