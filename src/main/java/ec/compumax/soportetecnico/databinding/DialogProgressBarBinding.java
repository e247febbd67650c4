/*
 * Binds the dialog_progress_bar layout. inflate creates the MaterialCardView tree and passes it to
 * bind, which finds the text label, the LinearLayout and the Lottie animation view by id and
 * stores them in final fields. A missing view stops construction with an exception naming its id.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lblLoad;

  @NonNull
  public final LinearLayout llCargando;

  @NonNull
  public final LottieAnimationView loadLottie;

  /**
   * Private, so a holder exists only after bind has found all three views.
   */
  private DialogProgressBarBinding(@NonNull MaterialCardView rootView, @NonNull TextView lblLoad,
      @NonNull LinearLayout llCargando, @NonNull LottieAnimationView loadLottie) {
    this.rootView = rootView;
    this.lblLoad = lblLoad;
    this.llCargando = llCargando;
    this.loadLottie = loadLottie;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so a non-null parent can supply layout
    // params without attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run lbl_load, ll_cargando, load_lottie. If both ll_cargando and load_lottie are
      // missing, the error names ll_cargando, the first failure.
      id = R.id.lbl_load;
      TextView lblLoad = ViewBindings.findChildViewById(rootView, id);
      if (lblLoad == null) {
        break missingId;
      }

      id = R.id.ll_cargando;
      LinearLayout llCargando = ViewBindings.findChildViewById(rootView, id);
      if (llCargando == null) {
        break missingId;
      }

      id = R.id.load_lottie;
      LottieAnimationView loadLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadLottie == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; another root type throws
      // ClassCastException.
      return new DialogProgressBarBinding((MaterialCardView) rootView, lblLoad, llCargando,
          loadLottie);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
