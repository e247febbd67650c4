/*
 * Binds the activity_adjuntar_archivo layout without tracking any child views, so the only state
 * is its root ConstraintLayout. Both inflate overloads build the tree and hand its root to bind,
 * which null-checks, casts and wraps it for getRoot.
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

/**
 * A view binding for the layout resource <code>activity_adjuntar_archivo.xml</code>.
 * <p>
 * Instance of this class may be obtained from one of these static methods:
 * <ul>
 *   <li>{@link ActivityAdjuntarArchivoBinding#inflate(LayoutInflater)}</li>
 *   <li>{@link ActivityAdjuntarArchivoBinding#inflate(LayoutInflater, ViewGroup, boolean)}</li>
 *   <li>{@link ActivityAdjuntarArchivoBinding#bind(View)}</li>
 * </ul>
 */
public final class ActivityAdjuntarArchivoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAdjuntarArchivoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjuntarArchivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjuntarArchivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root, not the parent; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_adjuntar_archivo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjuntarArchivoBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check gives a null argument a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAdjuntarArchivoBinding((ConstraintLayout) rootView);
  }
}
