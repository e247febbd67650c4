/*
 * Shows each client's business name and ruc on a cardview_clientes card, the same layout and view
 * ids the search dialog's adapter uses. Tapping a card starts ClientesDetalleActivity with five
 * String extras copied from that entry.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.ClientesDetalleActivity;
import ec.compumax.soportetecnico.R;

import java.util.List;

/**
 * Lista de clientes; al tocar una tarjeta se abre el detalle del cliente.
 */
public class AdapterClientesLista extends RecyclerView.Adapter<AdapterClientesLista.ViewHolder> {
    List<Licencias> dataAdapters;
    Context context;

    /**
     * context starts the detail screen, so it should be an Activity; started from another kind of
     * Context without FLAG_ACTIVITY_NEW_TASK, startActivity can throw.
     */
    public AdapterClientesLista(List<Licencias> getDataAdapter, Context context) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_clientes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Final so the click listener reads the entry bound now; a rebind of a recycled holder
        // sets a new listener.
        final Licencias dataAdapter = dataAdapters.get(position);
        viewHolder.lbl_razon.setText(dataAdapter.getRazonsocial());
        viewHolder.lbl_ruc.setText(dataAdapter.getRuc());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras' keys are the contract with the detail screen; renaming one here
                // requires the same name wherever it reads that extra.
                Intent intent = new Intent(context, ClientesDetalleActivity.class);
                intent.putExtra("ruc", dataAdapter.getRuc());
                // The business name travels under the key "razon", not "razonsocial".
                intent.putExtra("razon", dataAdapter.getRazonsocial());
                intent.putExtra("direccion", dataAdapter.getDireccion());
                intent.putExtra("telefono", dataAdapter.getTelefono());
                intent.putExtra("correo", dataAdapter.getCorreo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows no cards.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_razon, lbl_ruc;

        public ViewHolder(View itemView) {
            super(itemView);
            lbl_razon = itemView.findViewById(R.id.lbl_razon);
            lbl_ruc = itemView.findViewById(R.id.lbl_ruc);
        }
    }
}
