// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): not rebuilt; request hands the
// permissions on to PermissionX and emits PermissionX's allGranted once, then completes.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            RequestCallback callback = (allGranted, grantedList, deniedList) -> {
                if (emitter.isDisposed()) return;
                emitter.onNext(allGranted);
                emitter.onComplete();
            };
            PermissionX.init(activity).permissions(permissions).request(callback);
        });
    }
}
