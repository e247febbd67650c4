/*
 * Shows Ordenes rows as cards in a RecyclerView with the name label hidden. Tapping a card opens
 * OrdenTecnicoActivity directly, carrying that order's values as extras. dataAdapters holds the
 * rows on screen and localList the full set, both starting as the constructor's list. getFilter's
 * filter searches localList; its publishResults swaps dataAdapters and calls notifyDataSetChanged,
 * so later binds and getItemCount see the filtered rows.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.OrdenTecnicoActivity;
import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrdenCliente extends RecyclerView.Adapter<AdapterOrdenCliente.ViewHolder> implements Filterable {
    /**
     * Rows actually drawn; publishResults replaces it with each filter result.
     */
    List<Ordenes> dataAdapters;
    Context context;

    /**
     * Full set every query is matched against, so a new query never narrows an earlier result.
     */
    private List<Ordenes> localList;

    public AdapterOrdenCliente(List<Ordenes> getDataAdapter, Context context) {

        this.dataAdapters = getDataAdapter;
        this.context = context;
        localList = getDataAdapter;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_orden, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterOrdenCliente.ViewHolder viewHolder, int position) {

        // position indexes dataAdapters, so after filtering it refers to the filtered rows.
        final Ordenes dataAdapter =  dataAdapters.get(position);

        // The name view stays GONE on every bind; its text is still set below but takes no space
        // on screen.
        viewHolder.TextViewNombre.setVisibility(View.GONE);
        viewHolder.TextViewFecha.setText(dataAdapter.getFecha());
        viewHolder.TextViewDetalle.setText(dataAdapter.getProblema_equipo());
        viewHolder.TextViewEstado.setText(dataAdapter.getNestado());
        viewHolder.TextViewNombre.setText(dataAdapter.getNombres());
        viewHolder.lbl_orden.setText(dataAdapter.getFecha_entrega());

        // Set on each bind because holders are recycled; it captures this row's Ordenes, so the
        // tap carries the tapped row's values.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrdenTecnicoActivity.class);
                intent.putExtra("idorden", dataAdapter.getIdorden());
                // idestado is sent as an int; Integer.parseInt throws NumberFormatException unless
                // it is a decimal integer, e.g. "2" gives 2.
                intent.putExtra("estado", Integer.parseInt(dataAdapter.getIdestado()));
                intent.putExtra("nombre", dataAdapter.getNombres());
                intent.putExtra("telefono", dataAdapter.getTelefono());
                // Here "fecha" carries getFecha, whereas AdapterOrden's edit button sends
                // fechaEntrega under the same key.
                intent.putExtra("fecha", dataAdapter.getFecha());
                // The value from getRuc is sent under the key "cedula".
                intent.putExtra("cedula", dataAdapter.getRuc());
                context.startActivity(intent);

            }
        });
    }
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView TextViewFecha;
        public TextView TextViewDetalle;
        public TextView TextViewEstado;
        public TextView TextViewNombre;
        public TextView lbl_orden;

        public TextView verlati;
        public TextView verlongi;
        public TextView verdireccion;
        public TextView verfechaentrega;
        public TextView vertelefono;
        public TextView verorden;
        public TextView versolicitud;
        public TextView verdetalle;
        public TextView lbl_idestado;



        public ViewHolder(View itemView) {

            super(itemView);
            TextViewFecha = itemView.findViewById(R.id.textView2v) ;
            TextViewDetalle = itemView.findViewById(R.id.textView4v) ;
            TextViewEstado = itemView.findViewById(R.id.textView6v) ;
            TextViewNombre = itemView.findViewById(R.id.lbl_nombre) ;
            lbl_orden = itemView.findViewById(R.id.lbl_orden) ;
            verlati = itemView.findViewById(R.id.verlat);
            verlongi = itemView.findViewById(R.id.verlon);
            verdireccion = itemView.findViewById(R.id.verdireccion);
            verfechaentrega = itemView.findViewById(R.id.verfechaentrega);
            vertelefono = itemView.findViewById(R.id.vertelefono);
            verorden = itemView.findViewById(R.id.verorden);
            versolicitud = itemView.findViewById(R.id.versolicitud);
            verdetalle = itemView.findViewById(R.id.verdetalle);
            lbl_idestado = itemView.findViewById(R.id.lbl_idestado);

        }


    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs on a worker thread, so only publishResults replaces dataAdapters.
                List<Ordenes> lista;
                // An empty query restores localList itself, so every row shows again.
                if (charString == null || charString.isEmpty() || charSequence.length()<1 ){
                    lista = localList;
                }
                else{
                    List<Ordenes> filteredList = new ArrayList<>();
                    for (Ordenes row: localList){
                        // Problema_equipo and nombres match case-insensitively; idorden matches
                        // case-sensitively, so query "ab" does not match idorden "AB1".
                        if (row.getProblema_equipo().toLowerCase().contains(charString.toLowerCase())
                                || row.getNombres().toLowerCase().contains(charString.toLowerCase())
                                || row.getIdorden().contains(charString)){
                            filteredList.add(row);
                        }
                    }
                    lista = filteredList;

                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = lista;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; notifyDataSetChanged redraws all rows because no per-item
                // changes are computed.
                dataAdapters = (ArrayList<Ordenes>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }


}
