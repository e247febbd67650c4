/*
 * Renders a one-to-one chat in which each DataMensajesChat becomes a right-side bubble when its
 * sender equals login and a left-side one otherwise. Each bubble shows a name, a read tick, text,
 * time and optional image, file or audio attachments. Binding also writes to Firestore: a message
 * received by login gets estado 1 in coleccion, and the options menu sets borrado to 1. Audio rows
 * share one MediaPlayer owned by the adapter. reproducirAudio resets and starts it, pausarAudio
 * toggles it, and the listeners each installs swap the icons of the row that called last.
 */
package ec.compumax.soportetecnico.Recycler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import ec.compumax.soportetecnico.R;
import ec.compumax.soportetecnico.VerImagenActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterMensajesChat extends RecyclerView.Adapter<AdapterMensajesChat.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and read in onCreateViewHolder. Only 0 picks the
     * right-side layout; any other value gets the left one.
     */
    public static final int MSG_TIPO_DERECHA = 0;
    public static final int MSG_TIPO_IZQUIERDA = 1;
    private static final String TAG = "AdapterMensajesChat";
    Context context;
    String login;
    // The collection whose documents get the read marks and deletions.
    String coleccion = "mensajes_compumax";
    List<DataMensajesChat> dataAdapters;
    StorageReference httpsReference;
    FirebaseStorage storage = FirebaseStorage.getInstance();
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * One player for the whole adapter. Starting audio in one row resets whatever another row had
     * loaded, and the completion listener updates only the views passed by the latest call.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    String ExternalStorageDirectory = Environment.getExternalStorageDirectory() + File.separator;

    /**
     * login is compared with each message's sender and receiver to choose the bubble side, show
     * names and mark reads. This form keeps the default coleccion.
     */
    public AdapterMensajesChat(Context context, List<DataMensajesChat> dataAdapter, String login) {
        this.context = context;
        this.dataAdapters = dataAdapter;
        this.login = login;
    }

    /**
     * Same as the three-argument form, but read marks and deletions go to the given collection.
     */
    public AdapterMensajesChat(Context context, List<DataMensajesChat> dataAdapter, String login, String coleccion) {
        this(context, dataAdapter, login);
        this.coleccion = coleccion;
    }

    @NonNull
    @Override
    public AdapterMensajesChat.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, so the bubble side follows the sender of the item
        // at that position.
        if (viewType == MSG_TIPO_DERECHA) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.chat_item_derecha, parent, false);

            AdapterMensajesChat.ViewHolder viewHolder = new AdapterMensajesChat.ViewHolder(view);
            return viewHolder;

        } else {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            R.layout.chat_item_izquierda, parent, false);

            AdapterMensajesChat.ViewHolder viewHolder = new AdapterMensajesChat.ViewHolder(view);
            return viewHolder;

        }

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final DataMensajesChat dataAdapter = dataAdapters.get(position);
        SimpleDateFormat fecha_hora = new SimpleDateFormat("HH:mm");

        // The sender's name shows only on others' messages that carry one. The else branch clears
        // a label that a recycled holder may still show.
        if (dataAdapter.getNsender() != null && !dataAdapter.getSender().equals(login)) {
            holder.lbl_nombre.setVisibility(View.VISIBLE);
            holder.lbl_nombre.setText(dataAdapter.getNsender());
        } else {
            holder.lbl_nombre.setVisibility(View.GONE);
        }

        // A green tint on the tick means estado 1. Clearing the tint otherwise stops a recycled
        // holder from keeping another message's tint.
        if (dataAdapter.getEstado() != null && dataAdapter.getEstado() == 1) {
            Log.e(TAG, "onBindViewHolder: estado " + dataAdapter.getEstado() + " --- " + dataAdapter.getMensaje());
            holder.img_check.setColorFilter(Color.GREEN);
        } else {
            holder.img_check.clearColorFilter();
        }

        // Mark the message as read when the current user is the receiver
        if (dataAdapter.getReceiver() != null && dataAdapter.getReceiver().equals(login) && dataAdapter.getIdMensaje() != null) {
            // This write runs on every bind of such a message, so scrolling back to it repeats the
            // same update. Its result is neither awaited nor checked.
            db.collection(coleccion).document(dataAdapter.getIdMensaje())
                    .update("estado", 1);
        }

        holder.lbl_mensaje.setText(dataAdapter.getMensaje());

        // This overrides the text set just above, so it must stay after that setText. The italic
        // style, and the normal one of other messages, keep the current typeface family.
        if (dataAdapter.getBorrado() != null && dataAdapter.getBorrado() == 1) {
            holder.lbl_mensaje.setText("Mensaje borrado");
            holder.lbl_mensaje.setTypeface(holder.lbl_mensaje.getTypeface(), Typeface.ITALIC);
        } else {
            holder.lbl_mensaje.setTypeface(Typeface.create(holder.lbl_mensaje.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }


        // Only hour and minute on a 24-hour clock, so quarter past two in the afternoon shows as
        // 14:15.
        holder.lbl_hora.setText(fecha_hora.format(dataAdapter.getTiempo()));

        if (dataAdapter.getImgAdjunto() != null) {
            // Glide decodes the image at 300 by 300 pixels and crops it to fill the view, instead
            // of loading the attachment at full size.
            Glide.with(context)
                    .load(dataAdapter.getImgAdjunto())
                    .centerCrop()
                    .override(300, 300)
                    .into(holder.img_adjunto);

            holder.img_adjunto.setVisibility(View.VISIBLE);
        } else {
            holder.img_adjunto.setVisibility(View.GONE);
        }
        if (dataAdapter.getArchivoAdjunto() != null) {
            // The row shows the stored file name, not the link. The link is opened by the
            // ll_archivo click listener below.
            holder.ll_archivo.setVisibility(View.VISIBLE);
            holder.lbl_narchivo.setText(dataAdapter.getNarchivoAdjunto());
        } else {
            holder.ll_archivo.setVisibility(View.GONE);
        }

        // An audio message hides its text label and shows the player controls. The else branch
        // restores the label for a recycled holder.
        if (dataAdapter.getAudioAdjunto() != null) {
            holder.ll_audio.setVisibility(View.VISIBLE);
            holder.lbl_mensaje.setVisibility(View.GONE);
        } else {
            holder.ll_audio.setVisibility(View.GONE);
            holder.lbl_mensaje.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind, so every closure uses the dataAdapter of the item
        // the holder shows now.
        holder.img_reproducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A play tap starts the animation and the shared player, then swaps the play icon
                // for pause. If setDataSource throws, reproducirAudio posts the swap back.
                holder.img_pausa.setBackgroundResource(R.drawable.ic_round_pause_circle_outline_24);
                holder.lottie_reproducir.playAnimation();
                reproducirAudio(holder.lottie_reproducir, dataAdapter.getAudioAdjunto(), holder.img_reproducir, holder.img_pausa, holder.img_reanuda);
                holder.img_pausa.setVisibility(View.VISIBLE);
                holder.img_reproducir.setVisibility(View.GONE);
            }
        });

        // Pause stops the animation and calls pausarAudio, which pauses the player because it is
        // playing. The row then shows the resume icon.
        holder.img_pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.lottie_reproducir.cancelAnimation();
                pausarAudio(holder.lottie_reproducir, dataAdapter.getAudioAdjunto(), holder.img_reproducir, holder.img_pausa, holder.img_reanuda);
                holder.img_pausa.setVisibility(View.GONE);
                holder.img_reanuda.setVisibility(View.VISIBLE);
            }
        });

        // Resume also goes through pausarAudio. With the player paused, isPlaying is false, so the
        // toggle calls start.
        holder.img_reanuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.lottie_reproducir.playAnimation();
                pausarAudio(holder.lottie_reproducir, dataAdapter.getAudioAdjunto(), holder.img_reproducir, holder.img_pausa, holder.img_reanuda);
                holder.img_pausa.setVisibility(View.VISIBLE);
                holder.img_reanuda.setVisibility(View.GONE);
            }
        });

        holder.ll_archivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The attachment string is parsed as a URI and handed to whatever app handles
                // ACTION_VIEW for it. This row is visible only when that string is non-null.
                Uri uri = Uri.parse(dataAdapter.getArchivoAdjunto());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        holder.img_adjunto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image string travels as the imagenAdjunto extra to VerImagenActivity.
                Intent intent = new Intent(context, VerImagenActivity.class);
                intent.putExtra("imagenAdjunto", dataAdapter.getImgAdjunto());
                context.startActivity(intent);
            }
        });

        holder.img_opciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(context, holder.img_opciones);
                popupMenu.getMenuInflater().inflate(R.menu.menu_opciones_chat, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Only the eliminar item is handled. Returning false for any other item
                        // leaves it unhandled by this listener.
                        switch (menuItem.getItemId()) {
                            case R.id.eliminar:
                                eliminarMensaje(dataAdapter.getIdMensaje());
                                return true;
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
    }


    /**
     * Deletion is soft: the document stays and borrado becomes 1, which onBindViewHolder shows as
     * the deleted-message text. The toast appears at once, without waiting for the write or
     * checking its outcome.
     */
    private void eliminarMensaje(String idMensaje) {
        db.collection(coleccion).document(idMensaje)
                .update("borrado", 1);

        Toast.makeText(context, "Mensaje borrado", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns 0 when login sent the message and 1 otherwise. onCreateViewHolder turns these
        // codes into the right or left layout.
        if (dataAdapters.get(position).getSender().equals(login))
            return MSG_TIPO_DERECHA;
        else
            return MSG_TIPO_IZQUIERDA;

    }

    /**
     * Sets the source and prepares it in the background; playback starts once it is prepared.
     * setDataSource is accepted only in the idle state, so the player is reset first (another row
     * may be playing or paused). A failed preparation reaches onCompletion, since no
     * OnErrorListener is set, and the row shows play again.
     */
    public void reproducirAudio(LottieAnimationView lottie_audio, String ruta, ImageView play, ImageView pausa, ImageView reanuda) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(ruta);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The source cannot be read: once the tap has shown pause, the row shows play again.
            play.post(new Runnable() {
                @Override
                public void run() {
                    lottie_audio.cancelAnimation();
                    pausa.setVisibility(View.GONE);
                    play.setVisibility(View.VISIBLE);
                }
            });
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When playback ends, the row returns to its play icon and the player goes back to
                // idle.
                lottie_audio.cancelAnimation();
                pausa.setVisibility(View.GONE);
                reanuda.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                mediaPlayer.reset();
            }
        });
    }

    /**
     * Toggles the shared player: it pauses while playing and starts otherwise, and ruta is not
     * read. The completion listener is installed again so that the end of playback resets this
     * row's icons and the player.
     */
    public void pausarAudio(LottieAnimationView lottie_audio, String ruta, ImageView play, ImageView pausa, ImageView reanuda) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                lottie_audio.cancelAnimation();
                pausa.setVisibility(View.GONE);
                reanuda.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                mediaPlayer.reset();
            }
        });
    }

    /**
     * Lists the names in vistoArrayList under a title. A tap on a name has no handler of its own,
     * and OK closes the dialog.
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

    /**
     * Caches the views of one bubble. Both layouts are searched with the same ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView lbl_mensaje;
        public TextView lbl_hora;
        public TextView lbl_narchivo;
        public TextView lbl_nombre;
        public ImageView img_adjunto;
        public ImageView img_check;
        public ImageView img_opciones;
        public ImageView img_reproducir;
        public ImageView img_pausa;
        public ImageView img_reanuda;
        public LinearLayout ll_archivo;
        public LinearLayout ll_audio;
        public LottieAnimationView lottie_reproducir;
        View viewVista;

        public ViewHolder(@NonNull View view) {
            super(view);
            lbl_mensaje = view.findViewById(R.id.lbl_mensaje);
            img_opciones = view.findViewById(R.id.img_opciones);
            lbl_hora = view.findViewById(R.id.lbl_hora);
            img_adjunto = view.findViewById(R.id.img_adjunto);
            img_check = view.findViewById(R.id.img_check);
            img_reproducir = view.findViewById(R.id.img_reproducir);
            img_pausa = view.findViewById(R.id.img_pausa);
            img_reanuda = view.findViewById(R.id.img_reanuda);
            ll_archivo = view.findViewById(R.id.ll_archivo);
            lbl_narchivo = view.findViewById(R.id.lbl_narchivo);
            ll_audio = view.findViewById(R.id.ll_audio);
            lbl_nombre = view.findViewById(R.id.lbl_nombre);
            lottie_reproducir = view.findViewById(R.id.lottie_reproducir);
            viewVista = view;
        }
    }


}
