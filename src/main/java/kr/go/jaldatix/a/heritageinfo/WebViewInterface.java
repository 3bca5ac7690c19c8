/*
 * Bridges JavaScript in a WebView to native code: each @JavascriptInterface method can be called
 * from page scripts. SNS login and join, Naver login, the login-class hook and the HTML version
 * check are forwarded to the activity held in the static mainActivity.mmContext, cast to
 * mainActivity. That field must therefore hold a mainActivity before the page calls any of them.
 * Back, finish and the toast methods act instead on the Activity passed to the constructor.
 */
package kr.go.jaldatix.a.heritageinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

public class WebViewInterface {
    public static final int GOOGLE_STT = 1001;
    public static final int REQUEST_SETTING = 2001;

    private Activity mContext;
    private WebView mAppView;
    private String mSttTargetId;
    private mainActivity mMainActivity;

    private TelephonyManager mTelephonyManager;

    /**
     * Keeps the activity for UI calls and fetches the TelephonyManager system service from it.
     */
    public WebViewInterface(Activity c, WebView w) {
        mAppView  = w;
        mContext  = c;

        mTelephonyManager = (TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public WebViewInterface(Activity c, WebView w, Intent i) {
        mAppView = w;
        mContext = c;

        mTelephonyManager = (TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);

    }

    @JavascriptInterface
    public void callmoveSnsLogin(String strUrl,String strSnsCode) {

        Log.e("JavascriptInterface", "111 > "+strUrl );
        Log.e("JavascriptInterface", "222 > "+strSnsCode );
        ((mainActivity) mainActivity.mmContext).callmoveSnsLogin(strUrl,strSnsCode );
    }

    @JavascriptInterface
    public void callmoveSnsJoin(String strUrl,String strSnsCode) {

        Log.e("JavascriptInterface", "111 > "+strUrl );
        Log.e("JavascriptInterface", "222 > "+strSnsCode );
        ((mainActivity) mainActivity.mmContext).callmoveSnsJoin(strUrl,strSnsCode );
    }

    @JavascriptInterface
    public void calladdOnLoginClass() {

        ((mainActivity) mainActivity.mmContext).calladdOnLoginClass();
    }

    /**
     * Receives the page HTML and its URL from script and hands both to getVersionCheck on
     * mainActivity.
     */
    @JavascriptInterface
    public void getHtml(String strHtml,String strUrl)
    {

        Log.e("JavascriptInterface", "111 > "+strHtml );
        Log.e("JavascriptInterface", "222 > "+strUrl );

        ((mainActivity) mainActivity.mmContext).getVersionCheck(strHtml,strUrl);

    }


    /**
     * Passes this bridge's own activity, not mmContext, as the context argument to naverLogin.
     */
    @JavascriptInterface
    public void callNaverLogin(String strUrl)
    {
        ((mainActivity) mainActivity.mmContext).naverLogin(mContext,strUrl);
    }

    @JavascriptInterface
    public void back() {
        // Bridge calls arrive on a WebView background thread, so the back press is posted to the
        // UI thread, where onBackPressed can touch the activity's views and back stack.
        mContext.runOnUiThread(mContext::onBackPressed);
    }

    @JavascriptInterface
    public void finish() {
        mContext.finish();
    }

    @JavascriptInterface
    public void toastLong(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void toastShort(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void toast(int duration, String str) {
        // 0 selects the long toast, anything else the short one
        if (duration == 0) {
            Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public String getSttTargetId() {

        return mSttTargetId;
    }

}
