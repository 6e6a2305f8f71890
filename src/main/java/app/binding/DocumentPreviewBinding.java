/*
 * Binds a document preview layout rooted in a ConstraintLayout and exposes six child views as
 * final fields. Only bind is offered here, so the caller must supply a view already inflated from
 * the matching layout. bind resolves the six children one by one. It either returns a fully
 * populated binding or throws on the first absent id. The constructor is private, so no instance
 * exists with a null field.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tr.com.opet.otobilim.R;

public final class DocumentPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialButton addDocumentButton;
    public final AppCompatImageView deleteMediaIcon;
    public final ShapeableImageView mediaBox;
    public final AppCompatTextView titleText;
    /**
     * Typed as plain View, so a view of any class with the view_dim id satisfies the lookup.
     */
    public final View dimView;
    public final WebView webView;

    private DocumentPreviewBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull MaterialButton addDocumentButton,
                                   @NonNull AppCompatImageView deleteMediaIcon,
                                   @NonNull ShapeableImageView mediaBox,
                                   @NonNull AppCompatTextView titleText,
                                   @NonNull View dimView,
                                   @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.addDocumentButton = addDocumentButton;
        this.deleteMediaIcon = deleteMediaIcon;
        this.mediaBox = mediaBox;
        this.titleText = titleText;
        this.dimView = dimView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run in this order: add button, delete icon, media box, title, dim view, web view.
     * If, say, both the title and the web view are absent, the exception names only the title,
     * because the search stops at the first gap.
     */
    public static DocumentPreviewBinding bind(View view) {
        int id;

        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.btn_add_document;
            MaterialButton addDocumentButton = ViewBindings.findChildViewById(view, id);
            if (addDocumentButton == null) {
                break missingId;
            }

            id = R.id.ic_delete_media;
            AppCompatImageView deleteMediaIcon = ViewBindings.findChildViewById(view, id);
            if (deleteMediaIcon == null) {
                break missingId;
            }

            id = R.id.media_box;
            ShapeableImageView mediaBox = ViewBindings.findChildViewById(view, id);
            if (mediaBox == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_dim;
            View dimView = ViewBindings.findChildViewById(view, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast happens only after all six children are found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view exception.
            return new DocumentPreviewBinding((ConstraintLayout) view, addDocumentButton, deleteMediaIcon,
                    mediaBox, titleText, dimView, webView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
