/*
 * Replacement for RxPermissions 0.12 (RxJava 3, not served): asks for runtime permissions through a headless
 * fragment of the given activity or fragment and answers with what the user granted or denied.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** One answer per permission, in the order asked. */
    public Observable<Permission> requestEach(String... permissions) {
        return ask(permissions).flatMapIterable(list -> list);
    }

    /** All answers combined into one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return ask(permissions).map(Permission::new);
    }

    private Observable<List<Permission>> ask(String[] permissions) {
        return Observable.create(emitter -> fragment().request(permissions, answers -> {
            emitter.onNext(answers);
            emitter.onComplete();
        }));
    }

    private PermissionsFragment fragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    interface Answer {
        void onAnswer(List<Permission> answers);
    }

    /** Headless fragment that makes the system request and receives its result. */
    public static class PermissionsFragment extends Fragment {
        private final List<Object[]> pending = new ArrayList<>();
        private int nextCode = 42;

        void request(String[] permissions, Answer answer) {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                List<Permission> answers = new ArrayList<>();
                for (String p : permissions) {
                    answers.add(new Permission(p, true, false));
                }
                answer.onAnswer(answers);
                return;
            }
            // Each request gets its own code, counting up from 42, and keeps its own entry in
            // pending until its result arrives. RxPermissions instead uses the single code 42 for
            // every request and matches answers by permission name.
            int code = nextCode++;
            pending.add(new Object[]{code, permissions, answer});
            requestPermissions(missing.toArray(new String[0]), code);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            for (Object[] request : pending) {
                if ((int) request[0] != requestCode) {
                    continue;
                }
                pending.remove(request);
                List<String> asked = Arrays.asList(permissions);
                List<Permission> answers = new ArrayList<>();
                for (String p : (String[]) request[1]) {
                    int i = asked.indexOf(p);
                    boolean granted = i >= 0 ? i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED
                            : ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED;
                    answers.add(new Permission(p, granted, !granted && shouldShowRequestPermissionRationale(p)));
                }
                ((Answer) request[2]).onAnswer(answers);
                return;
            }
        }
    }
}
