/*
 * Binds the cardview_tareas_categorias layout: a MaterialCardView root holding one TextView and
 * one LinearLayout. inflate builds the tree and passes it to bind, and bind looks up both children
 * by ID in order, throwing a NullPointerException for the first absent one.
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

public final class CardviewTareasCategoriasBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView lblNtcategoria;

    /**
     * Typed as LinearLayout, so bind rejects a view of another class under this ID with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout viewColor;

    private CardviewTareasCategoriasBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView lblNtcategoria,
            @NonNull LinearLayout viewColor) {
        this.rootView = rootView;
        this.lblNtcategoria = lblNtcategoria;
        this.viewColor = viewColor;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewTareasCategoriasBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the caller attaches the card itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewTareasCategoriasBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the card rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.cardview_tareas_categorias, parent, false);
        // parent must be non-null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewTareasCategoriasBinding bind(@NonNull View rootView) {
        int id = R.id.lbl_ntcategoria;
        TextView lblNtcategoria = ViewBindings.findChildViewById(rootView, id);
        if (lblNtcategoria == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_color;
        LinearLayout viewColor = ViewBindings.findChildViewById(rootView, id);
        if (viewColor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a MaterialCardView, even with both children
        // present.
        return new CardviewTareasCategoriasBinding((MaterialCardView) rootView, lblNtcategoria, viewColor);
    }
}
