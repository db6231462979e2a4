/*
 * Empty support-library Fragment base that the other fragments here extend.
 */
package com.base;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

@SuppressLint("NewApi")
public class BaseFragment extends Fragment {

    public BaseFragment() {
    }


}
