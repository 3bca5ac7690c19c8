/*
 * Robolectric tests that build the activity and take its WebView and the "android" JavaScript
 * bridge from the content view. They check bridge calls through visible effects: the last loaded
 * URL, the app open flag, alert dialogs, started intents, toasts and finishing. Each test method
 * gets a fresh activity because the fields are initialized per test instance.
 */
package kr.go.jaldatix.a.heritageinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class mainActivityTest {
    /**
     * setup() drives the activity through creation and resume, so onCreate has already loaded the
     * start page.
     */
    final ActivityController<mainActivity> controller = Robolectric.buildActivity(mainActivity.class).setup();
    final mainActivity activity = controller.get();
    final WebView view = (WebView) shadowOf(activity).getContentView();
    final ShadowWebView web = shadowOf(view);
    final WebViewInterface bridge = (WebViewInterface) web.getJavascriptInterface("android");

    @Test
    public void start() {
        openWeb app = (openWeb) activity.getApplication();
        assertSame(activity, mainActivity.mmContext);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertEquals("https://jaldatix.go.kr/", web.getLastLoadedUrl());
        assertTrue(app.getOpen());
        controller.destroy();
        assertFalse(app.getOpen());
    }

    @Test
    public void snsLoginJoinAndLoginClass() {
        bridge.callmoveSnsLogin("https://a/login", "K");
        assertEquals("https://a/login", web.getLastLoadedUrl());
        bridge.callmoveSnsJoin("https://a/join", "N");
        assertEquals("https://a/join", web.getLastLoadedUrl());
        bridge.calladdOnLoginClass();
        assertEquals("javascript:addOnLoginClass()", web.getLastLoadedUrl());
    }

    @Test
    public void versionCheck() {
        // The installed version is expected to equal "1.0", and "none" holds no number, so neither
        // call should show a dialog.
        bridge.getHtml("v 1.0", "u");
        bridge.getHtml("none", "u");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        bridge.getHtml("v 1.2.3", "u");
        // The positive button starts the market intent; idling the main looper runs any posted
        // work before the intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=kr.go.jaldatix.a.heritageinfo",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void naverLogin() {
        bridge.callNaverLogin("https://a/naver");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://a/naver", intent.getDataString());
    }

    @Test
    public void toastsAndBack() {
        // A first argument of 0 is expected to give a long toast, while toastShort gives a short
        // one.
        bridge.toast(0, "long");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        bridge.toastShort("short");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // back runs on a worker thread, and the activity only finishes once the main looper is
        // idled, so the finish is posted to the UI thread.
        java.util.concurrent.CompletableFuture.runAsync(bridge::back).join();
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
