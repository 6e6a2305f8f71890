/*
 * Watches the agreement's web view: when a page finishes loading, it checks on the main thread
 * whether the surrounding scroll container can still scroll down, and sets the scroll-down hint
 * and the agree button to match. Links to mail or web addresses are handed to other apps instead
 * of loading inline. It shares the inflated agreement binding with CustomAgreementView, which
 * installs this client before posting the description load, so the first check happens once the
 * description page has finished.
 */
package com.norsavio.mobilx.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.button.MaterialButton;

import app.binding.AgreementItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AgreementWebViewClient extends WebViewClient {
    /**
     * Binding owned by the hosting view; this client only reads its scroll container and toggles
     * the hint and the button.
     */
    final AgreementItemBinding binding;
    final String description;

    AgreementWebViewClient(final AgreementItemBinding binding, final String description) {
        super();
        this.binding = binding;
        this.description = description;
    }

    private static final void updateButtonState(final AgreementItemBinding this_apply, final String $description) {
        // Both arguments must be non-null or Kotlin's check throws, so a null description passed
        // to the constructor only fails here, when a page finishes.
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($description, "$description");

        // While the container can still scroll down, the hint is shown and the button disabled;
        // otherwise the hint is hidden and the button enabled.
        if (this_apply.nestedScroll.canScrollVertically(1)) {
            this_apply.ibScrollDown.setVisibility(View.VISIBLE);
            MaterialButton btnAgree = this_apply.btnAgree;
            Intrinsics.checkNotNullExpressionValue(btnAgree, "btnAgree");
            AppExtensionsKt.disableButton(btnAgree);
        } else {
            this_apply.ibScrollDown.setVisibility(View.GONE);
            MaterialButton btnAgree = this_apply.btnAgree;
            Intrinsics.checkNotNullExpressionValue(btnAgree, "btnAgree");
            AppExtensionsKt.enableButton(btnAgree);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The check is posted as a later main-looper message instead of running inside the
        // callback, so it sees the layout as it stands after this callback returns.
        new Handler(Looper.getMainLooper()).post(() -> updateButtonState(binding, description));
    }

    // Mail and web links are opened outside the web view.
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNull(url);
        if (StringsKt.startsWith(url, "mailto:", false)
                || StringsKt.contains((CharSequence) url, (CharSequence) "http://", false)
                || StringsKt.contains((CharSequence) url, (CharSequence) "https://", false)) {
            Context context = view.getContext();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app can open this link.
            }
            // True is returned even when no app was found, so the web view never loads these links
            // itself.
            return true;
        }
        return false;
    }
}
