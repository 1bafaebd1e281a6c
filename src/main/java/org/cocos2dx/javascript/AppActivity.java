/*
 * On creation, starts the ad SDK holder with this activity, then passes the activity to
 * GameNative's shared instance.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.config.TTAdManagerHolder;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdManagerHolder.init(this);
        GameNative.getInstance().initGameNative(this);
    }
}
