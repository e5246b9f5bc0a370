/*
 * Forwards callbacks from many listener interfaces to one of many screens or view models, chosen
 * by the integer kind, with target cast to the type that kind expects. The licence-check callbacks
 * (onPlaybackResult, onDeepLink, onError, setLoading, onFinish) share kinds 6, 13 and 15 to 19 and
 * fall back to VideoPlayerActivity. onRefreshRequested serves the flash-message retry paths, and
 * onUserLoaded with onLoadFailed serve kinds 4 and 8 with a tracking default. Several methods
 * ignore kind. Instances also hand themselves on to helpers such as ListenerAction, DeferredAction
 * and ClassListAction, and a() creates kind-22 instances that h() later reads. A kind and target
 * that do not match fail with ClassCastException at the first cast.
 */
package com.albelix.courses

import accounts.MFAccountManager

import ah.k1_2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import api.ApiRequest
import api.AppEvents

import cartlist.CartListResult

import com.albelix.eventTypeList.ListenerAction
import com.albelix.info.InfoListViewActivity
import com.albelix.info.RefreshAction
import com.albelix.mfClass.ClassDetailHandler
import com.albelix.mfClass.ClassListAction
import com.albelix.mfClass.ListRefreshAction
import com.albelix.mfClass.MFActivityScheduleList
import com.albelix.mfClass.MFCartListActivity
import com.albelix.mfClass.MFClassFragment
import com.albelix.mfClass.ScheduleRefreshHandler
import com.albelix.myfitapplib.ActivityWebView
import com.albelix.news.NewsListViewActivity
import com.albelix.personalComm.ConversationListFragment
import com.albelix.personalComm.MessageListActivity
import com.albelix.personalComm.PCConversation
import com.albelix.rewards.IncentivesActivity
import com.albelix.rewards.RewardsActivity
import com.albelix.splash.DeepLinkInfo
import com.albelix.uofgsport.R
import com.albelix.utils.BaseActivity
import com.albelix.utils.CartErrorTracker
import com.albelix.utils.DeferredAction
import com.albelix.utils.FlashMessage
import com.albelix.utils.FlashMessageListener
import com.albelix.utils.GrantAction
import com.albelix.utils.LicenceCheckListener
import com.albelix.utils.ResultListener
import com.albelix.utils.SourceInfo
import com.albelix.v2.cart.viewmodel.CartItemsViewModel
import com.albelix.v2.memberShip.ui.MFAMembershipActivity
import com.albelix.v2.memberShip.ui.MembershipLoadTask
import com.albelix.v2.profile.ProfileActivity
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import com.albelix.videoPlayer.LicenceState
import com.albelix.videoPlayer.VideoPlayerActivity
import com.albelix.videoPlayer.WebViewActionHolder

import core.ListenerHolder
import core.SubscriptionManager
import core.WebViewListener

import courselist.CoursesListAdapter

import cp.s_2
import cp.z_2

import dp.t_2

import errors.ApiErrorResponse

import kotlinx.coroutines.flow.e8_2

import messaging.SyncResponse

import network.ApiCallback
import network.RequestType

import p.n2_2

import com.albelix.v2.cart.viewmodel.CartViewModel

import webview.WebViewAction

import z4.j_2

/**
 * Shared listener whose behaviour depends on [kind]; [target] is the object it acts on.
 */
class MultiActionListener(val target: Any, val kind: Int) :
    LicenceCheckListener,
    n2_2,
    ApiCallback,
    FlashMessageListener,
    j_2,
    t_2,
    t6.c_2,
    t6.e,
    ResultListener,
    ob.e {

    private fun ignoreGrant(grantAction: GrantAction?) {}

    private fun ignoreFinish() {}

    private fun ignoreUrl(url: String?) {}

    private fun ignoreDeepLink(url: String?) {}

    private fun ignoreError(title: String?, msg: String?) {}

    /**
     * Ignores kind: any instance whose target is a RewardsActivity reloads its rewards here.
     */
    override fun B() {
        (target as RewardsActivity).loadRewards()
    }

    /**
     * The licence-check kinds 6, 13 and 15 to 19 do nothing here. Every other kind treats target
     * as a VideoPlayerActivity.
     */
    override fun onWebUrlOpened(url: String?) {
        when (kind) {
            6, 13, 15, 16, 17, 18, 19 -> { /* No action */ }
            else -> {
                (target as VideoPlayerActivity).showProgress()
                // thenAccept runs the CartViewModel built with code 10, this listener and the
                // opened url only once the pending-subscription lookup completes, so the work
                // happens after progress is shown.
                SubscriptionManager.getPendingSubscriptionAsync()
                    .thenAccept(CartViewModel(10, this, url))
            }
        }
    }

    /**
     * Reached when a licence is granted. Each kind unblocks its own screen, and the default
     * resumes video playback.
     */
    override fun onPlaybackResult(grantAction: GrantAction?) {
        when (kind) {
            6 -> {
                (target as MFClassFragment).reload(true)
            }
            13 -> { /* No action */ }
            // Order matters here: the loader is cleared and the items state is rebuilt from the
            // current items. Loaded listeners are notified and busy is cleared before the
            // processor hears of the grant, so it acts on a view model that is no longer busy.
            15 -> {
                val viewModel = target as CartItemsViewModel
                (CartItemsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                CartItemsViewModel.onItemsChangedOf(viewModel)
                    .invoke(CartItemsViewModel.itemsStateOf(viewModel, CartItemsViewModel.itemsOf(viewModel)))
                CartItemsViewModel.onLoadedOf(viewModel).invoke()
                viewModel.setBusy(false)
                CartItemsViewModel.buttonActionProcessorOf(viewModel).onLicenceGranted()
            }
            16 -> {
                val activity = target as MFAMembershipActivity
                activity.hideProgress()
                // licenceGranted is set before the MembershipLoadTask is created and handed over
                // with the lifecycleScope, so the task can already see the grant.
                activity.licenceGranted = true
                kotlinx.coroutines.i_2.b(activity.lifecycleScope, null, null, MembershipLoadTask(activity, null), 3)
                // Code 255 is passed to handleAction only when an action was waiting for the
                // licence check.
                if (activity.hasPendingAction()) {
                    activity.handleAction(255)
                }
            }
            // The flag is set before loadProfile, so the load runs with the licence already marked
            // as granted.
            17 -> {
                val activity = target as ProfileActivity
                activity.licenceGranted = true
                activity.loadProfile()
            }
            // Both session view models follow the same pattern: they pass false to the showLoader
            // holder, then report the grant to their button action processor.
            18 -> {
                val viewModel = target as SessionDetailsViewModel
                (viewModel._showLoader as e8_2).f(null, false)
                viewModel.buttonActionProcessor.onGranted()
            }
            19 -> {
                val viewModel = target as SessionsViewModel
                (SessionsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                SessionsViewModel.buttonActionProcessorOf(viewModel).onGranted()
            }
            else -> {
                (target as VideoPlayerActivity).licenceState = LicenceState.GRANTED
                // If grantAction is null, the !! throws and the empty catch swallows it. A null
                // token is skipped as well, so in both cases any earlier licenceToken stays in
                // place.
                try {
                    val token = grantAction!!.token
                    if (token != null) {
                        (target as VideoPlayerActivity).licenceToken = token
                    }
                } catch (e: Exception) { }
                (target as VideoPlayerActivity).playerContainer.setVisibility(View.VISIBLE)
                // The video is loaded before its status is refreshed from video.getStatus().
                // Playback then starts only if playWhenReady was set.
                VideoPlayerActivity.loadVideo(
                    target as VideoPlayerActivity,
                    (target as VideoPlayerActivity).video
                )
                VideoPlayerActivity.updateStatus(
                    target as VideoPlayerActivity,
                    (target as VideoPlayerActivity).video.getStatus()
                )
                if ((target as VideoPlayerActivity).playWhenReady) {
                    (target as VideoPlayerActivity).startPlayback()
                }
            }
        }
    }

    /**
     * Wraps each element of the list held in the owner's content as a new kind-22 listener and
     * gives it to collector.i. h() later writes those elements by their id.
     */
    override fun a(collector: t6.d_2) {
        val content = (target as RefreshAction).owner as cq.g_2
        for (attachment in content.f.d as List<cq.c_2>) {
            collector.i(MultiActionListener(attachment, 22))
        }
    }

    /**
     * The cast only checks that target is an ea.a_2, and its result is discarded. The Bundle and
     * the key string are then passed straight to the cast helper.
     */
    override fun b(o: Any?) {
        // Ensures the target has the expected type
        target as ea.a_2
        com.google.android.gms.internal.cast.j_2.h(
            o as Bundle?,
            "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES"
        )
    }

    /**
     * Ignores kind. The query is cleared before onNext, so searchSubject subscribers always
     * receive an empty string here.
     */
    override fun d() {
        (target as MFActivityScheduleList).isSearching = false
        (target as MFActivityScheduleList).searchQuery = ""
        AppEvents.getInstance().searchSubject
            .onNext((target as MFActivityScheduleList).searchQuery)
    }

    /**
     * Retry handler for flash messages. Most kinds hide the message and restart their own screen's
     * load, though the web-view kinds act only while CartErrorTracker is active.
     */
    override fun onRefreshRequested(message: FlashMessage?) {
        when (kind) {
            // Here target is a ListenerHolder whose delegate is the CoursesListAdapter. The swipe
            // spinner is turned on before the message is hidden and the courses are reloaded.
            0 -> {
                val courses = (target as ListenerHolder).delegate as CoursesListAdapter
                (courses.activity as CoursesListActivity).swipeRefreshLayout.isRefreshing = true
                (courses.activity as CoursesListActivity).flashMessage.hide(true)
                (courses.activity as CoursesListActivity).loadCourses()
            }
            // The items load starts with true before the progress view is shown. The same order is
            // used for news in kind 7 and for incentives in kind 10.
            1 -> {
                val info = (target as ListenerHolder).delegate as RefreshAction
                (info.owner as InfoListViewActivity).flashMessage.hide(true)
                InfoListViewActivity.loadItems(info.owner as InfoListViewActivity, true)
                (info.owner as InfoListViewActivity).showProgress()
            }
            // The schedule load starts before the flash message is hidden. Unlike kinds 1, 7 and
            // 12, this path relies on the swipe spinner and not on showProgress.
            3 -> {
                val classAdapter = (target as ClassListAction).handler as ScheduleRefreshHandler
                classAdapter.fragment.swipeRefreshLayout.isRefreshing = true
                classAdapter.fragment.loadSchedule(false)
                classAdapter.fragment.flashMessage.hide(true)
            }
            5 -> {
                val activity = (target as ClassListAction).handler as ClassDetailHandler
                activity.fragment.flashMessage.hide(true)
                activity.fragment.reload(true)
                val fragment = activity.fragment
                // The fragment's view T can be null, for example when no view exists yet. Progress
                // is then skipped, but the reload still runs.
                val view = fragment.T
                if (view != null) {
                    fragment.showProgress(view as ViewGroup)
                }
            }
            7 -> {
                val news = (target as ListRefreshAction).action as RefreshAction
                (news.owner as NewsListViewActivity).flashMessage.hide(true)
                NewsListViewActivity.loadItems(news.owner as NewsListViewActivity, true)
                (news.owner as NewsListViewActivity).showProgress()
            }
            // The activity passes itself to fetchConversations as the callback for the result.
            9 -> {
                val conversationList = target as MessageListActivity
                conversationList.flashMessage.hide(true)
                conversationList.conversationManager.fetchConversations(conversationList)
            }
            10 -> {
                val incentive = (target as ListRefreshAction).action as RefreshAction
                (incentive.owner as IncentivesActivity).flashMessage.hide(true)
                IncentivesActivity.loadIncentives(incentive.owner as IncentivesActivity)
                (incentive.owner as IncentivesActivity).showProgress()
            }
            12 -> {
                val rewards = (target as ListRefreshAction).action as RefreshAction
                (rewards.owner as RewardsActivity).flashMessage.hide(true)
                (rewards.owner as RewardsActivity).loadRewards()
                (rewards.owner as RewardsActivity).showProgress()
            }
            // Reloads the activity's current URL and leaves the flash message as it is.
            25 -> {
                val adapter = (target as WebViewActionHolder).action as WebViewAction
                adapter.activity.loadPage(adapter.activity.currentUrl)
            }
            // Acts only while CartErrorTracker is active. It starts an ApiRequest with a kind-1
            // WebViewAction, code 9 and byte 0, then hides the message with false. When the
            // tracker is inactive, nothing happens and the message stays.
            26 -> {
                val adapter = (target as WebViewActionHolder).action as WebViewAction
                if (CartErrorTracker.isActive()) {
                    val webView = adapter.activity
                    ApiRequest(WebViewAction(webView, 1), 9, 0.toByte()).start()
                    adapter.activity.flashMessage.hide(false)
                }
            }
            else -> {
                // Here the target is the ActivityWebView itself, and it is gated on the same
                // tracker check as kind 26.
                val web = target as ActivityWebView
                if (CartErrorTracker.isActive()) {
                    web.loadPage(web.currentUrl)
                    web.flashMessage.hide(false)
                }
            }
        }
    }

    /**
     * Success callback for requests. user is cast to the result type each kind expects and may be
     * null.
     */
    override fun onUserLoaded(authType: RequestType?, user: Any?) {
        when (kind) {
            4 -> {
                // The result, which may be null, is applied on the UI thread through
                // ListRefreshAction code 0.
                val result = user as CartListResult?
                (target as MFCartListActivity).runOnUiThread(ListRefreshAction(0, this, result))
            }
            8 -> {
                val activity = target as ConversationListFragment
                val response = user as SyncResponse?
                if (response != null && response.getUserConversations() != null) {
                    // startPosition is read before anything is added. For example, with 5
                    // conversations already present it is 4.
                    val startPosition = activity.conversations.size - 1
                    for (conversation in response.getUserConversations()) {
                        // Each raw conversation and its PCConversation wrapper are appended
                        // together, so both lists grow in the same order.
                        activity.rawConversations.add(conversation)
                        val pcConversation = PCConversation(conversation)
                        activity.conversations.add(pcConversation)
                    }
                    // The UI update is posted only when f() returns non-null. Otherwise the lists
                    // are still updated, but nothing is redrawn.
                    if (activity.f() != null) {
                        activity.f().runOnUiThread(androidx.activity.g_2(this, startPosition, response, 4))
                    }
                }
                // isLoading is cleared in every case, including a null response or a null
                // conversation list.
                activity.isLoading = false
            }
            else -> {
                // The member id is updated only when an account user exists. The target is tracked
                // as a ResultListener either way.
                val mfUser = MFAccountManager.getMFUserForCurrentAccount()
                if (mfUser != null) {
                    AppEvents.updateMemberId(mfUser.memberId)
                }
                CartErrorTracker.track(target as ResultListener)
            }
        }
    }

    /**
     * Kind 22 is what a() creates, so those elements are written with only their a value as "id".
     */
    override fun h(writer: t6.f_2) {
        when (kind) {
            22 -> {
                val attachment = target as cq.c_2
                writer.j("id", attachment.a)
            }
            else -> {
                val wrapper = target as cq.b_2
                // The id comes from the d value of wrapper.b. "appInstallations" gets a kind-20
                // ListenerAction only when the d value of wrapper.c is non-null, and null
                // otherwise.
                writer.j("id", (wrapper.b as k1_2).d as String?)
                writer.h(
                    "appInstallations", if ((wrapper.c as k1_2).d != null)
                        ListenerAction(this, 20)
                    else null
                )
            }
        }
    }

    /**
     * index is not used. z_2 values are appended to the builder through l_2.I, and nothing further
     * happens for them.
     */
    override fun i(value: s_2?, index: Int) {
        val builder = target as StringBuilder
        if (value is z_2) {
            cp.l_2.I(builder, value)
            return
        }
        if (value is cp.l_2) {
            // A single space goes before an l_2 only if the builder is non-empty, the element has
            // bit 4 set in g.g or s("br") is true, and z_2.K(builder) is false. For example,
            // "Hello" followed by such an element becomes "Hello ".
            if (builder.length > 0 && ((value.g.g and 4) != 0 || value.s("br")) && !z_2.K(builder)) {
                builder.append(' ')
            }
        }
    }

    /**
     * Runs after an l_2 element. It adds a space only if that element has bit 4 set and the value
     * from u() is a z_2, or an l_2 without bit 4.
     */
    override fun j(value: s_2?, index: Int) {
        val builder = target as StringBuilder
        if (value is cp.l_2) {
            val next = value.u()
            if ((value.g.g and 4) == 0) {
                return
            }
            if (next !is z_2) {
                // Any other next value, including null, ends the method without adding a space.
                if (next !is cp.l_2) {
                    return
                }
                if ((next.g.g and 4) != 0) {
                    return
                }
            }
            if (!z_2.K(builder)) {
                builder.append(' ')
            }
        }
    }

    /**
     * Each kind either opens the link as a licence-check deep link or passes the URL to its view
     * model's processor.
     */
    override fun onDeepLink(url: String?) {
        when (kind) {
            6 -> {
                // The fragment opens the link through its host from f(), cast to BaseActivity,
                // with no source info.
                val flag = DeepLinkInfo(url)
                flag.isLicenceCheck = true
                ((target as MFClassFragment).f() as BaseActivity)
                    .handleDeepLink(flag, null)
            }
            13 -> {
                val flag = DeepLinkInfo(url)
                flag.isLicenceCheck = true
                (target as BaseActivity).handleDeepLink(flag, SourceInfo(8, url))
            }
            // The view-model kinds 15, 18 and 19 clear the loader first, then forward the raw URL
            // without building a DeepLinkInfo.
            15 -> {
                val viewModel = target as CartItemsViewModel
                (CartItemsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                CartItemsViewModel.buttonActionProcessorOf(viewModel).onLicenseGrantAction(url)
            }
            16 -> {
                val flag = DeepLinkInfo(url)
                flag.isLicenceCheck = true
                val activity: BaseActivity = target as MFAMembershipActivity
                activity.handleDeepLink(flag, activity.sourceInfo)
            }
            17 -> {
                val activity: BaseActivity = target as ProfileActivity
                // Progress is shown before the deep link is handled. This is the only kind that
                // does so on this path.
                activity.showProgress()
                val flag = DeepLinkInfo(url)
                flag.isLicenceCheck = true
                activity.handleDeepLink(flag, null)
            }
            18 -> {
                val viewModel = target as SessionDetailsViewModel
                (viewModel._showLoader as e8_2).f(null, false)
                viewModel.buttonActionProcessor.onLicenseGrantAction(url)
            }
            19 -> {
                val viewModel = target as SessionsViewModel
                (SessionsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                SessionsViewModel.buttonActionProcessorOf(viewModel).onLicenseGrantAction(url)
            }
            else -> {
                val flag = DeepLinkInfo(url)
                flag.isLicenceCheck = true
                val activity: BaseActivity = target as VideoPlayerActivity
                activity.handleDeepLink(flag, activity.sourceInfo)
            }
        }
    }

    /**
     * Kind 6 ignores errors. The activity kinds show title and msg in a message, and the view
     * models publish them as a pair.
     */
    override fun onError(title: String?, msg: String?) {
        when (kind) {
            6 -> { /* No action */ }
            13 -> {
                (target as BaseActivity).showMessage(title, msg, null)
            }
            15 -> {
                val viewModel = target as CartItemsViewModel
                (CartItemsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                // The loader is cleared before the (title, msg) pair is posted to
                // licenseUserMessage. Kinds 18 and 19 repeat this pattern.
                val pair = mm.b0_2.to(title, msg)
                (CartItemsViewModel.licenseUserMessageOf(viewModel) as e8_2).d(pair)
            }
            16 -> {
                (target as MFAMembershipActivity).showMessage(title, msg, null)
            }
            17 -> {
                (target as ProfileActivity).showMessage(title, msg, null)
            }
            18 -> {
                val viewModel = target as SessionDetailsViewModel
                (viewModel._showLoader as e8_2).f(null, false)
                val pair = mm.b0_2.to(title, msg)
                (viewModel._licenseUserMessage as e8_2).d(pair)
            }
            19 -> {
                val viewModel = target as SessionsViewModel
                (SessionsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                val pair = mm.b0_2.to(title, msg)
                (SessionsViewModel.licenseUserMessageOf(viewModel) as e8_2).d(pair)
            }
            else -> {
                (target as VideoPlayerActivity).licenceState = LicenceState.FAILED
                (target as VideoPlayerActivity).licenceToken = null
                (target as VideoPlayerActivity).showMessage(title, msg, null)
            }
        }
    }

    /**
     * Activities and the fragment toggle showProgress and hideProgress, while the view models pass
     * the flag straight to their showLoader holder.
     */
    override fun setLoading(loading: Boolean) {
        when (kind) {
            6 -> {
                // The fragment passes its view T, cast to a nullable ViewGroup, so a missing view
                // is handed over as null.
                if (loading) {
                    (target as MFClassFragment).showProgress(
                        (target as MFClassFragment).T as ViewGroup?
                    )
                } else {
                    (target as MFClassFragment).hideProgress()
                }
            }
            13 -> {
                if (loading) {
                    (target as BaseActivity).showProgress()
                } else {
                    (target as BaseActivity).hideProgress()
                }
            }
            15 -> {
                (CartItemsViewModel.showLoaderOf(target as CartItemsViewModel) as e8_2).f(null, loading)
            }
            16 -> {
                if (loading) {
                    (target as MFAMembershipActivity).showProgress()
                } else {
                    (target as MFAMembershipActivity).hideProgress()
                }
            }
            17 -> {
                if (loading) {
                    (target as ProfileActivity).showProgress()
                } else {
                    (target as ProfileActivity).hideProgress()
                }
            }
            18 -> {
                ((target as SessionDetailsViewModel)._showLoader as e8_2).f(null, loading)
            }
            19 -> {
                (SessionsViewModel.showLoaderOf(target as SessionsViewModel) as e8_2).f(null, loading)
            }
            else -> {
                if (loading) {
                    (target as VideoPlayerActivity).showProgress()
                } else {
                    (target as VideoPlayerActivity).hideProgress()
                }
            }
        }
    }

    /**
     * Failure counterpart of onUserLoaded, with the same kinds.
     */
    override fun onLoadFailed(authType: RequestType?, error: ApiErrorResponse?) {
        when (kind) {
            // The failure is posted to the UI thread as ClassListAction code 11, carrying authType
            // and the error.
            4 -> {
                (target as MFCartListActivity).runOnUiThread(ClassListAction(this, authType, error, 11))
            }
            // Clears only isLoading. The conversation lists are left as they are.
            8 -> {
                (target as ConversationListFragment).isLoading = false
            }
            else -> {
                CartErrorTracker.track(target as ResultListener)
            }
        }
    }

    /**
     * Ignores kind, success and error. It always posts DeferredAction code 9 to the host
     * activity's UI thread.
     */
    override fun onResultDelivered(success: Boolean?, error: ApiErrorResponse?) {
        ((target as WebViewListener).host as ActivityWebView)
            .runOnUiThread(DeferredAction(this, 9))
    }

    /**
     * Called when a licence check ends without a grant. Depending on kind, it shows a retry
     * message, tells the processor, or closes the screen.
     */
    override fun onFinish() {
        when (kind) {
            6 -> {
                // The failure texts and the retry button are set only when the fragment has a
                // flash message, while hideProgress always runs. Tapping the button goes to a
                // kind-8 ListenerAction built on this listener.
                if ((target as MFClassFragment).flashMessage != null) {
                    (target as MFClassFragment).flashMessage
                        .setTitleText(
                            (target as MFClassFragment).m(
                                R.string.mf_class_licence_check_failed_title
                            )
                        )
                    (target as MFClassFragment).flashMessage
                        .setSubTitleText(
                            (target as MFClassFragment).m(
                                R.string.mf_class_licence_check_failed
                            )
                        )
                    (target as MFClassFragment).flashMessage.button
                        .setVisibility(View.VISIBLE)
                    (target as MFClassFragment).flashMessage.setOnButtonClickListener(ListenerAction(this, 8))
                    (target as MFClassFragment).flashMessage.show()
                }
                (target as MFClassFragment).hideProgress()
            }
            13 -> { /* No action */ }
            // The loader is cleared before the processor is told the check failed. Kinds 18 and 19
            // do the same.
            15 -> {
                val viewModel = target as CartItemsViewModel
                (CartItemsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                CartItemsViewModel.buttonActionProcessorOf(viewModel).onLicenceCheckFailed()
            }
            // The membership screen closes on failure, while the profile screen only hides its
            // progress.
            16 -> {
                (target as MFAMembershipActivity).finish()
            }
            17 -> {
                (target as ProfileActivity).hideProgress()
            }
            18 -> {
                val viewModel = target as SessionDetailsViewModel
                (viewModel._showLoader as e8_2).f(null, false)
                viewModel.buttonActionProcessor.onCheckFailed()
            }
            19 -> {
                val viewModel = target as SessionsViewModel
                (SessionsViewModel.showLoaderOf(viewModel) as e8_2).f(null, false)
                SessionsViewModel.buttonActionProcessorOf(viewModel).onCheckFailed()
            }
            else -> {
                (target as VideoPlayerActivity).licenceToken = null
                (target as VideoPlayerActivity).finish()
            }
        }
    }
}
