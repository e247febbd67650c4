/*
 * Shows Licencias rows as cards in a RecyclerView, opens DetalleLicenciaActivity for a tapped
 * card, and narrows the rows by a text query. The constructor stores the same list in both
 * dataAdapters, the rows on screen, and localList, the full set. getFilter's filter always
 * searches localList. Its publishResults then points dataAdapters at the result and redraws every
 * row, so onBindViewHolder and getItemCount always read the current filtered view.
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

import ec.compumax.soportetecnico.DetalleLicenciaActivity;
import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterLicencias extends RecyclerView.Adapter<AdapterLicencias.ViewHolder> implements Filterable {
    /**
     * Rows actually drawn; getItemCount and onBindViewHolder read it, and publishResults replaces
     * it with each filter result.
     */
    List<Licencias> dataAdapters;
    Context context;

    /**
     * Full set that every query is matched against, so a new query never filters an earlier
     * result. It is the caller's list itself, not a copy, so rows the caller changes in it show up
     * here.
     */
    private List<Licencias> localList;

    public AdapterLicencias(List<Licencias> getDataAdapter, Context context) {

        this.dataAdapters = getDataAdapter;
        this.context = context;
        localList = getDataAdapter;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_licencias, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterLicencias.ViewHolder viewHolder, int position) {

        // position indexes dataAdapters, so after filtering it is a position in the filtered rows,
        // not in localList.
        final Licencias dataAdapter =  dataAdapters.get(position) ;

        viewHolder.lbl_fecha.setText(dataAdapter.getFechan());
        viewHolder.lbl_cliente.setText(dataAdapter.getRazonsocial());
        // Marca and modelo are joined by one space, e.g. "X1" and "Y2" show as "X1 Y2".
        viewHolder.lbl_equipo.setText(dataAdapter.getMarca()+" "+dataAdapter.getModelo());
        viewHolder.lbl_licencia.setText(dataAdapter.getNlicencia());

        // A fresh listener is set on each bind because holders are recycled; it captures this
        // row's Licencias, so a tap sends that row's idlicenciacliente rather than the one a
        // reused holder showed before.
        viewHolder.viewClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(context, DetalleLicenciaActivity.class);
                intent.putExtra("idlicenciacliente", dataAdapter.getIdlicenciacliente());
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_fecha;
        public TextView lbl_cliente;
        public TextView lbl_equipo;
        public TextView lbl_licencia;
        public View viewClick;
        public ViewHolder(View itemView) {

            super(itemView);
            lbl_fecha = itemView.findViewById(R.id.lbl_fecha) ;
            lbl_cliente = itemView.findViewById(R.id.lbl_cliente) ;
            lbl_equipo = itemView.findViewById(R.id.lbl_equipo) ;
            lbl_licencia = itemView.findViewById(R.id.lbl_licencia) ;
            // The whole card is the tap target.
            viewClick = itemView;

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Licencias> lista;
                // An empty query shows localList itself again, so clearing the search restores
                // every row.
                if (charString == null || charString.isEmpty()){
                    lista = localList;
                }
                else{
                    List<Licencias> filteredList = new ArrayList<>();
                    for (Licencias row: localList){
                        // Case-insensitive substring match on nlicencia or razonsocial: query "Ab"
                        // keeps a row whose nlicencia is "XAB-7", since "xab-7" contains "ab".
                        if (row.getNlicencia().toLowerCase().contains(charString.toLowerCase())|| row.getRazonsocial().toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the UI thread after performFiltering; notifyDataSetChanged rebinds every
                // row because the filter works out no per-item changes.
                dataAdapters = (ArrayList<Licencias>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
