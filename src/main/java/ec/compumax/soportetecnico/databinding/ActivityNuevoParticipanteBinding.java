/*
 * Holds typed references to the activity_nuevo_participante layout: a ConstraintLayout root, an
 * extended floating continue button and a RecyclerView. Both inflate overloads funnel into bind.
 * bind resolves the two children in order and builds the binding only when both are present;
 * otherwise it throws an exception naming the missing one.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ec.compumax.soportetecnico.R;

public final class ActivityNuevoParticipanteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnContinuar;

  @NonNull
  public final RecyclerView rvPersonal;

  private ActivityNuevoParticipanteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnContinuar, @NonNull RecyclerView rvPersonal) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.rvPersonal = rvPersonal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuevoParticipanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevoParticipanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens separately so that bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_nuevo_participante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuevoParticipanteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_continuar;
      // The result is typed by this variable. If the view with this id is not an
      // ExtendedFloatingActionButton, the assignment throws ClassCastException instead of
      // reporting a missing view.
      ExtendedFloatingActionButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.rv_personal;
      RecyclerView rvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonal == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new ActivityNuevoParticipanteBinding((ConstraintLayout) rootView, btnContinuar,
          rvPersonal);
    }
    // getResourceName turns the integer held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
