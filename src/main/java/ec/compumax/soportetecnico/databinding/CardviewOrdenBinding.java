/*
 * Holds direct references to the views of the cardview_orden layout, so callers can fill a card
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind
 * resolves every child by its resource ID in a fixed order. It stops at the first absent one with
 * a NullPointerException naming that ID, and only then builds the instance, so a returned binding
 * has every field set. The root must be a MaterialCardView.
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

import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

/**
 * Fields are final and assigned once in the private constructor, so a binding stays tied to the
 * one view tree it was built from; another tree needs a new call to bind.
 */
public final class CardviewOrdenBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its card type rather
     * than as a plain View.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView lblIdestado;

    @NonNull
    public final TextView lblNombre;

    @NonNull
    public final TextView lblOrden;

    /**
     * The only child field that is a LinearLayout; every other child here is a TextView, so a view
     * with this ID but of another class fails at its assignment in bind.
     */
    @NonNull
    public final LinearLayout llColor;

    @NonNull
    public final TextView textView2v;

    @NonNull
    public final TextView textView4v;

    @NonNull
    public final TextView textView6v;

    @NonNull
    public final TextView verdetalle;

    @NonNull
    public final TextView verdireccion;

    @NonNull
    public final TextView verfechaentrega;

    @NonNull
    public final TextView verlat;

    @NonNull
    public final TextView verlon;

    @NonNull
    public final TextView verorden;

    @NonNull
    public final TextView versolicitud;

    @NonNull
    public final TextView vertelefono;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; the
     * arguments are stored without further checks.
     */
    private CardviewOrdenBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView lblIdestado,
            @NonNull TextView lblNombre,
            @NonNull TextView lblOrden,
            @NonNull LinearLayout llColor,
            @NonNull TextView textView2v,
            @NonNull TextView textView4v,
            @NonNull TextView textView6v,
            @NonNull TextView verdetalle,
            @NonNull TextView verdireccion,
            @NonNull TextView verfechaentrega,
            @NonNull TextView verlat,
            @NonNull TextView verlon,
            @NonNull TextView verorden,
            @NonNull TextView versolicitud,
            @NonNull TextView vertelefono) {
        this.rootView = rootView;
        this.lblIdestado = lblIdestado;
        this.lblNombre = lblNombre;
        this.lblOrden = lblOrden;
        this.llColor = llColor;
        this.textView2v = textView2v;
        this.textView4v = textView4v;
        this.textView6v = textView6v;
        this.verdetalle = verdetalle;
        this.verdireccion = verdireccion;
        this.verfechaentrega = verfechaentrega;
        this.verlat = verlat;
        this.verlon = verlon;
        this.verorden = verorden;
        this.versolicitud = versolicitud;
        this.vertelefono = vertelefono;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewOrdenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attaching, so no container supplies layout parameters
        // for the inflated card.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewOrdenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, because with true
        // LayoutInflater would return the parent instead of the card. Here the parent only lends
        // layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.cardview_orden, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so freshly inflated and externally supplied views go
        // through the same lookups.
        return bind(root);
    }

    @NonNull
    public static CardviewOrdenBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each exception message reports the ID
        // that failed at that step.
        int id = R.id.lbl_idestado;
        // The result type is inferred from the assignment, so a view found under this ID but of
        // another class throws ClassCastException here instead of reaching the null check.
        TextView lblIdestado = ViewBindings.findChildViewById(rootView, id);
        // The first absent view ends bind; later IDs are not checked, so adding one missing view
        // to the layout may expose the next missing one.
        if (lblIdestado == null) {
            // getResourceName turns the ID into the "package:type/entry" form shown in the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_nombre;
        TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
        if (lblNombre == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_orden;
        TextView lblOrden = ViewBindings.findChildViewById(rootView, id);
        if (lblOrden == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_color;
        LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
        if (llColor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView2v;
        TextView textView2v = ViewBindings.findChildViewById(rootView, id);
        if (textView2v == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView4v;
        TextView textView4v = ViewBindings.findChildViewById(rootView, id);
        if (textView4v == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView6v;
        TextView textView6v = ViewBindings.findChildViewById(rootView, id);
        if (textView6v == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.verdetalle;
        TextView verdetalle = ViewBindings.findChildViewById(rootView, id);
        if (verdetalle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.verdireccion;
        TextView verdireccion = ViewBindings.findChildViewById(rootView, id);
        if (verdireccion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.verfechaentrega;
        TextView verfechaentrega = ViewBindings.findChildViewById(rootView, id);
        if (verfechaentrega == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.verlat;
        TextView verlat = ViewBindings.findChildViewById(rootView, id);
        if (verlat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.verlon;
        TextView verlon = ViewBindings.findChildViewById(rootView, id);
        if (verlon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.verorden;
        TextView verorden = ViewBindings.findChildViewById(rootView, id);
        if (verorden == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.versolicitud;
        TextView versolicitud = ViewBindings.findChildViewById(rootView, id);
        if (versolicitud == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.vertelefono;
        TextView vertelefono = ViewBindings.findChildViewById(rootView, id);
        if (vertelefono == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast assumes the layout's top element is a MaterialCardView. Any other root type
        // throws ClassCastException only after all fifteen child lookups have passed; for example,
        // a LinearLayout root with every child present still fails here.
        return new CardviewOrdenBinding((MaterialCardView) rootView, lblIdestado, lblNombre,
                lblOrden, llColor, textView2v, textView4v, textView6v, verdetalle, verdireccion,
                verfechaentrega, verlat, verlon, verorden, versolicitud, vertelefono);
    }
}
