/*
 * Keeps references to the five text views of the cardview_ordentecnico layout, all TextView, under
 * a MaterialCardView root. Either inflate method builds the view tree and hands it to bind, and
 * bind can also be called alone on a tree inflated elsewhere. Lookups run in field order, and the
 * first missing ID aborts with a NullPointerException, so no partly filled binding is returned.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class CardviewOrdentecnicoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView lblFecha;

    @NonNull
    public final TextView lblFechanotifica;

    @NonNull
    public final TextView lblInforme;

    @NonNull
    public final TextView lblNotificar;

    @NonNull
    public final TextView lblValor;

    /**
     * Only bind calls this, after all five lookups have succeeded.
     */
    private CardviewOrdentecnicoBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView lblFecha,
            @NonNull TextView lblFechanotifica,
            @NonNull TextView lblInforme,
            @NonNull TextView lblNotificar,
            @NonNull TextView lblValor) {
        this.rootView = rootView;
        this.lblFecha = lblFecha;
        this.lblFechanotifica = lblFechanotifica;
        this.lblInforme = lblInforme;
        this.lblNotificar = lblNotificar;
        this.lblValor = lblValor;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewOrdentecnicoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the card is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewOrdentecnicoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the card itself and not the parent; a
        // non-null parent still lends its layout parameters.
        View root = inflater.inflate(R.layout.cardview_ordentecnico, parent, false);
        // Requires a non-null parent when true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewOrdentecnicoBinding bind(@NonNull View rootView) {
        int id = R.id.lbl_fecha;
        TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
        // With the package:type/entry form, a missing lbl_fecha yields a message ending in
        // ec.compumax.soportetecnico:id/lbl_fecha.
        if (lblFecha == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_fechanotifica;
        TextView lblFechanotifica = ViewBindings.findChildViewById(rootView, id);
        if (lblFechanotifica == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_informe;
        TextView lblInforme = ViewBindings.findChildViewById(rootView, id);
        if (lblInforme == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_notificar;
        TextView lblNotificar = ViewBindings.findChildViewById(rootView, id);
        if (lblNotificar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_valor;
        TextView lblValor = ViewBindings.findChildViewById(rootView, id);
        if (lblValor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the layout's top element is not a MaterialCardView, even
        // when all five children were found.
        return new CardviewOrdentecnicoBinding((MaterialCardView) rootView, lblFecha,
                lblFechanotifica, lblInforme, lblNotificar, lblValor);
    }
}
