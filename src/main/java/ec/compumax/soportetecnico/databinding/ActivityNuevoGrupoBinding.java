/*
 * Holds typed references to the activity_nuevo_grupo layout: a ConstraintLayout root, a floating
 * continue button and a RecyclerView. Both inflate overloads end in bind, and bind can also take a
 * root inflated elsewhere. bind looks up each child by id and builds the instance only when all
 * are found; otherwise it throws an exception naming the first missing id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ec.compumax.soportetecnico.R;

public final class ActivityNuevoGrupoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnContinuar;

  @NonNull
  public final RecyclerView rvPersonal;

  private ActivityNuevoGrupoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnContinuar, @NonNull RecyclerView rvPersonal) {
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
  public static ActivityNuevoGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevoGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done
    // separately, so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_nuevo_grupo, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuevoGrupoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_continuar;
      FloatingActionButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.rv_personal;
      RecyclerView rvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonal == null) {
        break missingId;
      }

      return new ActivityNuevoGrupoBinding((ConstraintLayout) rootView, btnContinuar, rvPersonal);
    }
    // id still holds the id of the lookup that failed. For example, if btn_continuar is absent,
    // the message names it and rv_personal is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
