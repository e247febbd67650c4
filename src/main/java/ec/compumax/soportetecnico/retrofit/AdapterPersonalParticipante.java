/*
 * Lists staff as cards and lets the user pick people to add to an existing group chat, then saves
 * the group's member list to Firestore. Row taps, wired in onBindViewHolder, add or remove a
 * person's name and user id in this adapter's selection lists and in participantesArrayList, the
 * member list the caller passed in. The constructor makes the adapter the continue button's
 * listener. Its onClick needs at least one pick, then updates document idgrupo in
 * grupo_chat_compumax with activo 1 and that member list. Only after the update succeeds does it
 * open ChatGrupoActivity with the group's name, id and photo.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;

import ec.compumax.soportetecnico.ChatGrupoActivity;
import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterPersonalParticipante extends RecyclerView.Adapter<AdapterPersonalParticipante.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "AdapterPersonalGrupo" ;
    List<Personal> dataAdapters ;

    /**
     * Picks made on this screen. Each row tap adds or removes a name and a user id together.
     * idusuarioarrayList sets the check icon at bind, keeps this screen's picks out of the
     * already-in-group test, and gates the continue button.
     */
    ArrayList<String> nombrearrayList = new ArrayList<String>();
    ArrayList<String> idusuarioarrayList = new ArrayList<String>();
    ArrayList<String> nusuarioarrayList = new ArrayList<String>();

    //BASE DE DATOS
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    Context context;

    //LIST
    private List<Personal> localList;

    ExtendedFloatingActionButton btn_continuar ;
    /**
     * The same list object the caller passed in. Row taps change it in place, and on continue it
     * is written whole as the participantes field. Since the update stores exactly this list, any
     * id not in it is absent from the saved group.
     */
    ArrayList<String> participantesArrayList ;
    String idgrupo,ngrupo,fotoGrupo;
    /**
     * dataAdapters and localList both refer to getDataAdapter. setOnClickListener replaces any
     * listener the button had, so a second adapter built on the same button takes it over.
     */
    public AdapterPersonalParticipante(List<Personal> getDataAdapter, Context context, ExtendedFloatingActionButton btn_continuar,
                                       ArrayList<String> participantesArrayList,String idgrupo,String ngrupo,String fotoGrupo){

        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;
        this.btn_continuar = btn_continuar ;
        this.participantesArrayList = participantesArrayList ;
        this.idgrupo = idgrupo ;
        this.ngrupo = ngrupo ;
        this.fotoGrupo = fotoGrupo ;

        //LISTENERS
        this.btn_continuar.setOnClickListener(this);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the card's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_personal,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final Personal dataAdapter = dataAdapters.get(position);
        viewHolder.lbl_nombre.setText(dataAdapter.getNpersonal());
        viewHolder.lbl_cargo.setText(dataAdapter.getCargo());

        // Glide loads the photo path or URL asynchronously, cropped to a circle, and shows
        // R.drawable.usuario until it arrives.
        String filePath =dataAdapter.getImagen();
        Glide.with(context).load(filePath).centerCrop().circleCrop()
                .placeholder(R.drawable.usuario).into(viewHolder.img_personal);
        // The check shows whether this person is selected, whatever the view showed before.
        viewHolder.img_check.setVisibility(idusuarioarrayList.contains(dataAdapter.getUsuario()) ? View.VISIBLE : View.GONE);
        // j counts the entries of participantesArrayList equal to this person's user id, unless
        // this visit selected them. Any match marks the row as already in the group, and the label
        // gets a suffix.
        int j = 0 ;
        for (int i =0;i<participantesArrayList.size();i++){
            if (dataAdapter.getUsuario().equals(participantesArrayList.get(i)) && !idusuarioarrayList.contains(dataAdapter.getUsuario())){
                j++ ;
                viewHolder.lbl_cargo.setText(dataAdapter.getCargo()+" - Ya se encuentra en el grupo");
            }
        }
        // Only rows with no match get a click listener, so current members cannot be toggled. A
        // tap adds the id to participantesArrayList too, but a later bind of that row still
        // offers it as selected.
        if (j==0){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e(TAG, "onClick: dio click "+dataAdapter.getNpersonal() );

                    // The check icon, set from the selection at bind, toggles with it.
                    // remove(Object) drops only the first equal string from each list.
                    if(viewHolder.img_check.getVisibility() == View.GONE){
                        viewHolder.img_check.setVisibility(View.VISIBLE);
                        nombrearrayList.add(dataAdapter.getNpersonal());
                        idusuarioarrayList.add(dataAdapter.getUsuario());
                        participantesArrayList.add(dataAdapter.getUsuario());
                    } else {
                        viewHolder.img_check.setVisibility(View.GONE);
                        nombrearrayList.remove(dataAdapter.getNpersonal());
                        idusuarioarrayList.remove(dataAdapter.getUsuario());
                        participantesArrayList.remove(dataAdapter.getUsuario());

                    }
                }
            });
        } else {
            // A recycled view keeps no listener of the person it showed before.
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    /**
     * Runs for the continue button only, since that is the one view given this listener. With no
     * picks it shows a toast and writes nothing.
     */
    @Override
    public void onClick(View v) {
        Log.e(TAG, "onClick: dio clic en el boton" );
        if (idusuarioarrayList.size() < 1){
            Toast.makeText(context,"Seleccione al menos un contacto",Toast.LENGTH_SHORT).show();

        } else {
            for (int i =0; i<idusuarioarrayList.size();i++){
                Log.e(TAG, "onClick: elementos "+idusuarioarrayList.get(i) );
            }
            // update changes only these two fields and fails if document idgrupo does not exist.
            // The list value replaces the stored participantes array, e.g. members [a, b] plus
            // pick c saves [a, b, c].
            Map<String,Object> data = new HashMap<>();
            data.put("activo",1);
            data.put("participantes",participantesArrayList);
            db.collection("grupo_chat_compumax").document(idgrupo).update(data)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Intent intent = new Intent(context, ChatGrupoActivity.class);
                            intent.putExtra("ngrupo", ngrupo);
                            intent.putExtra("idgrupo", idgrupo);
                            intent.putExtra("fotoGrupo", fotoGrupo);
                            // FLAG_ACTIVITY_NEW_TASK lets context be any Context, not just an
                            // Activity. FLAG_ACTIVITY_CLEAR_TOP finishes activities above an
                            // existing ChatGrupoActivity in the task so that one is shown.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    });
        }

    }


    /**
     * Finds the card's views once per inflated layout so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_nombre;

        public ImageView img_personal , img_check;
        public TextView lbl_cargo;

        public ViewHolder(View itemView) {
            super(itemView);

            lbl_cargo = itemView.findViewById(R.id.lbl_cargo);
            lbl_nombre = itemView.findViewById(R.id.lbl_nombre);
            img_personal = itemView.findViewById(R.id.img_personal);
            img_check = itemView.findViewById(R.id.img_check);
        }
    }
}
