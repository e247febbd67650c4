/*
 * Renders a group chat with the same two bubble layouts, placing a message on the right when login
 * sent it. Each bind of another member's message adds nlogin to that message's visto array in
 * grupo_chat_compumax/idgrupo/mensajes. A long press on one's own message lists those names in a
 * dialog. File and audio attachments both use the ll_archivo row and open through ACTION_VIEW.
 */
package ec.compumax.soportetecnico.Recycler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import ec.compumax.soportetecnico.R;
import ec.compumax.soportetecnico.VerImagenActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMensajesChatGrupo extends RecyclerView.Adapter<AdapterMensajesChatGrupo.ViewHolder> {

    public static final int MSG_TIPO_DERECHA = 0;
    public static final int MSG_TIPO_IZQUIERDA = 1;
    private static final String TAG = "AdapterMensajesChat";
    Context context;
    String login;
    /**
     * idgrupo selects the group document whose mensajes subcollection receives the visto updates.
     * nlogin is the value added to that array, while login is only compared with senders.
     */
    String idgrupo;
    String nlogin;
    List<DataMensajesChat> dataAdapters;
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    public AdapterMensajesChatGrupo(Context context, List<DataMensajesChat> dataAdapter, String login, String idgrupo, String nlogin) {
        this.context = context;
        this.dataAdapters = dataAdapter;
        this.login = login;
        this.idgrupo = idgrupo;
        this.nlogin = nlogin;
    }

    @NonNull
    @Override
    public AdapterMensajesChatGrupo.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == MSG_TIPO_DERECHA) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.chat_item_derecha, parent, false);

            AdapterMensajesChatGrupo.ViewHolder viewHolder = new AdapterMensajesChatGrupo.ViewHolder(view);
            return viewHolder;

        } else {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.chat_item_izquierda, parent, false);

            AdapterMensajesChatGrupo.ViewHolder viewHolder = new AdapterMensajesChatGrupo.ViewHolder(view);
            return viewHolder;

        }

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final DataMensajesChat dataAdapter = dataAdapters.get(position);
        SimpleDateFormat fecha_hora = new SimpleDateFormat("HH:mm");

        // Names show only on others' messages that carry one. The else branch hides the label that
        // a recycled holder may still show.
        if (dataAdapter.getNsender() != null && !dataAdapter.getSender().equals(login)) {
            holder.lbl_nombre.setVisibility(View.VISIBLE);
            holder.lbl_nombre.setText(dataAdapter.getNsender());

        } else {
            holder.lbl_nombre.setVisibility(View.GONE);
        }

        // Green tick for estado 1. The tint is cleared otherwise so a recycled holder keeps no old
        // tint.
        if (dataAdapter.getEstado() != null && dataAdapter.getEstado() == 1) {
            Log.e(TAG, "onBindViewHolder: estado " + dataAdapter.getEstado() + " --- " + dataAdapter.getMensaje());
            holder.img_check.setColorFilter(Color.GREEN);
        } else {
            holder.img_check.clearColorFilter();
        }

        // The long-press listener is set only when the message has a visto list. It is removed
        // otherwise, so a recycled holder cannot open another message's list. Only the sender gets
        // the dialog, and returning false leaves the long press unconsumed.
        if (dataAdapter.getVistoArrayList() != null) {
            holder.viewVista.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (dataAdapter.getSender().equals(login))
                        dialogoMostarVisto(dataAdapter.getVistoArrayList());

                    return false;
                }
            });
        } else {
            holder.viewVista.setOnLongClickListener(null);
        }


        // Add the current user to the message's "seen by" list
        if (dataAdapter.getSender() != null && !dataAdapter.getSender().equals(login) && dataAdapter.getIdMensaje() != null) {
            // arrayUnion adds nlogin only if it is not already in the array, so the write repeated
            // on every bind creates no duplicates. Its result is not checked.
            db.collection("grupo_chat_compumax").document(idgrupo).collection("mensajes").document(dataAdapter.getIdMensaje())
                    .update("visto", FieldValue.arrayUnion(nlogin));
        }

        holder.lbl_mensaje.setText(dataAdapter.getMensaje());
        // Hour and minute on a 24-hour clock, for example 09:30.
        holder.lbl_hora.setText(fecha_hora.format(dataAdapter.getTiempo()));


        if (dataAdapter.getImgAdjunto() != null) {
            // The image is decoded at 300 by 300 pixels and cropped to fill the view, rather than
            // loaded at full size.
            Glide.with(context)
                    .load(dataAdapter.getImgAdjunto())
                    .centerCrop()
                    .override(300, 300)
                    .into(holder.img_adjunto);

            holder.img_adjunto.setVisibility(View.VISIBLE);
        } else {
            holder.img_adjunto.setVisibility(View.GONE);
        }
        // Hidden unless the message has a file or an audio.
        holder.ll_archivo.setVisibility(View.GONE);
        if (dataAdapter.getArchivoAdjunto() != null) {
            holder.ll_archivo.setVisibility(View.VISIBLE);
            holder.lbl_narchivo.setText(dataAdapter.getNarchivoAdjunto());
        }

        // An audio message reuses the file row and shows getNarchivoAdjunto as its label. A
        // message with both attachments keeps one row, which opens the file.
        if (dataAdapter.getAudioAdjunto() != null) {
            holder.ll_archivo.setVisibility(View.VISIBLE);
            holder.lbl_narchivo.setText(dataAdapter.getNarchivoAdjunto());
        }
        // The row opens the file, or the audio, through ACTION_VIEW.
        holder.ll_archivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file link wins over the audio link when both exist. The row is visible only
                // when at least one of them is non-null.
                Uri uri = Uri.parse(dataAdapter.getArchivoAdjunto() != null ? dataAdapter.getArchivoAdjunto() : dataAdapter.getAudioAdjunto());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });

        holder.img_adjunto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VerImagenActivity.class);
                intent.putExtra("imagenAdjunto", dataAdapter.getImgAdjunto());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Shows the visto names as a list under the title. A tap on a name has no handler of its own,
     * and OK dismisses the dialog.
     */
    private void dialogoMostarVisto(ArrayList<String> vistoArrayList) {
        CharSequence[] charSequence = vistoArrayList.toArray(new CharSequence[vistoArrayList.size()]);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle("Visto por:");
        dialogBuilder.setItems(charSequence, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.show();
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns 0 for messages login sent, which gives the right-side layout, and 1 for everyone
        // else's.
        if (dataAdapters.get(position).getSender().equals(login))
            return MSG_TIPO_DERECHA;
        else
            return MSG_TIPO_IZQUIERDA;

    }

    /**
     * Holds the views of one bubble. viewVista is the whole row, which receives the long press.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView lbl_mensaje;
        public TextView lbl_hora;
        public TextView lbl_narchivo;
        public TextView lbl_nombre;
        public ImageView img_adjunto;
        public ImageView img_check;
        public ImageView img_fotoizquierda;
        public LinearLayout ll_archivo;
        View viewVista;

        public ViewHolder(@NonNull View view) {
            super(view);
            lbl_mensaje = view.findViewById(R.id.lbl_mensaje);
            lbl_hora = view.findViewById(R.id.lbl_hora);
            img_adjunto = view.findViewById(R.id.img_adjunto);
            img_check = view.findViewById(R.id.img_check);
            ll_archivo = view.findViewById(R.id.ll_archivo);
            lbl_narchivo = view.findViewById(R.id.lbl_narchivo);
            lbl_nombre = view.findViewById(R.id.lbl_nombre);
            viewVista = view;
        }
    }


}
