/*
 * Shows a list of DataMensajes as card_mensajes rows with date and time, name, message text, and
 * an indicator image for items whose estado is 0. Tapping a card hides its indicator only on
 * screen. Nothing is written back to the item, so rebinding that position shows the indicator
 * again while estado is still 0.
 */
package ec.compumax.soportetecnico.Recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterMensajes extends RecyclerView.Adapter<AdapterMensajes.ViewHolder> {

    List<DataMensajes> dataAdapters;
    Context context;


    public AdapterMensajes(List<DataMensajes> getDataAdapter, Context context) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public AdapterMensajes.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.card_mensajes, parent, false);

        AdapterMensajes.ViewHolder viewHolder = new AdapterMensajes.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterMensajes.ViewHolder viewHolder, int position) {
        DataMensajes dataAdapter = dataAdapters.get(position);
        // Two-digit day and month, four-digit year and a 24-hour clock, so a message sent at
        // quarter past two in the afternoon ends in 14:15.
        SimpleDateFormat fecha_hora = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // With no date the label is left untouched, so a recycled holder can still show the
        // previous item's date.
        if (dataAdapter.getFecha() != null)
            viewHolder.lbl_fecha.setText(fecha_hora.format(dataAdapter.getFecha()));

        // Both branches are needed because holders are recycled: a null or non-zero estado must
        // hide an indicator that an earlier item made visible.
        if (dataAdapter.getEstado() != null && dataAdapter.getEstado() == 0)
            viewHolder.img_indicador.setVisibility(View.VISIBLE);
        else
            viewHolder.img_indicador.setVisibility(View.GONE);

        viewHolder.lbl_nombre.setText(dataAdapter.getNombre());
        viewHolder.lbl_mensaje.setText(dataAdapter.getMensaje());


        // The click acts on the holder from this bind, so it hides the indicator of whatever item
        // the holder shows at that moment.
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

    class ViewHolder extends RecyclerView.ViewHolder {


        public TextView lbl_fecha;
        public TextView lbl_nombre;
        public TextView lbl_mensaje;
        ImageView img_indicador;
        View tarjeta;

        public ViewHolder(View itemView) {

            super(itemView);
            lbl_fecha = itemView.findViewById(R.id.lbl_fecha);
            lbl_nombre = itemView.findViewById(R.id.lbl_nombre);
            lbl_mensaje = itemView.findViewById(R.id.lbl_mensaje);
            img_indicador = itemView.findViewById(R.id.img_indicador);
            tarjeta = itemView;

        }
    }
}
