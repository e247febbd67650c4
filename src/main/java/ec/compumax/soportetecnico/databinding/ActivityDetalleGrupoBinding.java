/*
 * Wraps activity_detalle_grupo, whose root is a CoordinatorLayout, exposing its app bar, toolbar,
 * image view and RecyclerView as final typed fields. inflate produces a detached root and passes
 * it to bind. bind looks up the four IDs in order and either builds the binding through the
 * private constructor or stops at the first missing ID and throws a NullPointerException carrying
 * that ID's resource name.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ec.compumax.soportetecnico.R;

public final class ActivityDetalleGrupoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgGrupo;

  @NonNull
  public final RecyclerView rvParticipantes;

  @NonNull
  public final MaterialToolbar toolbarDetalle;

  private ActivityDetalleGrupoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imgGrupo,
      @NonNull RecyclerView rvParticipantes, @NonNull MaterialToolbar toolbarDetalle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgGrupo = imgGrupo;
    this.rvParticipantes = rvParticipantes;
    this.toolbarDetalle = toolbarDetalle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root view
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detalle_grupo, parent, false);
    // Attaching here rather than in the inflate call lets bind receive the root the same way
    // whether or not it was added; parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleGrupoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order app_bar, img_grupo, rv_participantes, toolbar_detalle decides which ID is
    // reported when several are missing: only the first one is.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_grupo;
      ImageView imgGrupo = ViewBindings.findChildViewById(rootView, id);
      if (imgGrupo == null) {
        break missingId;
      }

      id = R.id.rv_participantes;
      RecyclerView rvParticipantes = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantes == null) {
        break missingId;
      }

      id = R.id.toolbar_detalle;
      MaterialToolbar toolbarDetalle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetalle == null) {
        break missingId;
      }

      // All four views were found at this point; the cast still requires the layout root to be a
      // CoordinatorLayout, or it throws ClassCastException.
      return new ActivityDetalleGrupoBinding((CoordinatorLayout) rootView, appBar, imgGrupo,
          rvParticipantes, toolbarDetalle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
