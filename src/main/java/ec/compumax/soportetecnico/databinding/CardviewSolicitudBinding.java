/*
 * Gives typed access to the cardview_solicitud layout: one MaterialCardView root and four
 * TextViews. The inflate overloads create the tree and pass it on to bind, which also accepts a
 * tree inflated elsewhere. Each ID is resolved in order, and the first absent one stops bind with
 * a NullPointerException, so every returned binding has all four fields set.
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

public final class CardviewSolicitudBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView lblNombre;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView6;

    /**
     * Private so that a binding exists only after bind has found all four views.
     */
    private CardviewSolicitudBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView lblNombre,
            @NonNull TextView textView2,
            @NonNull TextView textView4,
            @NonNull TextView textView6) {
        this.rootView = rootView;
        this.lblNombre = lblNombre;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewSolicitudBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and false; the caller attaches getRoot() itself if
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewSolicitudBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the card rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.cardview_solicitud, parent, false);
        // parent must not be null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewSolicitudBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several views are absent only the first, here
        // lbl_nombre, is reported.
        int id = R.id.lbl_nombre;
        TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
        if (lblNombre == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView6;
        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast after the child lookups, so a wrong root type surfaces as
        // ClassCastException only when all four children exist.
        return new CardviewSolicitudBinding((MaterialCardView) rootView, lblNombre, textView2,
                textView4, textView6);
    }
}
