/*
 * Binds the cardview_tareas_archivos layout, whose root is a LinearLayout rather than a card,
 * holding one ImageView and one TextView. inflate creates the tree and hands it to bind, and bind
 * looks up both children by ID, throwing a NullPointerException for the first absent one.
 */
package ec.compumax.soportetecnico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ec.compumax.soportetecnico.R;

public final class CardviewTareasArchivosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgEliminar;

    @NonNull
    public final TextView lblNarchivo;

    private CardviewTareasArchivosBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgEliminar, @NonNull TextView lblNarchivo) {
        this.rootView = rootView;
        this.imgEliminar = imgEliminar;
        this.lblNarchivo = lblNarchivo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returned as LinearLayout, matching the cast in bind.
        return rootView;
    }

    @NonNull
    public static CardviewTareasArchivosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewTareasArchivosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the row itself is returned and passed to bind, not the parent.
        View root = inflater.inflate(R.layout.cardview_tareas_archivos, parent, false);
        // Needs a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewTareasArchivosBinding bind(@NonNull View rootView) {
        int id = R.id.img_eliminar;
        ImageView imgEliminar = ViewBindings.findChildViewById(rootView, id);
        if (imgEliminar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_narchivo;
        TextView lblNarchivo = ViewBindings.findChildViewById(rootView, id);
        if (lblNarchivo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout; any other top element throws ClassCastException here.
        return new CardviewTareasArchivosBinding((LinearLayout) rootView, imgEliminar, lblNarchivo);
    }
}
