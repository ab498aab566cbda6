// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. Own code
// that hands on to Android's permission check and request: a headless fragment asks for the
// permissions not yet granted and turns onRequestPermissionsResult into the Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Boolean: true when every permission is granted. The request is made on subscribe. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission p : results) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** One Permission per name, in the order given. The request is made on subscribe. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return ask(permissions);
            }
        });
    }

    private Observable<Permission> ask(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one permission");
        }
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        PermissionsFragment fragment = null;
        for (String name : permissions) {
            // Only the granted check is made here, so a permission revoked by device policy is
            // requested like any other, whereas real RxPermissions answers such a permission at
            // once as not granted, without asking.
            if (isGranted(name)) {
                answers.add(Observable.just(new Permission(name, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = fragment();
            }
            PublishSubject<Permission> subject = fragment.subjects.get(name);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.subjects.put(name, subject);
                toAsk.add(name);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            fragment.requestPermissions(toAsk.toArray(new String[0]), PermissionsFragment.REQUEST_CODE);
        }
        return Observable.concat(answers);
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof PermissionsFragment) {
            return (PermissionsFragment) found;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        manager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /** Headless fragment that receives the answers of the system permission dialog. */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
