/*
 * Binds the card_mensajes layout, rooted at a MaterialCardView, to three ImageViews and three
 * TextViews, so callers can fill one card without repeated lookups. inflate creates the card
 * detached, adds it to a parent when asked, and passes it to bind. bind resolves the six ids in
 * order and returns a binding only when all are found; otherwise the first missing id is turned
 * into its resource name and thrown as a NullPointerException. Since the three-argument inflate
 * adds the view itself when asked, a caller passing a parent and true must not add the root again.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class CardMensajesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgGrupo;

  @NonNull
  public final ImageView imgIndicador;

  @NonNull
  public final ImageView imgPersonal;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblNombre;

  private CardMensajesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgGrupo,
      @NonNull ImageView imgIndicador, @NonNull ImageView imgPersonal, @NonNull TextView lblFecha,
      @NonNull TextView lblMensaje, @NonNull TextView lblNombre) {
    this.rootView = rootView;
    this.imgGrupo = imgGrupo;
    this.imgIndicador = imgIndicador;
    this.imgPersonal = imgPersonal;
    this.lblFecha = lblFecha;
    this.lblMensaje = lblMensaje;
    this.lblNombre = lblNombre;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMensajesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMensajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false so that the card's own root
    // comes back, not the parent.
    View root = inflater.inflate(R.layout.card_mensajes, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMensajesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    // Lookups run in field order: with both img_personal and lbl_nombre missing, id still holds
    // img_personal when the block is left, and only that name appears in the message.
    missingId: {
      id = R.id.img_grupo;
      ImageView imgGrupo = ViewBindings.findChildViewById(rootView, id);
      if (imgGrupo == null) {
        break missingId;
      }

      id = R.id.img_indicador;
      ImageView imgIndicador = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicador == null) {
        break missingId;
      }

      id = R.id.img_personal;
      ImageView imgPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonal == null) {
        break missingId;
      }

      id = R.id.lbl_fecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_nombre;
      TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
      if (lblNombre == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the unchecked cast requires the root
      // to be a MaterialCardView.
      return new CardMensajesBinding((MaterialCardView) rootView, imgGrupo, imgIndicador,
          imgPersonal, lblFecha, lblMensaje, lblNombre);
    }
    // getResourceName maps the numeric id back to its "package:type/entry" name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
