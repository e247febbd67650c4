/*
 * Binds the activity_mensajes layout, a ConstraintLayout root, to a RecyclerView and the label,
 * container and Lottie animation grouped under the vacio names. inflate produces the tree and
 * passes it to bind. bind looks up the four children in a fixed order and either constructs the
 * holder with all of them or throws naming the first missing id.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ec.compumax.soportetecnico.R;

public final class ActivityMensajesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblVacio;

  /**
   * The LinearLayout that sits alongside lblVacio and vacioLottie. Both of those are bound
   * separately too, so they can be changed without going through this container.
   */
  @NonNull
  public final LinearLayout llVacio;

  @NonNull
  public final RecyclerView rvMensajes;

  @NonNull
  public final LottieAnimationView vacioLottie;

  /**
   * Private, so instances only come from bind, which supplies non-null views.
   */
  private ActivityMensajesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblVacio,
      @NonNull LinearLayout llVacio, @NonNull RecyclerView rvMensajes,
      @NonNull LottieAnimationView vacioLottie) {
    this.rootView = rootView;
    this.lblVacio = lblVacio;
    this.llVacio = llVacio;
    this.rvMensajes = rvMensajes;
    this.vacioLottie = vacioLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMensajesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMensajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout root. The parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.activity_mensajes, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMensajesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins. For example, if lbl_vacio and
      // rv_mensajes were both missing, the message would name only lbl_vacio.
      id = R.id.lbl_vacio;
      TextView lblVacio = ViewBindings.findChildViewById(rootView, id);
      if (lblVacio == null) {
        break missingId;
      }

      id = R.id.ll_vacio;
      LinearLayout llVacio = ViewBindings.findChildViewById(rootView, id);
      if (llVacio == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMensajesBinding((ConstraintLayout) rootView, lblVacio, llVacio, rvMensajes,
          vacioLottie);
    }
    // Turns the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
