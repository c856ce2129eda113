/*
 * Game activity that hosts a Cocos2d-x GL view backed by the native cocos2dcpp library, hands
 * billing setup a key read from a raw resource plus a salt, and keeps the system UI flags
 * reapplied. onCreate stores the instance in a static field that setStatusBarVisibility reads, so
 * onCreate must run first. Focus changes, resume and UI-visibility changes all route back to
 * setStatusBarVisibility. The hex helpers XOR one string's hex form, digit by digit, against a
 * repeating salt.
 */
package com.calrerix.foxplay;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chayowo.cywjavalib.CYWActivity;
import com.chayowo.cywjavalib.CYWUtil;
import com.chayowo.cywjavalib.RSGenericUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigInteger;
import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FoxPlay extends CYWActivity {
    /**
     * Set in onCreate; setStatusBarVisibility dereferences it, so calling that method before
     * onCreate throws NullPointerException.
     */
    static FoxPlay this_class;
    private static CYWUtil.BILLING_STORE billing_store = CYWUtil.BILLING_STORE.GOOGLE;

    private String hexSalt = "6c7177653332346b6c3334706d7973746963736c6f7473696e61707073616c74393032336e7165696f32316b656a71717765";
    private static String StringToHex(String ascii) {
        // Hex text of the string's bytes read as one big-endian number, padded to at least 40
        // lowercase digits. "ab" gives 36 zeros then "6162". Empty input throws
        // NumberFormatException. A first byte of 0x80 or more gives a leading '-', which HexToInt
        // rejects.
        return String.format("%040x", new BigInteger(ascii.getBytes()));
    }
    private static String Encode(String input, String saltString) {
        return XOR(StringToHex(input), StringToHex(saltString));
    }
    /**
     * Each output digit is the input digit XOR the salt digit, with the salt repeating; for
     * example '6' with 'a' gives 6 ^ 10 = 12, written 'C'. The output has the input's length and
     * is uppercase whatever the input case.
     */
    private static String XOR(String hexInput, String hexSalt) {
        StringBuilder hexKey = new StringBuilder();
        for (int i = 0; i < hexInput.length(); ++i) {
            hexKey.append(IntToHex(HexToInt(hexInput.charAt(i)) ^ HexToInt(hexSalt.charAt(i % hexSalt.length()))));
        }
        return hexKey.toString();
    }
    /**
     * XOR of two values in 0–15 stays in 0–15, so this check never fails when called from XOR.
     */
    private static char IntToHex(int n) {
        if (n < 0 || n > 15) {
            throw new IllegalArgumentException();
        }
        return "0123456789ABCDEF".charAt(n);
    }
    /**
     * Accepts both cases, so lowercase text from StringToHex and uppercase text from IntToHex both
     * parse.
     */
    private static int HexToInt(char ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        } else if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        } else if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        } else {
            throw new IllegalArgumentException();
        }
    }

    static{
        // Runs once when the class is initialized, before any instance exists, so native code is
        // loaded before the GL view starts.
        System.loadLibrary("cocos2dcpp");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
         this_class = this;
         // The key is read and passed to billing with the salt, and the context is set on the same
         // singleton, before super.onCreate runs.
         final String rawKey = LoadText(R.raw.key);
         CYWUtil.GetInstance().EnableBilling(billing_store, rawKey, hexSalt);
         CYWUtil.GetInstance().SetContext(this_class);

         super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        setStatusBarVisibility();
        RegisterForPushNotification();

        FirebaseApp.initializeApp(getContext());
            
        try{
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The loop breaks on its first pass whenever "source" is present, so the native
                // push-launch call fires at most once, and only if the extras hold at least one
                // key. Exceptions are printed and swallowed so startup continues.
                Iterator<String> it = extras.keySet().iterator();                
                while (it.hasNext()){
                    it.next();
                    if (extras.containsKey("source")){ 
                        RSGenericUtils.nativeAppLaunchWithPushNotification();
                        break;
                    }
                }                
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        Log.v("MysticSlots", "###### BILLING_STORE.GOOGLE ######");
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView pView = new Cocos2dxGLSurfaceView(this);
        // Requests a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        pView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return pView;
    }    

    public static void setStatusBarVisibility(){
        View decorView = this_class.findViewById(android.R.id.content).getRootView();
        decorView.setSystemUiVisibility( 5894 );
    }
        
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("GameFocus", "The game is:" + hasFocus);
        setStatusBarVisibility();               
    }

    @Override
    public void onBackPressed() {
    }
    
    @Override
        protected void onPause() {
         super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Reapplies the flags whenever the system changes UI visibility; the listener is only
            // registered on KitKat and later.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
            (new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    setStatusBarVisibility();                                                                                                    
                }
            });
        }
        setStatusBarVisibility();
    }
    @Override
    protected void onStop(){
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, if the activity held by CYWUtil requests free sensor rotation,
            // it is locked to sensor landscape before stopping. The cast assumes the stored
            // context is a CYWActivity.
            if (((CYWActivity) CYWUtil.GetInstance().GetContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR){
                ((CYWActivity) CYWUtil.GetInstance().GetContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onStop();
    }

}
