// Stand-in for rxpermissions2 (>= 0.10): request(permissions...) emits true when every permission is
// granted to the host's context (checkSelfPermission at subscription time), false otherwise.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Never shows a permission dialog, unlike the library, which asks the user. request only checks
 * what is already granted, and a fragment without a context gives false.
 */
public class RxPermissions {

    private final Fragment mFragment;

    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public boolean isGranted(String permission) {
        Context context = mFragment.getContext();
        return context != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
