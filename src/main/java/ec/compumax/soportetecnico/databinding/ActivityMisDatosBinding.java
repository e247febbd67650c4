/*
 * Wraps the activity_mis_datos layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. bind performs no lookups; it rejects a null root and casts.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ec.compumax.soportetecnico.R;

public final class ActivityMisDatosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMisDatosBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mis_datos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisDatosBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there are no lookups to fail. Without it, a null root
    // would pass the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityMisDatosBinding((ConstraintLayout) rootView);
  }
}
