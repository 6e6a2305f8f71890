package permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for one runtime permission and reports the answer as a Single. A permission already held is
 * answered at once; otherwise a headless fragment added to the activity makes the system request
 * and emits the user's answer.
 */
public final class PermissionRequester {
    private static final String TAG = "PermissionRequester";
    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final Single<Permission> request(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Single.just(new Permission(permission, true, false));
        }
        return Single.defer(() -> {
            FragmentManager manager = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            return fragment.ask(permission);
        });
    }

    /**
     * The answer for one permission: granted, and whether the app should explain why it needs it
     * before asking again.
     */
    public static final class Permission {
        public final String name;
        public final boolean granted;
        public final boolean shouldShowRationale;

        public Permission(String name, boolean granted, boolean shouldShowRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRationale = shouldShowRationale;
        }
    }

    /** Makes the system request and turns its callback into the pending Single. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private SingleSubject<Permission> pending;
        private String pendingName;

        final Single<Permission> ask(String permission) {
            if (pending != null) {
                return pending.flatMap(answer -> ask(permission));
            }
            pending = SingleSubject.create();
            pendingName = permission;
            requestPermissions(new String[]{permission}, REQUEST_CODE);
            return pending;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            SingleSubject<Permission> subject = pending;
            pending = null;
            subject.onSuccess(new Permission(pendingName, granted, !granted && shouldShowRequestPermissionRationale(pendingName)));
        }
    }
}
