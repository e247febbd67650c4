/*
 * Binds the cardview_personal layout: a MaterialCardView root holding one MaterialButton, two
 * ImageViews and two TextViews. Either inflate method creates the tree and passes it to bind, or
 * bind receives a tree the caller inflated. bind looks up each child by ID in a fixed order and
 * throws a NullPointerException for the first one absent, so the constructor only ever receives
 * non-null views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ec.compumax.soportetecnico.R;

public final class CardviewPersonalBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Typed as MaterialButton, so a plain Button under this ID fails the assignment in bind with
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton btnAdmin;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgPersonal;

    @NonNull
    public final TextView lblCargo;

    @NonNull
    public final TextView lblNombre;

    /**
     * Private; bind is the only way to obtain an instance, and it calls this only once all five
     * children are resolved.
     */
    private CardviewPersonalBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnAdmin,
            @NonNull ImageView imgCheck,
            @NonNull ImageView imgPersonal,
            @NonNull TextView lblCargo,
            @NonNull TextView lblNombre) {
        this.rootView = rootView;
        this.btnAdmin = btnAdmin;
        this.imgCheck = imgCheck;
        this.imgPersonal = imgPersonal;
        this.lblCargo = lblCargo;
        this.lblNombre = lblNombre;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewPersonalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the card rather than the parent,
        // which keeps bind working on the right tree.
        View root = inflater.inflate(R.layout.cardview_personal, parent, false);
        // A true flag with a null parent fails here, because addView is called on the parent
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewPersonalBinding bind(@NonNull View rootView) {
        // The id variable is overwritten before each lookup so that the message in each throw
        // names the current ID.
        int id = R.id.btn_admin;
        // The target type comes from the assignment; two ImageViews follow, so swapping IDs
        // between a button and an image breaks binding at runtime.
        MaterialButton btnAdmin = ViewBindings.findChildViewById(rootView, id);
        if (btnAdmin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_check;
        ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
        if (imgCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_personal;
        ImageView imgPersonal = ViewBindings.findChildViewById(rootView, id);
        if (imgPersonal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_cargo;
        TextView lblCargo = ViewBindings.findChildViewById(rootView, id);
        if (lblCargo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lbl_nombre;
        TextView lblNombre = ViewBindings.findChildViewById(rootView, id);
        if (lblNombre == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all lookups succeed, so a missing child is reported before a
        // wrong root type.
        return new CardviewPersonalBinding((MaterialCardView) rootView, btnAdmin, imgCheck,
                imgPersonal, lblCargo, lblNombre);
    }
}
