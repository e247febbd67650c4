/*
 * Binds the chat_item_izquierda layout. It uses the same thirteen ids as chat_item_derecha plus
 * img_fotoizquierda, so bind makes fourteen lookups before building the holder. inflate creates
 * the tree and delegates to bind. bind keeps the current id in a local, so whichever lookup fails
 * first determines the exception message. Code that fills either chat row can share logic for the
 * common fields, but only this class exposes imgFotoizquierda.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ec.compumax.soportetecnico.R;

public final class ChatItemIzquierdaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdjunto;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgFotoizquierda;

  @NonNull
  public final ImageView imgOpciones;

  @NonNull
  public final ImageView imgPausa;

  @NonNull
  public final ImageView imgReanuda;

  @NonNull
  public final ImageView imgReproducir;

  @NonNull
  public final TextView lblHora;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblNarchivo;

  @NonNull
  public final TextView lblNombre;

  @NonNull
  public final LinearLayout llArchivo;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LottieAnimationView lottieReproducir;

  /**
   * Private, so only bind constructs instances, and only after every view has been found.
   * Parameter order must line up with the call in bind, because adjacent ImageView and TextView
   * parameters can be swapped without a compile error.
   */
  private ChatItemIzquierdaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdjunto,
      @NonNull ImageView imgCheck, @NonNull ImageView imgFotoizquierda,
      @NonNull ImageView imgOpciones, @NonNull ImageView imgPausa, @NonNull ImageView imgReanuda,
      @NonNull ImageView imgReproducir, @NonNull TextView lblHora, @NonNull TextView lblMensaje,
      @NonNull TextView lblNarchivo, @NonNull TextView lblNombre, @NonNull LinearLayout llArchivo,
      @NonNull LinearLayout llAudio, @NonNull LottieAnimationView lottieReproducir) {
    this.rootView = rootView;
    this.imgAdjunto = imgAdjunto;
    this.imgCheck = imgCheck;
    this.imgFotoizquierda = imgFotoizquierda;
    this.imgOpciones = imgOpciones;
    this.imgPausa = imgPausa;
    this.imgReanuda = imgReanuda;
    this.imgReproducir = imgReproducir;
    this.lblHora = lblHora;
    this.lblMensaje = lblMensaje;
    this.lblNarchivo = lblNarchivo;
    this.lblNombre = lblNombre;
    this.llArchivo = llArchivo;
    this.llAudio = llAudio;
    this.lottieReproducir = lottieReproducir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemIzquierdaBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form drops the root's layout_ attributes, so the row's sizing then comes from
    // the default params of the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemIzquierdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens through addView below only when
    // attachToParent is true, and that path throws if parent is null.
    View root = inflater.inflate(R.layout.chat_item_izquierda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching. For example, if img_fotoizquierda alone is missing, the
   * first two lookups pass, id holds R.id.img_fotoizquierda at the break, and the exception names
   * it. The search covers only rootView's descendants.
   */
  @NonNull
  public static ChatItemIzquierdaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_adjunto;
      ImageView imgAdjunto = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjunto == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_fotoizquierda;
      ImageView imgFotoizquierda = ViewBindings.findChildViewById(rootView, id);
      if (imgFotoizquierda == null) {
        break missingId;
      }

      id = R.id.img_opciones;
      ImageView imgOpciones = ViewBindings.findChildViewById(rootView, id);
      if (imgOpciones == null) {
        break missingId;
      }

      id = R.id.img_pausa;
      ImageView imgPausa = ViewBindings.findChildViewById(rootView, id);
      if (imgPausa == null) {
        break missingId;
      }

      id = R.id.img_reanuda;
      ImageView imgReanuda = ViewBindings.findChildViewById(rootView, id);
      if (imgReanuda == null) {
        break missingId;
      }

      id = R.id.img_reproducir;
      ImageView imgReproducir = ViewBindings.findChildViewById(rootView, id);
      if (imgReproducir == null) {
        break missingId;
      }

      id = R.id.lbl_hora;
      TextView lblHora = ViewBindings.findChildViewById(rootView, id);
      if (lblHora == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_narchivo;
      TextView lblNarchivo = ViewBindings.findChildViewById(rootView, id);
      if (lblNarchivo == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      id = R.id.ll_archivo;
      LinearLayout llArchivo = ViewBindings.findChildViewById(rootView, id);
      if (llArchivo == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.lottie_reproducir;
      // The returned view is cast to LottieAnimationView at this assignment, so a differently
      // typed view under this id throws ClassCastException instead of being reported as missing.
      LottieAnimationView lottieReproducir = ViewBindings.findChildViewById(rootView, id);
      if (lottieReproducir == null) {
        break missingId;
      }

      // All fourteen references are non-null here. rootView must be a RelativeLayout, or the cast
      // throws.
      return new ChatItemIzquierdaBinding((RelativeLayout) rootView, imgAdjunto, imgCheck,
          imgFotoizquierda, imgOpciones, imgPausa, imgReanuda, imgReproducir, lblHora, lblMensaje,
          lblNarchivo, lblNombre, llArchivo, llAudio, lottieReproducir);
    }
    // The resource name has the form package:id/entry and is appended to a fixed prefix to build
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
