/*
 * Exposes the RelativeLayout root of activity_chat_grupo and fourteen of its views with IDs as
 * final fields, using the same view names and types as the chat binding. A caller obtains it
 * through inflate, which builds the tree and hands it on, or through bind on an existing tree.
 * bind resolves each ID under the root in a fixed order and either constructs the instance with
 * every view found or throws for the first one missing.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ec.compumax.soportetecnico.R;

/**
 * A view binding for the layout resource <code>activity_chat_grupo.xml</code>.
 * <p>
 * Instance of this class may be obtained from one of these static methods:
 * <ul>
 *   <li>{@link ActivityChatGrupoBinding#inflate(LayoutInflater)}</li>
 *   <li>{@link ActivityChatGrupoBinding#inflate(LayoutInflater, ViewGroup, boolean)}</li>
 *   <li>{@link ActivityChatGrupoBinding#bind(View)}</li>
 * </ul>
 */
public final class ActivityChatGrupoBinding implements ViewBinding {
  /**
   * getRoot returns this same object on every call, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAudio;

  @NonNull
  public final MaterialButton btnBorrar;

  @NonNull
  public final ImageButton btnEnviar;

  @NonNull
  public final ImageButton btnEnviarAudio;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ImageView imgArchivo;

  @NonNull
  public final ImageView imgImagen;

  @NonNull
  public final LinearLayout llNenviar;

  @NonNull
  public final LinearLayout llNenviarAudio;

  /**
   * Typed as LottieAnimationView, so the layout element with ID lottie_enviar must be that class
   * or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieEnviar;

  @NonNull
  public final LinearLayout rlEnviar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final EditText txtMensaje;

  /**
   * Private so that instances come only from bind, where each view has already been checked for
   * null.
   */
  private ActivityChatGrupoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAudio, @NonNull MaterialButton btnBorrar,
      @NonNull ImageButton btnEnviar, @NonNull ImageButton btnEnviarAudio,
      @NonNull MaterialButton btnPlay, @NonNull MaterialButton btnStop,
      @NonNull ImageView imgArchivo, @NonNull ImageView imgImagen, @NonNull LinearLayout llNenviar,
      @NonNull LinearLayout llNenviarAudio, @NonNull LottieAnimationView lottieEnviar,
      @NonNull LinearLayout rlEnviar, @NonNull RecyclerView rvChat, @NonNull EditText txtMensaje) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnBorrar = btnBorrar;
    this.btnEnviar = btnEnviar;
    this.btnEnviarAudio = btnEnviarAudio;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.imgArchivo = imgArchivo;
    this.imgImagen = imgImagen;
    this.llNenviar = llNenviar;
    this.llNenviarAudio = llNenviarAudio;
    this.lottieEnviar = lottieEnviar;
    this.rlEnviar = rlEnviar;
    this.rvChat = rvChat;
    this.txtMensaje = txtMensaje;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is built without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_chat_grupo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGrupoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id at the failing value; since the
    // block ends in a return, the code after it runs only after a break.
    missingId: {
      id = R.id.btn_audio;
      // findChildViewById searches the root's descendants, so a match on the root's own ID would
      // not satisfy this check.
      MaterialButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_borrar;
      MaterialButton btnBorrar = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrar == null) {
        break missingId;
      }

      id = R.id.btn_enviar;
      ImageButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.btn_enviarAudio;
      ImageButton btnEnviarAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarAudio == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.img_archivo;
      ImageView imgArchivo = ViewBindings.findChildViewById(rootView, id);
      if (imgArchivo == null) {
        break missingId;
      }

      id = R.id.img_imagen;
      ImageView imgImagen = ViewBindings.findChildViewById(rootView, id);
      if (imgImagen == null) {
        break missingId;
      }

      id = R.id.ll_nenviar;
      LinearLayout llNenviar = ViewBindings.findChildViewById(rootView, id);
      if (llNenviar == null) {
        break missingId;
      }

      id = R.id.ll_nenviarAudio;
      LinearLayout llNenviarAudio = ViewBindings.findChildViewById(rootView, id);
      if (llNenviarAudio == null) {
        break missingId;
      }

      id = R.id.lottie_enviar;
      LottieAnimationView lottieEnviar = ViewBindings.findChildViewById(rootView, id);
      if (lottieEnviar == null) {
        break missingId;
      }

      id = R.id.rl_enviar;
      LinearLayout rlEnviar = ViewBindings.findChildViewById(rootView, id);
      if (rlEnviar == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all fourteen views were found.
      id = R.id.txt_mensaje;
      EditText txtMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtMensaje == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a RelativeLayout; otherwise this throws
      // ClassCastException.
      return new ActivityChatGrupoBinding((RelativeLayout) rootView, btnAudio, btnBorrar, btnEnviar,
          btnEnviarAudio, btnPlay, btnStop, imgArchivo, imgImagen, llNenviar, llNenviarAudio,
          lottieEnviar, rlEnviar, rvChat, txtMensaje);
    }
    // Converts the numeric ID back to its resource name for the message, so a missing rv_chat is
    // reported by that name with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding escapes: the method either returns a complete instance or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
