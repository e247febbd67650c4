/*
 * Gives typed access to the loading card and the list view of the activity_tareas_categorias
 * layout, created either by inflating that layout or by binding an existing root. Both inflate
 * overloads end in bind, which looks up the two child ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class ActivityTareasCategoriasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLoading;

  @NonNull
  public final RecyclerView rvTareasCategorias;

  private ActivityTareasCategoriasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLoading, @NonNull RecyclerView rvTareasCategorias) {
    this.rootView = rootView;
    this.cvLoading = cvLoading;
    this.rvTareasCategorias = rvTareasCategorias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTareasCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTareasCategoriasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own ConstraintLayout; with
    // attachToParent set, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tareas_categorias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTareasCategoriasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // cv_loading is checked first, so when both views are missing the message names it.
      id = R.id.cv_loading;
      MaterialCardView cvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvLoading == null) {
        break missingId;
      }

      id = R.id.rv_tareas_categorias;
      RecyclerView rvTareasCategorias = ViewBindings.findChildViewById(rootView, id);
      if (rvTareasCategorias == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise, and
      // only after both children have been found.
      return new ActivityTareasCategoriasBinding((ConstraintLayout) rootView, cvLoading,
          rvTareasCategorias);
    }
    // id still holds the lookup that failed, for example R.id.rv_tareas_categorias when only the
    // card exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
