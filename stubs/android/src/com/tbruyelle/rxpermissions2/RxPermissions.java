// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): not rebuilt; request hands the
// permissions on to PermissionX and emits PermissionX's allGranted once, then completes.
package com.tbruyelle.rxpermissions2;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.PackageManager;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            RequestCallback callback = (allGranted, grantedList, deniedList) -> {
                if (emitter.isDisposed()) return;
                emitter.onNext(allGranted);
                emitter.onComplete();
            };
            if (fragment != null) PermissionX.init(fragment).permissions(permissions).request(callback);
            else PermissionX.init(activity).permissions(permissions).request(callback);
        });
    }

    public boolean isGranted(String permission) {
        FragmentActivity a = fragment != null ? fragment.requireActivity() : activity;
        return ContextCompat.checkSelfPermission(a, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
