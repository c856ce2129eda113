// Stand-in for the maker's application base.
package com.chayowo.cywjavalib;

import android.app.Application;

public class CYWApplication extends Application {
}
