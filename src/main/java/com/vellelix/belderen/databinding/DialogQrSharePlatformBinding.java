/*
 * Binds the dialog_qr_share_platform layout without data binding. inflate inflates the layout, and
 * bind looks up three required children by id and returns a binding holding them and the
 * FrameLayout root. A missing child stops construction with an exception naming the absent id, so
 * the private constructor is only reached with all three views found.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelix.belderen.R;

public final class DialogQrSharePlatformBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvShareTitle;

  private DialogQrSharePlatformBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMoments, @NonNull LinearLayout llWechat,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.llMoments = llMoments;
    this.llWechat = llWechat;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so the parent's layout
    // params still apply. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_qr_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrSharePlatformBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // set to the first missing view. For example, if llWechat is absent, its resource name appears
    // in the exception message.
    missingId: {
      id = R.id.llMoments;
      LinearLayout llMoments = ViewBindings.findChildViewById(rootView, id);
      if (llMoments == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a FrameLayout.
      return new DialogQrSharePlatformBinding((FrameLayout) rootView, llMoments, llWechat,
          tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
