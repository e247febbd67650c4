/*
 * Holds typed references to the cardview_tareas layout: a MaterialCardView root with one
 * ImageView, four TextViews and one plain View. Both inflate overloads create the tree and end in
 * bind, which can also be called on a tree inflated elsewhere. bind resolves the six children by
 * ID in a fixed order and throws a NullPointerException naming the first absent one, so the
 * constructor only receives non-null views.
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

public final class CardviewTareasBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imgArchivo;

    @NonNull
    public final TextView lblAsignar;

    @NonNull
    public final TextView lblDetalle;

    @NonNull
    public final TextView lblFecha;

    @NonNull
    public final TextView lblTitulo;

    /**
     * Declared as plain View, so any view class under this ID is accepted; only its absence makes
     * bind fail.
     */
    @NonNull
    public final View viewPrioridad;

    /**
     * Private; bind calls it once all six lookups have returned views.
     */
    private CardviewTareasBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView imgArchivo,
            @NonNull TextView lblAsignar,
            @NonNull TextView lblDetalle,
            @NonNull TextView lblFecha,
            @NonNull TextView lblTitulo,
            @NonNull View viewPrioridad) {
        this.rootView = rootView;
        this.imgArchivo = imgArchivo;
        this.lblAsignar = lblAsignar;
        this.lblDetalle = lblDetalle;
        this.lblFecha = lblFecha;
        this.lblTitulo = lblTitulo;
        this.viewPrioridad = viewPrioridad;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewTareasBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the card is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewTareasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so LayoutInflater returns the card and not the parent; a given parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.cardview_tareas, parent, false);
        // A true flag needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewTareasBinding bind(@NonNull View rootView) {
        int id = R.id.img_archivo;
        // The ImageView type is enforced by this assignment; a view of another class under this ID
        // throws ClassCastException rather than NullPointerException.
        ImageView imgArchivo = ViewBindings.findChildViewById(rootView, id);
        if (imgArchivo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_asignar;
        TextView lblAsignar = ViewBindings.findChildViewById(rootView, id);
        if (lblAsignar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_detalle;
        TextView lblDetalle = ViewBindings.findChildViewById(rootView, id);
        if (lblDetalle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_fecha;
        TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
        if (lblFecha == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_titulo;
        TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
        if (lblTitulo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_prioridad;
        // Unlike the lookups above, this one can only fail by absence, since every view is a View.
        View viewPrioridad = ViewBindings.findChildViewById(rootView, id);
        if (viewPrioridad == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the top element of the layout is not a MaterialCardView.
        return new CardviewTareasBinding((MaterialCardView) rootView, imgArchivo, lblAsignar,
                lblDetalle, lblFecha, lblTitulo, viewPrioridad);
    }
}
