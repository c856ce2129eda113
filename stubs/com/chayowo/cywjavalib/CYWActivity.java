// Stand-in for the maker's activity base, which sits on the Cocos2d-x engine's activity: it shows
// the game view as the engine's activity does; the push service is not rebuilt.
package com.chayowo.cywjavalib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Scanner;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CYWActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public Context getContext() {
        return this;
    }

    public String LoadText(int id) {
        try (Scanner scanner = new Scanner(getResources().openRawResource(id), "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    public void RegisterForPushNotification() {
        Log.d("CYWActivity", "push notification registration asked for");
    }
}
