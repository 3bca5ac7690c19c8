/*
 * Application subclass that installs MultiDex as the base context is attached, and keeps an open
 * flag that other code sets and reads.
 */
package kr.go.jaldatix.a.heritageinfo;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class openWeb extends MultiDexApplication {

    //현재 서비스 실행 체크 여부
    private boolean open;

    public boolean getOpen() {
        return open;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext( base );
        MultiDex.install( this );
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
