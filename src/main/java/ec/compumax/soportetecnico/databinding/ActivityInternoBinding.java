/*
 * Holds typed references to the views of the activity_interno layout so callers can reach them
 * without repeated lookups. Callers either call inflate, which inflates the layout and hands the
 * tree to bind, or call bind directly on a tree that is already inflated. bind looks up five
 * required children and builds an immutable holder, or throws naming the first id it could not
 * find. getRoot returns the ConstraintLayout at the top of the tree.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ec.compumax.soportetecnico.R;

public final class ActivityInternoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnNuevomensaje;

  @NonNull
  public final TextView lblVacio;

  @NonNull
  public final RecyclerView rvGrupos;

  @NonNull
  public final RecyclerView rvMensajes;

  @NonNull
  public final LottieAnimationView vacioLottie;

  private ActivityInternoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnNuevomensaje, @NonNull TextView lblVacio,
      @NonNull RecyclerView rvGrupos, @NonNull RecyclerView rvMensajes,
      @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.btnNuevomensaje = btnNuevomensaje;
    this.lblVacio = lblVacio;
    this.rvGrupos = rvGrupos;
    this.rvMensajes = rvMensajes;
    this.vacioLottie = vacioLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_interno, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternoBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when the block is left early it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_nuevomensaje;
      FloatingActionButton btnNuevomensaje = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevomensaje == null) {
        break missingId;
      }

      id = R.id.lbl_vacio;
      TextView lblVacio = ViewBindings.findChildViewById(rootView, id);
      if (lblVacio == null) {
        break missingId;
      }

      id = R.id.rv_grupos;
      RecyclerView rvGrupos = ViewBindings.findChildViewById(rootView, id);
      if (rvGrupos == null) {
        break missingId;
      }

      id = R.id.rv_mensajes;
      RecyclerView rvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (rvMensajes == null) {
        break missingId;
      }

      id = R.id.vacio_lottie;
      LottieAnimationView vacioLottie = ViewBindings.findChildViewById(rootView, id);
      if (vacioLottie == null) {
        break missingId;
      }

      // The root itself is never looked up. It must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityInternoBinding((ConstraintLayout) rootView, btnNuevomensaje, lblVacio,
          rvGrupos, rvMensajes, vacioLottie);
    }
    // Turns the numeric id into its full resource name, such as package:id/rv_grupos, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
