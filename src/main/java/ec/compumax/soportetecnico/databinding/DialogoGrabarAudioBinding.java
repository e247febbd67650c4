/*
 * Gives typed access to the five id'd views of the dialogo_grabar_audio layout under a
 * MaterialCardView root: three MaterialButtons, one ImageButton and one LottieAnimationView. Both
 * inflate methods funnel into bind, which looks each child up, throws on the first one absent, and
 * otherwise builds the binding through the private constructor. The class only locates views; it
 * sets no listeners and starts no playback or animation.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class DialogoGrabarAudioBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A plain ImageButton, unlike the three MaterialButton fields, so MaterialButton-only methods
   * are not available on it.
   */
  @NonNull
  public final ImageButton btnEnviarAudio;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final MaterialButton btnParar;

  @NonNull
  public final MaterialButton btnReproducir;

  /**
   * View type from the Lottie library; the binding holds the reference but neither loads nor plays
   * any animation.
   */
  @NonNull
  public final LottieAnimationView lottieAudio;

  private DialogoGrabarAudioBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnEnviarAudio, @NonNull MaterialButton btnGrabar,
      @NonNull MaterialButton btnParar, @NonNull MaterialButton btnReproducir,
      @NonNull LottieAnimationView lottieAudio) {
    this.rootView = rootView;
    this.btnEnviarAudio = btnEnviarAudio;
    this.btnGrabar = btnGrabar;
    this.btnParar = btnParar;
    this.btnReproducir = btnReproducir;
    this.lottieAudio = lottieAudio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoGrabarAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoGrabarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when requested, addView is called below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogo_grabar_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoGrabarAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup uses the mixed-case id btn_enviarAudio, and the field name btnEnviarAudio
    // follows it; a missing view here is reported before any of the other four are searched.
    missingId: {
      id = R.id.btn_enviarAudio;
      ImageButton btnEnviarAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarAudio == null) {
        break missingId;
      }

      id = R.id.btn_grabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.btn_parar;
      MaterialButton btnParar = ViewBindings.findChildViewById(rootView, id);
      if (btnParar == null) {
        break missingId;
      }

      id = R.id.btn_reproducir;
      MaterialButton btnReproducir = ViewBindings.findChildViewById(rootView, id);
      if (btnReproducir == null) {
        break missingId;
      }

      id = R.id.lottie_audio;
      LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudio == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the inflated root to be a MaterialCardView.
      return new DialogoGrabarAudioBinding((MaterialCardView) rootView, btnEnviarAudio, btnGrabar,
          btnParar, btnReproducir, lottieAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
