/*
 * Binds message summaries to cards in a RecyclerView, in one of two modes chosen by tipo in the
 * constructor. For group rows (tipo 1), the card shows the group photo and name, and a Firestore
 * query over that group's messages decides whether the unread indicator appears. For other rows,
 * the card shows name, text and date, and the indicator follows the row's estado. In both modes a
 * second query looks up the person whose usuario equals the row's idmensaje to load a photo, and
 * both query listeners first check that the holder still shows the same row.
 */
package ec.compumax.soportetecnico.Recycler;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import ec.compumax.soportetecnico.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMensajesInterno extends RecyclerView.Adapter<AdapterMensajesInterno.ViewHolder> {

    /**
     * The caller's list itself, not a copy; the caller must notify the adapter after changing it.
     */
    List<DataMensajes> dataAdapters;
    Context context;
    /**
     * 1 selects group rows; any other value shows personal rows.
     */
    int tipo;
    private static final String TAG = "AdapterMensajesInterno";
    /**
     * loginTecnico filters the user's own group messages out by sender, while nloginTecnico is
     * what is searched for in each message's visto list.
     */
    String nloginTecnico, loginTecnico;

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    public AdapterMensajesInterno(List<DataMensajes> getDataAdapter, Context context, int tipo, String nloginTecnico, String loginTecnico){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.tipo = tipo;
        this.nloginTecnico = nloginTecnico;
        this.loginTecnico = loginTecnico;
    }

    @Override
    public AdapterMensajesInterno.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_mensajes, parent, false);
        AdapterMensajesInterno.ViewHolder viewHolder = new AdapterMensajesInterno.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdapterMensajesInterno.ViewHolder viewHolder, int position) {
        final DataMensajes dataAdapter = dataAdapters.get(position);
        // Two-digit day and month, four-digit year and 24-hour time.
        SimpleDateFormat fecha_hora = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // A recycled holder may show an earlier row's indicator.
        viewHolder.img_indicador.setVisibility(View.GONE);

        // Group rows hide the personal photo, date and message text, leaving the group photo and
        // the name.
        if(tipo == 1){
            viewHolder.img_grupo.setVisibility(View.VISIBLE);
            viewHolder.img_personal.setVisibility(View.GONE);
            viewHolder.lbl_fecha.setVisibility(View.GONE);
            viewHolder.lbl_mensaje.setVisibility(View.GONE);

            if(dataAdapter.getFotoGrupo() != null){
                String filePath = dataAdapter.getFotoGrupo();
                // Glide loads in the background, crops to a circle and shows the group icon until
                // the image arrives; with no group photo URL nothing is loaded.
                Glide.with(context)
                        .load(filePath)
                        .centerCrop()
                        .circleCrop()
                        .placeholder(R.drawable.grupo_icono)
                        .into(viewHolder.img_grupo);
            }

            Log.e(TAG, "onBindViewHolder: nlogin "+nloginTecnico );
            // Show the indicator if any group message from others has not been seen by this user
            db.collection("grupo_chat_compumax").document(dataAdapter.getIdmensaje())
                    .collection("mensajes")
                    .whereNotEqualTo("sender", loginTecnico)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            // The listener runs after onBindViewHolder has returned and writes to
                            // the holder captured at bind time, unless it shows another row by now.
                            if (dataAdapters.indexOf(dataAdapter) != viewHolder.getBindingAdapterPosition()) return;
                            // Firestore's not-equal filter also drops messages that have no sender
                            // field, so those never turn the indicator on.
                            if (queryDocumentSnapshots != null) {
                                // The indicator is only switched on here, never off, so one unseen
                                // message is enough: if one message's visto holds the user's
                                // nlogin and another's holds only other names, the second one
                                // shows the indicator.
                                for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                                    // Reset for each message; it becomes 1 once nloginTecnico is
                                    // found in that message's visto list.
                                    int cont = 0;
                                    Log.e(TAG, "onSuccess: grupochat "+ document.getId());
                                    // A message with no visto field counts as unseen; a present
                                    // value is cast to a list of strings and iterated without
                                    // further checks.
                                    if(document.get("visto") != null){
                                        ArrayList<String> vistoArrayList = (ArrayList<String>) document.get("visto");
                                        for(String visto:vistoArrayList){
                                            if(visto.equals(nloginTecnico)){
                                                Log.e(TAG, "onSuccess: visto por "+visto);
                                                cont=1;
                                            }
                                        }

                                        if(cont==0){
                                            viewHolder.img_indicador.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        viewHolder.img_indicador.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });

        }

        // In group mode the date is still set, though lbl_fecha stays hidden.
        if(dataAdapter.getFecha() != null){
            viewHolder.lbl_fecha.setText(fecha_hora.format(dataAdapter.getFecha()));
        }

        // estado 0 turns the indicator on at once; null or any other value leaves it hidden unless
        // the group query turns it on later.
        if(dataAdapter.getEstado() != null){
            if(dataAdapter.getEstado() == 0){
                viewHolder.img_indicador.setVisibility(View.VISIBLE);
            }
        }

        // The row's idmensaje is matched against usuario in personal_compumax; for group rows this
        // is the same id used as the group document.
        if(dataAdapter.getIdmensaje() != null){
            db.collection("personal_compumax")
                    .whereEqualTo("usuario",dataAdapter.getIdmensaje())
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            // Nothing once the holder shows another row.
                            if (dataAdapters.indexOf(dataAdapter) != viewHolder.getBindingAdapterPosition()) return;
                            // Each matching document with a foto is loaded into the same
                            // ImageView; Glide cancels a view's earlier request when a new one
                            // starts, so the last match wins.
                            for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                                if (document.get("foto") != null) {

                                    String filePath = document.getString("foto");
                                    Glide.with(context)
                                            .load(filePath)
                                            .centerCrop()
                                            .circleCrop()
                                            .placeholder(R.drawable.usuario)
                                            .into(viewHolder.img_personal);

                                }
                            }
                        }
                    });
        }

        Log.e("TAG", "onBindViewHolder: entra nombre  "+dataAdapter.getNombre() );

        viewHolder.lbl_nombre.setText(dataAdapter.getNombre());
        viewHolder.lbl_mensaje.setText(dataAdapter.getMensaje());

        // Tapping only hides the indicator on screen; nothing is written to Firestore or to the
        // row's data, so a later bind can show it again.
        viewHolder.tarjeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.img_indicador.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    /**
     * Looks up the card's views once per inflated layout so each bind reuses them; tarjeta is the
     * whole card and receives the tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_fecha, lbl_nombre, lbl_mensaje;
        ImageView img_indicador, img_personal, img_grupo;
        View tarjeta;

        public ViewHolder(View itemView) {
            super(itemView);
            lbl_fecha       = itemView.findViewById(R.id.lbl_fecha);
            lbl_nombre      = itemView.findViewById(R.id.lbl_nombre);
            lbl_mensaje     = itemView.findViewById(R.id.lbl_mensaje);
            img_indicador   = itemView.findViewById(R.id.img_indicador);
            img_personal    = itemView.findViewById(R.id.img_personal);
            img_grupo       = itemView.findViewById(R.id.img_grupo);
            tarjeta         = itemView;
        }
    }
}
