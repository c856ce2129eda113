// Stand-in for Firebase, which cannot be had here: it sends nothing.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    public static void initializeApp(Context context) {
        Log.d("FirebaseApp", "initialised");
    }
}
