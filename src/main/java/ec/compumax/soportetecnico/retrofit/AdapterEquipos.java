/*
 * Fills one cardview_equipos card for each Equipos entry with four texts, putting the equipment
 * type and model on one line. It sets no click listener, so tapping a card does nothing.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;

import java.util.List;

/**
 * Lista de equipos: cliente, tipo y modelo, marca y especificaciones.
 */
public class AdapterEquipos extends RecyclerView.Adapter<AdapterEquipos.ViewHolder> {
    List<Equipos> dataAdapters;
    Context context;

    public AdapterEquipos(List<Equipos> getDataAdapter, Context context) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_equipos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Only position indexes the list; a holder is rebound in place when scrolled back into
        // view.
        final Equipos dataAdapter = dataAdapters.get(position);
        viewHolder.lbl_cliente.setText(dataAdapter.getCliente());
        // String concatenation turns a null value into the text "null": ntequipo "Laptop" with a
        // null modelo shows "Laptop null".
        viewHolder.lbl_equipo.setText(dataAdapter.getNtequipo() + " " + dataAdapter.getModelo());
        viewHolder.lbl_marca.setText(dataAdapter.getMarca());
        viewHolder.lbl_especificaciones.setText(dataAdapter.getEspecificaciones());
    }

    @Override
    public int getItemCount() {
        // The card count follows the list's current size, so an item added to the list shows up
        // only after the adapter is notified.
        return dataAdapters.size();
    }

    /**
     * The four views are looked up once, when the holder is created, and are reused on every bind
     * after that.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_cliente, lbl_equipo, lbl_marca, lbl_especificaciones;

        public ViewHolder(View itemView) {
            super(itemView);
            lbl_cliente = itemView.findViewById(R.id.lbl_cliente);
            lbl_equipo = itemView.findViewById(R.id.lbl_equipo);
            lbl_marca = itemView.findViewById(R.id.lbl_marca);
            lbl_especificaciones = itemView.findViewById(R.id.lbl_especificaciones);
        }
    }
}
