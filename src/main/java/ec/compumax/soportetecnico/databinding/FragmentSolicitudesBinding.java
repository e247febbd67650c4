/*
 * Binds the fragment_solicitudes layout, a RelativeLayout root, to final fields for a ProgressBar,
 * a RecyclerView, a SwipeRefreshLayout and an EditText. Both inflate overloads build the view tree
 * and delegate to bind. bind searches for the four children by ID in a fixed order and constructs
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class FragmentSolicitudesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSolicitud;

  @NonNull
  public final SwipeRefreshLayout srlSolicitud;

  @NonNull
  public final EditText txtBuscasolicitud;

  /**
   * Only bind calls this, with four non-null views, so every public field is set for the life of
   * the binding.
   */
  private FragmentSolicitudesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSolicitud,
      @NonNull SwipeRefreshLayout srlSolicitud, @NonNull EditText txtBuscasolicitud) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvSolicitud = rvSolicitud;
    this.srlSolicitud = srlSolicitud;
    this.txtBuscasolicitud = txtBuscasolicitud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolicitudesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolicitudesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's RelativeLayout root rather than the parent,
    // which is what bind casts. parent is passed only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_solicitudes, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolicitudesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block routes any null lookup to the error path, with id left at the ID that
    // failed.
    missingId: {
      // progressBar is checked first. If it and srl_solicitud are both absent, for example, only
      // progressBar appears in the exception message.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after the
      // four children were found.
      return new FragmentSolicitudesBinding((RelativeLayout) rootView, progressBar, rvSolicitud,
          srlSolicitud, txtBuscasolicitud);
    }
    // Turns the failing numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
