/*
 * Holds typed references to the activity_olvide layout. The layout has a ConstraintLayout root,
 * also exposed as clOlvide, plus a logo image, a text input layout with its edit field, a Material
 * button and a Lottie animation view. Callers reach bind either directly with an inflated root or
 * through inflate. bind resolves the children in a fixed order and yields an instance only when
 * all five lookups succeed; otherwise it throws with the first missing id.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ec.compumax.soportetecnico.R;

public final class ActivityOlvideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnverificanc;

  /**
   * This refers to the same view as rootView. It is taken from the root rather than looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout clOlvide;

  @NonNull
  public final ImageView imglogool;

  @NonNull
  public final TextInputLayout inputusuario;

  @NonNull
  public final LottieAnimationView loadLottie;

  @NonNull
  public final TextInputEditText txtusuariov;

  private ActivityOlvideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnverificanc, @NonNull ConstraintLayout clOlvide,
      @NonNull ImageView imglogool, @NonNull TextInputLayout inputusuario,
      @NonNull LottieAnimationView loadLottie, @NonNull TextInputEditText txtusuariov) {
    this.rootView = rootView;
    this.btnverificanc = btnverificanc;
    this.clOlvide = clOlvide;
    this.imglogool = imglogool;
    this.inputusuario = inputusuario;
    this.loadLottie = loadLottie;
    this.txtusuariov = txtusuariov;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOlvideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlvideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_olvide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlvideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnverificanc;
      MaterialButton btnverificanc = ViewBindings.findChildViewById(rootView, id);
      if (btnverificanc == null) {
        break missingId;
      }

      // This step cannot fail on null, because the root is already in hand. A root that is not a
      // ConstraintLayout throws ClassCastException here, before imglogool is searched.
      ConstraintLayout clOlvide = (ConstraintLayout) rootView;

      id = R.id.imglogool;
      ImageView imglogool = ViewBindings.findChildViewById(rootView, id);
      if (imglogool == null) {
        break missingId;
      }

      id = R.id.inputusuario;
      // inputusuario and txtusuariov are looked up separately from the root. Each needs its own id
      // in the layout; the edit field is not reached through its input layout.
      TextInputLayout inputusuario = ViewBindings.findChildViewById(rootView, id);
      if (inputusuario == null) {
        break missingId;
      }

      id = R.id.load_lottie;
      LottieAnimationView loadLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadLottie == null) {
        break missingId;
      }

      id = R.id.txtusuariov;
      TextInputEditText txtusuariov = ViewBindings.findChildViewById(rootView, id);
      if (txtusuariov == null) {
        break missingId;
      }

      return new ActivityOlvideBinding((ConstraintLayout) rootView, btnverificanc, clOlvide,
          imglogool, inputusuario, loadLottie, txtusuariov);
    }
    // id still holds the id whose lookup returned null. For example, if load_lottie is missing,
    // txtusuariov is never checked and the message names load_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
