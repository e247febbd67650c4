/*
 * Gives typed access to the activity_solicitudes layout. inflate builds the view tree and passes
 * its root to bind, which checks that the progress bar, recycler view, swipe-refresh layout and
 * text field exist and packs them into an immutable holder. clSolicitud is not looked up by id but
 * is the root itself, so clSolicitud and getRoot return the same ConstraintLayout.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class ActivitySolicitudesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clSolicitud;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSolicitud;

  @NonNull
  public final SwipeRefreshLayout srlSolicitud;

  @NonNull
  public final EditText txtBuscasolicitud;

  private ActivitySolicitudesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSolicitud, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSolicitud, @NonNull SwipeRefreshLayout srlSolicitud,
      @NonNull EditText txtBuscasolicitud) {
    this.rootView = rootView;
    this.clSolicitud = clSolicitud;
    this.progressBar = progressBar;
    this.rvSolicitud = rvSolicitud;
    this.srlSolicitud = srlSolicitud;
    this.txtBuscasolicitud = txtBuscasolicitud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitudesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitudesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters here. Attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_solicitudes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitudesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with a
      // ClassCastException even when every child id is present.
      ConstraintLayout clSolicitud = (ConstraintLayout) rootView;

      // id always holds the id being searched, so after a break it names the first missing view.
      // For example, a layout lacking srl_solicitud, once progressBar and rv_solicitud are found,
      // gives a message ending in id/srl_solicitud.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_solicitud;
      RecyclerView rvSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (rvSolicitud == null) {
        break missingId;
      }

      id = R.id.srl_solicitud;
      SwipeRefreshLayout srlSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (srlSolicitud == null) {
        break missingId;
      }

      id = R.id.txt_buscasolicitud;
      EditText txtBuscasolicitud = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscasolicitud == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once, through clSolicitud, as a
      // field.
      return new ActivitySolicitudesBinding((ConstraintLayout) rootView, clSolicitud, progressBar,
          rvSolicitud, srlSolicitud, txtBuscasolicitud);
    }
    // Reached only through a break. getResourceName turns the stored id into its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
