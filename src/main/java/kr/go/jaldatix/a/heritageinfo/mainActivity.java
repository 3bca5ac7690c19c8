/*
 * Hosts the site in a WebView with JavaScript on and registers a bridge named "android" so page
 * scripts can reach this activity. The application's open flag is set on creation and cleared on
 * destruction. The public methods navigate the WebView, run a page function, open an external
 * view, or compare a version found in HTML with the installed one and offer a store update.
 */
package kr.go.jaldatix.a.heritageinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class mainActivity extends Activity {
    /**
     * Static reference to the most recently created instance, assigned in onCreate and never
     * cleared here.
     */
    public static Context mmContext;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmContext = this;
        ((openWeb) getApplication()).setOpen(true);

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new WebViewInterface(this, mWebView), "android");
        setContentView(mWebView);
        mWebView.loadUrl("https://jaldatix.go.kr/");
    }

    @Override
    protected void onDestroy() {
        ((openWeb) getApplication()).setOpen(false);
        super.onDestroy();
    }

    public void callmoveSnsLogin(String strUrl, String strSnsCode) {
        loadUrl(strUrl);
    }

    public void callmoveSnsJoin(String strUrl, String strSnsCode) {
        loadUrl(strUrl);
    }

    public void calladdOnLoginClass() {
        loadUrl("javascript:addOnLoginClass()");
    }

    /**
     * Bridge methods may be called off the main thread, so the load is posted to the UI thread,
     * where WebView calls must run.
     */
    private void loadUrl(String strUrl) {
        runOnUiThread(() -> mWebView.loadUrl(strUrl));
    }

    public void getVersionCheck(String strHtml, String strUrl) {
        // The pattern needs at least one dot: in "v 1.2.3" it finds "1.2.3", while "none" or a
        // bare "7" finds nothing and the method returns.
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)+").matcher(strHtml);
        try {
            if (!matcher.find()
                    || matcher.group().equals(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setMessage("새 버전이 있습니다. 업데이트 하시겠습니까?")
                .setPositiveButton("확인", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()))))
                .setNegativeButton("취소", null)
                .show());
    }

    public void naverLogin(Context context, String strUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
    }
}
