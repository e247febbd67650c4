/*
 * Lists the members of one chat group stored in the Firestore collection grupo_chat_compumax and
 * lets the group's admins manage them. Each bind fills the card, hides the admin badge, builds a
 * fresh popup menu and then reads the group document asynchronously. When that read returns, the
 * document's admin array decides whether the row shows the badge and the "descartar" option
 * instead of "admin", and whether the logged-in user (loginTecnico) gets a long-press menu. The
 * menu calls designarAdmin, descartarAdmin or dialogoEliminar, which update the admin or
 * participantes arrays in the same document and refresh the list once Firestore confirms.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPersonalDetalle extends RecyclerView.Adapter<AdapterPersonalDetalle.ViewHolder>{

    /**
     * The constructor stores the caller's list object itself, so the removals made in
     * dialogoEliminar also change that list.
     */
    List<Personal> dataAdapters;
    Context context;
    /**
     * idgrupo is the document id used by every read and update here; loginTecnico is compared
     * against the admin entries to decide whether the long-press menu is enabled.
     */
    String idgrupo, loginTecnico;
    private static final String TAG = "AdapterPersonalDetalle";
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Overwritten by every group read; it is shared across all rows, so it holds the admin array
     * from whichever read finished last.
     */
    ArrayList<String> adminArrayList = new ArrayList<>();

    public AdapterPersonalDetalle(List<Personal> getDataAdapter, Context context, String idgrupo, String loginTecnico) {

        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.idgrupo = idgrupo;
        this.loginTecnico = loginTecnico;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_personal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Captured at bind time; the menu actions use this value as the index to remove and
        // refresh, not the holder's current position.
        final int posicion = position;
        final Personal dataAdapter =  dataAdapters.get(position);

        viewHolder.lbl_nombre.setText(dataAdapter.getNpersonal());
        viewHolder.lbl_cargo.setText(dataAdapter.getCargo());
        String filePath = dataAdapter.getImagen();

        /*Se utiliza la libreria glide para cargar la imagen de perfil del usuario*/

        Glide.with(context)
                .load(filePath)
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.usuario)
                .into(viewHolder.img_personal);
        // Hidden until the group read below finds this member among the admins.
        viewHolder.btn_admin.setVisibility(View.GONE);

        /*Inflo el menu que es el que mostrara las opciones si se mantiene presionado sobre un contacto*/

        PopupMenu popupMenu = new PopupMenu(context, viewHolder.view);
        // A new menu is built on every bind, so item visibility set for a previously bound member
        // does not carry over to this one.
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_grupo_detalle, popupMenu.getMenu());

        /*Verifica la version del android para forzar que se muestren los iconos*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // setForceShowIcon exists only from API 29 (Q), hence the version check.
            popupMenu.setForceShowIcon(true);
        }

        /*Identificacion de las opciones del menu de acuerdo al id*/

        Menu menu = popupMenu.getMenu();
        // The items are looked up once and captured as finals so the asynchronous callback below
        // can toggle them.
        final MenuItem itemAdmin = menu.findItem(R.id.action_admin);
        final MenuItem itemDescartar = menu.findItem(R.id.action_descartar);
        final MenuItem itemEliminar = menu.findItem(R.id.action_eliminar);

        /*Muestro la opcion de administrar y oculto la opcion de descartar */

        itemAdmin.setVisible(true);
        // Default state before the read: every member is treated as a non-admin until the admin
        // array says otherwise.
        itemDescartar.setVisible(false);

        /*Luego verifico en la tabla grupo_chat_compumax si el grupo seleccionado tiene la variable de tipo array
        llamada admin que contiene a los usuarios que son administradores, si tiene esa variable la leo
        y la recorro; si el contacto de esta fila es parte de ese array entonces muestro la opcion
        de descartar y oculto la de administrar; ademas si el usuario que inicio sesion es parte de los administradores
        entonces al mantener presionado un contacto le muestro el menu para gestionar a los participantes*/

        db.collection("grupo_chat_compumax")
                .document(idgrupo)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    // The whole group document is read again on every bind, so each bound row
                    // costs one Firestore read.
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Nothing once the holder shows another member.
                        if (dataAdapters.indexOf(dataAdapter) != viewHolder.getBindingAdapterPosition()) return;

                        // When the document has no admin field, nothing changes: the badge stays
                        // hidden and no long-press listener is attached in this bind.
                        if (documentSnapshot.get("admin") != null){

                            // Firestore returns array fields as Lists; the cast treats every entry
                            // as a String username.
                            adminArrayList = (ArrayList<String>) documentSnapshot.get("admin");
                            // Each admin entry is checked for two independent things. Example:
                            // admin = ["u1","u2"], row usuario "u2", loginTecnico "u1": at i=0 the
                            // long-press listener is attached, and at i=1 the badge is shown and
                            // the admin and descartar menu items are swapped.
                            for (int i = 0; i < adminArrayList.size(); i++){
                                Log.e(TAG, "onSuccess: Usuario "+dataAdapter.getUsuario());
                                Log.e(TAG, "onSuccess: administradores "+adminArrayList.get(i));

                                if (dataAdapter.getUsuario().equals(adminArrayList.get(i))){

                                    // The admin badge is made visible only here; each bind and
                                    // descartarAdmin hide it.
                                    viewHolder.btn_admin.setVisibility(View.VISIBLE);
                                    Log.e(TAG, "onSuccess: administrador es: "+dataAdapter.getUsuario());
                                    itemAdmin.setVisible(false);
                                    itemDescartar.setVisible(true);
                                }

                                // A duplicate entry for the logged-in user simply attaches the
                                // same kind of listener again.
                                if (loginTecnico.equals(adminArrayList.get(i))){
                                    // The menu listener is attached when the press happens, so it
                                    // uses this bind's member and posicion.
                                    viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            Log.e(TAG, "onLongClick: dio click en "+dataAdapter.getNpersonal()+"---"+dataAdapter.getUsuario());

                                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {

                                                    int id = item.getItemId();
                                                    // Each id is tested separately; only one matches a
                                                    // given menu item.
                                                    if (id == R.id.action_admin){
                                                        designarAdmin(dataAdapter.getUsuario(), posicion);
                                                    }
                                                    if (id == R.id.action_eliminar){
                                                        dialogoEliminar(dataAdapter.getUsuario(), dataAdapter.getNpersonal(), posicion);
                                                    }
                                                    if (id == R.id.action_descartar){
                                                        descartarAdmin(dataAdapter.getUsuario(), posicion, viewHolder.btn_admin);
                                                    }
                                                    // Returning true marks the menu click as handled.
                                                    return true;
                                                }
                                            });
                                            popupMenu.show();
                                            // Returning false reports the long press to the view
                                            // as not consumed.
                                            return false;
                                        }
                                    });
                                }
                            }
                        }

                    }
                });

    }

    /**
     * arrayRemove drops every copy of usuario from admin, and the call still succeeds if the name
     * is absent. On success the badge is hidden and the list is refreshed; the rebind reads the
     * group again and rebuilds the menu from the new array.
     */
    private void descartarAdmin(String usuario, int posicion, MaterialButton btn_admin) {

        db.collection("grupo_chat_compumax")
                .document(idgrupo)
                .update("admin", FieldValue.arrayRemove(usuario))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG, "onSuccess: descartado");
                        // Hides the badge immediately instead of waiting for the rebind's read to
                        // return.
                        btn_admin.setVisibility(View.GONE);
                        // notifyDataSetChanged after notifyItemChanged rebinds every row, so all
                        // rows re-read the admin array.
                        AdapterPersonalDetalle.this.notifyItemChanged(posicion);
                        AdapterPersonalDetalle.this.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Asks for confirmation first; on OK it removes usuario from the participantes array and, only
     * after Firestore confirms, drops the row from the list.
     */
    private void dialogoEliminar(String usuario, String nusuario, int posicion) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage("¿Eliminar a "+nusuario+" del grupo?");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                db.collection("grupo_chat_compumax")
                        .document(idgrupo)
                        .update("participantes", FieldValue.arrayRemove(usuario))
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.e(TAG, "onSuccess: eliminado");

                                // Removes by index using posicion, the position captured when the
                                // row was bound.
                                dataAdapters.remove(posicion);
                                notifyItemRemoved(posicion);
                                AdapterPersonalDetalle.this.notifyDataSetChanged();

                            }
                        });
                // The dialog closes right away without waiting for the Firestore update to finish.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; nothing is written.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * arrayUnion adds usuario only if it is not already present, so repeated designations leave a
     * single entry; the rebind then shows the badge through the admin read.
     */
    private void designarAdmin(String usuario, int posicion) {

        db.collection("grupo_chat_compumax")
                .document(idgrupo)
                .update("admin", FieldValue.arrayUnion(usuario))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG, "onSuccess: añadido");
                        AdapterPersonalDetalle.this.notifyItemChanged(posicion);
                        AdapterPersonalDetalle.this.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public int getItemCount() {
        // Counts the member list as it is now, including any removals made by dialogoEliminar.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView lbl_cargo, lbl_nombre;
        public ImageView img_personal;
        /**
         * The whole card view, used as the popup's anchor and as the target of the long-press
         * listener.
         */
        View view;
        /**
         * Admin badge: made visible only by the admin read, and hidden on each bind and by
         * descartarAdmin.
         */
        public MaterialButton btn_admin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lbl_cargo = itemView.findViewById(R.id.lbl_cargo);
            lbl_nombre = itemView.findViewById(R.id.lbl_nombre);
            img_personal = itemView.findViewById(R.id.img_personal);
            btn_admin = itemView.findViewById(R.id.btn_admin);
            view = itemView;
        }
    }


}
